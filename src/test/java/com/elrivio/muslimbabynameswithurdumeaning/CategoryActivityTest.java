/*
 * Tests CategoryActivity started with a "level" extra. For Boy and Girl it checks the title, the
 * up button, the number of letter rows, and the first and last row names; any other level leaves
 * the list with no adapter. A row tap records the selected position, starts PdfActivity with name,
 * position and level, and shows the interstitial held by the static adManager. The start helper
 * idles the main looper after setup, so the posted ad load has finished before a test looks at the
 * ad.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    /**
     * setup() takes the activity through create, start and resume; the idle that follows runs
     * posted work such as the ad load.
     */
    private static CategoryActivity start(String level) {
        Intent intent = new Intent().putExtra("level", level);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachLevelListsItsLettersUnderItsTitle() {
        String[] levels = {"Boy", "Girl"};
        // Expected row counts, in the same order as levels.
        int[] rows = {32, 34};
        for (int i = 0; i < levels.length; i++) {
            CategoryActivity activity = start(levels[i]);
            assertEquals("Baby " + levels[i] + " Names", activity.getSupportActionBar().getTitle().toString());
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertEquals(rows[i], activity.recyclerView.getAdapter().getItemCount());
            assertEquals("\u0622", activity.adapter.items.get(0).name);
            assertEquals("\u06cc", activity.adapter.items.get(rows[i] - 1).name);
            // Up navigation finishes the activity.
            activity.onSupportNavigateUp();
            assertTrue(activity.isFinishing());
        }
        // A level other than Boy or Girl gets no adapter at all.
        assertNull(start("Other").recyclerView.getAdapter());
    }

    @Test
    public void rowTapOpensItsDocumentAndShowsTheAd() {
        CategoryActivity activity = start("Girl");
        // adManager is static, so the ad is read from the class, not from the activity.
        MaxInterstitialAd ad = CategoryActivity.adManager.interstitialAd;
        assertTrue(ad.isReady());
        activity.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();

        // Tapping the sixth row stores position 5 as the selection.
        assertEquals(5, activity.adapter.selectedPosition);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("\u0679", started.getStringExtra("name"));
        // The position travels as the string "5", not as an int.
        assertEquals("5", started.getStringExtra("pos"));
        assertEquals("Girl", started.getStringExtra("class"));
        assertFalse(ad.isReady());
        // After the show, the manager holds a different ad object than the one just shown.
        assertNotSame(ad, CategoryActivity.adManager.interstitialAd);
    }
}
