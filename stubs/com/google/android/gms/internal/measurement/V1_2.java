// Stand-in for the Play client library's listener queue (shrunk name kept as the code calls it).
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;

import taskcore.TaskResult;
import tasks.ExecutorListener;

/**
 * Entries wait here until their task is complete; a flush hands each one the task once.
 */
public final class V1_2 {
    private final ArrayDeque<ExecutorListener> entries = new ArrayDeque<>();

    public void j(ExecutorListener entry) {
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
