/*
 * Checks that opening the about screen shows the app description and the version line, and that it
 * switches AppCompat's default night mode to dark. The activity is built and set up through
 * Robolectric. Its view tree is then walked with Board.views to collect the text of every
 * TextView. Because the night mode is a process-wide static, the @After step destroys the activity
 * and sets the mode back to following the system.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.braritia.bluetooth.arduinocontroller.activities.AboutActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private ActivityController<AboutActivity> about;

    /**
     * setDefaultNightMode recreates every activity AppCompat keeps in a static set. Those left by
     * earlier tests in this JVM belong to a torn-down environment and fail to recreate, so start
     * with none, as a fresh process does.
     */
    @Before
    public void noActivitiesFromEarlierTests() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    @After
    public void followSystemAgain() {
        // The field is null if the test failed before the activity was built.
        if (about != null) about.destroy();
        // Without this reset, dark mode would carry over into later tests that run in the same
        // JVM.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void aboutPageShowsDescriptionAndVersionInDarkMode() {
        about = Robolectric.buildActivity(AboutActivity.class).setup();

        List<String> texts = new ArrayList<>();
        // texts.toString() is used as the failure message, so a failed check prints every text
        // that was found.
        for (TextView view : Board.views(about.get().getWindow().getDecorView(), TextView.class)) {
            texts.add(view.getText().toString());
        }
        // Only the start of the description is matched, so a change further along in the long text
        // does not break the test.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Arduino bluetooth controller App is designed")));
        assertTrue(texts.toString(), texts.contains("Version 13.7.24"));
        // Setup alone must have switched the process to dark mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
