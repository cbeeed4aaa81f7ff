package app.wallpaper.listeners;

import android.util.Log;

import com.google.android.play.core.install.zza;

import pellario.redrose.flowers.wallpapershd.MainMoreActivity;

/**
 * Reacts only when state field a equals 11, in which case it shows the snackbar.
 */
public final class InstallStatusListener {
    public final MainMoreActivity activity;

    public InstallStatusListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    public final void onInstallStatus(zza state) {
        if (state.a == 11) {
            Log.d("InstallDownloded", "InstallStatus sucsses");
            MainMoreActivity.showSnackbar(this.activity);
        }

    }
}
