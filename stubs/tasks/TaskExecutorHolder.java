// Stand-in for the Play client library's executors: listeners run on the main thread.
package tasks;

import executors.MainThreadExecutor;

public final class TaskExecutorHolder {
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();
}
