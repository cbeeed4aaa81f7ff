// Stand-in for the Play client library's task source: the side that completes its task.
package tasks;

import taskcore.TaskResult;

public final class TaskSource {
    public final TaskResult task = new TaskResult();
}
