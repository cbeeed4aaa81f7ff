package app.models;

/**
 * One promoted app of the feed's "Exit" list.
 */
public final class MoreItem {
    public final String title;
    public final String thumbnail;
    public final String url;

    /**
     * Filled from judul_promote, icon_promote and link_promote, in that order.
     */
    public MoreItem(String title, String thumbnail, String url) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.url = url;
    }
}
