// Stand-in for the Play in-app update library's service calls.
package appupdate;

import connection.ConnectorTask;
import connection.ServiceConnector;

import tasks.TaskSource;

/**
 * Mode 0 asks the service for the package's update info, mode 1 asks it to complete the update,
 * and mode 2 runs the call given as argument on the connection.
 */
public final class UpdateRunnable implements Runnable {
    public final Object target;
    public final TaskSource source;
    public final TaskSource errorSource;
    public final Object argument;
    public final int mode;

    public UpdateRunnable(Object target, TaskSource source, TaskSource errorSource, Object argument, int mode) {
        this.target = target;
        this.source = source;
        this.errorSource = errorSource;
        this.argument = argument;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                source.task.setResult(((UpdateService) target).updateInfo((String) argument));
                break;
            case 1:
                ((UpdateService) target).completeUpdate((String) argument);
                source.task.setResult(null);
                break;
            default:
                new ConnectorTask((ServiceConnector) target, source, errorSource, (Runnable) argument).run();
        }
    }
}
