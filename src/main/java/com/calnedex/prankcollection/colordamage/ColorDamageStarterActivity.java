/*
 * Screen that loads a banner ad and shows a long, horizontally centred toast built from a custom
 * layout each time its start button is tapped. onCreate loads the ad and then calls
 * addListenerOnBtnStart, whose listener calls ColorDamageWidgetToast on every tap. The action-bar
 * up arrow acts as back.
 */
package com.calnedex.prankcollection.colordamage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.R;

public class ColorDamageStarterActivity extends AppCompatActivity{

    ImageButton btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call depends on the activity theme providing an action bar; without one,
        // getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_color_damage_starter);

        AdView adView = (AdView) this.findViewById(R.id.adView_color_damage_acti);
        AdRequest adRequest  = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        addListenerOnBtnStart();

    }
    public void addListenerOnBtnStart(){

        btnStart = (ImageButton) findViewById(R.id.btn_tell_color_damag_widget);
        btnStart.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ColorDamageWidgetToast();

            }

        });
    }
    private void ColorDamageWidgetToast() {
        LayoutInflater inflater = getLayoutInflater();
        // The inflated layout becomes the toast's whole view through setView, so the toast shows
        // only what that layout contains.
        View layout = inflater.inflate(R.layout.custom_toast_hand_widget,(ViewGroup) findViewById(R.id.custom_toast_layout_hand_widget));
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Returning true reports the up navigation as handled once the back action has run.
        super.onBackPressed();
        return true;
    }
}
