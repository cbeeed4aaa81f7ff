/*
 * Handles results from the app update and in-app review flows. onSuccess receives update info. If
 * an update is available (2) and has an intent for the default options, it starts the update flow
 * once with request code 17326, then requests fresh update info whose result goes to an
 * AppUpdateStatusListener. Availability 3 shows the snackbar, and anything else shows a "No Update
 * Available" toast. onComplete receives a review handle and either uses an already finished task
 * or launches the review dialog activity, then attaches callbacks to the resulting task.
 */
package app.wallpaper.listeners;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import callbacks.TaskCallback;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import handlers.CompletionHandler;

import java.io.File;

import pellario.redrose.flowers.wallpapershd.MainMoreActivity;

import review.ReviewHandle;
import review.ReviewManager;
import review.ReviewHandleImpl;
import review.ReviewResultReceiver;

import taskcore.TaskResult;

import tasks.CompleteListener;
import tasks.ExecutorListener;
import tasks.SuccessListener;
import tasks.TaskExecutorHolder;
import tasks.TaskSource;

public final class UpdateInfoListener implements SuccessListener, CompleteListener {
    public final MainMoreActivity activity;

    public UpdateInfoListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        UpdateInfo updateInfo = (UpdateInfo) result;

        String packageName = updateInfo.packageName;
        int availableVersionCode = updateInfo.availableVersionCode;
        int updateAvailability = updateInfo.updateAvailability;
        int installStatus = updateInfo.installStatus;
        Log.d("appUpdateInfo :", "packageName :" + packageName + ", availableVersionCode :" + availableVersionCode + ", updateAvailability :" + updateAvailability + ", installStatus :" + installStatus);
        MainMoreActivity activity = this.activity;
        // Availability 2 alone is not enough; an intent for the default options must also exist
        // before the flow starts.
        if (updateAvailability == 2 && updateInfo.getUpdateIntent(UpdateOptions.defaultOptions()) != null) {
            File wallpaperDir = MainMoreActivity.wallpaperDir;
            try {
                UpdateOptions options = UpdateOptions.defaultOptions();
                // updateFlowStarted is set before launching, so this UpdateInfo object never
                // starts the flow a second time.
                if (updateInfo.getUpdateIntent(options) != null && !updateInfo.updateFlowStarted) {
                    updateInfo.updateFlowStarted = true;
                    // 17326 is the request code the activity's result handling receives; no
                    // fill-in intent, flags or options are passed.
                    activity.startIntentSenderForResult(updateInfo.getUpdateIntent(options).getIntentSender(), 17326, null, 0, 0, 0, null);
                }
                // A fresh info request, whose result reaches AppUpdateStatusListener on the main
                // executor, follows the install status after the flow is launched.
                TaskResult infoTask = activity.updateManager.getUpdateInfo();
                AppUpdateStatusListener statusListener = new AppUpdateStatusListener(activity);
                ExecutorListener listenerEntry = new ExecutorListener(TaskExecutorHolder.mainExecutor, statusListener);
                infoTask.listeners.add(listenerEntry);
                infoTask.flushListeners();
            } catch (IntentSender.SendIntentException exception) {
                // If the intent sender fails to start, the trace is printed and no status listener
                // is added.
                exception.printStackTrace();
            }
        } else if (updateAvailability == 3) {
            // Availability 3 shows the snackbar directly and starts no new flow.
            Log.d("Update", "3");
            MainMoreActivity.showSnackbar(activity);
        } else {
            Toast.makeText(activity, "No Update Available", Toast.LENGTH_SHORT).show();
            Log.d("NoUpdateAvailable", "update is not there ");
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        // A failed review request does nothing.
        if (task.isSuccessful()) {
            ReviewHandle reviewHandle = (ReviewHandle) task.getResult();
            MainMoreActivity activity = this.activity;
            ReviewManager reviewManager = activity.reviewManager;
            ReviewHandleImpl review = (ReviewHandleImpl) reviewHandle;
            TaskResult flowTask;
            // A completed review skips the dialog, and the task gets a null result at once.
            if (review.completed) {
                flowTask = new TaskResult();
                flowTask.setResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", review.confirmationIntent);
                // The window's current system UI visibility is passed along as window_flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource source = new TaskSource();
                Handler handler = (Handler) reviewManager.handler;
                // The receiver is built with the review manager's handler and the same TaskSource
                // whose task is used below.
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
                activity.startActivity(intent);
                flowTask = source.task;
            }
            // Both branches arrive here with flowTask, so the callbacks are attached in the same
            // way whether or not the dialog was shown.
            TaskCallback callback = new TaskCallback(11);
            ExecutorListener listenerEntry = new ExecutorListener(TaskExecutorHolder.mainExecutor, callback);
            flowTask.listeners.add(listenerEntry);
            flowTask.flushListeners();
            flowTask.addCompleteListener(new CompletionHandler(10));
        }

    }
}
