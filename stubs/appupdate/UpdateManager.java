// Stand-in for the Play in-app update library's manager.
package appupdate;

import android.content.Context;

import app.wallpaper.listeners.InstallStatusListener;

import java.util.ArrayList;

import taskcore.TaskResult;

import tasks.TaskExecutorHolder;
import tasks.TaskSource;

public final class UpdateManager {
    public final Context context;
    public final UpdateService service;
    public final ArrayList<InstallStatusListener> listeners = new ArrayList<>();

    public UpdateManager(Context context) {
        this.context = context;
        this.service = new UpdateService(context);
    }

    public TaskResult getUpdateInfo() {
        TaskSource source = new TaskSource();
        UpdateRunnable call = new UpdateRunnable(service, source, source, context.getPackageName(), 0);
        service.connection.getHandler().post(new UpdateRunnable(service.connection, source, source, call, 2));
        return source.task;
    }

    public synchronized void registerListener(InstallStatusListener listener) {
        listeners.add(listener);
    }

    /** Where the store's install state updates arrive: each registered listener hears them on the main thread. */
    public synchronized void onInstallState(int installStatus) {
        InstallState state = new InstallState(installStatus);
        for (InstallStatusListener listener : listeners) {
            TaskExecutorHolder.mainExecutor.execute(() -> listener.onInstallStatus(state));
        }
    }
}
