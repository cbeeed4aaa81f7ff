/*
 * Tests MainActivity's startup and back behaviour under the settings in AppConfig. Each test sets
 * those statics before building the activity. Covered are the tab set chosen by tabMode, the
 * redirect when status is "1", and the exit dialog that selectExit turns on or off. The last is
 * the storage-permission answer that sets MainActivity.saveDirectory.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppCase {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String tabs(MainActivity activity) {
        // Reuses MainMoreActivityTest's title reader and compares the list's printed form, for
        // example "[Wallpapers, Categories, Privacy]".
        return MainMoreActivityTest.tabTitles(activity.findViewById(R.id.navigation)).toString();
    }

    @Test
    public void showsTabModeTabsAndClosesFromPanel() {
        MainActivity activity = start();
        assertEquals("[Wallpapers, Categories, Privacy]", tabs(activity));
        activity.findViewById(R.id.closeButton).performClick();
        // The close button only hides the navigation panel; INVISIBLE keeps its layout space, and
        // the activity stays open. The rate text then finishes it.
        assertEquals(View.INVISIBLE, activity.navLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.txt_rate).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabSetFollowsTabMode() {
        String[][] expected = {
            {"1", "[Wallpapers, Categories, Apps, Privacy]"},
            {"2", "[Wallpapers, More Apps, Categories, Privacy]"},
            {"3", "[Wallpapers, More Apps, Categories, Privacy]"},
            {"4", "[Wallpapers, More Apps, Categories, Apps, Privacy]"},
            {"5", "[]"},
        };
        // Each row sets tabMode and builds a fresh activity. Modes "2" and "3" give the same tabs,
        // and mode "5" gives none.
        for (String[] row : expected) {
            AppConfig.tabMode = row[0];
            assertEquals(row[1], tabs(start()));
        }
    }

    @Test
    public void grantedWriteAccessSetsSaveFolder() throws Exception {
        // saveDirectory is a static shared across tests, so it is cleared first. On API 32 the
        // activity asks for permission with request code 112. The folder is set only once that
        // request is answered with 0, which is PackageManager.PERMISSION_GRANTED.
        MainActivity.saveDirectory = null;
        MainActivity activity = onApi32(MainActivityTest::start);
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(MainActivity.saveDirectory);
        activity.onRequestPermissionsResult(112, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertTrue(MainActivity.saveDirectory.isDirectory());
    }

    @Test
    public void statusOneRedirects() {
        AppConfig.status = "1";
        AppConfig.link = "https://example.com/moved";
        MainActivity activity = start();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/moved"), view.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingWhenSelectExitSaysSo() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button's text is opaque black. Negative only dismisses; positive on the
        // second dialog finishes the activity.
        assertEquals(0xFF000000, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        // reset drops the remembered dialog, so the null check below proves that with selectExit
        // "0" back shows nothing, rather than reading the old dialog.
        ShadowDialog.reset();
        AppConfig.selectExit = "0";
        MainActivity stays = start();
        stays.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(stays.isFinishing());
    }
}
