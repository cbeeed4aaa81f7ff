/*
 * Click handler that hides the given layout with INVISIBLE (4) in mode 0 and shows it with VISIBLE
 * (0) in any other mode.
 */
package app.wallpaper.listeners;

import android.view.View;
import android.widget.RelativeLayout;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int mode;
    public final RelativeLayout layout;

    public VisibilityClickListener(RelativeLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> layout.setVisibility(4);
            default -> layout.setVisibility(0);
        }
    }
}
