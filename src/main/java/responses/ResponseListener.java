package responses;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A main screen's feed answer: each promo entry in "Exit" is read only to check that it parses,
 * as the offline branch does with the bundled file; a missing key is logged.
 */
public class ResponseListener implements Response.Listener<String> {
    public final int mode;

    public ResponseListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("Exit");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The results are discarded. These calls only check that each key exists.
                jsonObject.getString("icon_promote");
                jsonObject.getString("judul_promote");
                jsonObject.getString("deskripsi_promote");
                jsonObject.getString("gambar_promote");
                jsonObject.getString("link_promote");
            }
        } catch (JSONException e) {
            // Logged only; nothing is shown, and the screen carries on.
            Log.e("ResponseListener", e.toString());
        }
    }
}
