/*
 * Drives the tabs of MainMoreActivity, and the privacy tab of MainActivity, under Robolectric.
 * Each test builds the screen, switches the ViewPager to a tab and takes that tab's RecyclerView
 * with tabList. It then reads row titles and clicks a row to check which screen or link starts and
 * which shared static the tap sets. The helpers index laid-out child views, so a row must be on
 * screen to be read or tapped.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.models.Wallpaper;
import app.wallpapers.WallpaperAdapter;

import data.WallpaperRepository;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListTabsTest extends AppCase {
    /** The main screen with the tab shown, and that tab's list. */
    static RecyclerView showTab(MainMoreActivity activity, int tab) throws Exception {
        activity.viewPager.setCurrentItem(tab);
        return tabList(activity.pagerAdapter, tab);
    }

    /**
     * getChildAt counts only rows currently laid out and gives null past them, so asking for a row
     * off screen ends in a NullPointerException, not a wrong title.
     */
    static String title(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from Robolectric's record. Each call
     * uses up one started intent, and it gives null if the click started nothing.
     */
    static Intent tap(MainMoreActivity activity, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void wallpaperTabShowsFeedAndTapOpensThatWallpaper() throws Exception {
        MainMoreActivity activity = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        RecyclerView list = showTab(activity, 1);
        // The wallpaper list here holds four rows, and row 2 is Yellow Tulip. Tapping it must pass
        // that same index as the "position" extra and set MainActivity.contentType to 2. The
        // favorites test below expects 1 there instead.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Yellow Tulip", title(list, 2, R.id.image_title));
        Intent detail = tap(activity, list, 2);
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("position", -1));
        assertEquals(2, MainActivity.contentType);
    }

    @Test
    public void offlineWallpaperTabReadsBundledFile() throws Exception {
        // offline() is called before the activity is built, so the wallpaper tab fills from the
        // bundled file, whose first row is Red Rose.
        offline();
        MainMoreActivity activity = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        assertEquals("Red Rose", title(showTab(activity, 1), 0, R.id.image_title));
    }

    @Test
    public void categoryTabTapOpensCategoryScreen() throws Exception {
        MainMoreActivity activity = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        RecyclerView list = showTab(activity, 3);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Tulips", title(list, 1, R.id.text_item_category));
        Intent category = tap(activity, list, 1);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        // The tap both starts CategoryActivity and stores the tapped name in the static
        // WallpaperAdapter.selectedCategory, so the test checks both.
        assertEquals("Tulips", WallpaperAdapter.selectedCategory);
    }

    @Test
    public void favoritesTabShowsStoredFavoritesAndTapOpensDetail() throws Exception {
        Wallpaper favorite = new Wallpaper(3, "Tulips", "Yellow Tulip", "file:///android_asset/images/tulip_yellow.png");
        // Favorites are saved before the activity is built, so the tab finds them when it loads.
        WallpaperRepository.saveFavorites(org.robolectric.RuntimeEnvironment.getApplication(), new ArrayList(Arrays.asList(favorite)));
        MainMoreActivity activity = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        RecyclerView list = showTab(activity, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Yellow Tulip", title(list, 0, R.id.image_title));
        // A favorites tap passes the row index within the favorites list (0) and sets contentType
        // 1, not the 2 a wallpaper-tab tap sets. The tapped item is also placed first in
        // WallpaperAdapter.favoriteWallpapers.
        assertEquals(0, tap(activity, list, 0).getIntExtra("position", -1));
        assertEquals(1, MainActivity.contentType);
        assertEquals(favorite, WallpaperAdapter.favoriteWallpapers.get(0));
    }

    @Test
    public void moreAppsTabTapOpensPromoLink() throws Exception {
        MainMoreActivity activity = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        // More Apps is the pager's first item, which is current at start, so its list is read
        // without switching. The click starts a view intent whose data is the promo link.
        RecyclerView list = tabList(activity.pagerAdapter, 0);
        assertEquals("Blue Sky Wallpapers", title(list, 0, R.id.text_item_category));
        list.getChildAt(0).performClick();
        assertEquals(Uri.parse("https://example.com/apps/blue-sky"), startedView(activity).getData());
    }

    @Test
    public void privacyTabOpensBundledPolicy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(2);
        // Idling the main looper runs the work queued on the main thread, so the privacy fragment
        // has a view before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((Fragment) main.pagerAdapter.fragments.get(2)).getView().performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent the click started is used to build PrivacyActivity. The test sees that screen
        // as the click opens it: its title, the bundled policy loaded in the WebView, and back
        // finishing it.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.privacyTitle)).getText().toString());
        WebView web = privacy.findViewById(R.id.privacy_webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }
}
