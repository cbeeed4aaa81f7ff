/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.wallpaper.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
