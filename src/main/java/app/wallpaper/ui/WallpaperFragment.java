/*
 * Builds the full wallpaper grid from the feed's "Data" array, one Wallpaper per entry, with no
 * category filter.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.models.Wallpaper;
import app.wallpapers.WallpaperAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The grid of every wallpaper in the feed's "Data".
 */
public final class WallpaperFragment extends FeedFragment {
    @Override
    public RecyclerView.Adapter createAdapter(JSONObject feed) throws JSONException {
        ArrayList wallpapers = new ArrayList();
        JSONArray jsonArray = feed.getJSONArray("Data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            wallpapers.add(new Wallpaper(item.getInt("id"), item.getString("name_category"), item.getString("title"), item.getString("image")));
        }
        // The list is placed in WallpaperAdapter's static field rather than passed in. Every later
        // reader of WallpaperAdapter.wallpapers therefore sees this tab's list, and AppCase resets
        // the field to null before each test.
        WallpaperAdapter.wallpapers = wallpapers;
        WallpaperAdapter adapter = new WallpaperAdapter();
        // The no-argument constructor takes no context, so the context is set on the field before
        // the adapter is returned.
        adapter.context = recyclerView.getContext();
        return adapter;
    }
}
