// Stand-in for the Play in-app update library's update info, as the Play Store answers it.
package appupdate;

import android.app.PendingIntent;

/**
 * updateAvailability: 1 none, 2 available, 3 in progress. The update intent is offered only while
 * an update is available.
 */
public final class UpdateInfo {
    public final String packageName;
    public final int availableVersionCode;
    public final int updateAvailability;
    public final int installStatus;
    public final PendingIntent updateIntent;
    public boolean updateFlowStarted;

    public UpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
            PendingIntent updateIntent) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }

    /**
     * options is ignored here. The library picks the intent by the update type in the options.
     */
    public PendingIntent getUpdateIntent(UpdateOptions options) {
        return updateAvailability == 2 ? updateIntent : null;
    }
}
