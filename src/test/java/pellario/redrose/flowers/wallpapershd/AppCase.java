package pellario.redrose.flowers.wallpapershd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.FragmentTabPagerAdapter;
import app.wallpapers.WallpaperAdapter;

import appupdate.UpdateService;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import config.AppConfig;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test starts from the settings' defaults, with the feed served from a local server that
 * answers every path with the bundled wallpaper.json, and with Picasso's provider installed as
 * Android would install it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    private static String feedUrl;

    @Before
    public void resetApp() throws Exception {
        // These statics keep their values between tests, so each is put back to the default
        // AppConfig starts with.
        AppConfig.status = "0";
        AppConfig.link = "";
        AppConfig.selectExit = "1";
        AppConfig.moreAppOnOff = "0";
        AppConfig.tabMode = "0";
        // Clearing the adapter's shared lists keeps one test's wallpapers and favourites out of
        // the next test.
        WallpaperAdapter.wallpapers = null;
        WallpaperAdapter.favoriteWallpapers = null;
        MainActivity.contentType = 0;
        UpdateService.updates.clear();
        UpdateService.completedUpdates.clear();
        // Installs PicassoProvider so that Picasso's default instance has a context when screens
        // load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The server starts once and is shared by every later test. Port 0 lets the system pick a
        // free port.
        if (feedUrl == null) {
            byte[] body = Files.readAllBytes(Paths.get("src/main/assets/wallpaper.json"));
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                // The length is sent up front, and every path gets the same bytes.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            feedUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        }
        // Set on every run because feedFails may have pointed both URLs at the closed port.
        AppConfig.configBaseUrl = feedUrl;
        AppConfig.feedBaseUrl = feedUrl;
    }

    /** Points the feed at a closed port, so every request fails. */
    static void feedFails() {
        AppConfig.configBaseUrl = "http://localhost:1/";
        AppConfig.feedBaseUrl = "http://localhost:1/";
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the step as on an API 32 device, where write access is asked for at run time. */
    static <T> T onApi32(Callable<T> step) throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed through reflection.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            return step.call();
        } finally {
            // Restored even if the step throws, so later tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Runs the main looper until the condition holds, while background threads answer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about 10 seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            // Runs queued main-thread work, such as Volley's delivered answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }

    /** Whether a toast starting with the prefix has been shown. */
    static boolean toasted(String prefix) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The text is read from the toast's shadow through reflection.
            if (ReflectionHelpers.getField(Shadow.extract(toast), "text").toString().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The list of a main screen's tab, once it has rows. */
    static RecyclerView tabList(FragmentTabPagerAdapter pagerAdapter, int tab) throws InterruptedException {
        // Waits for the tab's view to exist before waiting for its rows.
        waitFor(() -> ((Fragment) pagerAdapter.fragments.get(tab)).getView() != null);
        RecyclerView list = (RecyclerView) ((Fragment) pagerAdapter.fragments.get(tab)).getView();
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The last view intent the activity started, past any other screens it started since. */
    static Intent startedView(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(intent.getAction()));
        return intent;
    }
}
