/*
 * Base for tabs whose list is built from the wallpaper feed JSON. onCreateView makes a grid sized
 * by columns() and then checks connectivity. Online, it queues a Volley request for wallpaper.json
 * under AppConfig.feedBaseUrl, whose body reaches showFeed later. Offline, it reads the bundled
 * asset and calls showFeed straight away. showFeed parses the text and asks the subclass's
 * createAdapter for the adapter.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import config.AppConfig;

import errors.ErrorListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tab whose list loads as CategoryActivity's does: from the feed when online, from the bundled
 * wallpaper.json when offline.
 */
public abstract class FeedFragment extends Fragment {
    /**
     * Subclasses read its context in createAdapter, so it must be set before showFeed can run.
     */
    public RecyclerView recyclerView;

    /** The list's adapter, made from the loaded feed. */
    public abstract RecyclerView.Adapter createAdapter(JSONObject feed) throws JSONException;

    /**
     * Number of grid columns; CategoryFragment returns 1 instead.
     */
    public int columns() {
        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns()));
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // All three checks must pass. A null network info, meaning no active network, takes the
        // offline branch.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            // Volley calls showFeed on the main thread once the body arrives, which may be after
            // this method has returned. A failed request shows ErrorListener's toast, and the list
            // gets no adapter.
            StringRequest request = new StringRequest(AppConfig.feedBaseUrl + "wallpaper.json", this::showFeed, new ErrorListener(0, context));
            Volley.newRequestQueue(context).add(request);
        } else {
            String json = null;
            try {
                InputStream stream = context.getAssets().open("wallpaper.json");
                // The buffer is sized from available() and filled by a single read of the asset.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs synchronously, so offline the list has its adapter before the view is returned.
            showFeed(json);
        }
        return recyclerView;
    }

    public final void showFeed(String json) {
        try {
            // createAdapter runs inside the try, so malformed JSON and missing keys both end in
            // the toast rather than an uncaught exception.
            recyclerView.setAdapter(createAdapter(new JSONObject(json)));
        } catch (JSONException e) {
            // The toast text is the exception's toString, which includes the JSON error message.
            Toast.makeText(recyclerView.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
