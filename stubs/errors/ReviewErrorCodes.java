// Stand-in for the Play in-app review library's error codes: message and name of each code.
package errors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();

    static {
        // Only code -1 is mapped here; the review library defines more codes.
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
