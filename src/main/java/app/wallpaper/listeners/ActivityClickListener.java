/*
 * Handles clicks on the wallpaper detail screen, choosing the action from mode. Mode 0 shows the
 * preview image and bottom bar with a fully transparent status bar, mode 1 hides them and tints
 * the status bar, mode 2 toggles the shown wallpaper in the saved favorites, and any other mode
 * asks the activity to save the image. The favorite state lives in the button's tag, "gray" for
 * not a favorite and "red" for one. On each toggle the stored favorites list is read, changed and
 * written back.
 */
package app.wallpaper.listeners;

import android.graphics.Color;
import android.view.View;

import app.wallpapers.WallpaperAdapter;

import java.util.ArrayList;

import pellario.redrose.flowers.wallpapershd.DetailWallpaperActivity;
import pellario.redrose.flowers.wallpapershd.MainActivity;
import pellario.redrose.flowers.wallpapershd.R;

import app.models.Wallpaper;

import data.WallpaperRepository;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailWallpaperActivity activity;

    public ActivityClickListener(DetailWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                this.activity.previewImage.setVisibility(View.VISIBLE);
                this.activity.bottomLayout.setVisibility(View.VISIBLE);
                // 0 is a fully transparent ARGB color.
                this.activity.getWindow().setStatusBarColor(0);
                break;
            case 1:
                this.activity.bottomLayout.setVisibility(View.GONE);
                this.activity.previewImage.setVisibility(View.GONE);
                // Alpha 0x44 is 68 of 255, about 27% opaque black over the content.
                this.activity.getWindow().setStatusBarColor(Color.parseColor("#44000000"));
                break;
            case 2:
                DetailWallpaperActivity detailActivity = this.activity;
                // The button's tag must be set before the first click, because toString is called
                // on it.
                String tag = detailActivity.favoriteButton.getTag().toString();
                // contentType chooses the list that position indexes: 1 uses favoriteWallpapers, 2
                // uses wallpapers, and any other value leaves the favorites unchanged.
                int type = MainActivity.contentType;
                Wallpaper wallpaper;
                ArrayList<Wallpaper> wallpapers;

                if (type == 1) {
                    // Any tag except "gray", ignoring case, counts as already a favorite, so this
                    // branch removes the wallpaper.
                    if (!tag.equalsIgnoreCase("gray")) {
                        wallpaper = (Wallpaper) WallpaperAdapter.favoriteWallpapers.get(detailActivity.position);
                        wallpapers = WallpaperRepository.getFavorites(detailActivity);

                        if (wallpapers != null) {
                            // remove matches by Wallpaper.equals and drops only the first match;
                            // if nothing matches, the list is saved unchanged.
                            wallpapers.remove(wallpaper);
                            WallpaperRepository.saveFavorites(detailActivity, wallpapers);
                            detailActivity.favoriteButton.setTag("gray");
                            detailActivity.favoriteButton.setImageResource(R.drawable.ic_favorites);
                        } else {
                            // With no stored list there is nothing to remove, so only the button
                            // is reset.
                            detailActivity.favoriteButton.setTag("gray");
                            detailActivity.favoriteButton.setImageResource(R.drawable.ic_favorites);
                        }
                    } else {
                        wallpaper = (Wallpaper) WallpaperAdapter.favoriteWallpapers.get(detailActivity.position);
                        wallpapers = WallpaperRepository.getFavorites(detailActivity);

                        if (wallpapers == null) {
                            // A missing stored list starts empty so the first favorite can still
                            // be saved.
                            wallpapers = new ArrayList<>();
                        }

                        // Appends without checking whether the wallpaper is already present; only
                        // the tag decides add or remove.
                        wallpapers.add(wallpaper);
                        WallpaperRepository.saveFavorites(detailActivity, wallpapers);
                        detailActivity.favoriteButton.setTag("red");
                        detailActivity.favoriteButton.setImageResource(R.drawable.ic_love);
                    }

                    return;
                }

                // Types other than 1 and 2 leave both the favorites and the button unchanged.
                if (type != 2) {
                    return;
                }

                if (!tag.equalsIgnoreCase("gray")) {
                    // The same toggle as above, except that position indexes the full wallpapers
                    // list.
                    wallpaper = (Wallpaper) WallpaperAdapter.wallpapers.get(detailActivity.position);
                    wallpapers = WallpaperRepository.getFavorites(detailActivity);

                    if (wallpapers != null) {
                        wallpapers.remove(wallpaper);
                        WallpaperRepository.saveFavorites(detailActivity, wallpapers);
                        detailActivity.favoriteButton.setTag("gray");
                        detailActivity.favoriteButton.setImageResource(R.drawable.ic_favorites);
                    } else {
                        detailActivity.favoriteButton.setTag("gray");
                        detailActivity.favoriteButton.setImageResource(R.drawable.ic_favorites);
                    }
                } else {
                    wallpaper = (Wallpaper) WallpaperAdapter.wallpapers.get(detailActivity.position);
                    wallpapers = WallpaperRepository.getFavorites(detailActivity);

                    if (wallpapers == null) {
                        wallpapers = new ArrayList<>();
                    }

                    wallpapers.add(wallpaper);
                    WallpaperRepository.saveFavorites(detailActivity, wallpapers);
                    detailActivity.favoriteButton.setTag("red");
                    detailActivity.favoriteButton.setImageResource(R.drawable.ic_love);
                }

                break;
            default:
                this.activity.saveImage();
        }
    }
}
