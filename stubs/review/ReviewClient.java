// Stand-in for the Play in-app review library's client of the Play Store's review service, which
// can't be had here. The store is present, so the client always has a connection.
package review;

import android.content.Context;

import connection.ServiceConnector;

import logging.PlayLogger;

public final class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final Context context;
    public final String packageName;
    public final ServiceConnector connection = new ServiceConnector();

    public ReviewClient(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
