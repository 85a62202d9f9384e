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
    private static CategoryActivity start(String level) {
        Intent intent = new Intent().putExtra("level", level);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachLevelListsItsLettersUnderItsTitle() {
        String[][] cases = {{"Boy", "32", "\u0622", "\u06cc"}, {"Girl", "34", "\u0622", "\u06cc"}};
        for (String[] c : cases) {
            CategoryActivity activity = start(c[0]);
            assertEquals("Baby " + c[0] + " Names", activity.getSupportActionBar().getTitle().toString());
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertEquals(Integer.parseInt(c[1]), activity.recyclerView.getAdapter().getItemCount());
            assertEquals(c[2], activity.adapter.items.get(0).name);
            assertEquals(c[3], activity.adapter.items.get(Integer.parseInt(c[1]) - 1).name);
            activity.onSupportNavigateUp();
            assertTrue(activity.isFinishing());
        }
        assertNull(start("Other").recyclerView.getAdapter());
    }

    @Test
    public void rowTapOpensItsDocumentAndShowsTheAd() {
        CategoryActivity activity = start("Girl");
        MaxInterstitialAd ad = CategoryActivity.adManager.interstitialAd;
        assertTrue(ad.isReady());
        activity.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();

        assertEquals(5, activity.adapter.selectedPosition);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("\u0679", started.getStringExtra("name"));
        assertEquals("5", started.getStringExtra("pos"));
        assertEquals("Girl", started.getStringExtra("class"));
        assertFalse(ad.isReady());
        assertNotSame(ad, CategoryActivity.adManager.interstitialAd);
    }
}
