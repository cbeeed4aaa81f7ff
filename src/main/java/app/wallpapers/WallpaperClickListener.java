/*
 * Opens DetailWallpaperActivity for a tapped wallpaper row, with its bound position as the
 * position extra. Before starting, it sets MainActivity.contentType and keeps the intent in a
 * static of WallpaperAdapter: mode 0 uses contentType 2 and lastWallpaperIntent, and any other
 * mode uses 1 and lastCategoryIntent.
 */
package app.wallpapers;

import android.content.Intent;
import android.view.View;

import pellario.redrose.flowers.wallpapershd.DetailWallpaperActivity;
import pellario.redrose.flowers.wallpapershd.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperClickListener implements View.OnClickListener {
    /**
     * 0 from the wallpaper list and 1 from favourites, as WallpaperAdapter passes them.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public WallpaperClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Set before startActivity, so the flag already holds 2 by the time the new
                // activity launches.
                MainActivity.contentType = 2;
                // Assumes the adapter passed in is a WallpaperAdapter; any other adapter throws
                // ClassCastException on click.
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.adapter;
                // Kept in the static field, so a later mode-0 click replaces this intent.
                WallpaperAdapter.lastWallpaperIntent = new Intent(wallpaperAdapter.context, DetailWallpaperActivity.class);
                WallpaperAdapter.lastWallpaperIntent.putExtra("position", this.position);
                wallpaperAdapter.context.startActivity(WallpaperAdapter.lastWallpaperIntent);
                return;
            }
            default: {
                MainActivity.contentType = 1;
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.adapter;
                WallpaperAdapter.lastCategoryIntent = new Intent(wallpaperAdapter.context, DetailWallpaperActivity.class);
                WallpaperAdapter.lastCategoryIntent.putExtra("position", this.position);
                wallpaperAdapter.context.startActivity(WallpaperAdapter.lastCategoryIntent);
                return;
            }
        }
    }
}
