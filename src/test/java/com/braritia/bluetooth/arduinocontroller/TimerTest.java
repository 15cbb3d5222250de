/*
 * Drives the timer screen under Robolectric and checks what reaches the socket, the shown texts,
 * the Start button's enabled state and the notifications posted. The static socket is cleared
 * before each test, and a test that needs a link sets it with Board.connect first. Countdowns run
 * on the main looper's fake clock, which idleFor moves on at once, so seconds of waiting cost
 * nothing.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.TimerPageActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /**
     * Used to count posted notifications: one marks a finished countdown, none a stopped or
     * refused one.
     */
    private NotificationManager notifications;

    @Before
    public void disconnected() {
        // The socket is a static field and outlives each test; clearing it keeps a connection made
        // by one test from leaking into the next.
        HomePageActivity.bluetoothSocket = null;
        // Granted up front so the notification counts depend on the timer alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedTimeIsSentAsMillisecondsAndCountsDownToCompleted() throws Exception {
        BluetoothSocket socket = Board.connect();
        TimerPageActivity timer = Robolectric.buildActivity(TimerPageActivity.class).setup().get();

        timer.findViewById(R.id._time_input).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Board.views(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheels are taken as hours, minutes and seconds in that order, so 0, 0, 5 picks five
        // seconds.
        assertEquals(3, wheels.size());
        wheels.get(0).setValue(0);
        wheels.get(1).setValue(0);
        wheels.get(2).setValue(5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Board.idle(); // AlertDialog posts the button's listener to the main looper
        assertEquals("00:00:05", text(timer, R.id._time_input));

        timer.findViewById(R.id._start_time_button).performClick();
        // Five seconds is sent as 5 × 1000 = 5000 milliseconds, with '#' after the number.
        assertEquals("5000#", Board.received(socket));
        // Start stays disabled while a countdown runs and is enabled again once it completes.
        assertFalse(timer.findViewById(R.id._start_time_button).isEnabled());

        // Six seconds is one more than the countdown, so its last tick and its completion have
        // both run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("00:00:00", text(timer, R.id.timerText));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Completed", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        int flags = shadowOf(posted.get(0).contentIntent).getFlags();
        // Masking keeps only the immutable bit, so the check passes whatever other flags are set.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, flags & PendingIntent.FLAG_IMMUTABLE); // required when targeting S+
        assertTrue(timer.findViewById(R.id._start_time_button).isEnabled());
    }

    @Test
    public void closingTheScreenStopsItsCountdown() throws Exception {
        Board.connect();
        ActivityController<TimerPageActivity> timer = Robolectric.buildActivity(TimerPageActivity.class).setup();
        timer.get().findViewById(R.id._start_time_button).performClick();
        // The activity goes through pause, stop and destroy before the clock moves, so any
        // notification would have to come from a countdown that outlived its screen.
        timer.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void withoutSocketStartDoesNotCountDown() {
        TimerPageActivity timer = Robolectric.buildActivity(TimerPageActivity.class).setup().get();
        // With no socket the screen says so at once, before Start is pressed.
        assertEquals("Not Connected!", text(timer, R.id.timerText));

        timer.findViewById(R.id._start_time_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Start stays enabled and no notification appears, so the press started no countdown.
        assertTrue(timer.findViewById(R.id._start_time_button).isEnabled());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
