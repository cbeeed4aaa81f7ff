package helpers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets one screen's wallpaper through the API 24 calls that take a screen flag.
 */
public final class WallpaperCompat {
    public static void setLockWallpaper(WallpaperManager manager, Bitmap bitmap) throws IOException {
        // null means no crop hint and true allows backup. The flag limits the change to the lock
        // screen.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }

    public static void setHomeWallpaper(WallpaperManager manager, Bitmap bitmap) throws IOException {
        // The same call with FLAG_SYSTEM, so only the home screen changes.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }
}
