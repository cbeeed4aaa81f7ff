package handlers;

import com.android.volley.VolleyError;

import errors.ErrorListener;

import pellario.redrose.flowers.wallpapershd.SplashActivity;

/**
 * The splash's feed error: reported, then the splash moves on with the settings' defaults.
 */
public final class RequestErrorHandler extends ErrorListener {
    public final SplashActivity activity;

    public RequestErrorHandler(int mode, SplashActivity activity) {
        super(mode, activity);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast comes first. The splash then moves on after its delay, with AppConfig still at
        // its defaults or earlier values.
        super.onErrorResponse(error);
        activity.goAfterDelay();
    }
}
