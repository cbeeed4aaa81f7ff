// Stand-in for the Play in-app update library's update options.
package appupdate;

public final class UpdateOptions {
    /**
     * This takes no argument. The library's defaultOptions requires an update type.
     */
    public static UpdateOptions defaultOptions() {
        return new UpdateOptions();
    }
}
