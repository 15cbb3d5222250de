/*
 * Shows six toggle buttons that send user-set text codes over the Bluetooth socket held in
 * HomePageActivity.bluetoothSocket, plus a menu that opens the Arduino source page, sometimes
 * after an interstitial ad. onCreate binds the views, fills each label from this activity's
 * SharedPreferences and wires every button through its setup method. Each click sends the saved ON
 * or OFF code, chosen by a static flag, then flips that flag and the button's look; each long
 * press opens showEditDialog to rewrite the name and both codes. onResume repaints all six buttons
 * from the flags, so the flags, not the views, hold the toggle state. loadInterstitialAd fills
 * mInterstitialAd in the background, and onOptionsItemSelected uses it up and loads the next one.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.R;
import com.braritia.bluetooth.arduinocontroller.AlertUtilsClass;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class OnOffButtonsPageActivity extends AppCompatActivity {

    /**
     * Kept as a Context so showEditDialog and its Save listener can use it for the inflater, the
     * dialog builder and the toast.
     */
    final Context context = this;

    //Button
    Button oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton;
    //Buttons Label
    TextView oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel, sixLabel;
    //Shared Preference
    SharedPreferences prefs;
    /**
     * Replaced each time showEditDialog opens; the Save listener reads this field when it is
     * clicked, not when the dialog was built.
     */
    SharedPreferences.Editor editor;

    //Buttons ON-OFF
    private static boolean oneON = true;
    /**
     * As with oneON, true means the next press sends the ON code and the button reads "Turn ON".
     * Being static, the flags outlive any one instance of the activity and start true only when
     * the class is loaded.
     */
    private static boolean twoON = true;
    private static boolean threeON = true;
    private static boolean fourON = true;
    private static boolean fiveON = true;
    private static boolean sixON = true;

    //SharedPreference KEY
    private final String oneNameKey = "oneName";
    /**
     * Name keys, one per button, stored in this activity's own preferences; each is passed to
     * showEditDialog together with the matching code keys and label.
     */
    private final String twoNameKey = "TwoName";
    private final String threeNameKey = "threeName";
    private final String fourNameKey = "fourName";
    private final String fiveNameKey = "fiveName";
    private final String sixNameKey = "sixName";

    /**
     * ON code keys: the string saved here is what a click sends while the button's flag is true.
     */
    private final String oneCodeKey = "oneCode";
    private final String twoCodeKey = "twoCode";
    private final String threeCodeKey = "threeCode";
    private final String fourCodeKey = "fourCode";
    private final String fiveCodeKey = "fiveCode";
    private final String sixCodeKey = "sixCode";

    /**
     * OFF code keys: the string saved here is what a click sends while the button's flag is false.
     */
    private final String oneCodeOffKey = "oneCodeOFF";
    private final String twoCodeOffKey = "twoCodeOFF";
    private final String threeCodeOffKey = "threeCodeOFF";
    private final String fourCodeOffKey = "fourCodeOFF";
    private final String fiveCodeOffKey = "fiveCodeOFF";
    private final String sixCodeOffKey = "sixCodeOFF";

    //Intent KEY
    private final String themeIdKey = "ACTIVITY_THEME_ID";

    //Interstitial ad
    private InterstitialAd mInterstitialAd;

    /**
     * Order matters here: the views must be found before the labels are filled and before the
     * setup methods attach listeners to them, since those methods use the fields directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_off_buttons);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        //Define Buttons from XML
        oneButton = findViewById(R.id.button_one);
        twoButton = findViewById(R.id.button_two);
        threeButton = findViewById(R.id.button_three);
        fourButton = findViewById(R.id.button_four);
        fiveButton = findViewById(R.id.button_five);
        sixButton = findViewById(R.id.button_six);

        //Define Label from XML
        oneLabel = findViewById(R.id.label_one);
        twoLabel = findViewById(R.id.label_two);
        threeLabel = findViewById(R.id.label_three);
        fourLabel = findViewById(R.id.label_four);
        fiveLabel = findViewById(R.id.label_five);
        sixLabel = findViewById(R.id.label_six);

        //Get Button Label from Shared Preference
        prefs = getPreferences(MODE_PRIVATE);
        // getPreferences(MODE_PRIVATE) reads a file private to this activity. "Button N" is shown
        // only if the key was never saved; once a name is saved, even an empty one, that value is
        // shown instead.
        oneLabel.setText(prefs.getString(oneNameKey, "Button 1"));
        twoLabel.setText(prefs.getString(twoNameKey, "Button 2"));
        threeLabel.setText(prefs.getString(threeNameKey, "Button 3"));
        fourLabel.setText(prefs.getString(fourNameKey, "Button 4"));
        fiveLabel.setText(prefs.getString(fiveNameKey, "Button 5"));
        sixLabel.setText(prefs.getString(sixNameKey, "Button 6"));


        //call the function to set action listeners
        //for each button.
        setupOneButton();
        setupTwoButton();
        setupThreeButton();
        setupFourButton();
        setupFiveButton();
        setupSixButton();

        // The load finishes later, so mInterstitialAd stays null until onAdLoaded runs, and a menu
        // press before then goes straight to the source page.
        loadInterstitialAd();

    }

    /**
     * Handles the two menu items from on_off_buttons_menu; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_source_code) {
            // With a loaded ad, navigation is left to the ad callbacks, so the source page opens
            // only after the ad is closed or fails to show.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(OnOffButtonsPageActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Opens the source page with theme id 22 under ACTIVITY_THEME_ID, the same
                        // extra that the other two paths in this method send.
                        Intent inItent = new Intent(OnOffButtonsPageActivity.this, ArduinoSourceCodeActivity.class);
                        inItent.putExtra(themeIdKey, 22);
                        startActivity(inItent);
                        Log.d("ttt", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The ad could not be shown, so it is dropped, a new one is requested, and
                        // the user is still taken to the source page.
                        mInterstitialAd = null;
                        loadInterstitialAd();
                        Intent inItent = new Intent(OnOffButtonsPageActivity.this, ArduinoSourceCodeActivity.class);
                        inItent.putExtra(themeIdKey, 22);
                        startActivity(inItent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Once shown, the ad object is cleared and a new load starts, so each
                        // loaded ad is shown at most once. Navigation still waits for the
                        // dismissal callback.
                        mInterstitialAd = null;
                        loadInterstitialAd();
                        Log.d("ttt", "The ad was shown.");
                    }
                });
            } else {
                //Create new intent to go to ArduinoSourceCodeActivity
                Intent inItent = new Intent(this, ArduinoSourceCodeActivity.class);
                //add theme id in intent
                inItent.putExtra(themeIdKey, 22);
                //start activity
                startActivity(inItent);
                Log.d("ttt", "The interstitial ad wasn't ready yet.");
            }
            // Returning true marks the item as handled, so the superclass does not also process
            // it.
            return true;
        }
        if (id == R.id.action_configure) {
            Toast.makeText(OnOffButtonsPageActivity.this, "configure buttons", Toast.LENGTH_SHORT).show();
            // This item changes nothing itself; it only tells the user that a long press on a
            // button opens its edit dialog.
            AlertUtilsClass messageDialog = new AlertUtilsClass();
            messageDialog.showOKDialog(OnOffButtonsPageActivity.this, "Configure Buttons", "Please! Hold the Button for configuration.");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen. It syncs each new or reused
        // button with its static flag; for example, if twoON was set false before leaving, button
        // two is redrawn red with "Turn OFF".
        super.onResume();
        //Check buttons ON or OFF to change labels
        if (oneON) {
            oneButton.setTextColor(Color.GREEN);
            oneButton.setText("Turn ON");
            oneButton.setBackgroundResource(R.drawable.button_on_bg);
        } else {
            oneButton.setTextColor(Color.RED);
            oneButton.setText("Turn OFF");
            oneButton.setBackgroundResource(R.drawable.button_off_bg);
        }
        // Every block uses the same mapping: flag true gives green, "Turn ON" and button_on_bg;
        // flag false gives red, "Turn OFF" and button_off_bg.
        if (twoON) {
            twoButton.setTextColor(Color.GREEN);
            twoButton.setText("Turn ON");
            twoButton.setBackgroundResource(R.drawable.button_on_bg);
        } else {
            twoButton.setTextColor(Color.RED);
            twoButton.setText("Turn OFF");
            twoButton.setBackgroundResource(R.drawable.button_off_bg);
        }
        if (threeON) {
            threeButton.setTextColor(Color.GREEN);
            threeButton.setText("Turn ON");
            threeButton.setBackgroundResource(R.drawable.button_on_bg);
        } else {
            threeButton.setTextColor(Color.RED);
            threeButton.setText("Turn OFF");
            threeButton.setBackgroundResource(R.drawable.button_off_bg);
        }
        if (fourON) {
            fourButton.setTextColor(Color.GREEN);
            fourButton.setText("Turn ON");
            fourButton.setBackgroundResource(R.drawable.button_on_bg);
        } else {
            fourButton.setTextColor(Color.RED);
            fourButton.setText("Turn OFF");
            fourButton.setBackgroundResource(R.drawable.button_off_bg);
        }
        if (fiveON) {
            fiveButton.setTextColor(Color.GREEN);
            fiveButton.setText("Turn ON");
            fiveButton.setBackgroundResource(R.drawable.button_on_bg);
        } else {
            fiveButton.setTextColor(Color.RED);
            fiveButton.setText("Turn OFF");
            fiveButton.setBackgroundResource(R.drawable.button_off_bg);
        }
        if (sixON) {
            sixButton.setTextColor(Color.GREEN);
            sixButton.setText("Turn ON");
            sixButton.setBackgroundResource(R.drawable.button_on_bg);

        } else {
            sixButton.setTextColor(Color.RED);
            sixButton.setText("Turn OFF");
            sixButton.setBackgroundResource(R.drawable.button_off_bg);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.on_off_buttons_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Requests an interstitial using the ad unit id from string resources; the result arrives only
     * through the callback below.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, so onOptionsItemSelected takes its
                        // direct-navigation branch until a later load succeeds.
                        mInterstitialAd = null;
                        Log.d("ttt", "The ad failed to load");
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored for onOptionsItemSelected, which shows it on the next source-code
                        // menu press.
                        mInterstitialAd = interstitialAd;
                        Log.d("ttt", "The ad was loaded.");
                    }
                });


    }

    // Function buttons
    //Function to configure buttons with shared preference
    //when long click on buttons
    //----------------------------------------------------
    //Button 1
    private void setupOneButton() {
        // A click sends a code only when the shared socket exists and reports connected; otherwise
        // nothing is sent and oneON is unchanged.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
                    try {
                        if (oneON) { // if one is on
                            // Example: with ON code "A" and OFF code "a" saved, a first press
                            // sends the single byte for "A" and turns the button red; a second
                            // press sends "a" and turns it back to green.
                            String message = prefs.getString(oneCodeKey, "");
                            // Shows the code about to be sent; this toast is blank when no code
                            // was saved.
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            // The write comes before the colour, text and flag change. If it
                            // throws, the catch leaves the flag as it was, so the next press sends
                            // the same code again. An empty or never saved code writes zero bytes
                            // but still flips the state.
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            oneButton.setTextColor(Color.RED);
                            oneButton.setBackgroundResource(R.drawable.button_off_bg);
                            oneButton.setText("Turn OFF");
                            oneON = false;
                        } else { // if one is off

                            String message = prefs.getString(oneCodeOffKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            oneButton.setTextColor(Color.GREEN);
                            oneButton.setBackgroundResource(R.drawable.button_on_bg);
                            oneButton.setText("Turn ON");
                            oneON = true;
                        }
                    } catch (Exception e) {
                        // This catches any failure from getOutputStream or write, including an I/O
                        // error on a dropped link, and shows it in a toast; the flag and look stay
                        // as they were.
                        Toast.makeText(OnOffButtonsPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The null check runs first, so isConnected is never called on a missing
                    // socket.
                    Toast.makeText(OnOffButtonsPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // set long click function of one edit input
        oneButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener does not also fire
                // and send a code.
                showEditDialog(oneNameKey, oneCodeKey, oneCodeOffKey, oneLabel);
                return true;

            }
        });


    }

    //Button 2
    private void setupTwoButton() {

        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as button one: connection check, then send the code picked by twoON,
                // then flip the look and the flag.
                if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
                    try {
                        if (twoON) {
                            String message = prefs.getString(twoCodeKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            // As for button one, the write comes before the flag change, so a
                            // throwing write leaves twoON as it was.
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            twoButton.setTextColor(Color.RED);
                            twoButton.setBackgroundResource(R.drawable.button_off_bg);
                            twoButton.setText("Turn OFF");
                            twoON = false;
                        } else {
                            String message = prefs.getString(twoCodeOffKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            twoButton.setTextColor(Color.GREEN);
                            twoButton.setBackgroundResource(R.drawable.button_on_bg);
                            twoButton.setText("Turn ON");
                            twoON = true;
                        }
                    } catch (Exception e) {
                        Toast.makeText(OnOffButtonsPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnOffButtonsPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // set long click function of two edit input
        twoButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes button two's key triple and label, so saving in the dialog changes only
                // this button.
                showEditDialog(twoNameKey, twoCodeKey, twoCodeOffKey, twoLabel);
                return true;

            }
        });

    }

    //Button 3
    private void setupThreeButton() {

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same connection check as the other buttons; threeON decides whether the ON or
                // OFF code is read.
                if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
                    try {
                        if (threeON) {
                            String message = prefs.getString(threeCodeKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            // The bytes come from String.getBytes with the platform default
                            // charset; an empty saved code sends nothing but still flips threeON.
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            threeButton.setTextColor(Color.RED);
                            threeButton.setBackgroundResource(R.drawable.button_off_bg);
                            threeButton.setText("Turn OFF");
                            threeON = false;
                        } else {
                            String message = prefs.getString(threeCodeOffKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            threeButton.setTextColor(Color.GREEN);
                            threeButton.setBackgroundResource(R.drawable.button_on_bg);
                            threeButton.setText("Turn ON");
                            threeON = true;
                        }
                    } catch (Exception e) {
                        Toast.makeText(OnOffButtonsPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnOffButtonsPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // set long click function of three edit input
        threeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press on button three edits its name and codes through the shared dialog.
                showEditDialog(threeNameKey, threeCodeKey, threeCodeOffKey, threeLabel);
                return true;

            }
        });

    }

    //Button 4
    private void setupFourButton() {

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button four follows the same send-then-flip order as button one.
                if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
                    try {
                        if (fourON) {

                            String message = prefs.getString(fourCodeKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            fourButton.setTextColor(Color.RED);
                            fourButton.setBackgroundResource(R.drawable.button_off_bg);
                            fourButton.setText("Turn OFF");
                            // Cleared only after a successful write, so the next press sends the
                            // OFF code.
                            fourON = false;
                        } else {

                            String message = prefs.getString(fourCodeOffKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            fourButton.setTextColor(Color.GREEN);
                            fourButton.setBackgroundResource(R.drawable.button_on_bg);
                            fourButton.setText("Turn ON");
                            fourON = true;
                        }
                    } catch (Exception e) {
                        Toast.makeText(OnOffButtonsPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnOffButtonsPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // set long click function of four edit input
        fourButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes button four's keys and label to the shared dialog.
                showEditDialog(fourNameKey, fourCodeKey, fourCodeOffKey, fourLabel);
                return true;

            }
        });
    }

    //Button 5
    private void setupFiveButton() {

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button five follows the same send-then-flip order as button one.
                if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
                    try {
                        if (fiveON) {

                            String message = prefs.getString(fiveCodeKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            fiveButton.setTextColor(Color.RED);
                            fiveButton.setBackgroundResource(R.drawable.button_off_bg);
                            fiveButton.setText("Turn OFF");
                            fiveON = false;
                        } else {

                            String message = prefs.getString(fiveCodeOffKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            fiveButton.setTextColor(Color.GREEN);
                            fiveButton.setBackgroundResource(R.drawable.button_on_bg);
                            fiveButton.setText("Turn ON");
                            // Set back to true only after the OFF code was written without error.
                            fiveON = true;
                        }
                    } catch (Exception e) {
                        Toast.makeText(OnOffButtonsPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnOffButtonsPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // set long click function of five edit input
        fiveButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes button five's keys and label to the shared dialog.
                showEditDialog(fiveNameKey, fiveCodeKey, fiveCodeOffKey, fiveLabel);
                return true;

            }
        });

    }

    //Button 6
    private void setupSixButton() {

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button six follows the same flow; its flag is the last one repainted by
                // onResume.
                if (HomePageActivity.bluetoothSocket != null && HomePageActivity.bluetoothSocket.isConnected()) {
                    try {
                        if (sixON) {

                            String message = prefs.getString(sixCodeKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            sixButton.setTextColor(Color.RED);
                            sixButton.setBackgroundResource(R.drawable.button_off_bg);
                            sixButton.setText("Turn OFF");
                            sixON = false;
                        } else {

                            String message = prefs.getString(sixCodeOffKey, "");
                            Toast.makeText(OnOffButtonsPageActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(message).getBytes());
                            sixButton.setTextColor(Color.GREEN);
                            sixButton.setBackgroundResource(R.drawable.button_on_bg);
                            sixButton.setText("Turn ON");
                            sixON = true;
                        }
                    } catch (Exception e) {
                        // On failure, the button keeps its colour and text, matching sixON, which
                        // was not changed.
                        Toast.makeText(OnOffButtonsPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnOffButtonsPageActivity.this, "App is not connected with the Arduino board.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // set long click function of six button's edit input
        sixButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes button six's keys and label to the shared dialog.
                showEditDialog(sixNameKey, sixCodeKey, sixCodeOffKey, sixLabel);
                return true;

            }
        });

    }

    // Now, we launch new Edit dialog if someone long clicks on buttons.
    // On the Edit Dialog, users can write their previous button name,
    // ON and OFF button codes for sending commands.
    // We are using Android shared preference to store data locally.
    private void showEditDialog(String nameKey, String codeKey, String codeOffKey, TextView label) {


        // Builds a new dialog view on each call, so the three fields always start from what is
        // saved now.
        LayoutInflater mEditLayoutInflater = LayoutInflater.from(context);
        View editDialogView = mEditLayoutInflater.inflate(R.layout.edit_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setView(editDialogView);

        //initialize view and variables from edit layout XML
        TextView device_name_txt = editDialogView.findViewById(R.id.device_name_txt);
        TextView device_on_txt = editDialogView.findViewById(R.id.device_on_txt);
        final EditText device_name_edit_text = editDialogView.findViewById(R.id.device_name_edit_text);
        TextView device_off_txt = editDialogView.findViewById(R.id.device_off_txt);
        final EditText device_on_edit_text = editDialogView.findViewById(R.id.device_on_edit_text);
        final EditText device_off_edit_text = editDialogView.findViewById(R.id.device_off_edit_text);

        //Show Saved Values or Default Values of Device code and name with Shared Preference
        device_name_edit_text.setText(prefs.getString(nameKey, label.getText().toString()));
        // No default is given for the codes, so a button never configured opens with empty code
        // fields.
        device_on_edit_text.setText(prefs.getString(codeKey, null));
        device_off_edit_text.setText(prefs.getString(codeOffKey, null));

        //move the cursor on last character of string
        device_name_edit_text.setSelection(device_name_edit_text.getText().length());
        device_on_edit_text.setSelection(device_on_edit_text.getText().length());
        device_off_edit_text.setSelection(device_off_edit_text.getText().length());

        //Use Shared preference for save on-off codes and name of devices locally
        editor = prefs.edit();


        // set dialog message
        alertDialogBuilder.setCancelable(false).setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                //get name or hint of device name
                String name_new = device_name_edit_text.getText().toString().trim();
                String device_code_on_new = device_on_edit_text.getText().toString().trim();
                String device_code_off_new = device_off_edit_text.getText().toString().trim();


                // get prefs and put any string.
                editor.putString(nameKey, name_new);  // save our name
                editor.putString(codeKey, device_code_on_new);  // save our ON code
                editor.putString(codeOffKey, device_code_off_new);  // save our OFF code
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next click already reads the new code.
                editor.apply();                   // save our edits

                // The label shows the trimmed name straight away; an empty name leaves the label
                // blank, now and after a restart.
                label.setText(name_new);  // update the label
                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show(); // send a toast


            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //cancel values entered and close dialog
                dialog.cancel();
            }
        });
        // create the AlertDialog and show it
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
}
