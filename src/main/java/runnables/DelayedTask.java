/*
 * Runnable that takes the user from the splash screen to MainMoreActivity.
 */
package runnables;

import android.content.Intent;

import pellario.redrose.flowers.wallpapershd.MainMoreActivity;
import pellario.redrose.flowers.wallpapershd.SplashActivity;

/**
 * Leaves the splash for the main screen.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public DelayedTask(int mode, SplashActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainMoreActivity.class));
        // Finishing the splash keeps it off the back stack, so Back from the main screen does not
        // reopen it.
        activity.finish();
    }
}
