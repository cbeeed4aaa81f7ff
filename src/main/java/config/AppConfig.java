package config;

/**
 * Settings the splash takes from the feed's "Ads" and both main screens read. The defaults keep
 * the screens working before the splash has run.
 */
public final class AppConfig {
    /** "1" opens link and closes the main screen. */
    public static String status = "0";
    /**
     * The address that status "1" opens. It stays empty until the splash sets it from the feed.
     */
    public static String link = "";
    /** "1", "2" or "3" asks before leaving MainActivity. */
    public static String selectExit = "1";
    /** MainMoreActivity's tab set, "0" to "3". */
    public static String moreAppOnOff = "0";
    /** MainActivity's tab set, "0" to "4". */
    public static String tabMode = "0";
    /** Where the settings and the feed are fetched from; a run or test may point them elsewhere. */
    public static String configBaseUrl = "https://config.example/";
    /**
     * Both base URLs end in a slash, and callers append the file name, as FeedFragment does with
     * wallpaper.json.
     */
    public static String feedBaseUrl = "https://data.example/feeds/";
}
