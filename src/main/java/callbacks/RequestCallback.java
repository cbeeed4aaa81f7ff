package callbacks;

import responses.ResponseListener;

/**
 * MainMoreActivity's feed answer, read as MainActivity's is.
 */
public final class RequestCallback extends ResponseListener {
    /**
     * Adds nothing; mode goes straight to ResponseListener.
     */
    public RequestCallback(int mode) {
        super(mode);
    }
}
