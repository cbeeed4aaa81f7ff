package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q0.X_2;

/**
 * Holds the views of one grid cell for more items; fields are set after construction.
 */
public final class GridItemViewHolder extends X_2 {
    public TextView title;
    public ImageView thumbnail;
    public RelativeLayout container;

    public GridItemViewHolder(View view) {
        super(view);
    }
}
