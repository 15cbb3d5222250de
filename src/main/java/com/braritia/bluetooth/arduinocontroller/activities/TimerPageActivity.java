/*
 * Runs a countdown timer that sends the chosen duration to the device over
 * HomePageActivity.bluetoothSocket. It mirrors the countdown locally on a SeekArc, a text clock
 * and a notification. showTimePicker stores the picked hours, minutes and seconds as milliseconds.
 * The start button sums them, writes the total followed by '#', and calls startCountdown. Each
 * tick steps the arc down by one and updates the text and a single replaced notification; the
 * finish shows "Completed" and re-enables the start button. A menu item opens the Arduino source
 * screen, behind an interstitial ad when one is loaded, and onDestroy cancels a running countdown.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import com.braritia.bluetooth.arduinocontroller.SeekArc;
import com.ikovac.timepickerwithseconds.TimePicker;
import com.ikovac.timepickerwithseconds.MyTimePickerDialog;

import com.braritia.bluetooth.arduinocontroller.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TimerPageActivity extends AppCompatActivity {

    private SeekArc seekArc;
    private TextView timerText;

    private Button startButton;
    private EditText timeInput;
    /**
     * Milliseconds for each part of the last picked time, summed when Start is pressed; all three
     * are 0 until a time is picked.
     */
    private long hoursMillis;
    private long minutesMillis;
    private long secondsMillis;
    /**
     * The last picked values, used to preset the picker when it opens again.
     */
    private int selectedHours = 0;
    private int selectedMinutes = 0;
    private int selectedSeconds = 0;

    private InterstitialAd interstitialAd;
    /**
     * The running countdown, cancelled in onDestroy so it stops with the screen.
     */
    private CountDownTimer countDownTimer;
    private final String themeExtraKey = "ACTIVITY_THEME_ID";

    // Methods -------------------------------------------------

    private void showNotification(String content) {

        // Auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle("Time Left")
                .setContentText(content)
                .setAutoCancel(true);

        Intent intent = new Intent(this, TimerPageActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent; FLAG_IMMUTABLE is
        // required from Android 12 on. Tapping the notification opens this screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each call replace the previous notification, so per-second updates
        // show as one changing entry and "Completed" replaces the last time shown.
        notificationManager.notify(0, builder.build());
    }

    /**
     * maxProgress is the duration in whole seconds: the arc starts full at that value and drops by
     * one per tick, e.g. 90000 ms with 90 gives an arc maximum of 90.
     */
    private void startCountdown(long milliseconds, int maxProgress) {

        seekArc.setMax(maxProgress);
        // The extra 200 ms keeps reported times just above whole seconds: with 90000 ms the timer
        // runs 90200 ms, and a tick with 90190 ms left truncates to 90 s and shows 00:01:30.
        countDownTimer = new CountDownTimer(milliseconds + 200, 1000) {
            // The counter lives in this timer object, so each countdown starts from its own
            // maximum; it drops after being shown, so the first tick shows a full arc.
            int progress = maxProgress;
            public void onFinish() {
                timerText.setText("00:00:00");
                showNotification("Completed");
                seekArc.setProgress(0);
                startButton.setEnabled(true);
            }

            public void onTick(long millisUntilFinished) {
                seekArc.setProgress(progress);

                progress--;

                // Each field is the remainder after the larger unit: 3725000 ms gives 1 hour, 62 −
                // 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as 01:02:05.
                timerText.setText("" +
                        String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                // Builds the same text as the display again, this time for the notification.
                String timeRemaining = "" +
                        String.format("%02d:%02d:%02d",

                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        );

                showNotification(timeRemaining);

            }
        }.start();
    }

    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                interstitialAd = null;
                Log.d("ttt", "The ad failed to load");
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {

                interstitialAd = ad;
                Log.d("ttt", "The ad was loaded.");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        seekArc = findViewById(R.id.seekArc);
        timerText = findViewById(R.id.timerText);
        startButton = findViewById(R.id._start_time_button);
        timeInput = findViewById(R.id._time_input);

        if (HomePageActivity.bluetoothSocket != null) {

            timerText.setText("00:00:00");

        }

        setupSeekArc();

        timeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showTimePicker();

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read before the field is cleared, so it can be shown as the starting
                // time.
                String timeText = timeInput.getText().toString();
                timeInput.setText("");

                // The total comes from the stored parts, not from the text; if no time was picked,
                // all three are 0.
                long timeInMillis = hoursMillis + minutesMillis + secondsMillis;
                int timeInSeconds =  (int) TimeUnit.MILLISECONDS.toSeconds(timeInMillis);

                // Without a socket the press does nothing more: the field is already cleared and
                // no countdown starts.
                if (HomePageActivity.bluetoothSocket != null) {

                    try {
                        timerText.setText(timeText);

                        StringBuilder msgBuilder = new StringBuilder();
                        // The wire format is the total in milliseconds followed by '#', so 1 min
                        // 30 s sends "90000#".
                        msgBuilder.append(timeInMillis).append("#");
                        HomePageActivity.bluetoothSocket.getOutputStream().write(msgBuilder.toString().getBytes());

                        // The countdown starts only after the write succeeds; a failed write shows
                        // the error and leaves the button enabled.
                        startCountdown(timeInMillis, timeInSeconds);
                        // Start stays disabled until onFinish, so this screen runs one countdown
                        // at a time.
                        startButton.setEnabled(false);

                    } catch (IOException e) {

                        e.printStackTrace();
                        Toast.makeText(TimerPageActivity.this, "ERROR:" + e, Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        // Consuming every touch stops the user from dragging the arc, so it only displays
        // progress.
        seekArc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        loadInterstitialAd();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.timer_page_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The source-code item is reported as handled; any other item goes to the superclass.
        if (item.getItemId() == R.id.openArduinoCodeActionId) {

            if (interstitialAd != null) {

                interstitialAd.show(this);
                // The callback opens the source screen after dismissal or a failed show, and drops
                // and reloads the ad once it is shown or fails.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.

                        Intent intent = new Intent(TimerPageActivity.this, ArduinoSourceCodeActivity.class);
                        intent.putExtra(themeExtraKey, 66);
                        startActivity(intent);



                        Log.d("ttt", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        interstitialAd = null;
                        loadInterstitialAd();
                        Intent intent = new Intent(TimerPageActivity.this, ArduinoSourceCodeActivity.class);
                        intent.putExtra(themeExtraKey, 66);
                        startActivity(intent);

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        interstitialAd = null;
                        loadInterstitialAd();

                        Log.d("ttt", "The ad was shown.");
                    }
                });

            } else {

                // No ad is ready, so the source screen opens at once with the same extra.
                Intent intent = new Intent(TimerPageActivity.this, ArduinoSourceCodeActivity.class);
                intent.putExtra(themeExtraKey, 66);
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

        // Each resume overwrites the text; a running countdown rewrites it on its next tick.
        if (HomePageActivity.bluetoothSocket != null) {

            timerText.setText("00:00:00");

        } else {

            timerText.setText("Not Connected!");

        }
    }


    /**
     * The dialog opens preset to the previous selection; setting a time updates the field text and
     * all three millisecond parts together.
     */
    public void showTimePicker() {

        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(this, new MyTimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hours, int minutes, int seconds) {
                selectedHours = hours;
                selectedMinutes = minutes;
                selectedSeconds = seconds;

                // Each part is zero-padded to two digits, so 1, 2 and 5 give "01:02:05".
                timeInput.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

                hoursMillis = TimeUnit.HOURS.toMillis(hours);
                minutesMillis = TimeUnit.MINUTES.toMillis(minutes);
                secondsMillis = TimeUnit.SECONDS.toMillis(seconds);

            }
        }, selectedHours, selectedMinutes, selectedSeconds, true);

        timePickerDialog.show();
    }


    private void setupSeekArc() {

        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            }


            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
            }
        });
    }

    @Override
    protected void onDestroy() {

        // Null until Start first succeeds; cancelling stops further ticks and notifications once
        // the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();

    }


}
