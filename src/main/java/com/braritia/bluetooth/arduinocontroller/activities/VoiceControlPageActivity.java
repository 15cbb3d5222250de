/*
 * Screen that captures one spoken phrase through the platform speech recognizer and writes its top
 * match as raw bytes to the Bluetooth socket held statically by HomePageActivity, reporting the
 * outcome in a status text and toasts. The speak button launches recognition with request code 10,
 * and onActivityResult handles that code only. Connection state is read from that shared socket
 * field in onCreate, onStart and before each send; a null socket means not connected. An
 * interstitial ad is loaded on creation and may be shown when the source-code menu item is chosen.
 * ArduinoSourceCodeActivity is then started after the ad is dismissed, after it fails to show, or
 * at once when no ad is loaded.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/*
 * For sending voice commands to the modules
 */

public class VoiceControlPageActivity extends AppCompatActivity
{
    TextView statusText;
    Button  speakButton;

    /**
     * Extra key under which the theme value 44 is passed to ArduinoSourceCodeActivity on every
     * path that opens it.
     */
    private final String themeIdKey = "ACTIVITY_THEME_ID";

    private AdView adView;

    /**
     * Holds the loaded interstitial; it is null until a load succeeds, after a failed load, and
     * once an ad has shown or failed to show, and onOptionsItemSelected uses that null check to
     * decide whether to show one.
     */
    private InterstitialAd interstitialAd;

    /**
     * Requests an interstitial asynchronously; the result arrives later in the callback, so
     * interstitialAd keeps its current value until then.
     */
    private void loadAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load
                (
                        this,
                        getResources().getString(R.string.interstitial_ad_unit_id),
                        adRequest,
                        new InterstitialAdLoadCallback()
                        {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad)
                            {
                                interstitialAd = ad;
                                Log.d("ttt", "The ad was loaded.");
                            }
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                            {
                                // Clearing the field means the next source-code click skips the ad
                                // and opens the screen directly.
                                interstitialAd = null;
                                Log.d("ttt", "The ad failed to load");
                            }
                        }

                );
    }

    /**
     * Launches the recognizer for free-form speech in the device's default locale; the matches
     * come back in onActivityResult under request code 10.
     */
    private void startVoiceRecognition()
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // resolveActivity returns null when no installed app handles speech recognition, in which
        // case starting the intent would throw ActivityNotFoundException, so a toast is shown
        // instead.
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            startActivityForResult(intent, 10);
        }
        else
        {
            Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 from startVoiceRecognition is handled; any other code gets nothing
        // beyond the superclass call.
        switch (requestCode)
        {
            case 10:

                // A cancelled recognition or missing data leaves the status text unchanged.
                if (resultCode == RESULT_OK && data != null)
                {
                    // EXTRA_RESULTS lists candidate transcriptions with the most likely first, so
                    // only index 0 is used; hearing "light on" sends the bytes of that text.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    statusText.setText(result.get(0));
                    if (HomePageActivity.bluetoothSocket != null)
                    {
                        try
                        {
                            String msg = result.get(0);
                            // getBytes uses the platform default charset and no terminator or
                            // newline is appended, so the receiver gets exactly the recognized
                            // characters.
                            HomePageActivity.bluetoothSocket.getOutputStream().write(msg.getBytes());
                            Toast.makeText(this, "Command sent : " + msg, Toast.LENGTH_SHORT).show();
                            statusText.setText(msg);
                        }
                        catch (IOException e)
                        {
                            // A failed write is logged and shown in a toast; the status text keeps
                            // the recognized words.
                            e.printStackTrace();
                            Toast.makeText(this, "ERROR:" + e, Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        // The recognized text shown a moment earlier is replaced by the
                        // not-connected message.
                        Toast.makeText(this, "Not Connected!!", Toast.LENGTH_SHORT).show();
                        statusText.setText("Not Connected!");
                    }
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_control);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        statusText   = findViewById(R.id.status_text);
        speakButton  = findViewById(R.id.speak_button);

        // Each click starts a new recognition.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceRecognition();
            }
        });

        // The socket is a static field of HomePageActivity, so this reflects the connection made
        // on that screen; onStart repeats the check.
        if (HomePageActivity.bluetoothSocket != null)
        {
            statusText.setText("Connected!");
        }
        else
        {
            statusText.setText("Not Connected!");
        }

        // Preloads the interstitial so it may be ready by the time the source-code menu item is
        // chosen.
        loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_voice_control, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_source_code)
        {
            // With a loaded ad, the source-code screen opens only from the callback, after the ad
            // is dismissed or fails to show.
            if (interstitialAd != null)
            {
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdShowedFullScreenContent()
                    {

                        // A shown interstitial cannot be shown again, so the field is cleared and
                        // the next ad is requested right away.
                        interstitialAd = null;
                        loadAd();

                        Log.d("ttt", "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        // Starting the screen here means it opens after the user closes the ad.
                        Intent intent = new Intent(VoiceControlPageActivity.this, ArduinoSourceCodeActivity.class);
                        intent.putExtra(themeIdKey, 44);
                        startActivity(intent);
                        Log.d("ttt", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when ad fails to show.
                        interstitialAd = null;
                        // Clears and reloads as after a successful show, then opens the screen so
                        // the menu choice still takes effect.
                        loadAd();
                        Intent intent = new Intent(VoiceControlPageActivity.this, ArduinoSourceCodeActivity.class);
                        intent.putExtra(themeIdKey, 44);
                        startActivity(intent);
                    }
                });
            }
            else
            {
                // No ad is ready, so the screen opens at once.
                Intent intent = new Intent(VoiceControlPageActivity.this, ArduinoSourceCodeActivity.class);
                intent.putExtra(themeIdKey, 44);
                startActivity(intent);
                Log.d("ttt", "The interstitial ad wasn't ready yet.");
            }

            return true;
        }
        if (id == R.id.action_user_guide)
        {
            // Only shows a toast; no guide screen is opened.
            Toast.makeText(this, "User Guide", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Rechecked on every start so that returning from another screen after connecting or
        // disconnecting updates the status.
        if (HomePageActivity.bluetoothSocket != null)
        {
            statusText.setText("Connected!");
        }
        else
        {
            statusText.setText("Not Connected!");
        }
    }
}
