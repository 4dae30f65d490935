/*
 * Supplies the views for a carousel of cards, each showing an image, a title and a description.
 * CardAdapter inflates card_view_item, and its ViewHolder finds the three child views once and
 * fills them from the CardItem at the bound position. The superclass gets a placeholder inner
 * Adapter that reports Integer.MAX_VALUE items and throws on create or bind. CardAdapter overrides
 * those same three methods with versions backed by its own list.
 */
package com.pelsavik.app.Activity.Main.ui.Membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.R;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.List;

public class CardAdapter extends InfiniteScrollAdapter<CardAdapter.ViewHolder> {

    /**
     * Held by reference and not copied, so changes the caller makes to this list are seen on the
     * next bind or count.
     */
    private List<CardItem> cardItems;
    private Context context;

    public CardAdapter(Context context, List<CardItem> cardItems) {
        super(new Adapter());
        this.context = context;
        this.cardItems = cardItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the view itself and
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.card_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position is used directly as the list index, so it must lie in 0..size-1 or get throws
        // IndexOutOfBoundsException.
        CardItem cardItem = cardItems.get(position);
        holder.bindCardItem(cardItem);
    }

    @Override
    public int getItemCount() {
        // Reports the real list size, not the placeholder's Integer.MAX_VALUE.
        return cardItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textViewTitle;
        TextView textViewDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that each later bind only sets content.
            imageView = itemView.findViewById(R.id.imageView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
        }

        public void bindCardItem(CardItem cardItem) {
            imageView.setImageResource(cardItem.getImageResId());
            textViewTitle.setText(cardItem.getTitle());
            textViewDescription.setText(cardItem.getDescription());
        }
    }

    /**
     * Placeholder handed to the superclass constructor; creating or binding through it throws
     * UnsupportedOperationException, so those calls must reach CardAdapter's own overrides.
     */
    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            throw new UnsupportedOperationException("This should not be called");
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            throw new UnsupportedOperationException("This should not be called");
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }
    }
}
