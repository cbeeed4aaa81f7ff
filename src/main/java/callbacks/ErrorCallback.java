package callbacks;

import android.content.Context;

import errors.ErrorListener;

/**
 * CategoryActivity's feed error, reported as MainActivity's is.
 */
public final class ErrorCallback extends ErrorListener {
    /**
     * Adds nothing; mode and context go straight to ErrorListener.
     */
    public ErrorCallback(int mode, Context context) {
        super(mode, context);
    }
}
