/*
 * Home screen with two cards that open CategoryActivity for the "Boy" or "Girl" category. After
 * each start it shows an interstitial from its own AdManager and then loads the next one. Back is
 * intercepted by a yes/no dialog whose yes button finishes the activity through
 * ExitDialogListener. The options menu either builds an intent for sharing, rating, the developer
 * page or the privacy policy and starts it at the end, or opens an about dialog with animated text
 * color.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.category.ui.AdManager;
import app.category.ui.ExitDialogListener;

import androidx.appcompat.app.AlertDialog;

public class MainActivity extends AppCompatActivity {

    public CardView boysCard, girlsCard;

    /**
     * Last category chosen; read only when putting the "level" extra on the intent.
     */
    public String level = "";
    /**
     * Separate from CategoryActivity's static AdManager; each one initializes the SDKs in its
     * constructor.
     */
    public AdManager adManager;


    @Override
    public void onBackPressed() {
        // Overriding back without calling super means a press only opens this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Do you want to exit?");
        builder.setPositiveButton("Yes", new ExitDialogListener(this));
        // A null listener means "No" just closes the dialog and the activity stays.
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this);
        adManager.loadInterstitial(this);
        boysCard = findViewById(R.id.boys);
        girlsCard = findViewById(R.id.girls);
        boysCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "Boy";
                Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                intent.putExtra("level", level);
                startActivity(intent);
                // The ad is shown after the new activity is started, then replaced by a freshly
                // loading one.
                adManager.showInterstitial();
                adManager.loadInterstitial(MainActivity.this);
            }
        });
        girlsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "Girl";
                Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                intent.putExtra("level", level);
                startActivity(intent);
                adManager.showInterstitial();
                adManager.loadInterstitial(MainActivity.this);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Stays null for "about" and for any unknown id, which then fall through to the default
        // handling.
        Intent intent = null;
        int id = item.getItemId();
        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the store page address built from this app's package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            // The chooser makes the system show its app picker for the send action.
            intent = Intent.createChooser(sendIntent, "Share via");
        } else if (id == R.id.rate) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        } else if (id == R.id.more) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
        } else if (id == R.id.policy) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/p/privacy-policy.html"));

        } else if (id == R.id.about) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.about);
            TextView textView = dialog.findViewById(R.id.happy);
            // Animates between green and red; ArgbEvaluator blends the channels separately, where
            // plain int interpolation would produce unrelated colors.
            ObjectAnimator colorAnim = ObjectAnimator.ofInt(textView, "textColor", Color.GREEN, Color.RED);
            colorAnim.setInterpolator(new LinearInterpolator());
            colorAnim.setDuration(3000);
            // Runs for 3 seconds each way with no end, reversing at each repeat.
            colorAnim.setRepeatCount(ValueAnimator.INFINITE);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.setEvaluator(new ArgbEvaluator());
            AnimatorSet set = new AnimatorSet();
            set.play(colorAnim);
            set.start();
            dialog.show();
        }

        // Returns true only when an intent was built and started.
        if (intent != null) {
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
