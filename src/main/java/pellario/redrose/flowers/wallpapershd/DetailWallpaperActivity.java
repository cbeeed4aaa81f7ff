/*
 * Shows one wallpaper at index position from a static list in WallpaperAdapter: favoriteWallpapers
 * when MainActivity.contentType is 1, wallpapers when it is 2. onCreate loads that image URL with
 * Picasso into three image views, attaches listener objects that get this activity and a numeric
 * action code, and marks the favorite button through isFavorite. saveImage captures what
 * wallpaperImage displays and writes it as a JPEG into MainActivity.saveDirectory, so both static
 * values must be set before this screen opens. position survives recreation through the
 * saved-instance bundle.
 */
package pellario.redrose.flowers.wallpapershd;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.wallpaper.listeners.ActionClickListener;
import app.wallpaper.listeners.ActivityClickListener;
import app.wallpaper.listeners.VisibilityClickListener;

import data.WallpaperRepository;

import imaging.ImageLoadListener;

import androidx.appcompat.app.AppCompatActivity;

import util.NameBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.models.Wallpaper;

import app.wallpapers.WallpaperAdapter;

public class DetailWallpaperActivity extends AppCompatActivity {
    /**
     * Built in onCreate with the argument 11; isFavorite does not use this instance and calls the
     * static getFavorites instead.
     */
    public WallpaperRepository favorites;
    public ImageView favoriteButton;
    public LinearLayout bottomLayout;
    public ProgressBar progressBar;
    public ImageView topImage;
    public ImageView wallpaperImage;
    public ImageView previewImage;
    /**
     * Index into the list that contentType chooses; onCreate sets it before any list access.
     */
    public int position = 0;

