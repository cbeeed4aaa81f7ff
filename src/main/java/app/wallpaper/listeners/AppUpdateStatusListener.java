/*
 * Receives the result of an update-info request. A success whose install status is 11 shows the
 * activity's snackbar, and any other success does nothing. A failure shows a short toast with the
 * error text directly after "Error", with no space between them.
 */
package app.wallpaper.listeners;

import android.widget.Toast;

import appupdate.UpdateInfo;

import pellario.redrose.flowers.wallpapershd.MainMoreActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import tasks.SuccessListener;

public final class AppUpdateStatusListener implements Response.ErrorListener, SuccessListener {
    public final MainMoreActivity activity;

    public AppUpdateStatusListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        var updateInfo = (UpdateInfo) object;
        if (updateInfo.installStatus == 11) {
            MainMoreActivity.showSnackbar(activity);
        }

    }

    @Override
    public void onErrorResponse(VolleyError e) {
        String error = "Error" + e.toString();
        Toast.makeText(this.activity, error, Toast.LENGTH_SHORT).show();
    }


}
