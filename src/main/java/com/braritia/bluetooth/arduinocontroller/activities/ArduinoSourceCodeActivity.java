/*
 * Shows one Arduino sample sketch, chosen by an int extra under "ACTIVITY_THEME_ID" whose value
 * (11, 22, 33, 44, 55 or 66) picks both the styling and the text. `onCreate` stores the id in the
 * static `currentSampleId`, applies the matching theme, then calls `setUpScreen`. `setUpScreen`
 * inflates the layout, styles the toolbar and text colours, and finally calls `showSampleText`,
 * which reads the same static id to fill the heading and body. For example, the dimmer screen
 * sends 55, giving the dimmer theme, the "Dimmer Sample Code" title and the dimmer sketch.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.braritia.bluetooth.arduinocontroller.R;
import com.google.android.gms.ads.AdView;

public class ArduinoSourceCodeActivity extends AppCompatActivity {

    /**
     * Assigned only in `setUpScreen`; until then they are null, which is why `showSampleText` is
     * called at its end.
     */
    TextView headingView,bodyView;
    /**
     * Static, so one value is shared by all instances; each `onCreate` overwrites it before it is
     * read.
     */
    static int currentSampleId;
    private AdView bannerAd;

    /** Use this key to access the application theme ID in the activity extras. */
    private final String themeExtraKey = "ACTIVITY_THEME_ID";

    /**
     * Maps the id to a heading and sketch string pair and puts them into the two views; an id
     * outside the six cases leaves both views unchanged.
     */
    private void showSampleText(){

        Resources resources = getResources();

        String sampleCodeText="";
        String heading="";

        switch (currentSampleId){

            case 11:
                 sampleCodeText = resources.getString(R.string.terminal_sample_);
                 heading =  resources.getString(R.string.heading_terminal_sample);
                 headingView.setText(heading);
                 bodyView.setText(sampleCodeText);
                break;

            case 22:
                 sampleCodeText = resources.getString(R.string.button_sample);
                 heading =  resources.getString(R.string.heading_button_sample);
                 headingView.setText(heading);
                 bodyView.setText(sampleCodeText);
                break;

            case 33:
                 sampleCodeText = resources.getString(R.string.controller_sample);
                 heading =  resources.getString(R.string.heading_controller_sample);
                headingView.setText(heading);
                bodyView.setText(sampleCodeText);
                break;

            case 44:
                sampleCodeText = resources.getString(R.string.voice_control_sample);
                heading =  resources.getString(R.string.heading_voice_control_sample);
                headingView.setText(heading);
                bodyView.setText(sampleCodeText);
                break;

            case 55:
                sampleCodeText = resources.getString(R.string.dimmer_sample_code);
                heading =  resources.getString(R.string.heading_dimmer_sample);
                headingView.setText(heading);
                bodyView.setText(sampleCodeText);
                break;

            case 66:
                sampleCodeText = resources.getString(R.string.timer_sample_code);
                heading =  resources.getString(R.string.heading_timer_sample);
                headingView.setText(heading);
                bodyView.setText(sampleCodeText);
                break;
        }


    }

    /**
     * The `textColorStyle` argument is a colour resource resolved through `ContextCompat`.
     * `titleBarStyle` is a style set on the toolbar's context, `backgroundStyle` is a drawable for
     * the toolbar background, and `popupThemeStyle` styles the toolbar's popup menus.
     */
    protected void setUpScreen(String titleText,int textColorStyle,int titleBarStyle, int  backgroundStyle,int popupThemeStyle)  {
        // Must come first, because every `findViewById` below needs the inflated layout.
        setContentView(R.layout.activity_arduino_source_code);

        headingView = findViewById(R.id.heading);
        bodyView = findViewById(R.id.main_body);

        Toolbar toolbar=findViewById(R.id.toolbar);
        toolbar.getContext().setTheme(titleBarStyle);
        toolbar.setBackgroundResource(backgroundStyle);
        toolbar.setPopupTheme(popupThemeStyle);
        toolbar.setTitle(titleText);
        // Heading and body share one colour; every caller shown passes white.
        headingView.setTextColor(ContextCompat.getColor(this,textColorStyle));
        bodyView.setTextColor(ContextCompat.getColor(this,textColorStyle));
        // The toolbar becomes the action bar only after its title and styling are set.
        setSupportActionBar(toolbar);

        // Last step, since it needs both text views found above.
        showSampleText();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra yields 0, which falls to the default branch.
        currentSampleId=intent.getIntExtra(themeExtraKey,0 /*default value*/);

        switch (currentSampleId) {
            case 11:
                // `setTheme` is called before `setUpScreen` inflates the layout, so the new views
                // pick up this theme; the same order holds in every case.
                setTheme(R.style.Theme_Terminalsample);
                setUpScreen("Terminal Sample Code",R.color.white, R.style.Theme_TerminalsamplePopup, R.drawable.gradient_colors3, R.style.AppTheme_PopupOverlay);
                break;

            case 22:
                setTheme(R.style.Theme_Buttonsample);
                setUpScreen("Buttons Sample Code", R.color.white, R.style.Theme_ButtonsamplePopup, R.drawable.gradient_colors4, R.style.Theme_ButtonsamplePopup_Popup);
                break;

            case 33:
                setTheme(R.style.Theme_Controllersample);
                setUpScreen("Controller Sample Code",R.color.white, R.style.Theme_ControllersamplePopup, R.drawable.gradient_colors5, R.style.Theme_ControllersamplePopup_Popup);
                break;

            case 44:
                setTheme(R.style.Theme_Voicecontrolsample);
                setUpScreen("Voice Control Sample Code",R.color.white, R.style.Theme_VoicecontrolsamplePopup, R.drawable.gradient_colors6, R.style.Theme_VoicecontrolsamplePopup_Popup);
                break;

            case 55:
                setTheme(R.style.Theme_Dimmersample);
                setUpScreen("Dimmer Sample Code",R.color.white, R.style.Theme_DimmersamplePopup, R.drawable.gradient_colors, R.style.Theme_DimmersamplePopup_Popup);
                break;

            case 66:
                setTheme(R.style.Theme_Timersample);
                setUpScreen("Timer Sample Code",R.color.white, R.style.Theme_TimersamplePopup, R.drawable.gradient_colors2, R.style.Theme_TimersamplePopup_Popup);
                break;

            // No layout is set on this path, so only the toast appears over an empty screen.
            default:
                Toast.makeText(this,"Coming Soon",Toast.LENGTH_SHORT).show();
                break;
        }

    }


    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
