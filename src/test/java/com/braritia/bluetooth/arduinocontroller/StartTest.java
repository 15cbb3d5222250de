/*
 * Checks the splash screen's timed hand-off. afterSplash builds the splash, advances the main
 * looper's clock four seconds and checks nothing has started yet. It then advances two more
 * seconds, checks the splash is finishing and returns the started intent, so the hand-off must
 * fall after four seconds and within six. Where it goes depends on the "DeviceExist" flag in the
 * "DeviceInfo" preferences.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.PairedListActivity;
import com.braritia.bluetooth.arduinocontroller.activities.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent afterSplash() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // peekNextStartedActivity looks without consuming, so the check leaves the queue as it
        // was.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.get().isFinishing());
        // getNextStartedActivity consumes the intent, so a second afterSplash call sees only its
        // own hand-off.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashHandsOverAfterFiveSecondsToPairedListOrSavedDevice() {
        assertEquals(PairedListActivity.class.getName(), afterSplash().getComponent().getClassName());

        // With DeviceExist set to true, the same timing must lead to HomePageActivity instead of
        // PairedListActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE)
                .edit().putBoolean("DeviceExist", true).commit();
        assertEquals(HomePageActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void splashLeftWithBackOpensNothingLater() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Back is pressed at two seconds and the activity is torn down fully. The six seconds that
        // follow pass the hand-off time, so a timed start still pending would show up in the peek.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
