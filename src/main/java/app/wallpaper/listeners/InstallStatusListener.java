package app.wallpaper.listeners;

import android.util.Log;

import appupdate.InstallState;

import pellario.redrose.flowers.wallpapershd.MainMoreActivity;

/**
 * Reacts only when the install status is 11, in which case it shows the snackbar.
 */
public final class InstallStatusListener {
    public final MainMoreActivity activity;

    public InstallStatusListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    public final void onInstallStatus(InstallState state) {
        if (state.installStatus == 11) {
            Log.d("InstallDownloded", "InstallStatus sucsses");
            MainMoreActivity.showSnackbar(this.activity);
        }

    }
}
