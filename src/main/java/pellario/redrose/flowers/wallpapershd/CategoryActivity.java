/*
 * Lists the wallpapers of one category, named by WallpaperAdapter.selectedCategory, in a
 * two-column grid and shows that name as the title. With no usable network it parses the bundled
 * wallpaper.json asset, keeps the "Data" entries of that category and hands them to a
 * WallpaperAdapter. Online it shows a progress dialog and queues a Volley request for
 * category.json, whose result goes to ResponseHandler and whose failure goes to ErrorCallback.
 * selectedCategory is read only in onCreate, so it must be set before the activity starts.
 */
package pellario.redrose.flowers.wallpapershd;

import com.android.volley.toolbox.StringRequest;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import com.android.volley.toolbox.Volley;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ErrorCallback;

import handlers.ResponseHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.wallpapers.WallpaperAdapter;

import app.models.Wallpaper;

import config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Raw list of Wallpaper objects; only the offline branch fills it, and the adapter is built
     * over this same list.
     */
    public ArrayList wallpapers;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        ((TextView) findViewById(R.id.category_title)).setText(WallpaperAdapter.selectedCategory);
        this.recyclerView = findViewById(R.id.category_recycler);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.wallpapers = new ArrayList();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Offline means no active network, or one that is not connected or not available; all
        // three checks must pass for the online branch.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            // Offline: read the bundled JSON and keep only the selected category
            try {
                String json;
                try {
                    InputStream stream = getAssets().open("wallpaper.json");
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    Charset charset = StandardCharsets.UTF_8;
                    json = new String(buffer, charset);
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The match is exact and case-sensitive, so "Rose" and "rose" are different
                    // categories. A missing key in any entry makes getString or getInt throw
                    // JSONException, which jumps to the toast and leaves the grid without an
                    // adapter.
                    if (jsonObject.getString("name_category").equals(WallpaperAdapter.selectedCategory)) {
                        this.wallpapers.add(new Wallpaper(jsonObject.getInt("id"), jsonObject.getString("name_category"), jsonObject.getString("title"), jsonObject.getString("image")));
                    }
                }
                // The adapter is set even when no entry matched, which gives an empty grid.
                this.recyclerView.setAdapter(new WallpaperAdapter(this, this.wallpapers));
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            // The dialog is shown before the request is queued and is passed to the handler;
            // nothing in this class dismisses it.
            ResponseHandler responseHandler = new ResponseHandler(this, progressDialog, 14, false);
            ErrorCallback errorCallback = new ErrorCallback(22, this);
            StringRequest request = new StringRequest(AppConfig.feedBaseUrl + "category.json", responseHandler, errorCallback);
            Volley.newRequestQueue(this).add(request);
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    public void exit(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super.
        finish();
    }
}
