/*
 * Shows a full-screen splash with a ThreeBounce spinner for 3000 ms, then finishes itself and
 * starts MainActivity. The pending step is posted on a Handler kept in a field, so onDestroy can
 * cancel it.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.ThreeBounce;

public class SplashScreen extends Activity {
    public ProgressBar spinner;
    /**
     * Kept as a field so onDestroy can remove the pending start posted on it.
     */
    private final Handler handler = new Handler();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Full-screen flag hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        spinner = findViewById(R.id.spin_kit);
        ThreeBounce spinnerDrawable = new ThreeBounce();
        spinner.setIndeterminateDrawable(spinnerDrawable);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                spinner.setVisibility(View.GONE);
                // Finished before MainActivity starts, so back from MainActivity does not return
                // to the splash.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 3 s are up drops the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
