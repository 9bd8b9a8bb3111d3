/*
 * Shows the colour-damage layout over the whole screen, with no title bar and no status bar.
 */
package com.calnedex.prankcollection.colordamage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.calnedex.prankcollection.R;

/**
 * Opened from the ColorDamageWidgetMain widget: shows the colour-damage picture over the whole
 * screen.
 */
public class ColorDamageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call stays above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color_damage);
    }
}
