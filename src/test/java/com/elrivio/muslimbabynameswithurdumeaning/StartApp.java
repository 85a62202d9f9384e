/*
 * Launches the app's launcher activity, lets three seconds of main-looper time pass, then starts
 * the activity the splash asked for. It prints that activity's class name and title, then the text
 * of every shown TextView, to standard output. Each activity is built by reflection from its
 * intent's component class name, so the tool follows whatever the launch intent and the splash
 * name.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app under Robolectric, its host here (see README); not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        // Three seconds is the splash delay checked in SplashScreenTest, so by then the splash has
        // asked for its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity shown = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Showing " + shown.getClass().getSimpleName() + ": " + shown.getTitle());
        print(shown.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Only views currently shown are printed, each indented by two spaces, so hidden text is
        // left out.
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so output follows the view tree's
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
