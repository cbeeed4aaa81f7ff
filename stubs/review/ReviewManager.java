// Stand-in for the Play in-app review library's review manager: its client and the handler on
// which the review dialog's result arrives.
package review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManager {
    public final ReviewClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewClient client) {
        this.client = client;
    }
}
