/*
 * Click handler on the update screen: mode 0 hides the promo layout, mode 1 finishes the activity,
 * and any other mode asks the update service to complete the update for this package. Completing
 * needs a service connection. Without one, it logs error -9 and sets an InstallException on a new
 * task. Otherwise it logs the package name and posts a runnable to the connection's handler, and
 * that runnable carries the completion runnable.
 */
package app.wallpaper.listeners;

import android.util.Log;
import android.view.View;

import appupdate.UpdateManager;
import appupdate.UpdateRunnable;
import appupdate.UpdateService;

import installerror.InstallException;

import pellario.redrose.flowers.wallpapershd.MainMoreActivity;

import taskcore.TaskResult;

import tasks.TaskSource;

import connection.ServiceConnector;

import logging.PlayLogger;

public final class UpdateClickListener implements View.OnClickListener {
    public final int mode;
    public final MainMoreActivity activity;

    public UpdateClickListener(MainMoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        MainMoreActivity activity = this.activity;

        switch (this.mode) {
            case 0:
                activity.promoLayout.setVisibility(View.INVISIBLE);
                break;
            case 1:
                activity.finish();
                break;
            default:
                UpdateManager updateManager = activity.updateManager;
                String packageName = updateManager.context.getPackageName();
                UpdateService service = updateManager.service;
                ServiceConnector connection = service.connection;
                if (connection == null) {
                    // -9 is the code both logged here and carried by the InstallException below.
                    Object[] errorArgs = new Object[]{-9};
                    PlayLogger logger = UpdateService.logger;
                    // Level 6 is Log.ERROR, so the message is only formatted when error logging is
                    // enabled for the PlayCore tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", errorArgs));
                    }

                    InstallException error = new InstallException(-9);
                    (new TaskResult()).setException(error);
                } else {
                    Object[] logArgs = new Object[]{packageName};
                    UpdateService.logger.info("completeUpdate(%s)", logArgs);
                    TaskSource source = new TaskSource();
                    // The inner runnable holds the service and package name, and the outer one
                    // holds the connection and the inner runnable; both share one TaskSource.
                    UpdateRunnable completeRunnable = new UpdateRunnable(service, source, source, packageName, 1);
                    UpdateRunnable postedRunnable = new UpdateRunnable(connection, source, source, completeRunnable, 2);
                    connection.getHandler().post(postedRunnable);
                }
                break;
        }
    }
}
