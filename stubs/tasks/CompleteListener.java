// Stand-in for the Play client library's completion listener (the Play Store client can't be had here).
package tasks;

import taskcore.TaskResult;

public interface CompleteListener {
    void onComplete(TaskResult task);
}
