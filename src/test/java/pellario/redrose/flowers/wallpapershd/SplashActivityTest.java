package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import config.AppConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppCase {
    @Test
    public void offlineReadsBundledAdsThenOpensMainScreen() throws Exception {
        AppConfig.moreAppOnOff = "9";
        offline();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("0", AppConfig.moreAppOnOff);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainMoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
