/*
 * Lists the single-character entries of one category ("Boy" or "Girl", taken from the launching
 * intent) in a vertical RecyclerView through CategoryAdapter. onCreate sets two static fields,
 * level and adManager, before the list is built. CategoryItemClickListener reads these fields on
 * every tap to pass the category to PdfActivity and to show the interstitial. An entry's index in
 * its list is the number PdfActivity uses to pick its PDF asset.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.ui.AdManager;
import app.category.ui.CategoryAdapter;
import app.category.ui.NameItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Static so CategoryItemClickListener can read the category without a reference to this
     * activity; each new CategoryActivity overwrites it.
     */
    public static String level;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    /**
     * Static for the same reason; a newer instance replaces the one created here.
     */
    public static AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Set before the list is built, so no row can be tapped while it is still unset.
        adManager = new AdManager(this);
        adManager.loadInterstitial(this);
        // The extra that MainActivity puts on its intent, either "Boy" or "Girl".
        level = getIntent().getStringExtra("level");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // For "Boy" the title reads "Baby Boy Names".
        getSupportActionBar().setTitle("Baby "+level+" Names");
        recyclerView = findViewById(R.id.recyclerViewVertical);
        // Only "Boy" and "Girl" fill the list; any other value leaves the RecyclerView without an
        // adapter.
        if(level.equals("Boy")){
            recyclerView.setVisibility(View.VISIBLE);
            // 32 entries, each written as a Unicode escape; an entry's index becomes the number of
            // its b-prefixed PDF asset, so this order must match those files.
            List<NameItem> items = new ArrayList<>();
            items.add(new NameItem("\u0622"));
            items.add(new NameItem("\u0627"));
            items.add(new NameItem("\u0628"));
            items.add(new NameItem("\u067e"));
            items.add(new NameItem("\u062a"));
            items.add(new NameItem("\u062b"));
            items.add(new NameItem("\u062c"));
            items.add(new NameItem("\u0686"));
            items.add(new NameItem("\u062d"));
            items.add(new NameItem("\u062e"));
            items.add(new NameItem("\u062f"));
            items.add(new NameItem("\u0630"));
            items.add(new NameItem("\u0631"));
            items.add(new NameItem("\u0632"));
            items.add(new NameItem("\u0633"));
            items.add(new NameItem("\u0634"));
            items.add(new NameItem("\u0635"));
            items.add(new NameItem("\u0636"));
            items.add(new NameItem("\u0637"));
            items.add(new NameItem("\u0638"));
            items.add(new NameItem("\u0639"));
            items.add(new NameItem("\u063a"));
            items.add(new NameItem("\u0641"));
            items.add(new NameItem("\u0642"));
            items.add(new NameItem("\u06a9"));
            items.add(new NameItem("\u06af"));
            items.add(new NameItem("\u0644"));
            items.add(new NameItem("\u0645"));
            items.add(new NameItem("\u0646"));
            items.add(new NameItem("\u0648"));
            items.add(new NameItem("\u06c1"));
            items.add(new NameItem("\u06cc"));
            adapter = new CategoryAdapter(items,this);
            // A single vertical column in normal order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else if(level.equals("Girl")){
            recyclerView.setVisibility(View.VISIBLE);
            // 34 entries: the Boy entries plus two more at indices 5 and 15, which shifts the ones
            // after them. The entry at Boy index 5 sits at Girl index 6, so the two lists open
            // b5.pdf and g6.pdf for it.
            List<NameItem> items = new ArrayList<>();
            items.add(new NameItem("\u0622"));
            items.add(new NameItem("\u0627"));
            items.add(new NameItem("\u0628"));
            items.add(new NameItem("\u067e"));
            items.add(new NameItem("\u062a"));
            items.add(new NameItem("\u0679"));
            items.add(new NameItem("\u062b"));
            items.add(new NameItem("\u062c"));
            items.add(new NameItem("\u0686"));
            items.add(new NameItem("\u062d"));
            items.add(new NameItem("\u062e"));
            items.add(new NameItem("\u062f"));
            items.add(new NameItem("\u0630"));
            items.add(new NameItem("\u0631"));
            items.add(new NameItem("\u0632"));
            items.add(new NameItem("\u0698"));
            items.add(new NameItem("\u0633"));
            items.add(new NameItem("\u0634"));
            items.add(new NameItem("\u0635"));
            items.add(new NameItem("\u0636"));
            items.add(new NameItem("\u0637"));
            items.add(new NameItem("\u0638"));
            items.add(new NameItem("\u0639"));
            items.add(new NameItem("\u063a"));
            items.add(new NameItem("\u0641"));
            items.add(new NameItem("\u0642"));
            items.add(new NameItem("\u06a9"));
            items.add(new NameItem("\u06af"));
            items.add(new NameItem("\u0644"));
            items.add(new NameItem("\u0645"));
            items.add(new NameItem("\u0646"));
            items.add(new NameItem("\u0648"));
            items.add(new NameItem("\u06c1"));
            items.add(new NameItem("\u06cc"));
            adapter = new CategoryAdapter(items,this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first runs the back action, which finishes this activity; the return value still
        // comes from the default Up handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
