// Stand-in for the Play in-app review library's error, carrying the served Status.
package exceptions;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ReviewStatusException extends ApiException {
    public ReviewStatusException(Status status) {
        super(status);
    }
}
