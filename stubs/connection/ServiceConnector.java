// Stand-in for the Play client library's connection to a Play Store service: the work posted to
// it runs on one background thread, as the service calls would.
package connection;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConnector {
    private static Handler handler;

    public Handler getHandler() {
        synchronized (ServiceConnector.class) {
            if (handler == null || !handler.getLooper().getThread().isAlive()) {
                HandlerThread thread = new HandlerThread("PlayCore");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
