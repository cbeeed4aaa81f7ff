/*
 * Runs the app's tabbed main screen and holds two statics that DetailWallpaperActivity reads:
 * saveDirectory, where saved images go, and contentType, which picks the list shown there.
 * onCreate resolves saveDirectory either at once or, below API 33 without write access, later in
 * onRequestPermissionsResult. It then fetches apps.json through Volley when online, or reads the
 * bundled asset's "Exit" array when offline. It builds the pager's tabs from AppConfig.tabMode,
 * binds the tab strip, and wires the close and rate buttons to MainClickListener.
 */
package pellario.redrose.flowers.wallpapershd;

import errors.ErrorListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import com.android.volley.toolbox.Volley;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import config.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.wallpaper.listeners.DismissDialogListener;
import app.wallpaper.listeners.FinishDialogListener;
import app.wallpaper.listeners.MainClickListener;

import app.wallpapers.FragmentTabPagerAdapter;

import app.wallpaper.ui.BlankFragment;
import app.wallpaper.ui.CategoryFragment;
import app.wallpaper.ui.MoreAppsFragment;
import app.wallpaper.ui.PrivacyPolicyFragment;
import app.wallpaper.ui.WallpaperFragment;

import responses.ResponseListener;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Null until one of the three assignment paths runs; image saves in DetailWallpaperActivity
     * write into it.
     */
    public static File saveDirectory;
    /**
     * Holds 0 until assigned; DetailWallpaperActivity treats 1 as favorites and 2 as all
     * wallpapers and loads nothing for other values.
     */
    public static int contentType;
    public ViewPager viewPager;
    public FragmentTabPagerAdapter pagerAdapter;
    public FrameLayout adContainer;
    public LinearLayout navLayout;

    /**
     * Yes goes to FinishDialogListener with this activity and No goes to DismissDialogListener;
     * setCancelable(true) also lets back close it without either button.
     */
    public final void showExitDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(true);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setTitle("Exit App");
        alertBuilder.setMessage("Are you sure you want to leave the application?");
        FinishDialogListener dialogListener = new FinishDialogListener(this);
        alertBuilder.setPositiveButton("Yes", dialogListener);
        DismissDialogListener dismissDialogListener = new DismissDialogListener();
        alertBuilder.setNegativeButton("No", dismissDialogListener);
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
        // getButton returns the buttons only once the dialog is shown, so coloring must come after
        // show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);
        // No write permission is asked on API 33 and up. Inside this branch SDK_INT is at least
        // 33, so the inner test always picks the public Downloads folder.
        if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 30) {
                saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            } else {
                saveDirectory = new File(Environment.getExternalStorageDirectory() + "/");
            }
            // mkdirs runs only when the folder is missing, and its boolean result is not checked.
            if (!saveDirectory.exists()) {
                saveDirectory.mkdirs();
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, saveDirectory is left unset here;
            // onRequestPermissionsResult sets it once request 112 is granted.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        } else {
            // Same choice as in onRequestPermissionsResult: the Downloads folder from API 30 and
            // the storage root below it.
            if (Build.VERSION.SDK_INT >= 30) {
                saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            } else {
                saveDirectory = new File(Environment.getExternalStorageDirectory() + "/");
            }
            if (!saveDirectory.exists()) {
                saveDirectory.mkdirs();
            }
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        RecyclerView recyclerView = findViewById(R.id.more_recycler);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Online needs an active network that is both connected and available, the reverse of
        // CategoryActivity's offline test.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            // Response and failure handling live in ResponseListener and ErrorListener; onCreate
            // carries on without waiting for them.
            ResponseListener responseListener = new ResponseListener(10);
            ErrorListener errorListener = new ErrorListener(23, this);
            StringRequest request = new StringRequest(AppConfig.feedBaseUrl + "apps.json", responseListener, errorListener);
            Volley.newRequestQueue(this).add(request);
        } else {
            // Offline: read the bundled JSON instead
            try {
                String json;
                try {
                    InputStream stream = getAssets().open("wallpaper.json");
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }
                // Fetches five string fields from each "Exit" entry without keeping them, so the
                // loop only checks that every entry has them; the first missing key throws
                // JSONException, which is shown as a toast.
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Exit");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.getString("icon_promote");
                    jsonObject.getString("judul_promote");
                    jsonObject.getString("deskripsi_promote");
                    jsonObject.getString("gambar_promote");
                    jsonObject.getString("link_promote");
                }
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // When status is "1", the activity opens the configured link and finishes. The rest
        // of onCreate still runs, because finish() does not return early.
        if (AppConfig.status.equals("1")) {
            Uri uri = Uri.parse(AppConfig.link);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }
        this.adContainer = findViewById(R.id.banner_container);
        this.viewPager = findViewById(R.id.viewPager);
        this.pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager());
        // Each mode string is tested on its own, and only one can match. Modes "2" and "3" give
        // the same four tabs, "1" and "4" add the blank tab, and any other value leaves the pager
        // with no fragments. Example: "4" adds five fragments in this order: wallpaper, more apps,
        // category, blank, privacy.
        if (AppConfig.tabMode.equals("0")) {
            this.pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            this.pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
            this.pagerAdapter.addFragment(new PrivacyPolicyFragment(), getString(R.string.title_privacy));
        }
        if (AppConfig.tabMode.equals("1")) {
            this.pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            this.pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
            this.pagerAdapter.addFragment(new BlankFragment(), getString(R.string.title_blank));
            this.pagerAdapter.addFragment(new PrivacyPolicyFragment(), getString(R.string.title_privacy));
        }
        if (AppConfig.tabMode.equals("2")) {
            this.pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            this.pagerAdapter.addFragment(new MoreAppsFragment(), getString(R.string.fragment_more_apps));
            this.pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
            this.pagerAdapter.addFragment(new PrivacyPolicyFragment(), getString(R.string.title_privacy));
        }
        if (AppConfig.tabMode.equals("3")) {
            this.pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            this.pagerAdapter.addFragment(new MoreAppsFragment(), getString(R.string.fragment_more_apps));
            this.pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
            this.pagerAdapter.addFragment(new PrivacyPolicyFragment(), getString(R.string.title_privacy));
        }
        if (AppConfig.tabMode.equals("4")) {
            this.pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            this.pagerAdapter.addFragment(new MoreAppsFragment(), getString(R.string.fragment_more_apps));
            this.pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
            this.pagerAdapter.addFragment(new BlankFragment(), getString(R.string.title_blank));
            this.pagerAdapter.addFragment(new PrivacyPolicyFragment(), getString(R.string.title_privacy));
        }
        // The adapter is set only after every fragment is added, and the tab strip is bound after
        // that, so it reads the finished adapter.
        this.viewPager.setAdapter(this.pagerAdapter);
        // The title is the wallpaper string whatever tab set was built.
        setTitle(R.string.title_wallpaper);
        // The banner container is hidden here and not shown again in this class.
        this.adContainer.setVisibility(View.GONE);
        this.navLayout = findViewById(R.id.promo_more_layout);
        // MainClickListener codes tell the close button (0) and the rating text (1) apart.
        findViewById(R.id.closeButton).setOnClickListener(new MainClickListener(this, 0));
        ((TabLayout) findViewById(R.id.navigation)).setupWithViewPager(this.viewPager);
        findViewById(R.id.txt_rate).setOnClickListener(new MainClickListener(this, 1));
    }

    /**
     * Handles only request code 17326. Several branches below can never be true; for example, the
     * first toast needs resultCode == 1 && resultCode != 1.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Trace for -1: the first test fails
        // and the else-if also fails because it needs resultCode != -1, so no toast appears and
        // the persistable-permission block runs. For 0 or any other value nothing happens.
        if (requestCode == 17326) {
            if (resultCode != -1) {
                if (resultCode != 0) {
                    if (resultCode == 1 && resultCode != 1) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }
                } else if (resultCode != 0) {
                    Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_CANCELED  :", "" + resultCode);
                }
            } else if (resultCode != -1) {
                Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_OK  :", "" + resultCode);
            }
            if (resultCode == -1) {
                Uri uri = intent.getData();
                // Masking with 3 keeps only the read and write URI grant flags (1 and 2), the ones
                // takePersistableUriPermission accepts.
                int flags = intent.getFlags() & 3;
                Log.i("TAG", "takePersistableUriPermission: " + uri);
                getContentResolver().takePersistableUriPermission(uri, flags);
            }
        }
    }

    /**
     * Sets the save directory as onCreate does once write access, request 112, is granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial, an empty result or another request code, saveDirectory keeps its previous
        // value, which is null if onCreate never set it.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 30) {
                saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            } else {
                saveDirectory = new File(Environment.getExternalStorageDirectory() + "/");
            }
            if (!saveDirectory.exists()) {
                saveDirectory.mkdirs();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With selectExit "1", "2" or "3" the dialog is shown. In any other mode, back does nothing,
        // because super is never called.
        if (AppConfig.selectExit.equals("1") || AppConfig.selectExit.equals("2") || AppConfig.selectExit.equals("3")) {
            showExitDialog();
        }
    }
}
