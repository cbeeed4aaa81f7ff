/*
 * Click handler for MainActivity: mode 0 makes the navigation layout invisible while it still
 * takes up its space, and any other mode finishes the activity.
 */
package app.wallpaper.listeners;

import android.view.View;

import pellario.redrose.flowers.wallpapershd.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> this.activity.navLayout.setVisibility(View.INVISIBLE);
            default -> this.activity.finish();
        }
    }
}
