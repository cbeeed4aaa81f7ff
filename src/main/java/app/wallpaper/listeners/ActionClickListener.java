/*
 * Handles clicks according to mode. Modes 0, 1 and 2 show the detail screen's progress bar, hide
 * the given button layout and start a WallpaperSetTimer with the same mode, which does the actual
 * work half a second later. Any other mode opens a MoreItem's link in an external viewer. The
 * timer reads the activity back through this listener, so for modes 0 to 2 the activity must be a
 * DetailWallpaperActivity.
 */
package app.wallpaper.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import app.wallpapers.WallpaperAdapter;

import pellario.redrose.flowers.wallpapershd.DetailWallpaperActivity;

import app.models.MoreItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed Object because its class depends on mode: a DetailWallpaperActivity for modes 0 to 2
     * and a WallpaperAdapter otherwise; a mismatch throws ClassCastException only when clicked.
     */
    public final Object activity;
    /**
     * A RelativeLayout to hide for modes 0 to 2, or a MoreItem whose url is opened for any other
     * mode.
     */
    public final Object view;

    public ActionClickListener(Object activity, int mode, Object view) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    public final void onClick(View v) {
        switch (this.mode) {
        case 0:
            ((DetailWallpaperActivity) this.activity).progressBar.setVisibility(View.VISIBLE);
            ((RelativeLayout) view).setVisibility(View.INVISIBLE);
            (new WallpaperSetTimer(this, 0)).start();
            return;
        case 1:
            ((DetailWallpaperActivity) this.activity).progressBar.setVisibility(View.VISIBLE);
            ((RelativeLayout) view).setVisibility(View.INVISIBLE);
            (new WallpaperSetTimer(this, 1)).start();
            return;
        case 2:
            DetailWallpaperActivity detailActivity = (DetailWallpaperActivity) this.activity;

            // On API 33 and above WRITE_EXTERNAL_STORAGE is not requested. A result other than 0
            // means the permission is not granted; the save then waits for the user's answer.
            if (Build.VERSION.SDK_INT < 33 &&
                    ContextCompat.checkSelfPermission(detailActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Request code 1; this tap returns without showing progress or starting the timer.
                ActivityCompat.requestPermissions(detailActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }

            detailActivity.progressBar.setVisibility(View.VISIBLE);
            ((RelativeLayout) view).setVisibility(View.INVISIBLE);
            (new WallpaperSetTimer(this, 2)).start();
            return;
        default:
            // Any mode other than 0, 1 or 2 lands here, so the view must be a MoreItem and the
            // activity a WallpaperAdapter.
            String url = ((MoreItem) view).url;
            WallpaperAdapter adapter = (WallpaperAdapter) this.activity;
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
