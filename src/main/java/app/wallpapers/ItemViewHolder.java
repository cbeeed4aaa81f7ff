/*
 * Holds the title, thumbnail and clickable container of one category row; WallpaperAdapter type 0
 * assigns them right after construction.
 */
package app.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumbnail;
    public RelativeLayout container;

    public ItemViewHolder(View view) {
        super(view);
    }
}
