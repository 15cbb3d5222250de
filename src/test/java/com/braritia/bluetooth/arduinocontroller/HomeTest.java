/*
 * Checks the home page's tiles and its back handling once it is connected through Board.home. The
 * terminal tile must open its screen on every tap, even on the tap when an interstitial ad is due.
 * The remote tile, which sits behind a rewarded ad, must stay closed when the ad fails to load,
 * and a later tap must check the network again. Back first closes the navigation drawer, and only
 * a second back finishes the activity.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.TerminalPageActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
    }

    /**
     * Each call takes the next started intent off the queue and gives null when none is left, so
     * every tap needs its own call.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void terminalTileOpensTerminalAlsoOnTheInterstitialsTurn() throws Exception {
        HomePageActivity home = Board.home("Robot");
        View terminal = home.findViewById(R.id.buttonConsole);
        terminal.performClick();
        // The first tap opens the terminal directly.
        assertEquals(TerminalPageActivity.class.getName(), started().getComponent().getClassName());
        // The second launch is the interstitial's turn; no ad was filled, so the screen opens at once.
        terminal.performClick();
        assertEquals(TerminalPageActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void remoteTileStaysClosedWhenTheRewardedAdDoesNotLoad() throws Exception {
        HomePageActivity home = Board.home("Robot");
        View remote = home.findViewById(R.id.buttonRemote);

        remote.performClick();
        // The tap shows a loading dialog while the rewarded ad loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Idling runs the failed-load callback, which closes the loading dialog and shows the
        // toast.
        Board.idle();
        assertFalse(loading.isShowing());
        assertEquals("Something went wrong! Please check your internet and try again", ShadowToast.getTextOfLatestToast());
        // null means the remote screen was never started.
        assertNull(started());

        // The failed load no longer counts as loading: the next tap checks the network again.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        remote.performClick();
        Board.idle();
        // This toast shows that the tap reached the network check and was not dropped as a load
        // still in progress.
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() throws Exception {
        HomePageActivity home = Board.home("Robot");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(nav, false);
        assertTrue(drawer.isDrawerOpen(nav));

        home.onBackPressed();
        // The close slides; no frames are drawn here, so run the draw pass's scroll step once it is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        Board.idle();
        assertFalse(drawer.isDrawerOpen(nav));
        // The first back only closed the drawer, so the activity stays open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // With the drawer closed, back now finishes the activity.
        assertTrue(home.isFinishing());
    }
}
