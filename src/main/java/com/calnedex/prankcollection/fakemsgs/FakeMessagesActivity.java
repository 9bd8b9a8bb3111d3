/*
 * Shows a mock conversation screen filled from the public static strings that
 * FakeMessagesStarterActivity sets when its start button is tapped. That click must run before
 * this activity is created for the fields to hold the user's text. Tapping the picture view
 * launches an image picker that asks for a 256 by 256 square crop. onActivityResult then puts the
 * returned bitmap or URI into that same view, and request code 1 ties the launch to that check.
 */
package com.calnedex.prankcollection.fakemsgs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnedex.prankcollection.R;

public class FakeMessagesActivity extends AppCompatActivity {

    /**
     * Serves both as the tap target that opens the picker and as the place where the chosen
     * picture ends up.
     */
    ImageView buttonLoadImage;
    TextView TVFmsgerName,TVFmsgerPhone,smsSenda,smsSendb,smsSendc,smsSendd,smsSende;
    TextView smsRcva,smsRcvb,smsRcvc,smsRcvd,smsRcve;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_messages);

        buttonLoadImage = (ImageView) findViewById(R.id.imgViewmsgs);

        buttonLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);

                intent.setType("image/*");

                // These extras ask a picker that supports cropping for a 1:1 crop scaled to 256 x
                // 256 pixels and returned inline; pickers that ignore them fall through to the URI
                // branch in onActivityResult.
                intent.putExtra("crop", "true");
                intent.putExtra("scale", true);
                intent.putExtra("outputX", 256);
                intent.putExtra("outputY", 256);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("return-data", true);

                // Request code 1 must match the check in onActivityResult, or the picked image is
                // dropped.
                startActivityForResult(intent, 1);
            }
        });

        TVFmsgerName = (TextView) findViewById(R.id.tv_fmsger_name);
        // Concatenating with "" turns each static into text; if the starter's click never ran, a
        // null field shows as the word "null".
        TVFmsgerName.setText(""+FakeMessagesStarterActivity.fmsgsname);

        TVFmsgerPhone = (TextView) findViewById(R.id.tv_fmsger_phone);
        TVFmsgerPhone.setText(""+FakeMessagesStarterActivity.fmsgsphone);

        // The five sent and five received slots, a to e, map one to one onto the starter's
        // smssend* and smsrcv* fields.
        smsSenda = (TextView) findViewById(R.id.tv_sms_sent_a);
        smsSenda.setText(""+FakeMessagesStarterActivity.smssenda);

        smsSendb = (TextView) findViewById(R.id.tv_sms_send_b);
        smsSendb.setText(""+FakeMessagesStarterActivity.smssendb);

        smsSendc = (TextView) findViewById(R.id.tv_sms_sent_c);
        smsSendc.setText(""+FakeMessagesStarterActivity.smssendc);

        smsSendd = (TextView) findViewById(R.id.tv_sms_sent_d);
        smsSendd.setText(""+FakeMessagesStarterActivity.smssendd);

        smsSende = (TextView) findViewById(R.id.tv_sms_sent_e);
        smsSende.setText(""+FakeMessagesStarterActivity.smssende);

        smsRcva = (TextView) findViewById(R.id.tv_sms_rcv_a);
        smsRcva.setText(""+FakeMessagesStarterActivity.smsrcva);

        smsRcvb = (TextView) findViewById(R.id.tv_sms_rcv_b);
        smsRcvb.setText(""+FakeMessagesStarterActivity.smsrcvb);

        smsRcvc = (TextView) findViewById(R.id.tv_sms_rcv_c);
        smsRcvc.setText(""+FakeMessagesStarterActivity.smsrcvc);

        smsRcvd = (TextView) findViewById(R.id.tv_sms_rcv_d);
        smsRcvd.setText(""+FakeMessagesStarterActivity.smsrcvd);

        smsRcve = (TextView) findViewById(R.id.tv_sms_rcv_e);
        smsRcve.setText(""+FakeMessagesStarterActivity.smsrcve);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result other than RESULT_OK and leaves the current picture in
        // place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.getParcelable("data") != null) {
                // Reads the cropped bitmap that "return-data" asked for.
                Bitmap ProfilePic = extras.getParcelable("data");
                buttonLoadImage.setImageBitmap(ProfilePic);
            } else if (data.getData() != null) {
                // Pickers that return no "data" extra hand back the chosen picture's content URI.
                buttonLoadImage.setImageURI(data.getData());
            }
        }
    }
}
