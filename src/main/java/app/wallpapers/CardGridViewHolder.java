/*
 * Holds the title, thumbnail and card views of one favourites row, which WallpaperAdapter's
 * default branch fills in after construction.
 */
package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardGridViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView title;
    public ImageView thumbnail;

    public CardGridViewHolder(View view) {
        super(view);
    }
}
