package responses;

import com.android.volley.Response;

import config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pellario.redrose.flowers.wallpapershd.SplashActivity;

/**
 * The splash's feed answer: its "Ads" go into AppConfig as the offline branch reads them from the
 * bundled file, the last entry winning; then the splash moves on, whether or not they parsed.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final int mode;
    public final SplashActivity activity;

    public ResponseHandler(int mode, SplashActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("Ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonDataObject = jsonArray.getJSONObject(i);
                // All four keys are required in each entry. A missing key stops the loop, and
                // fields set before it stay set. tabMode is never set from the feed.
                AppConfig.status = jsonDataObject.getString("status_app");
                AppConfig.link = jsonDataObject.getString("link_redirect");
                AppConfig.selectExit = jsonDataObject.getString("select_exit");
                AppConfig.moreAppOnOff = jsonDataObject.getString("on_off_more_app");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call is outside the try, so the splash always moves on, even after a bad answer.
        activity.goAfterDelay();
    }
}
