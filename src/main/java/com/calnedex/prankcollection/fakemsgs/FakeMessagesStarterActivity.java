/*
 * Collects a contact name, a phone number and five sent plus five received message texts from edit
 * fields. When the start layout is tapped, it copies them into public static strings that
 * FakeMessagesActivity reads in its onCreate. These statics are the only channel between the two
 * screens, since no Intent extras carry the text. A banner ad is loaded on create, and the up
 * arrow acts as back.
 */
package com.calnedex.prankcollection.fakemsgs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.R;

public class FakeMessagesStarterActivity extends AppCompatActivity {


    LinearLayout BtnStartMessaging;
    EditText EditTxtFmsgsName , EditTxtFmsgsPhone, EditTxtSenda, EditTxtSendb, edittxtSendC, edittxtSendD, edittxtSendE;
    /**
     * Written only by the start button's click and read by FakeMessagesActivity; they stay null
     * until the first click and keep their last values for as long as the process lives.
     */
    public static String fmsgsname, fmsgsphone, smssenda, smssendb, smssendc, smssendd, smssende;
    EditText EditTxtRcva, EditTxtRcvb, edittxtRcvC, edittxtRcvD, edittxtRcvE;
    public static String smsrcva, smsrcvb, smsrcvc, smsrcvd, smsrcve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_fake_messages_starter);

        final AdView adView = (AdView) findViewById(R.id.adView_fake_msgs);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // The listener reads the EditText fields only at click time, by which point onCreate has
        // finished assigning them below.
        addListenerOnBtnStart();


        EditTxtFmsgsName = (EditText) findViewById(R.id.fmsgs_name_edittxt) ;
        EditTxtFmsgsPhone = (EditText) findViewById(R.id.fmsgs_phone_edittxt) ;
        EditTxtSenda = (EditText) findViewById(R.id.sms_senda_edittxt) ;
        EditTxtSendb = (EditText) findViewById(R.id.sms_sendb_edittxt) ;
        edittxtSendC = (EditText) findViewById(R.id.sms_sendc_edittxt) ;
        edittxtSendD = (EditText) findViewById(R.id.sms_sendd_edittxt) ;
        edittxtSendE = (EditText) findViewById(R.id.sms_sende_edittxt) ;
        EditTxtRcva = (EditText) findViewById(R.id.sms_rcva_edittxt) ;
        EditTxtRcvb = (EditText) findViewById(R.id.sms_rcvb_edittxt) ;
        edittxtRcvC = (EditText) findViewById(R.id.sms_rcvc_edittxt) ;
        edittxtRcvD = (EditText) findViewById(R.id.sms_rcvd_edittxt) ;
        edittxtRcvE = (EditText) findViewById(R.id.sms_rcve_edittxt) ;


    }

    public void addListenerOnBtnStart() {

        BtnStartMessaging = (LinearLayout) findViewById(R.id.btn_start_fake_msgs_acti);
        final Context activity = this;
        BtnStartMessaging.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Every field is copied before startActivity so the next screen's onCreate sees
                // this click's text, empty strings included.
                fmsgsname = EditTxtFmsgsName.getText().toString();
                fmsgsphone = EditTxtFmsgsPhone.getText().toString();
                smssenda = EditTxtSenda.getText().toString();
                smssendb = EditTxtSendb.getText().toString();
                smssendc = edittxtSendC.getText().toString();
                smssendd = edittxtSendD.getText().toString();
                smssende = edittxtSendE.getText().toString();
                smsrcva = EditTxtRcva.getText().toString();
                smsrcvb = EditTxtRcvb.getText().toString();
                smsrcvc = edittxtRcvC.getText().toString();
                smsrcvd = edittxtRcvD.getText().toString();
                smsrcve = edittxtRcvE.getText().toString();

                startActivity(new Intent(activity, FakeMessagesActivity.class));

            }

        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation pops this screen as the back key would, rather than going to a declared
        // parent.
        super.onBackPressed();
        return true;
    }
}
