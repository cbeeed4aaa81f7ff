// Stand-in for the Play Store's in-app update service, which can't be had here. The store is
// present; it holds no update for any package unless a test's own call puts one in updates, and
// it records each package it is asked to complete an update for.
package appupdate;

import android.content.Context;

import connection.ServiceConnector;

import java.util.ArrayList;
import java.util.HashMap;

import logging.PlayLogger;

public final class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public static final HashMap<String, UpdateInfo> updates = new HashMap<>();
    public static final ArrayList<String> completedUpdates = new ArrayList<>();
    public final ServiceConnector connection = new ServiceConnector();
    public final Context context;

    public UpdateService(Context context) {
        this.context = context;
    }

    public UpdateInfo updateInfo(String packageName) {
        synchronized (updates) {
            UpdateInfo info = updates.get(packageName);
            return info != null ? info : new UpdateInfo(packageName, 0, 1, 0, null);
        }
    }

    public void completeUpdate(String packageName) {
        synchronized (completedUpdates) {
            completedUpdates.add(packageName);
        }
    }
}
