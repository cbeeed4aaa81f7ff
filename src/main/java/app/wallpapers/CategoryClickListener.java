/*
 * Opens CategoryActivity for a tapped category row, first recording the category's title in a
 * static field of WallpaperAdapter and passing the row's position as the position extra.
 */
package app.wallpapers;

import android.content.Intent;
import android.view.View;

import pellario.redrose.flowers.wallpapershd.CategoryActivity;

import app.models.CategoryItem;

public final class CategoryClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final CategoryItem item;
    public final int position;

    public CategoryClickListener(WallpaperAdapter adapter, CategoryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Written before startActivity into a static shared by every adapter, so the last tapped
        // category wins.
        WallpaperAdapter.selectedCategory = this.item.title;
        final WallpaperAdapter wallpaperAdapter = this.adapter;
        wallpaperAdapter.context.startActivity(new Intent(wallpaperAdapter.context, CategoryActivity.class).putExtra("position", this.position));
    }
}
