/*
 * Tests MainMoreActivity: the tabs set by AppConfig.moreAppOnOff, the save folder, the status
 * redirect and the feed error toast. It also covers the in-app update and review flows. Each
 * update answer is arranged by putting an UpdateInfo for this package into UpdateService.updates
 * before the activity is built, because the check runs on start. Toasts, snackbars and started
 * intents that come later are awaited with waitFor before any assertion.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import appupdate.UpdateInfo;
import appupdate.UpdateService;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainMoreActivityTest extends AppCase {
    /**
     * Matches the app's package name: storeHolds keys UpdateService.updates by it, and the
     * completion test looks for it in completedUpdates.
     */
    static final String PACKAGE = "pellario.redrose.flowers.wallpapershd";

    static MainMoreActivity start() {
        return Robolectric.buildActivity(MainMoreActivity.class).setup().get();
    }

    /**
     * Reads the tab texts in order; a TabLayout with no tabs gives an empty list, printed as "[]".
     */
    static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The snackbar's text, once it shows. */
    static String snackbarText(MainMoreActivity activity) throws Exception {
        // The snackbar's text view exists only once it shows, so the test waits for it instead of
        // failing on a null lookup.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** The Play Store holds this update for the app. */
    static void storeHolds(int updateAvailability, int installStatus) {
        // FLAG_IMMUTABLE is needed because newer Android versions reject a PendingIntent that
        // names neither mutability. Its target does not matter, since the test checks only the
        // request code of the launched flow.
        PendingIntent flow = PendingIntent.getActivity(org.robolectric.RuntimeEnvironment.getApplication(), 0,
                new Intent("update.flow"), PendingIntent.FLAG_IMMUTABLE);
        UpdateService.updates.put(PACKAGE, new UpdateInfo(PACKAGE, 2, updateAvailability, installStatus, flow));
    }

    @Test
    public void showsTabsSaveFolderAndPanelButtons() throws Exception {
        MainMoreActivity activity = start();
        assertEquals(Arrays.asList("More Apps", "Wallpapers", "Favorites", "Categories"), tabTitles(activity.findViewById(R.id.navigation)));
        // The folder is created at startup and also published as MainActivity.saveDirectory, so
        // both screens share one directory.
        assertTrue(MainMoreActivity.wallpaperDir.isDirectory());
        assertEquals(MainMoreActivity.wallpaperDir, MainActivity.saveDirectory);
        activity.findViewById(R.id.closeButton).performClick();
        assertEquals(View.INVISIBLE, activity.promoLayout.getVisibility());
        activity.findViewById(R.id.txt_rate).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabSetFollowsMoreAppOnOff() {
        String[][] expected = {
            {"1", "[Wallpapers, Favorites, Categories]"},
            {"2", "[More Apps, Wallpapers, Favorites]"},
            {"3", "[More Apps, Wallpapers, Favorites]"},
            {"7", "[]"},
        };
        // Values "2" and "3" show the same titles. They differ only in that "2" makes a
        // BlankFragment the pager's first fragment, which the second assertion checks. With "7"
        // there are no fragments, and the isEmpty guard keeps get(0) from throwing.
        for (String[] row : expected) {
            AppConfig.moreAppOnOff = row[0];
            MainMoreActivity activity = start();
            assertEquals(row[1], tabTitles(activity.findViewById(R.id.navigation)).toString());
            assertEquals(row[0].equals("2"), !activity.pagerAdapter.fragments.isEmpty() && activity.pagerAdapter.fragments.get(0) instanceof app.wallpaper.ui.BlankFragment);
        }
    }

    @Test
    public void statusOneOpensLinkAndCloses() {
        AppConfig.status = "1";
        AppConfig.link = "https://example.com/moved";
        MainMoreActivity activity = start();
        assertEquals(Uri.parse("https://example.com/moved"), startedView(activity).getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedErrorShowsToast() throws Exception {
        feedFails();
        start();
        // The error toast appears only after the feed call fails, so the test waits for it.
        waitFor(() -> toasted("Error"));
    }

    @Test
    public void updateCheckAnswersThroughPlayStore() throws Exception {
        // With nothing stored for this package, the startup check ends in the "No Update
        // Available" toast.
        start();
        waitFor(() -> ShadowToast.showedToast("No Update Available"));

        // Availability 2 makes the activity launch the update intent with request code 17326. With
        // availability 3 a fresh activity shows the downloaded snackbar instead.
        storeHolds(2, 0);
        MainMoreActivity available = start();
        waitFor(() -> shadowOf(available).getLastIntentSenderRequest() != null);
        assertEquals(17326, shadowOf(available).getLastIntentSenderRequest().requestCode);

        storeHolds(3, 0);
        assertEquals("An update has just been downloaded.", snackbarText(start()));
    }

    @Test
    public void downloadedUpdateShowsSnackbarWhoseActionCompletesIt() throws Exception {
        // Status 11 shows the downloaded snackbar at start. Clicking its action must complete the
        // update, seen as the package arriving in UpdateService.completedUpdates.
        storeHolds(2, 11);
        MainMoreActivity activity = start();
        snackbarText(activity);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> UpdateService.completedUpdates.contains(PACKAGE));
    }

    @Test
    public void installStatus11ShowsSnackbar() throws Exception {
        MainMoreActivity activity = start();
        // onInstallState plays a status pushed by the store; listeners run through the main
        // executor. The toast wait also lets the startup check settle. Status 4 must leave no
        // snackbar, while 11 shows one.
        activity.updateManager.onInstallState(4);
        waitFor(() -> ShadowToast.showedToast("No Update Available"));
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        activity.updateManager.onInstallState(11);
        assertEquals("An update has just been downloaded.", snackbarText(activity));
    }

    @Test
    public void reviewRequestStartsDialogWrapperAndItsResultEndsFlow() throws Exception {
        MainMoreActivity activity = start();
        // The review request launches PlayCoreDialogWrapperActivity later, so the wait peeks
        // without using the intent up. getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && shadowOf(activity).peekNextStartedActivity().getComponent().getClassName().equals(PlayCoreDialogWrapperActivity.class.getName()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getParcelableExtra("confirmation_intent") instanceof PendingIntent);
        assertTrue(intent.getParcelableExtra("result_receiver") instanceof ResultReceiver);
        assertTrue(intent.hasExtra("window_flags"));
        PlayCoreDialogWrapperActivity wrapper = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, intent).setup().get();
        // Sending RESULT_OK (-1) back to the wrapper must end the review flow: two ReviewFlow log
        // lines, and the wrapper finishing.
        shadowOf(wrapper).callOnActivityResult(0, -1, null);
        waitFor(() -> ShadowLog.getLogsForTag("ReviewFlow").size() == 2);
        assertTrue(wrapper.isFinishing());
    }

    @Test
    public void updateResultPersistsReturnedUriInBothScreens() {
        Uri uri = Uri.parse("content://updates/1");
        Intent result = new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 17326 with a read-grant flag makes the screen persist permission on the
        // returned URI. MainActivity does the same with a second URI, so the shared content
        // resolver then holds two.
        start().onActivityResult(17326, -1, result);
        assertEquals(uri, org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().getPersistedUriPermissions().get(0).getUri());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onActivityResult(17326, -1, result.setData(Uri.parse("content://updates/2")));
        assertEquals(2, main.getContentResolver().getPersistedUriPermissions().size());
    }
}
