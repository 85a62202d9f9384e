/*
 * Tests that SplashScreen shows a ThreeBounce spinner and, exactly three seconds after it starts,
 * opens MainActivity and finishes. The clock reading taken before setup anchors both idle steps:
 * the first brings time to 2999 ms after start, and the second adds the final millisecond.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.github.ybq.android.spinkit.style.ThreeBounce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void spinnerShowsThenMainActivityOpensAfterThreeSeconds() {
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertTrue(splash.spinner.getIndeterminateDrawable() instanceof ThreeBounce);

        // Idling for start + 2999 - now brings the clock to 2999 ms after start, one millisecond
        // short, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The extra millisecond reaches 3000 ms, so the scheduled start runs and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
