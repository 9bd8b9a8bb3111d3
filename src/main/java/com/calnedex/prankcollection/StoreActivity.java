/*
 * Turns a tap on the listing row into a view intent for a store page, and makes the action-bar up
 * arrow act as back.
 */
package com.calnedex.prankcollection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Store screen: one row that opens the app's store listing.
 */
public class StoreActivity extends AppCompatActivity {

    LinearLayout BtnStoreListing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_store);

        BtnStoreListing = (LinearLayout) findViewById(R.id.btn_store_listing);
        BtnStoreListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The store-scheme address goes first so an installed store app can open the
                    // page; if no activity takes it, startActivity throws
                    // ActivityNotFoundException and the web address below opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.love.prank")));
                }
                //No Market app available
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.love.prank")));
                }
            }
        });
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        // Finishes this screen the way back does, rather than starting a parent screen; returning
        // true marks the up event as handled.
        super.onBackPressed();
        return true;
    }
}
