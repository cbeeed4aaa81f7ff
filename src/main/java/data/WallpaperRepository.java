/*
 * Stores favourite wallpapers in a private SharedPreferences file as one JSON array under a single
 * key, using the feed's names id, name_category, title and image. getFavorites parses the array
 * back into Wallpaper objects. saveFavorites replaces it whole, so callers read the full list,
 * change it and write it back. onComplete only logs.
 */
package data;

import android.content.Context;
import android.util.Log;

import app.models.Wallpaper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import taskcore.TaskResult;

import tasks.CompleteListener;

/**
 * Keeps the favourite wallpapers across restarts in SharedPreferences, as JSON with the feed's
 * keys. Mode 10 also listens for the end of the review request.
 */
public final class WallpaperRepository implements CompleteListener {
    public static final String PREFERENCES = "favorites";
    public static final String KEY = "favorite_wallpapers";
    public final int mode;

    public WallpaperRepository(int mode) {
        this.mode = mode;
    }

    /**
     * Null when nothing is stored.
     */
    public static ArrayList getFavorites(Context context) {
        // A missing key gives null. A saved empty list is stored as "[]" and reads back as an
        // empty, non-null list, which the favourite tests rely on after the last removal.
        String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null);
        if (json == null) {
            return null;
        }
        ArrayList favorites = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                favorites.add(new Wallpaper(item.getInt("id"), item.getString("name_category"), item.getString("title"), item.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A corrupt stored value is treated like no value: the partly built list is dropped
            // and null is returned.
            return null;
        }
        return favorites;
    }

    /**
     * Overwrites the whole stored array. Every element must be a Wallpaper, or the cast throws
     * ClassCastException; an empty list saves "[]".
     */
    public static void saveFavorites(Context context, ArrayList favorites) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (Object item : favorites) {
                Wallpaper wallpaper = (Wallpaper) item;
                jsonArray.put(new JSONObject().put("id", wallpaper.id).put("name_category", wallpaper.category)
                        .put("title", wallpaper.title).put("image", wallpaper.imageUrl));
            }
        } catch (JSONException e) {
            // Wrapped in an unchecked exception, so callers need not declare or catch
            // JSONException.
            throw new IllegalStateException(e);
        }
        // apply writes to disk in the background, but the in-memory preferences change at once. A
        // getFavorites call in the same process right after this already sees the new list.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, jsonArray.toString()).apply();
    }

    @Override
    public void onComplete(TaskResult task) {
        // Only logs the result; nothing else here depends on it.
        Log.d("ReviewRequest", "complete, successful: " + task.isSuccessful());
    }
}
