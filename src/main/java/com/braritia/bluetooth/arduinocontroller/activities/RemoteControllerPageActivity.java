/*
 * Turns ten on-screen buttons into text commands written to the Bluetooth socket held by
 * HomePageActivity. Each command is read from the "settings" preferences at the moment of the
 * press, under the same keys RCSettingsActivity shows, so changes apply without recreating this
 * screen. The four arrows and four shape buttons send their command on touch down and a fixed
 * release code when the touch ends. Select and stop alternate between their saved command and a
 * fixed code through one shared static flag. An interstitial ad loaded in onCreate may be shown
 * before the Arduino source code screen opens, and each ad is used once and then replaced.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.R;
import com.braritia.bluetooth.arduinocontroller.AlertUtilsClass;

import java.io.IOException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class RemoteControllerPageActivity extends AppCompatActivity {

    Button upButton, leftButton, rightButton, downButton, triangleButton, circleButton, crossButton;
    Button boxButton, selectButton, stopButton;
    SharedPreferences settingsPrefs;
    /**
     * Static, so it is kept across instances in the same process, and both select and stop read
     * and write it: true means the next tap of either sends its saved command, false means it
     * sends its fixed code.
     */
    private static boolean toggleState = true;
    AlertUtilsClass infoDialog;

    /**
     * Null until a load succeeds, and null again once an ad has been shown or has failed to show;
     * the menu checks it to decide whether to show an ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Extra key put on every intent to ArduinoSourceCodeActivity, always with the same value.
     */
    private final String THEME_ID_EXTRA = "ACTIVITY_THEME_ID";

    boolean buttonPressed = false;

    /**
     * Sends the command if the arduino board is connected.
     *
     * @param command
     */
    private void sendCommand(String command) {

        // Silent when no socket is open; the touch listeners use it for release codes, so an
        // unconnected board gives one notice per press, from the down event, rather than two.
        if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
            try {
                // write converted byte and send it to the outputstream
                HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(command).getBytes());
            } catch (IOException e) {
                // A failed write only shows the exception text; the socket is left as it is.
                Toast.makeText(RemoteControllerPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadInterstitialAd() {

        // Implement AdMob
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources; loading is asynchronous, so interstitialAd
        // is still null right after this call returns.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {


            @Override

            public void onAdFailedToLoad(LoadAdError loadAdError) {

                interstitialAd = null;

                Log.d("ttt", "The ad failed to load");
            }

            @Override

            public void onAdLoaded(InterstitialAd interstitialAd) {

                // The parameter shadows the field, hence the qualified name when storing the
                // loaded ad.
                RemoteControllerPageActivity.this.interstitialAd = interstitialAd;

                Log.d("ttt", "The ad was loaded.");
            }
        });
    }

    private void sendCommandIfConnected(String command) {
        // Same write as sendCommand, but a missing or closed socket shows a toast; the press-down
        // paths and the select and stop taps use this version.
        if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
            try {
                // write converted byte and send it to the outputstream
                HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(command).getBytes());
            } catch (IOException ioe) {
                Toast.makeText(RemoteControllerPageActivity.this, "ERROR:" + ioe, Toast.LENGTH_SHORT).show();
            }
        } else Toast.makeText(RemoteControllerPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows a short intro or guide of this app.
     */
    public void showUserGuide() {
        AlertDialog.Builder userGuideDialog;
        // Material Light alert theme on API 21 and later; older versions get the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            userGuideDialog = new AlertDialog.Builder(RemoteControllerPageActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            userGuideDialog = new AlertDialog.Builder(RemoteControllerPageActivity.this);
        }
        userGuideDialog.setTitle("User Guide!")
                .setMessage("First of all make sure you are connected with your arduino device. After go to 'configure Buttons' in the menu and set the buttons according to your need.\nAll the buttons (except Function1 and Function2 buttons) have HOLD/RELEASE nature.\nIf you are still confused, please checkout the Arduino Sample code, which is available in menu.")
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.arduino_tank_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        infoDialog = new AlertUtilsClass();
        upButton = findViewById(R.id.button_up);
        leftButton = findViewById(R.id.button_left);
        rightButton = findViewById(R.id.button_right);
        downButton = findViewById(R.id.button_down);
        triangleButton = findViewById(R.id.button_triangle);
        circleButton = findViewById(R.id.button_circle);
        boxButton = findViewById(R.id.button_box);
        crossButton = findViewById(R.id.button_cross);
        selectButton = findViewById(R.id.button_select);
        stopButton = findViewById(R.id.button_stop);

        // Kept for the activity's lifetime; listeners read from it on each press rather than
        // caching values.
        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);


        // Each setup method uses a button field assigned by the findViewById calls above, so these
        // calls must come after them.
        setupUpButton();
        setupLeftButton();
        setupRightButton();
        setupDownButton();
        setupTriangleButton();
        setupBoxButton();
        setupCrossButton();
        setupCircleButton();
        setupSelectButton();
        setupStopButton();

        // Loading starts at creation so that an ad may be ready by the time the source code menu
        // item is tapped.
        loadInterstitialAd();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the screen that lists each button's saved command.
        if (item.getItemId() == R.id.config_button) {

            Toast.makeText(RemoteControllerPageActivity.this, "Configuration", Toast.LENGTH_SHORT).show();
            Intent myIntent = new Intent(RemoteControllerPageActivity.this, RCSettingsActivity.class);
            RemoteControllerPageActivity.this.startActivity(myIntent);

            return true;
        } else if (item.getItemId() == R.id.ar008) {

            // show the interstitial ad before the Arduino Source Code Activity is loaded

            if (interstitialAd != null) {

                // With an ad ready, the source code screen opens from the dismissed or
                // failed-to-show callback rather than from this method.
                interstitialAd.show(RemoteControllerPageActivity.this);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override

                    public void onAdDismissedFullScreenContent() {

                        // Called when fullscreen content is dismissed.

                        Intent goToNextActivity = new Intent(RemoteControllerPageActivity.this, ArduinoSourceCodeActivity.class);

                        goToNextActivity.putExtra(THEME_ID_EXTRA, 33);

                        // Runs only after the user closes the ad, so the source code screen
                        // appears behind nothing.
                        RemoteControllerPageActivity.this.startActivity(goToNextActivity);

                        Log.d("ttt", "The ad was dismissed.");

                    }

                    @Override

                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                        // The failed ad is dropped and a new one requested, then the user goes on
                        // to the source code screen without an ad.
                        loadInterstitialAd();

                        Intent goToNextActivity = new Intent(RemoteControllerPageActivity.this, ArduinoSourceCodeActivity.class);

                        goToNextActivity.putExtra(THEME_ID_EXTRA, 33);

                        RemoteControllerPageActivity.this.startActivity(goToNextActivity);

                    }

                    @Override

                    public void onAdShowedFullScreenContent() {

                        // Called when fullscreen content is shown.

                        interstitialAd = null;

                        // A shown ad cannot be shown again, so the reference is cleared and a
                        // replacement is loaded at once; the screen itself still opens in
                        // onAdDismissedFullScreenContent.
                        loadInterstitialAd();

                        Log.d("ttt", "The ad was shown.");

                    }
                });
            } else {

                // The interstitial ad wasn't ready yet.

                Intent goToNextActivity = new Intent(RemoteControllerPageActivity.this, ArduinoSourceCodeActivity.class);

                // Without a loaded ad, the source code screen opens straight away with the same
                // extra.
                goToNextActivity.putExtra(THEME_ID_EXTRA, 33);

                RemoteControllerPageActivity.this.startActivity(goToNextActivity);

                Log.d("ttt", "The interstitial ad wasn't ready yet.");

            }
            return true;
        } else if (item.getItemId() == R.id.user_guide) {
            // The guide uses the local dialog from showUserGuide, not the infoDialog used for
            // configuration warnings.
            showUserGuide();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.arduino_source_code_menu, menu);

        // Returning true shows the menu from arduino_source_code_menu; its item ids are matched in
        // onOptionsItemSelected.
        return true;
    }

    // UP Button
    private void setupUpButton() {
        // The listener keeps the command looked up on touch down in pressedCommand, so the release
        // branch knows whether this press was configured.
        upButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // getAction is not masked, so multi-touch pointer actions match no case.
                // ACTION_CANCEL ends the press like ACTION_UP, so a cancelled press still sends
                // its release code.
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Read on every press, so a command saved on the settings screen applies
                        // to the next touch; null means the up key was never saved.
                        pressedCommand = settingsPrefs.getString("up", null);
                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            // An unconfigured button sends nothing, and pressedCommand stays null,
                            // so the matching release sends nothing either.
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            // '0' is the release code for the arrow buttons, the one
                            // RCSettingsActivity lists for them.
                            sendCommand("0");
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the Button still receives it and
                // can draw its pressed state.
                return false;
            }
        });
    }

    // LEFT BUTTON
    private void setupLeftButton() {
        leftButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Same press and release pattern as the up button, under the left key.
                        pressedCommand = settingsPrefs.getString("left", null);
                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }

                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {

                            sendCommand("0");
                        }
                    }
                }
                return false;
            }
        });
    }

    // RIGHT BUTTON
    private void setupRightButton() {
        rightButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern under the right key; release again sends '0'.
                        pressedCommand = settingsPrefs.getString("right", null);
                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            sendCommand("0");
                        }
                    }
                }
                return false;
            }
        });
    }

    // DOWN BUTTON
    private void setupDownButton() {
        downButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern under the down key, which completes the four arrow buttons.
                        pressedCommand = settingsPrefs.getString("down", null);
                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            sendCommand("0");
                        }
                    }
                }
                return false;
            }
        });
    }

    // TRIANGLE BUTTON
    private void setupTriangleButton() {
        triangleButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Shape buttons follow the same pattern, but their release code is 'o'
                        // instead of '0'.
                        pressedCommand = settingsPrefs.getString("triangle", null);
                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            // 'o' is the release code shared by triangle, box, circle and cross.
                            sendCommand("o");
                        }
                    }
                }
                return false;
            }
        });
    }

    //BOX BUTTON
    private void setupBoxButton() {
        boxButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern under the box key, releasing with 'o'.
                        pressedCommand = settingsPrefs.getString("box", null);
                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            sendCommand("o");
                        }
                    }
                }
                return false;
            }
        });
    }

    //CIRCLE BUTTON
    private void setupCircleButton() {
        circleButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern under the circle key, releasing with 'o'.
                        pressedCommand = settingsPrefs.getString("circle", null);

                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            sendCommand("o");
                        }
                    }
                }
                return false;
            }
        });
    }

    //CROSS BUTTON
    private void setupCrossButton() {
        crossButton.setOnTouchListener(new View.OnTouchListener() {
            String pressedCommand;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern under the cross key, releasing with 'o'.
                        pressedCommand = settingsPrefs.getString("cross", null);

                        if (pressedCommand != null)
                            sendCommandIfConnected(pressedCommand);
                        else {
                            infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                        }
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (pressedCommand != null) {
                            sendCommand("o");
                        }
                    }
                }
                return false;
            }
        });
    }

    // SELECT BUTTON
    private void setupSelectButton() {
        // Select reacts to a plain click, not a hold: taps alternate between the saved select
        // command and 'M'.
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pressedCommand;
                // Example: with both keys saved and the flag true, tapping select sends its saved
                // command and clears the flag; tapping stop next then sends 'N' and sets the flag
                // back, because both buttons use this one flag.
                if (toggleState == true) {
                    pressedCommand = settingsPrefs.getString("select", null);
                    // The flag flips only when a command was found, so an unconfigured button
                    // keeps prompting for configuration.
                    if (pressedCommand != null) {
                        sendCommandIfConnected(pressedCommand);
                        toggleState = false;
                    } else {
                        infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                    }
                } else {
                    // 'M' is the second-tap code the settings screen lists for select.
                    sendCommandIfConnected("M");
                    toggleState = true;
                }

            }
        });

    }

    // STOP BUTTON
    private void setupStopButton() {
        // Stop mirrors select with its own key and 'N' as the fixed code, and shares the same
        // toggleState.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pressedCommand;
                if (toggleState == true) {
                    pressedCommand = settingsPrefs.getString("stop", null);
                    if (pressedCommand != null) {
                        sendCommandIfConnected(pressedCommand);
                        toggleState = false;
                    } else {
                        infoDialog.showOKDialog(RemoteControllerPageActivity.this, "Configure Buttons!", "You need to configure buttons first...");
                    }
                } else {
                    // 'N' is the code RCSettingsActivity lists for the stop button.
                    sendCommandIfConnected("N");
                    toggleState = true;
                }

            }
        });

    }

}
