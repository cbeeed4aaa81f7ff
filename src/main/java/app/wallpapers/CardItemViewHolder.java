package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import q0.X_2;

/**
 * Holds the card, title and image of one wallpaper list row, filled after construction.
 */
public final class CardItemViewHolder extends X_2 {
    public CardView cardView;
    public TextView title;
    public ImageView thumbnail;

    public CardItemViewHolder(View view) {
        super(view);
    }
}
