// Stand-in for the Play client library's task: completes once with a result or a failure.
package taskcore;

import tasks.CompleteListener;
import tasks.ExecutorListener;
import tasks.ListenerQueue;
import tasks.TaskExecutorHolder;

/**
 * Listeners queued before or after completion each hear the outcome once, on their executor.
 */
public final class TaskResult {
    public final ListenerQueue listeners = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws IllegalStateException here, unlike the Play client library's
            // task, which throws RuntimeExecutionException.
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception error) {
        complete(null, error);
    }

    private void complete(Object value, Exception error) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
        }
        flushListeners();
    }

    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }

    public TaskResult addCompleteListener(CompleteListener listener) {
        // Wrapped, so that a listener that is also a success listener is told of completion.
        listeners.add(new ExecutorListener(TaskExecutorHolder.mainExecutor, (CompleteListener) listener::onComplete));
        flushListeners();
        return this;
    }
}
