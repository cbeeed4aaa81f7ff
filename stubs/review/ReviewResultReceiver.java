// Stand-in for the Play in-app review library's receiver of the review dialog's result: whatever
// the dialog reports, the review flow is complete.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskSource source;

    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (!source.task.isComplete()) {
            source.task.setResult(null);
        }
    }
}