    /**
     * Linear scan of the stored favorites, reloaded through getFavorites on each call, with
     * matches decided by Wallpaper.equals. A null list counts as not favorite.
     */
    public final boolean isFavorite(Wallpaper wallpaper) {
        ArrayList favorites = WallpaperRepository.getFavorites(this);
        if (favorites == null) {
            return false;
        }
        Iterator it = favorites.iterator();
        while (it.hasNext()) {
            if (((Wallpaper) it.next()).equals(wallpaper)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the pixels that wallpaperImage is showing as a JPEG at full quality. The file title is
     * read from the list that contentType selects.
     */
    public final void saveImage() {
        // Starts a new Picasso load into the view; the capture below does not wait for it and
        // reads whatever the view shows at that moment.
        if (MainActivity.contentType == 1) {
            Picasso.get().load(((Wallpaper) WallpaperAdapter.favoriteWallpapers.get(this.position)).imageUrl).into(this.wallpaperImage);
        } else if (MainActivity.contentType == 2) {
            Picasso.get().load(((Wallpaper) WallpaperAdapter.wallpapers.get(this.position)).imageUrl).into(this.wallpaperImage);
        }
        // Here contentType 2 selects wallpapers and every other value falls to favoriteWallpapers.
        // Example: contentType 1 and position 3 take favoriteWallpapers.get(3), and its title
        // names the file.
        Wallpaper wallpaper = (Wallpaper) (MainActivity.contentType == 2 ? WallpaperAdapter.wallpapers : WallpaperAdapter.favoriteWallpapers).get(this.position);
        // buildDrawingCache renders the view into a bitmap that getDrawingCache then returns;
        // quality 100 is the JPEG maximum.
        this.wallpaperImage.buildDrawingCache();
        Bitmap drawingCache = this.wallpaperImage.getDrawingCache();
        // The name comes from NameBuilder.join over the title and ".jpg", placed in the shared
        // saveDirectory.
        File file = new File(MainActivity.saveDirectory, NameBuilder.join(new StringBuilder(), wallpaper.title, ".jpg"));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            // Let the media scanner pick up the saved file
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            sendBroadcast(intent);
            // Every outcome hides the progress bar, both on success and on both failure paths.
            this.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Saved successfully " + wallpaper.title + " Check Download Folder", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            this.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            this.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These flags let the layout extend under the status bar, which is then tinted with a
        // fixed ARGB color int.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(1140850688);
        setContentView(R.layout.activity_detail);
        this.progressBar = findViewById(R.id.progress_bar);
        this.favorites = new WallpaperRepository(11);
        // The position source in priority order is the launching intent's "position" extra, then 1
        // when there are no extras and no saved state, then the saved value. Extras without that
        // key give getInt's default 0, and any extras win over saved state even after recreation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.position = extras.getInt("position");
        } else if (bundle == null) {
            this.position = 1;
        } else {
            this.position = bundle.getInt("position");
        }
        // Asks for SET_WALLPAPER under request code 124; onRequestPermissionsResult acts only on
        // code 1, so this answer is not handled there.
        if (ContextCompat.checkSelfPermission(this, "android.permission.SET_WALLPAPER") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.SET_WALLPAPER"}, 124);
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_detail);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        ImageView dialogImage = dialog.findViewById(R.id.dialog_image);
        LinearLayout dialogBoth = dialog.findViewById(R.id.dialog_both);
        LinearLayout dialogLock = dialog.findViewById(R.id.dialog_lock);
        LinearLayout dialogSave = dialog.findViewById(R.id.dialog_save);
        RelativeLayout dialogLayout = dialog.findViewById(R.id.dialog_layout);
        RelativeLayout panelLayout = findViewById(R.id.panel_layout);
        LinearLayout setBothButton = findViewById(R.id.btn_set_both);
        LinearLayout setLockButton = findViewById(R.id.btn_set_lock);
        LinearLayout saveButton = findViewById(R.id.btn_save);
        // The hide and show buttons share VisibilityClickListener over the same panel and are told
        // apart by code 0 here and 1 further down.
        findViewById(R.id.btn_hide_panel).setOnClickListener(new VisibilityClickListener(panelLayout, 0));
        // The three panel actions share ActionClickListener with codes 0, 1 and 2; code 2 is the
        // save button that onRequestPermissionsResult clicks again.
        setBothButton.setOnClickListener(new ActionClickListener(this, 0, panelLayout));
        setLockButton.setOnClickListener(new ActionClickListener(this, 1, panelLayout));
        saveButton.setOnClickListener(new ActionClickListener(this, 2, panelLayout));
        this.topImage = findViewById(R.id.image_top);
        // A contentType other than 1 or 2 leaves all three image views empty and the favorite
        // button without a tag.
        if (MainActivity.contentType == 1) {
            RequestCreator request = Picasso.get().load(((Wallpaper) WallpaperAdapter.favoriteWallpapers.get(this.position)).imageUrl);
            // The listener hears whether this view's image loaded.
            request.into(this.topImage, new ImageLoadListener(getApplicationContext()));
        } else if (MainActivity.contentType == 2) {
            RequestCreator request = Picasso.get().load(((Wallpaper) WallpaperAdapter.wallpapers.get(this.position)).imageUrl);
            request.into(this.topImage, new ImageLoadListener(getApplicationContext()));
        }
        this.wallpaperImage = findViewById(R.id.image_full);
        if (MainActivity.contentType == 1) {
            Picasso.get().load(((Wallpaper) WallpaperAdapter.favoriteWallpapers.get(this.position)).imageUrl).into(this.wallpaperImage);
        } else if (MainActivity.contentType == 2) {
            Picasso.get().load(((Wallpaper) WallpaperAdapter.wallpapers.get(this.position)).imageUrl).into(this.wallpaperImage);
        }
        this.bottomLayout = findViewById(R.id.bottom_layout);
        // ActivityClickListener codes 0 to 3 tell apart the full image, preview, favorite and
        // download clicks.
        this.wallpaperImage.setOnClickListener(new ActivityClickListener(this, 0));
        this.previewImage = findViewById(R.id.image_preview);
        if (MainActivity.contentType == 1) {
            Picasso.get().load(((Wallpaper) WallpaperAdapter.favoriteWallpapers.get(this.position)).imageUrl).into(this.previewImage);
        } else if (MainActivity.contentType == 2) {
            Picasso.get().load(((Wallpaper) WallpaperAdapter.wallpapers.get(this.position)).imageUrl).into(this.previewImage);
        }
        this.previewImage.setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.btn_show_panel).setOnClickListener(new VisibilityClickListener(panelLayout, 1));
        this.favoriteButton = findViewById(R.id.btn_favorite);
        this.favoriteButton.setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.btn_download).setOnClickListener(new ActivityClickListener(this, 3));
        // The "red" or "gray" tag records favorite state apart from the drawable; the early
        // returns only skip the gray branch, since this is the end of onCreate.
        if (MainActivity.contentType == 1) {
            if (isFavorite((Wallpaper) WallpaperAdapter.favoriteWallpapers.get(this.position))) {
                this.favoriteButton.setImageResource(R.drawable.ic_love);
                this.favoriteButton.setTag("red");
                return;
            }
            this.favoriteButton.setImageResource(R.drawable.ic_favorites);
            this.favoriteButton.setTag("gray");
        } else if (MainActivity.contentType == 2) {
            if (isFavorite((Wallpaper) WallpaperAdapter.wallpapers.get(this.position))) {
                this.favoriteButton.setImageResource(R.drawable.ic_love);
                this.favoriteButton.setTag("red");
                return;
            }
            this.favoriteButton.setImageResource(R.drawable.ic_favorites);
            this.favoriteButton.setTag("gray");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Written under the same key that onCreate reads back from a saved bundle when there are
        // no intent extras.
        bundle.putInt("position", this.position);
    }

    /**
     * Request 1 is the save button's ask for write access. Once it is granted, the save folder,
     * which could not be made without that access, is made and the save runs.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and an empty result array, which a cancelled
        // request can give, is ignored.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (MainActivity.saveDirectory != null) {
                MainActivity.saveDirectory.mkdirs();
            }
            // performClick dispatches through the save button's listener as if it were tapped, so
            // the save runs through the same path.
            findViewById(R.id.btn_save).performClick();
        }
    }
}
