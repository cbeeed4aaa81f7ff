/*
 * Runs the app's start path once and prints what it shows, with no assertions. The splash is built
 * and its delay idled away until it finishes. The intent it started then builds MainMoreActivity,
 * whose tab titles and wallpaper rows are printed.
 */
package pellario.redrose.flowers.wallpapershd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: SplashActivity as the launcher opens it, with the feed served from this
 * machine, through to the main screen it opens, printing what that screen shows.
 */
public class StartApp extends AppCase {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + splash.getString(R.string.app_name));
        // Idling inside the condition moves the clock 3 s on every check, so the wait also covers
        // time the feed load adds before the splash finishes.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            return splash.isFinishing();
        });
        System.out.println("Settings from the feed: status " + AppConfig.status + ", moreAppOnOff " + AppConfig.moreAppOnOff);
        // Building from the splash's own started intent opens the main screen exactly as the
        // splash asked for it.
        MainMoreActivity main = Robolectric.buildActivity(MainMoreActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("Opened: " + main.getLocalClassName() + ", title \"" + main.getTitle() + "\"");
        System.out.println("Tabs: " + MainMoreActivityTest.tabTitles(main.findViewById(R.id.navigation)));
        main.viewPager.setCurrentItem(1);
        RecyclerView list = tabList(main.pagerAdapter, 1);
        System.out.println("Wallpapers tab:");
        // getChildCount counts only rows laid out, so off-screen items in the adapter are not
        // printed.
        for (int row = 0; row < list.getChildCount(); row++) {
            System.out.println("  " + ((TextView) list.getChildAt(row).findViewById(R.id.image_title)).getText());
        }
    }
}
