/*
 * Builds an about screen with the AboutPage library after forcing the dark theme. `applyNightMode`
 * reads the night bits of the current configuration and changes the app-wide default night mode
 * only when the requested mode differs from what is showing. The page's description, launcher
 * icon, version item and store link are assembled in one builder chain and set as the whole
 * content view.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.braritia.bluetooth.arduinocontroller.R;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class AboutActivity extends AppCompatActivity {


    /**
     * Mode 0 asks for light and 1 for dark, each skipped when the configuration already matches; 3
     * always selects follow-system; any other value, including 2, changes nothing.
     */
    void applyNightMode(int mode) {
        // Keeps only the night bits of `uiMode`, so other UI flags do not affect the comparisons.
        int nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        if (mode == 0 && nightMode != Configuration.UI_MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        } else if (mode == 1 && nightMode != Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else if (mode == 3) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after `super.onCreate` and before any view is built, so the page is always
        // requested in dark mode.
        applyNightMode(1);

        View aboutPage = new AboutPage(this)
                .isRTL(false)
                .setDescription("Arduino bluetooth controller App is designed to allow " +
                        "you to control arduino based devices with multiple features. You can also configure an App according to your need. The arduino sample code is also provided so you don't" +
                        " have to worry about coding :)")
                .setImage(R.mipmap.ic_launcher_round)
                .addItem(new Element().setTitle("Version 13.7.24"))
                .addPlayStore("com.braritia.bluetooth.arduinocontroller")
                .create();

        // The builder's view is the entire screen; no layout resource is inflated here.
        setContentView(aboutPage);
    }

}
