/*
 * Backs RecyclerViews for four kinds of list chosen by the type fixed at construction: categories,
 * wallpapers, more items and favourites. Constructors store the given list in static fields, and
 * getItemCount and onBindViewHolder read those statics back, so all adapters of one kind share a
 * single list. onCreateViewHolder builds a different holder class per type, onBindViewHolder fills
 * it and loads its image with Picasso, and the click listeners created there use the adapter's
 * context to start activities.
 */
package app.wallpapers;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.models.CategoryItem;
import app.models.MoreItem;
import app.models.Wallpaper;
import app.wallpaper.listeners.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import pellario.redrose.flowers.wallpapershd.R;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The statics are shared by every instance: building a second adapter of the same kind
     * replaces the list the first one counts and binds.
     */
    public static List categoryItems = null;
    public static ArrayList favoriteWallpapers = null;
    public static List featuredItems = null;
    /**
     * Set by WallpaperClickListener to the last detail intent it started, one field for each click
     * mode.
     */
    public static Intent lastCategoryIntent = null;
    public static Intent lastWallpaperIntent = null;
    /**
     * Title of the last category tapped, written by CategoryClickListener.
     */
    public static String selectedCategory = null;
    public static ArrayList sourceItems = null;
    /**
     * Read by type 1 for both the row count and binding.
     */
    public static ArrayList wallpapers = null;
    // 0 categories, 1 wallpapers, 2 more items, otherwise the list passed with a Context alone
    public final int type;
    /**
     * Used by the click listeners to start activities, so it must be non-null before a row is
     * tapped.
     */
    public Context context;

    /**
     * Type 1 reads the static wallpapers list, which no constructor here sets, and leaves context
     * null: whoever creates it sets both before a click starts an activity.
     */
    public WallpaperAdapter() {
        this.type = 1;
    }

    public WallpaperAdapter(int type, Context context, List list) {
        this.type = type;
        // Only type 2 writes featuredItems; every other value, including 0, 1 and 3, writes
        // categoryItems, which only type 0 reads back.
        switch (type) {
            case 2:
                featuredItems = list;
                this.context = context;
                return;
            default:
                categoryItems = list;
                this.context = context;
                return;
        }
    }

    public WallpaperAdapter(Context context, ArrayList items) {
        // 3 matches no case, so each switch takes its default, favourites branch.
        this.type = 3;
        // Both statics point at the same list object, so a change made through one is seen through
        // the other.
        sourceItems = items;
        favoriteWallpapers = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as 0 rows, so an adapter whose static has not been set yet shows
        // nothing instead of failing.
        switch (this.type) {
            case 0:
                List categories = categoryItems;
                if (categories == null) {
                    return 0;
                }
                return categories.size();
            case 1:
                ArrayList wallpaperList = wallpapers;
                if (wallpaperList == null) {
                    return 0;
                }
                return wallpaperList.size();
            case 2:
                List featured = featuredItems;
                if (featured == null) {
                    return 0;
                }
                return featured.size();
            default:
                ArrayList favorites = favoriteWallpapers;
                if (favorites == null) {
                    return 0;
                }
                return favorites.size();
        }
    }

    /**
     * Binding does nothing when the holder class does not match the type, so onCreateViewHolder
     * must create the matching holder. Unlike getItemCount, the lists are not null-checked here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperClickListener wallpaperClickListener;
        switch (this.type) {
            case 0:
                if (holder instanceof ItemViewHolder) {
                    // The listener captures the bound position, which CategoryActivity receives as
                    // the position extra.
                    CategoryItem categoryItem = (CategoryItem) categoryItems.get(position);
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.title.setText(categoryItem.title);
                    // Picasso.get() returns the shared instance, and the image arrives
                    // asynchronously after binding returns.
                    Picasso.get().load(categoryItem.thumbnail).into(itemViewHolder.thumbnail);
                    itemViewHolder.container.setOnClickListener(new CategoryClickListener(this, categoryItem, position));
                    return;
                }
                return;
            case 1:
                if (holder instanceof CardItemViewHolder) {
                    // The cast assumes the list holds Wallpaper objects; any other element throws
                    // ClassCastException when its row binds.
                    Wallpaper wallpaper = (Wallpaper) wallpapers.get(position);
                    CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) holder;
                    cardItemViewHolder.title.setText(wallpaper.title);
                    Picasso.get().load(wallpaper.imageUrl).into(cardItemViewHolder.thumbnail);
                    // Mode 0 marks a wallpaper-list click; the favourites branch below uses mode
                    // 1.
                    wallpaperClickListener = new WallpaperClickListener(this, position, 0);
                    cardItemViewHolder.cardView.setOnClickListener(wallpaperClickListener);
                    return;
                }
                return;
            case 2:
                if (holder instanceof GridItemViewHolder) {
                    MoreItem moreItem = (MoreItem) featuredItems.get(position);
                    GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
                    gridItemViewHolder.title.setText(moreItem.title);
                    Picasso.get().load(moreItem.thumbnail).into(gridItemViewHolder.thumbnail);
                    // A tap on a more item hands the item itself, not its position, to
                    // ActionClickListener.
                    gridItemViewHolder.container.setOnClickListener(new ActionClickListener(this, 3, moreItem));
                    return;
                }
                return;
            default:
                if (holder instanceof CardGridViewHolder) {
                    Wallpaper favoriteWallpaper = (Wallpaper) favoriteWallpapers.get(position);
                    CardGridViewHolder cardGridViewHolder = (CardGridViewHolder) holder;
                    cardGridViewHolder.title.setText(favoriteWallpaper.title);
                    RequestCreator request = Picasso.get().load(favoriteWallpaper.imageUrl);
                    // Options are set on the request before into(), since loading begins at
                    // that call. Centre crop needs fit().
                    request.fit().centerCrop(Gravity.CENTER);
                    request.into(cardGridViewHolder.thumbnail);
                    // Mode 1 makes the click set contentType 1 and store lastCategoryIntent
                    // instead of lastWallpaperIntent.
                    wallpaperClickListener = new WallpaperClickListener(this, position, 1);
                    cardGridViewHolder.cardView.setOnClickListener(wallpaperClickListener);
                    return;
                }
                return;
        }
    }

    /**
     * Each type must return the holder class onBindViewHolder checks for, or its rows stay blank.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every row of one adapter uses the holder class for its type.
        switch (this.type) {
            case 0:
                // attachToRoot false lets RecyclerView add the row itself; the parent is passed
                // only for its layout parameters.
                View categoryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_list, viewGroup, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(categoryView);
                itemViewHolder.title = (TextView) categoryView.findViewById(R.id.text_item_category);
                itemViewHolder.thumbnail = (ImageView) categoryView.findViewById(R.id.image_thumbnail);
                itemViewHolder.container = (RelativeLayout) categoryView.findViewById(R.id.item_container);
                return itemViewHolder;
            case 1:
                View wallpaperView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_list, viewGroup, false);
                CardItemViewHolder cardItemViewHolder = new CardItemViewHolder(wallpaperView);
                cardItemViewHolder.title = (TextView) wallpaperView.findViewById(R.id.image_title);
                cardItemViewHolder.thumbnail = (ImageView) wallpaperView.findViewById(R.id.image_wallpaper);
                cardItemViewHolder.cardView = (CardView) wallpaperView.findViewById(R.id.cardview_item_wallpaper);
                return cardItemViewHolder;
            case 2:
                // Same view ids as type 0, but in a grid layout and bound to GridItemViewHolder
                // instead.
                View moreView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_grid, viewGroup, false);
                GridItemViewHolder gridItemViewHolder = new GridItemViewHolder(moreView);
                gridItemViewHolder.title = (TextView) moreView.findViewById(R.id.text_item_category);
                gridItemViewHolder.thumbnail = (ImageView) moreView.findViewById(R.id.image_thumbnail);
                gridItemViewHolder.container = (RelativeLayout) moreView.findViewById(R.id.item_container);
                return gridItemViewHolder;
            default:
                // Favourites reuse the wallpaper list layout but get CardGridViewHolder, matching
                // the default branch of onBindViewHolder.
                View favoriteView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_list, viewGroup, false);
                CardGridViewHolder cardGridViewHolder = new CardGridViewHolder(favoriteView);
                cardGridViewHolder.title = (TextView) favoriteView.findViewById(R.id.image_title);
                cardGridViewHolder.thumbnail = (ImageView) favoriteView.findViewById(R.id.image_wallpaper);
                cardGridViewHolder.cardView = (CardView) favoriteView.findViewById(R.id.cardview_item_wallpaper);
                return cardGridViewHolder;
        }
    }
}
