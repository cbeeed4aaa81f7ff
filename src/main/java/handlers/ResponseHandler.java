/*
 * Handles CategoryActivity's feed response. Every "Data" entry whose name_category equals
 * WallpaperAdapter.selectedCategory is appended to the activity's wallpapers list, and a new
 * adapter is set over that list. A parse error shows a toast. Entries appended before the error
 * stay in the activity's list.
 */
package handlers;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.models.Wallpaper;
import app.wallpapers.WallpaperAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pellario.redrose.flowers.wallpapershd.CategoryActivity;

/**
 * CategoryActivity's feed answer: closes the loading dialog and keeps the selected category's
 * wallpapers, as the offline branch does with the bundled file.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final CategoryActivity activity;
    public final ProgressDialog progressDialog;
    public final int mode;
    /** Given by the caller and not read here. */
    public final boolean flag;

    public ResponseHandler(CategoryActivity activity, ProgressDialog progressDialog, int mode, boolean flag) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, so the loading dialog closes whether or not parsing succeeds.
        progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Exact, case-sensitive comparison. For example, with "Roses" selected, the
                // locally served feed yields two rows.
                if (jsonObject.getString("name_category").equals(WallpaperAdapter.selectedCategory)) {
                    // Appended to the activity's own list, which the adapter below then displays.
                    activity.wallpapers.add(new Wallpaper(jsonObject.getInt("id"), jsonObject.getString("name_category"), jsonObject.getString("title"), jsonObject.getString("image")));
                }
            }
            // Set only after the loop, so a JSONException partway through means this call sets no
            // adapter.
            activity.recyclerView.setAdapter(new WallpaperAdapter(activity, activity.wallpapers));
        } catch (JSONException e) {
            // The toast uses the activity as its context and the exception's toString as text.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
