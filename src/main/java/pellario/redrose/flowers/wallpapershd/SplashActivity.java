/*
 * Starts the app with a full-screen splash. When a network is active it loads the remote
 * splash.json over Volley, handing this activity to the response and error handlers. Otherwise it
 * reads the bundled wallpaper.json and copies the fields of its "Ads" entries into static
 * AppConfig values that later screens compare. On that offline path, moving on is scheduled three
 * seconds later through DelayedTask. A granted permission result for request code 112 opens
 * MainActivity and closes the splash.
 */
package pellario.redrose.flowers.wallpapershd;

import handlers.RequestErrorHandler;

import runnables.DelayedTask;

import com.android.volley.toolbox.StringRequest;

import responses.ResponseHandler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import com.android.volley.toolbox.Volley;
import android.view.View;
import android.view.Window;

import config.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {


    /**
     * Posts DelayedTask (code 19) to run after 3000 ms on a Handler bound to the calling thread's
     * Looper, which is the main thread when called from onCreate.
     */
    public final void goAfterDelay() {
        new Handler().postDelayed(new DelayedTask(19, this), 3000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Window window = getWindow();
        // A transparent status bar together with LAYOUT_STABLE and LAYOUT_FULLSCREEN lets the
        // splash layout draw behind the status bar.
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check if there is an active network connection
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            // On this path onCreate does not call goAfterDelay, so whatever happens next is left
            // to ResponseHandler and RequestErrorHandler, both given this activity.
            ResponseHandler responseHandler=new ResponseHandler(23,this);
            RequestErrorHandler errorHandler=new RequestErrorHandler(24,this);
            StringRequest request=   new StringRequest(AppConfig.configBaseUrl + "splash.json",responseHandler,errorHandler);
            Volley.newRequestQueue(this).add(request);

        }
        else{
            String jsonData = null;
            try {

                InputStream is = getAssets().open("wallpaper.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonData = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }


                try {

                    // The delayed navigation is scheduled after the loop, or on a parse failure,
                    // including a null jsonData from a failed read.
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONArray jsonArray = jsonObject.getJSONArray("Ads");


                        // Each entry overwrites the same static fields, so with several entries
                        // the last one wins. An empty array leaves AppConfig unchanged but still
                        // schedules the delay. The category value is read, so a missing key still
                        // throws.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonDataObject = jsonArray.getJSONObject(i);

                            AppConfig.status = jsonDataObject.getString("status_app");

                            AppConfig.link = jsonDataObject.getString("link_redirect");
                            AppConfig.selectExit = jsonDataObject.getString("select_exit");
                        String category = jsonDataObject.getString("on_off_category");
                            AppConfig.moreAppOnOff = jsonDataObject.getString("on_off_more_app");

                        }
                        goAfterDelay();

                } catch (JSONException e) {
                   goAfterDelay();
                }

        }

    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112:
                // Checking length first guards against an empty results array, which Android
                // returns when the request is interrupted. If permission is denied, nothing else
                // happens and the splash stays.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Yes, permission granted

                    startActivity(new Intent(getBaseContext(), MainActivity.class));// Start next activity
                    finish();
                }
                return;
        }
    }


    public static final int defaultStatus = 0;


}
