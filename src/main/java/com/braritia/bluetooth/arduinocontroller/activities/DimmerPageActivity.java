package com.braritia.bluetooth.arduinocontroller.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.R;
import com.braritia.bluetooth.arduinocontroller.SeekArc;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;

/**
 * <p>A dimmer control screen that sends dimmer values
 * to the Arduino board through bluetooth</p>
 */
public class DimmerPageActivity extends AppCompatActivity {

    private SeekArc seekArc;
    private Button maxButton,minButton;
    private TextView percentText;
    private AdView bannerAd;

    /**
     * Null until a load succeeds and again once an ad has been shown. While it is null, the menu
     * opens the sample screen directly.
     */
    private InterstitialAd interstitialAd;

    /** Use this key to access the application theme ID in the activity extras. */
    private final String themeExtraKey = "ACTIVITY_THEME_ID";

    /**
     * Reloads are triggered only after an ad is shown or fails to show. After a failed load, the
     * reference stays null until this activity is created again.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        Log.d("ttt", "The ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                        Log.d("ttt", "The ad failed to load");
                    }
                });

    }

    /**
     * Sends the level as decimal ASCII text with no separator, so "0" is one byte, "255" is three,
     * and consecutive writes run together.
     */
    private void sendMinLevel(){

        if(HomePageActivity.bluetoothSocket!=null) {
            try {
                HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(0).getBytes());
                seekArc.setProgress(0);
                percentText.setText(0 + " %");
            } catch (IOException e) {
                // Clearing the static socket marks the whole app as disconnected, not just this
                // screen. The broken socket is closed first, as nothing can reach it afterwards.
                percentText.setText("Not Connected!");
                seekArc.setEnabled(false);
                try {
                    HomePageActivity.bluetoothSocket.close();
                } catch (IOException ignored) {
                }
                HomePageActivity.bluetoothSocket = null;
            }
        }
        else{
            Toast.makeText(this,"App is not connected with the Arduino board.",Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMaxLevel(){

        if(HomePageActivity.bluetoothSocket!=null) {
            try {
                HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(255).getBytes());
                seekArc.setProgress(255);
                // 255 is the full level, so it is shown as 100 % without computing it.
                percentText.setText(100 + " %");
            } catch (IOException e) {
                percentText.setText("Not Connected!");
                seekArc.setEnabled(false);
                try {
                    HomePageActivity.bluetoothSocket.close();
                } catch (IOException ignored) {
                }
                HomePageActivity.bluetoothSocket = null;
            }
        }
        else{
            Toast.makeText(this,"App is not connected with the Arduino board.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dimmer_page);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        percentText=findViewById(R.id.value_text);
        seekArc=findViewById(R.id.sk_dim);
        maxButton=findViewById(R.id.max_btn);
        minButton=findViewById(R.id.min_btn);

        // The arc is enabled only when a socket exists. Otherwise it keeps its state from the
        // layout.
        if(HomePageActivity.bluetoothSocket!=null){
            seekArc.setEnabled(true);
            percentText.setText(0 + " %");
        }

        //setting up the seekarc custom view
        setUpSeekArcListener();

        maxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMaxLevel();
            }
        });

        minButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMinLevel();
            }
        });

        //load ads for interstitial when the page is opened
        loadInterstitialAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dimmerpage, menu);
        return super.onCreateOptionsMenu(menu);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.find_more) {

            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Navigation waits until the ad is dismissed. 55 selects the dimmer sample
                        // in ArduinoSourceCodeActivity.
                        Intent intent = new Intent(DimmerPageActivity.this, ArduinoSourceCodeActivity.class);
                        // Request a theme change by passing the themeResId in the intent extras.
                        intent.putExtra(themeExtraKey, 55);
                        //this is supposed to be called after the ad is dismissed/clicked
                        startActivity(intent);
                        Log.d("ttt", "The ad was dismissed.");
                    }



                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        loadInterstitialAd();
                        // A failed show still opens the sample screen, so the menu item always
                        // leads there.
                        Intent intent = new Intent(DimmerPageActivity.this, ArduinoSourceCodeActivity.class);
                        // Request a theme change by passing the themeResId in the intent extras.
                        intent.putExtra(themeExtraKey, 55);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Called when ad is show.
                        interstitialAd = null;
                        loadInterstitialAd();
                        Log.d("ttt", "The ad was shown.");
                    }
                });

            }
            else{

                Intent intent = new Intent(DimmerPageActivity.this, ArduinoSourceCodeActivity.class);
                // Request a theme change by passing the themeResId in the intent extras.
                intent.putExtra(themeExtraKey, 55);
                startActivity(intent);
                Log.d("ttt", "The interstitial ad wasn't ready yet.");
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Re-enables the arc on return, since an earlier write failure may have disabled it. The
        // text is reset to 0 % whatever the arc position.
        if(HomePageActivity.bluetoothSocket!=null) {
            seekArc.setEnabled(true);
            percentText.setText(0 + " %");
        }
        else
            percentText.setText("Not Connected!");
    }

    private void setUpSeekArcListener(){
        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {

            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {

                // Every progress change is written, whether or not it came from the user.
                if(HomePageActivity.bluetoothSocket!=null) {

                    try {
                        HomePageActivity.bluetoothSocket.getOutputStream().write(String.valueOf(progress).getBytes());
                    } catch (IOException e) {
                        percentText.setText("Not Connected!");
                        seekArc.setEnabled(false);
                        try {
                            HomePageActivity.bluetoothSocket.close();
                        } catch (IOException ignored) {
                        }
                        HomePageActivity.bluetoothSocket = null;
                        // The percentage is not shown over the not-connected message.
                        return;
                    }

                    // Integer division truncates. For example, progress 128 gives 12800 / 255 =
                    // 50, and 255 gives 100.
                    int percent=(progress*100)/255;
                    percentText.setText(percent + " %");
                }
                else{

                    percentText.setText("Not Connected!");
                    seekArc.setEnabled(false);
                    // The toast is shown again on every progress change while no socket exists.
                    Toast.makeText(DimmerPageActivity.this,"Not Connected...please connect first.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {

            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {

            }
        });
}

}
