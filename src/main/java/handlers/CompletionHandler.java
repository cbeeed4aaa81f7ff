package handlers;

import android.util.Log;

import taskcore.TaskResult;

import tasks.CompleteListener;

/**
 * Hears the end of the review flow, after the queued listeners.
 */
public final class CompletionHandler implements CompleteListener {
    public final int mode;

    public CompletionHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onComplete(TaskResult task) {
        // Logs only; success or failure changes nothing else here.
        Log.d("ReviewFlow", "review flow complete, successful: " + task.isSuccessful());
    }
}
