// Stand-in for the Play client library's queued listener: a listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

import taskcore.TaskResult;

/**
 * A success listener hears only a successful result; any other listener is told of the completed task.
 */
public final class ExecutorListener {
    public final Executor executor;
    public final Object listener;

    public ExecutorListener(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(TaskResult task) {
        executor.execute(() -> {
            if (listener instanceof SuccessListener) {
                if (task.isSuccessful()) {
                    ((SuccessListener) listener).onSuccess(task.getResult());
                }
            } else {
                ((CompleteListener) listener).onComplete(task);
            }
        });
    }
}
