/*
 * Holds the title, thumbnail and clickable container of one grid row; WallpaperAdapter type 2
 * fills them in after construction.
 */
package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumbnail;
    public RelativeLayout container;

    public GridItemViewHolder(View view) {
        super(view);
    }
}
