/*
 * Holds the title, thumbnail and card views of one wallpaper row; WallpaperAdapter type 1 assigns
 * them right after construction.
 */
package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView title;
    public ImageView thumbnail;

    public CardItemViewHolder(View view) {
        super(view);
    }
}
