package app.models;

/**
 * One category of the feed; its title is what the wallpapers' name_category matches.
 */
public final class CategoryItem {
    /**
     * Set once by the constructor; the title decides which wallpapers belong here.
     */
    public final String title;
    public final String thumbnail;

    public CategoryItem(String title, String thumbnail) {
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
