/*
 * Checks CategoryActivity against the local feed set up by AppCase. It lists only the selected
 * category's wallpapers, both online and from the bundled file offline. A row tap opens the detail
 * screen, and the back controls finish the activity. A failing feed is reported in a toast.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.wallpapers.WallpaperAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CategoryActivityTest extends AppCase {
    /**
     * The static selected category must be set before setup, because the activity reads it while
     * loading. The wait then lasts until rows appear, which online means the local server has
     * answered.
     */
    static CategoryActivity start(String category) throws Exception {
        WallpaperAdapter.selectedCategory = category;
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        waitFor(() -> activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    static String title(CategoryActivity activity, int row) {
        // Only rows already laid out as children of the list can be read this way.
        return ((TextView) activity.recyclerView.getChildAt(row).findViewById(R.id.image_title)).getText().toString();
    }

    @Test
    public void showsOnlyThatCategoryAndTapOpensDetail() throws Exception {
        CategoryActivity activity = start("Roses");
        assertEquals("Roses", ((TextView) activity.findViewById(R.id.category_title)).getText().toString());
        // The loading dialog must be closed once the response has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The bundled feed served by AppCase holds exactly two entries in the Roses category.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Pink Rose", title(activity, 1));
        activity.recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("position", -1));
        // The tap also sets MainActivity's static contentType to 1; AppCase resets it to 0 before
        // each test.
        assertEquals(1, MainActivity.contentType);
        ((ViewGroup) activity.findViewById(R.id.category_title).getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineFiltersBundledFile() throws Exception {
        // With no active network, the activity filters the bundled asset instead of asking the
        // server.
        offline();
        CategoryActivity activity = start("Tulips");
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Purple Tulip", title(activity, 1));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedErrorIsReported() throws Exception {
        // Requests to the closed port fail, so the "Error" toast is what this test waits for.
        feedFails();
        WallpaperAdapter.selectedCategory = "Roses";
        // Built directly rather than through start(), because no rows ever arrive and start()
        // would time out.
        Robolectric.buildActivity(CategoryActivity.class).setup();
        waitFor(() -> toasted("Error"));
    }
}
