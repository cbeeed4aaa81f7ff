/*
 * Delays wallpaper work by half a second after a click, then performs it in onFinish according to
 * mode. Mode 0 sets the preview bitmap as the home wallpaper, and on API 24 and above also as the
 * lock wallpaper. Mode 1 sets it as the lock wallpaper only, and any other mode asks the activity
 * to save the image. The listener must be an ActionClickListener whose activity is a
 * DetailWallpaperActivity, because it is read back through those casts.
 */
package app.wallpaper.listeners;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import helpers.WallpaperCompat;

import java.io.IOException;

import pellario.redrose.flowers.wallpapershd.DetailWallpaperActivity;

public final class WallpaperSetTimer extends CountDownTimer {
    public final int mode;
    public final View.OnClickListener listener;

    public WallpaperSetTimer(View.OnClickListener listener, int mode) {
        // A 500 ms total with a 1000 ms interval means onTick runs at most once before onFinish.
        super(500, 1000);
        this.mode = mode;
        this.listener = listener;
    }

    private void ignoreFirstTick(long mills){
    }

    private void ignoreSecondTick(long mills){
    }

    private void ignoreThirdTick(long mills){
    }

    /**
     * Every mode's tick handler is empty; only the finish does work.
     */
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0 -> ignoreSecondTick(millisUntilFinished);
            case 1 -> ignoreFirstTick(millisUntilFinished);
            default -> ignoreThirdTick(millisUntilFinished);
        }
    }

    public void onFinish() {
        switch (this.mode) {
            case 0 -> {
                DetailWallpaperActivity activity = (DetailWallpaperActivity) ((ActionClickListener) this.listener).activity;
                // The preview must hold a BitmapDrawable; any other drawable fails this cast.
                Bitmap bitmap = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
                WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    // Below API 24 there is one wallpaper for both screens, set by the home call.
                    if (Build.VERSION.SDK_INT >= 24) {
                        WallpaperCompat.setLockWallpaper(manager, bitmap);
                    }
                    // Home is set in its own try block, but a failed lock call above skips it
                    // entirely and goes to the outer catch.
                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            WallpaperCompat.setHomeWallpaper(manager, bitmap);
                        } else {
                            manager.setBitmap(bitmap);
                        }
                        // The progress bar is hidden only on success; on either error path it
                        // stays visible.
                        activity.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                    } catch (IOException exception) {
                        Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException exception) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
            case 1 -> {
                DetailWallpaperActivity activity = (DetailWallpaperActivity) ((ActionClickListener) this.listener).activity;
                Bitmap bitmap = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
                WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    // Below API 24 there is no lock screen wallpaper of its own to set.
                    if (Build.VERSION.SDK_INT >= 24) {
                        WallpaperCompat.setLockWallpaper(manager, bitmap);
                    } else {
                        // Throwing here reuses the catch below, so older devices get the same
                        // error toast.
                        throw new IOException("No lock screen wallpaper below API 24");
                    }
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();
                } catch (IOException exception) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
            // Mode 2 from ActionClickListener lands here and saves the image.
            default -> ((DetailWallpaperActivity) ((ActionClickListener) this.listener).activity).saveImage();
        }
    }
}
