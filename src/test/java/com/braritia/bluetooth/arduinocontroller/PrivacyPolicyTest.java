/*
 * Checks that the privacy policy's agree box unlocks only once the whole text has been seen, and
 * that the next button follows the box. On the default 360x640dp screen the text is taller than
 * its ScrollView; the first test switches to 800x1600dp so the text fits and the box must unlock
 * without any scrolling. scrollTo moves the view and then runs the scroll-changed dispatch through
 * reflection.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.braritia.bluetooth.arduinocontroller.activities.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PrivacyPolicyTest {

    /**
     * ViewRootImpl tells the OnScrollChangedListeners when it draws the next frame, and Robolectric
     * draws none, so the scroll is followed by the dispatch the frame would make (it is package-private).
     */
    private static void scrollTo(ScrollView scroll, int y) {
        scroll.scrollTo(0, y);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    @Config(qualifiers = "w800dp-h1600dp")
    public void agreeUnlocksAtOnceWhenTheWholeTextFitsOnTheScreen() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ScrollView scroll = policy.findViewById(R.id.scroll_view);
        // The precondition fails first if the text ever outgrows this screen, so a failure of the
        // unlock check below stays meaningful.
        assertTrue("the text must fit its view", scroll.getChildAt(0).getHeight() <= scroll.getHeight());
        // The box is expected to unlock once pending main-looper work has run, with no scroll.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) policy.findViewById(R.id.agree_check_box)).isEnabled());
    }

    @Test
    public void agreeUnlocksAtTheBottomAndNextFollowsTheBox() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ScrollView scroll = policy.findViewById(R.id.scroll_view);
        CheckBox agree = policy.findViewById(R.id.agree_check_box);
        assertFalse(agree.isEnabled());
        assertFalse(policy.findViewById(R.id.next_button).isEnabled());

        // bottom is the largest scroll offset, the child's height minus the viewport's. For
        // example, a 2000px text in a 1200px view gives 800, and the halfway step scrolls to 400.
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        assertTrue("the text must be taller than its view", bottom > 0);
        scrollTo(scroll, bottom / 2);
        assertFalse(agree.isEnabled());

        scrollTo(scroll, bottom);
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertTrue(policy.findViewById(R.id.next_button).isEnabled());
        // A second click unchecks the box, and next must lock again.
        agree.performClick();
        assertFalse(policy.findViewById(R.id.next_button).isEnabled());
    }
}
