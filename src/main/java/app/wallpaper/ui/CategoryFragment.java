/*
 * Builds the one-column category list from the feed's "Category" array. Each entry's name_category
 * and image become a CategoryItem, and the list goes to WallpaperAdapter with mode 0.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.models.CategoryItem;
import app.wallpapers.WallpaperAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list of the feed's categories.
 */
public final class CategoryFragment extends FeedFragment {
    /**
     * Overrides FeedFragment's default of two columns, so each category row spans the full width.
     */
    @Override
    public int columns() {
        return 1;
    }

    @Override
    public RecyclerView.Adapter createAdapter(JSONObject feed) throws JSONException {
        ArrayList categories = new ArrayList();
        // A missing "Category" array or a missing field throws JSONException.
        // FeedFragment.showFeed catches it and shows the message in a toast.
        JSONArray jsonArray = feed.getJSONArray("Category");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            categories.add(new CategoryItem(item.getString("name_category"), item.getString("image")));
        }
        // recyclerView was set in FeedFragment.onCreateView before any load began, so its context
        // is available here.
        return new WallpaperAdapter(0, recyclerView.getContext(), categories);
    }
}
