package com.tortafen.uninstallsystemapps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tortafen.uninstallsystemapps.R;
import com.tortafen.uninstallsystemapps.databinding.RecyclerRowItemBindingBase;
import com.tortafen.uninstallsystemapps.h.AppInfo;

import java.util.ArrayList;

/**
 * A RecyclerView.Adapter displays a list of AppInfo.
 * This class extends and implements the required methods.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {

    //Binding class to access the views without calling findViewById()
    private RecyclerRowItemBindingBase binding;

    //The apps shown by the adapter
    private ArrayList<AppInfo> items;

    /**
     * Constructor to initialize the list
     */
    public AppsAdapter(ArrayList<AppInfo> items) {
        // The caller's list is never changed. Filtering builds a new list and keeps only a
        // reference to it.
        this.items = items;
        filterVisibleItems();
    }

    /**
     * Replaces the list with a new one that keeps only the items that are not hidden
     */
    private void filterVisibleItems() {
        ArrayList<AppInfo> filteredList = new ArrayList<>();
        for (AppInfo item : items) {
            if (item.isVisible()) // If the app is not hidden (!hidden)
                filteredList.add(item);
        }
        // From here on, positions index this filtered list, not the list passed in.
        items = filteredList;
    }

    /**
     * It notifies to the adapter that items have been modified
     */
    public void updateItems(ArrayList<AppInfo> items) {
        // The same visibility rule as the constructor applies to every update.
        this.items = items;
        filterVisibleItems();
        notifyDataSetChanged();
    }

    /**
     * Returns the number of visible items
     */
    @Override
    public int getItemCount() {
        // Hidden apps are not counted, because the list was filtered.
        return items.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position
     */
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        //We define the item that is located in the current position in the array
        AppInfo item = items.get(position);

        //We set the values in the ViewHolder
        holder.icon.setImageDrawable(item.getIcon());
        holder.title.setText(item.getLabel());
        holder.subtitle.setText(item.getPackageName());
        // The listener is replaced before setChecked, so a recycled holder cannot write this row's
        // state into its previous item. Calling setChecked then only writes back the same value.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelected(isChecked));

        boolean isChecked = item.isSelected(); // Whether the app selected or not (checked or not)
        holder.checkBox.setChecked(isChecked); // We change the checked status of the CheckBox
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item
     */
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Associate the ViewHolder to our binding class
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_row_item, parent, false);
        // The holder is built from this inflated view. The binding obtained just above is replaced
        // in the holder's constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_item, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * This inner class extends RecyclerView.ViewHolder
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        // Holds the views for adding it to image and text
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        private CheckBox checkBox;

        /**
         * We load the view we want to display from the item we are examining
         */
        public AppViewHolder(View view) {
            super(view);
            // The stored binding is overwritten on every new holder. Only the view fields copied
            // below belong to this holder.
            binding = DataBindingUtil.bind(view);
            icon = binding.imageView;
            title = binding.primaryText;
            subtitle = binding.secondaryText;
            checkBox = binding.checkbox;
        }
    }
}
