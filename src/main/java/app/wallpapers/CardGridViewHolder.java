package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import q0.X_2;

/**
 * Holds the views of one favourite wallpaper card; fields are set after construction.
 */
public final class CardGridViewHolder extends X_2 {
    public CardView cardView;
    public TextView title;
    public ImageView thumbnail;

    public CardGridViewHolder(View view) {
        super(view);
    }
}
