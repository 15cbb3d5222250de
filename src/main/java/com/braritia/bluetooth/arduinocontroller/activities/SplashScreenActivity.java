/*
 * Runs a serial-style terminal screen. After a five-second countdown it routes to the home page
 * when the saved "DeviceExist" flag is true, or to the paired-device list otherwise. onCreate
 * locks the window to full screen without a title and reads the flag. It may ask the application
 * for an app-open ad, then starts an AdCountdownTimer that carries the flag to its finish. On
 * finish the timer asks the application to show an ad and opens the next screen from the
 * completion callback, or opens it at once if the application is not a BaseApplication.
 * openNextScreen finishes this activity, so the splash does not stay on the back stack.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.braritia.bluetooth.arduinocontroller.R;

public class SplashScreenActivity extends Activity {

    Application application;

    /**
     * Whole seconds left, rounded up by onTick and set to 0 by onFinish.
     */
    long secondsLeft;
    /**
     * Static, so one value is shared by every splash instance; while it is false, onCreate
     * requests an ad before the countdown starts.
     */
    public static boolean isAdLoaded = false;
    /**
     * Cancelled in onDestroy, so a splash that is left early opens no screen.
     */
    CountDownTimer countdown;

    /**
     * Holds the outer activity and the device flag read in onCreate, so its callbacks can write
     * secondsLeft and open the matching screen.
     */
    class AdCountdownTimer extends CountDownTimer {

        final SplashScreenActivity splashActivity;
        final boolean deviceExists;

        AdCountdownTimer(
                SplashScreenActivity splashActivity,
                long millisInFuture,
                long countDownInterval,
                boolean deviceExists) {

            super(millisInFuture, countDownInterval);
            this.splashActivity = splashActivity;
            this.deviceExists = deviceExists;
        }

        @Override
        public void onFinish() {

            splashActivity.secondsLeft = 0;

            // Show the ad once the countdown is complete.

            Application application = splashActivity.application;

            // With no BaseApplication no ad can be requested, so the next screen opens straight
            // away and the ad step is skipped.
            if (!(application instanceof BaseApplication)) {

                Log.e("Open Ad", "Failed to cast application to MyApplication.");
                splashActivity.openNextScreen(deviceExists);

                return;
            }


            ((BaseApplication) application)
                    .showAdIfAvailable(
                            splashActivity,
                            new BaseApplication.OnAdCompleteListener() {
                                @Override
                                public void onComplete() {

                                    // Navigation happens inside this completion callback, not
                                    // right after showAdIfAvailable returns.
                                    splashActivity.openNextScreen(deviceExists);

                                }
                            });
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates, so adding 1 rounds up: 4300 ms left gives 4 + 1 = 5
            // seconds.
            splashActivity.secondsLeft = ((millisUntilFinished / 1000) + 1);

        }
    }

    private void startCountdown(long seconds, boolean deviceExists) {

        // Seconds become milliseconds with one tick per second: 5 gives a 5000 ms countdown.
        countdown = new AdCountdownTimer(this, seconds * 1000, 1000, deviceExists).start();

    }

    @Override
    protected void onDestroy() {

        countdown.cancel();
        super.onDestroy();

    }

    final void openNextScreen(boolean deviceExists) {

        if (deviceExists) {

            openHomePage();

        } else {

            openPairedList();

        }

        finish();

    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags

                (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        // A missing "DeviceExist" key in the private "DeviceInfo" preferences reads as false,
        // which sends the user to the paired list.
        SharedPreferences sharedPreferences = getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);

        this.application = this.getApplication();



        boolean deviceExists = sharedPreferences.getBoolean("DeviceExist", false);

        // This request has an empty listener; opening the next screen is left to the countdown's
        // onFinish.
        if (isAdLoaded == false){

            // Show the app open ad.

            ((BaseApplication) application).showAdIfAvailable(this, new BaseApplication.OnAdCompleteListener() {
                @Override
                public void onComplete() {



                }
            });

        }

        // The countdown starts whether or not an ad was requested above.
        startCountdown(5, deviceExists);

    }

    public void openHomePage() {

        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);

    }

    public void openPairedList() {

        Intent intent = new Intent(this, PairedListActivity.class);
        startActivity(intent);

    }




}
