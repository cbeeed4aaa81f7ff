/*
 * Builds the promoted-apps grid from the feed's "Exit" array. Each entry's judul_promote,
 * icon_promote and link_promote become a MoreItem's title, thumbnail and url, and the list goes to
 * WallpaperAdapter with mode 2.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.models.MoreItem;
import app.wallpapers.WallpaperAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The grid of the promoted apps in the feed's "Exit".
 */
public final class MoreAppsFragment extends FeedFragment {
    @Override
    public RecyclerView.Adapter createAdapter(JSONObject feed) throws JSONException {
        ArrayList moreItems = new ArrayList();
        // If any entry lacks one of the three keys, the method throws, and showFeed sets no
        // adapter at all.
        JSONArray jsonArray = feed.getJSONArray("Exit");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            moreItems.add(new MoreItem(item.getString("judul_promote"), item.getString("icon_promote"), item.getString("link_promote")));
        }
        return new WallpaperAdapter(2, recyclerView.getContext(), moreItems);
    }
}
