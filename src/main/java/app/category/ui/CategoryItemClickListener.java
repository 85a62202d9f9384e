/*
 * Handles a tap on a category card. It marks the row as selected in the adapter and opens
 * PdfActivity with the row's text, its position as a string and the current
 * CategoryActivity.level. It then shows the interstitial held in CategoryActivity.adManager and
 * starts loading the next one.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.elrivio.muslimbabynameswithurdumeaning.CategoryActivity;
import com.elrivio.muslimbabynameswithurdumeaning.PdfActivity;

public class CategoryItemClickListener implements View.OnClickListener{

    public final CategoryAdapter adapter;
    public final int position;
    public final CategoryAdapter.ItemViewHolder holder;

    @Override
    public void onClick(View v) {
        // Handle item click
        adapter.selectedPosition = position;
        // Rebinds every row after the selected index changes.
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(v.getContext(), PdfActivity.class);
        intent.putExtra("name", holder.nameView.getText());
        // Sent as text that PdfActivity joins into an asset name; tapping the third row of the Boy
        // list gives "2" and opens b2.pdf.
        intent.putExtra("pos",String.valueOf(position));
        // Static field written by CategoryActivity.onCreate before any row exists.
        intent.putExtra("class",CategoryActivity.level);
        v.getContext().startActivity(intent);
        CategoryActivity.adManager.showInterstitial();
        // Loading after the show gets a fresh interstitial ready for the next tap.
        CategoryActivity.adManager.loadInterstitial(adapter.activity);
    }

    public CategoryItemClickListener(CategoryAdapter adapter, int position, CategoryAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
