package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, and
 * android-all 15 lacks it, so WallpaperManager fails to load in tests without this empty stand-in.
 */
public final class WallpaperDescription {
}
