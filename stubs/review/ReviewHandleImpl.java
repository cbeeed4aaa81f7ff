// Stand-in for the Play in-app review library's review info: the intent that opens the review dialog.
package review;

import android.app.PendingIntent;

public final class ReviewHandleImpl implements ReviewHandle {
    public final PendingIntent confirmationIntent;
    public final boolean completed;

    public ReviewHandleImpl(PendingIntent confirmationIntent, boolean completed) {
        this.confirmationIntent = confirmationIntent;
        this.completed = completed;
    }
}
