/*
 * Checks DetailWallpaperActivity as reached from MainMoreActivity's wallpaper tab or from a
 * category list. It covers the preview and panel toggles, and setting the home screen, the lock
 * screen or both. It also covers saving a JPEG, with and without a runtime permission step, and
 * the heart that stores and removes a favourite across screen instances. Results that arrive later
 * are given time by idling the main looper for 500 ms before the shadowed WallpaperManager, files,
 * broadcasts and toasts are checked.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.models.Wallpaper;

import data.WallpaperRepository;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DetailWallpaperActivityTest extends AppCase {
    /** Taps the wallpaper list's row and opens the detail screen it asks for. */
    static ActivityController<DetailWallpaperActivity> openFromList(int position) throws Exception {
        MainMoreActivity main = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        // With moreAppOnOff at AppCase's default "0", pager fragment 1 is the wallpaper grid.
        RecyclerView list = (RecyclerView) ((Fragment) main.pagerAdapter.fragments.get(1)).getView();
        // Waits until the requested row exists, so position must be below the number of wallpapers
        // in the served feed.
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        // Under Robolectric the tap only records the intent. The detail screen is then built from
        // that same intent, so it receives the extras the list sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<DetailWallpaperActivity> detail = Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup();
        // Both image views must have drawables, meaning Picasso has delivered the images, before
        // any test taps them.
        waitFor(() -> detail.get().previewImage.getDrawable() != null && detail.get().wallpaperImage.getDrawable() != null);
        return detail;
    }

    @Test
    public void showsTappedWallpaperAndTogglesPreviewAndPanel() throws Exception {
        DetailWallpaperActivity activity = openFromList(1).get();
        // The position extra from the tapped row reaches the activity's field unchanged.
        assertEquals(1, activity.position);
        assertNotNull(activity.topImage.getDrawable());
        // Tapping the wallpaper shows the preview and the bottom bar; tapping the preview hides it
        // again.
        activity.wallpaperImage.performClick();
        assertEquals(View.VISIBLE, activity.previewImage.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        activity.previewImage.performClick();
        assertEquals(View.GONE, activity.previewImage.getVisibility());
        View panel = activity.findViewById(R.id.panel_layout);
        activity.findViewById(R.id.btn_hide_panel).performClick();
        // Hiding uses INVISIBLE rather than GONE, so the panel keeps its space in the layout.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        activity.findViewById(R.id.btn_show_panel).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void setBothPutsImageOnHomeAndLockScreen() throws Exception {
        DetailWallpaperActivity activity = openFromList(0).get();
        activity.findViewById(R.id.btn_set_both).performClick();
        // The progress bar shows immediately and is hidden only once the work has finished.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // 500 ms of main-looper time lets the pending work and its toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Both flags hold a bitmap, so the "both" action reached the home and lock screens.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Setting both screens ends with the home-screen toast text.
        assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesJpegNamedAfterTitle() throws Exception {
        DetailWallpaperActivity activity = openFromList(1).get();
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The file name is the wallpaper's title plus ".jpg", in MainActivity's static save
        // directory. Row 1 is Pink Rose, giving "Pink Rose.jpg".
        File file = new File(MainActivity.saveDirectory, "Pink Rose.jpg");
        assertTrue(file.length() > 0);
        // The first broadcast asks the media scanner to index the new file.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals("Saved successfully Pink Rose Check Download Folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWaitsForGrantedWriteAccess() throws Exception {
        DetailWallpaperActivity activity = openFromList(1).get();
        // SDK_INT reads 32 only during the click, so the write-access check happens then. The real
        // level is restored afterwards.
        onApi32(() -> activity.findViewById(R.id.btn_save).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        File file = new File(MainActivity.saveDirectory, "Pink Rose.jpg");
        // Nothing is written while access is still pending.
        assertFalse(file.exists());
        // The request goes out with request code 1, which the result below must repeat.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A result of 0 equals PackageManager.PERMISSION_GRANTED, and the postponed save then
        // runs.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(file.length() > 0);
    }

    @Test
    public void lockOnlyLeavesHomeScreen() throws Exception {
        DetailWallpaperActivity activity = openFromList(0).get();
        activity.findViewById(R.id.btn_set_lock).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper set Lock Screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartTogglesStoredFavoriteAcrossRestart() throws Exception {
        // Row 3 is Purple Tulip. Nothing is stored yet, so the heart starts gray.
        DetailWallpaperActivity activity = openFromList(3).get();
        assertEquals("gray", activity.favoriteButton.getTag());
        activity.favoriteButton.performClick();
        assertEquals("red", activity.favoriteButton.getTag());
        // The tag and the drawable change together: red with ic_love, gray with ic_favorites.
        assertEquals(R.drawable.ic_love, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        // The favourite is written to preferences at the moment of the tap.
        assertEquals("Purple Tulip", ((Wallpaper) WallpaperRepository.getFavorites(activity).get(0)).title);

        // A new detail instance for the same row finds the wallpaper in the stored favourites, so
        // its heart starts red. The state lives in preferences, not in the activity.
        DetailWallpaperActivity again = openFromList(3).get();
        assertEquals("red", again.favoriteButton.getTag());
        again.favoriteButton.performClick();
        assertEquals("gray", again.favoriteButton.getTag());
        assertEquals(R.drawable.ic_favorites, shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId());
        // Removing the only favourite leaves a stored "[]", so getFavorites returns an empty list
        // rather than null.
        assertTrue(WallpaperRepository.getFavorites(again).isEmpty());
    }

    @Test
    public void heartInCategoryDetailTogglesThatWallpaper() throws Exception {
        // Opening from a category list checks that the heart acts on the wallpaper taken from that
        // filtered list.
        CategoryActivity category = CategoryActivityTest.start("Tulips");
        category.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        DetailWallpaperActivity activity = Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
        activity.favoriteButton.performClick();
        assertEquals("Yellow Tulip", ((Wallpaper) WallpaperRepository.getFavorites(activity).get(0)).title);
        activity.favoriteButton.performClick();
        // The second tap removes the same wallpaper, leaving an empty stored list.
        assertTrue(WallpaperRepository.getFavorites(activity).isEmpty());
    }
}
