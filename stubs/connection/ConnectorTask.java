// Stand-in for the Play client library's task that runs a service call on the connection.
package connection;

import tasks.TaskSource;

/**
 * Runs the call; a call that throws fails the error source's task unless the call completed its own.
 */
public final class ConnectorTask implements Runnable {
    public final TaskSource source;
    public final TaskSource errorSource;
    public final Runnable call;

    public ConnectorTask(ServiceConnector connector, TaskSource source, TaskSource errorSource, Runnable call) {
        this.source = source;
        this.errorSource = errorSource;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            call.run();
        } catch (RuntimeException exception) {
            if (!source.task.isComplete()) {
                errorSource.task.setException(exception);
            }
        }
    }
}
