// Stand-in for the Play in-app update library's module: provides the update manager.
package updates;

import android.content.Context;

import appupdate.UpdateManager;

public final class UpdateModule {
    public final Context context;
    public final int mode;

    public UpdateModule(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public UpdateManager get() {
        return new UpdateManager(context);
    }
}
