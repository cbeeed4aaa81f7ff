// Stand-in for the Play in-app review library's review manager: its client and the handler on
// which the review dialog's result arrives.
package rating;

import android.os.Handler;
import android.os.Looper;

import review.ReviewClient;

public final class MoreLoadListener {
    public final ReviewClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MoreLoadListener(ReviewClient client) {
        this.client = client;
    }
}
