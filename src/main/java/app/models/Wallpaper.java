package app.models;

import java.util.Objects;

/**
 * One wallpaper of the feed's "Data"; two are equal when all their fields are, which is how
 * favourites are found and removed.
 */
public final class Wallpaper {
    public final int id;
    public final String category;
    public final String title;
    public final String imageUrl;

    public Wallpaper(int id, String category, String title, String imageUrl) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so instanceof also rules out subclasses and equality stays
        // symmetric.
        if (!(other instanceof Wallpaper)) {
            return false;
        }
        Wallpaper wallpaper = (Wallpaper) other;
        return id == wallpaper.id && Objects.equals(category, wallpaper.category)
                && Objects.equals(title, wallpaper.title) && Objects.equals(imageUrl, wallpaper.imageUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal wallpapers hash alike.
        return Objects.hash(id, category, title, imageUrl);
    }
}
