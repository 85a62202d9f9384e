/*
 * Tests MainActivity. Each level card starts CategoryActivity with its level and shows the ready
 * interstitial, after which the manager holds a new ad. Back opens an exit confirmation: its
 * negative button keeps the activity and its positive button finishes it. The options menu shares
 * the store page, opens three view links and shows an about dialog. setUp idles the main looper
 * after setup, so the first ad has loaded before any test runs.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardsOpenTheirLevelAndShowTheReadyAd() {
        for (String level : new String[]{"Boy", "Girl"}) {
            // The ad is read again on each pass because a show replaces it.
            MaxInterstitialAd ad = activity.adManager.interstitialAd;
            assertTrue(ad.isReady());
            // "Boy" taps the boys card and "Girl" the girls card.
            activity.findViewById(level.equals("Boy") ? R.id.boys : R.id.girls).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(level, started.getStringExtra("level"));
            assertFalse(ad.isReady());
            assertNotSame(ad, activity.adManager.interstitialAd);
            // Idling lets the replacement ad load, so the next pass finds it ready.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backAsksBeforeExitYesFinishesNoStays() {
        activity.onBackPressed();
        // The latest dialog is the one onBackPressed just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog once the looper idles, and the activity keeps
        // running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsOpenTheirPagesAndAbout() {
        MenuBuilder menu = new MenuBuilder(activity);
        // The menu is inflated into a MenuBuilder made here rather than one supplied by a toolbar.
        assertTrue(activity.onCreateOptionsMenu(menu));
        // The expected store page is built from the package name, so it matches any build's
        // package.
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.share)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND text intent in a chooser; the inner intent is read from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));

        int[] viewItems = {R.id.rate, R.id.more, R.id.policy};
        for (int id : viewItems) {
            assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("https://"));
            // Comparing two booleans: the link must equal the store page for rate and differ from
            // it for more and policy.
            assertEquals(id == R.id.rate, view.getDataString().equals(store));
        }

        activity.onOptionsItemSelected(menu.findItem(R.id.about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        TextView happy = about.findViewById(R.id.happy);
        // About shows a dialog whose R.id.happy text is drawn green.
        assertEquals(Color.GREEN, happy.getCurrentTextColor());
    }
}
