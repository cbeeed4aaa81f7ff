/*
 * Dialog button handler that finishes the given MainActivity, whichever button was pressed; this
 * handler does not dismiss the dialog itself.
 */
package app.wallpaper.listeners;

import android.content.DialogInterface;

import pellario.redrose.flowers.wallpapershd.MainActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
