// Stand-in for the Play client library's listener queue.
package tasks;

import java.util.ArrayDeque;

import taskcore.TaskResult;

/**
 * Entries wait here until their task is complete; a flush hands each one the task once.
 */
public final class ListenerQueue {
    private final ArrayDeque<ExecutorListener> entries = new ArrayDeque<>();

    public void add(ExecutorListener entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public void flush(TaskResult task) {
        while (true) {
            ExecutorListener entry;
            synchronized (entries) {
                entry = entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.dispatch(task);
        }
    }
}
