// Stand-in for the Play Store's answer to a review request: a review handle whose confirmation
// intent opens the store's review dialog (a plain intent here, as no store is installed).
package review;

import android.app.PendingIntent;
import android.content.Intent;

import tasks.TaskSource;

public final class ReviewFlowCallback implements Runnable {
    public static final String ACTION_REVIEW = "review.ACTION_REVIEW";
    public final ReviewClient client;
    public final TaskSource source;

    /**
     * errorSource is ignored, so this stub always succeeds; the review library's request can also
     * fail.
     */
    public ReviewFlowCallback(ReviewClient client, TaskSource source, TaskSource errorSource) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void run() {
        Intent dialog = new Intent(ACTION_REVIEW).putExtra("package_name", client.packageName);
        PendingIntent confirmation = PendingIntent.getActivity(client.context, 0, dialog, PendingIntent.FLAG_IMMUTABLE);
        source.task.setResult(new ReviewHandleImpl(confirmation, false));
    }
}
