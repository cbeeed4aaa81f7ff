package callbacks;

import android.util.Log;

import taskcore.TaskResult;

import tasks.CompleteListener;

/**
 * Hears the end of the review flow; the flow does not tell whether a review was left.
 */
public final class TaskCallback implements CompleteListener {
    /**
     * Stored but never read by onComplete.
     */
    public final int mode;

    public TaskCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onComplete(TaskResult task) {
        // Logs only; the task is not read.
        Log.d("ReviewFlow", "review flow finished");
    }
}
