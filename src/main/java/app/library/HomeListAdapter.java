/*
 * Shows HomeItem entries in a RecyclerView, each as an icon and a label. onCreateViewHolder
 * inflates home_list_item, finds its two child views by id and wraps them in a HomeListItemBinding
 * held by a HomeViewHolder. onBindViewHolder copies the item's icon and label into that binding
 * and attaches an ItemActionClickListener that carries this adapter and the position. The
 * MixPreviewHandler is not called here; it reaches the click listener through the adapter
 * reference.
 */
package app.library;

import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HomeListItemBinding;

import app.audio.callbacks.MixPreviewHandler;

import app.data.HomeItem;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.ArrayList;

public final class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<HomeItem> items;
    public final MixPreviewHandler listener;

    public HomeListAdapter(
        ArrayList<HomeItem> items,
        MixPreviewHandler listener
    ) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever returns a HomeViewHolder.
        HomeViewHolder holder = (HomeViewHolder) viewHolder;
        HomeListItemBinding binding = holder.binding;
        binding.moduleImageView.setImageDrawable(this.items.get(position).icon);
        binding.moduleTextView.setText(this.items.get(position).label);
        // A fresh listener is set on every bind, so a recycled view reports the position it now
        // shows.
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);

        // missingId follows the order of the lookups, so the exception names the first view that
        // was not found.
        int missingId = R.id.ModuleImageView;
        ImageView moduleImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ModuleImageView);
        if (moduleImageView != null) {
            missingId = R.id.ModuleTextView;
            TextView moduleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.ModuleTextView);
            if (moduleTextView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                HomeListItemBinding binding = new HomeListItemBinding(constraintLayout, moduleImageView, moduleTextView);
                return new HomeViewHolder(binding);
            }
        }
        // Reached only when one of the two child views is absent from the inflated layout.
        String resources = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resources));
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the views without looking them up again.
     */
    public static final class HomeViewHolder extends RecyclerView.ViewHolder {
        public final HomeListItemBinding binding;

        public HomeViewHolder(HomeListItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
