/*
 * Binds a list of NameItem entries to category_item card rows in a RecyclerView. Each bind puts
 * the item's name in the row's TextView and attaches a new CategoryItemClickListener that carries
 * the row's position and holder, so taps are handled outside this class. selectedPosition is the
 * state that the listener writes back here.
 */
package app.category.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.muslimbabynameswithurdumeaning.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemViewHolder> {
    /**
     * Only a starting value; the constructor replaces it with the caller's list, which is stored
     * as the same object.
     */
    public List<NameItem> items = new ArrayList<>();
    /**
     * Starts at NO_POSITION (-1), meaning no row has been picked yet.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Kept so the click listener can pass this activity to AdManager.loadInterstitial.
     */
    public Activity activity;

    public CategoryAdapter(List<NameItem> items, Activity activity) {
        this.items = items;
        this.activity=activity;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        NameItem item = items.get(position);
        holder.nameView.setText(item.name);
        // Selected state is set on every bound name view, not only on the tapped row.
        holder.nameView.setSelected(true);
        // A new listener is made on each bind with the position of that moment, so a recycled
        // holder gets a listener for its new row.
        holder.cardView.setOnClickListener(new CategoryItemClickListener(this,position,holder));
    }

    @Override
    public int getItemCount() {
        // Reads the stored list's current size, so changes made to it show after a notify call.
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CardView cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused across binds.
            nameView = itemView.findViewById(R.id.name);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }
}
