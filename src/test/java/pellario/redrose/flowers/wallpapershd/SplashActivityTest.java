/*
 * Tests SplashActivity. It loads settings into AppConfig from the feed, or from a bundled file
 * when offline, and keeps the defaults when the feed fails. After a 3 s delay it opens
 * MainMoreActivity and finishes. A granted answer to permission request 112 opens MainActivity
 * instead. Tests seed AppConfig with values such as "9", so a changed value proves the load ran.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import config.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppCase {
    /** Idles past the splash's 3 s delay and returns the class of the screen it opened. */
    static String opened(SplashActivity splash) {
        // Advancing the main looper's clock by 3 s runs the delayed open; the assertions below
        // need it to have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadsFeedSettingsThenOpensMainScreen() throws Exception {
        AppConfig.moreAppOnOff = "9";
        AppConfig.selectExit = "9";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The feed load is waited on through moreAppOnOff. selectExit is checked at once, so the
        // test relies on both being set by the same load.
        waitFor(() -> AppConfig.moreAppOnOff.equals("0"));
        assertEquals("1", AppConfig.selectExit);
        assertEquals(MainMoreActivity.class.getName(), opened(splash));
    }

    @Test
    public void offlineReadsBundledSettingsThenOpensMainScreen() {
        offline();
        AppConfig.moreAppOnOff = "9";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Offline, the bundled settings are read during setup, so they are checked without
        // waiting.
        assertEquals("0", AppConfig.moreAppOnOff);
        assertEquals("https://example.com/", AppConfig.link);
        assertEquals(MainMoreActivity.class.getName(), opened(splash));
    }

    @Test
    public void feedErrorIsReportedAndDefaultsStay() throws Exception {
        feedFails();
        AppConfig.moreAppOnOff = "2";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> toasted("Error"));
        assertEquals("2", AppConfig.moreAppOnOff);
        assertEquals(MainMoreActivity.class.getName(), opened(splash));
    }

    @Test
    public void grantedPermission112OpensMainActivity() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // A denied answer starts nothing and leaves the splash open; only the grant opens
        // MainActivity and finishes.
        splash.onRequestPermissionsResult(112, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        splash.onRequestPermissionsResult(112, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
