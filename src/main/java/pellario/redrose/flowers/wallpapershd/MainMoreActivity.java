/*
 * Sets up the main tabbed screen. It first creates a shared save folder. It then loads promo data,
 * either from a remote JSON file over Volley when a network is up or from the bundled
 * wallpaper.json asset when it is not. Next it gets an update manager and starts an in-app review
 * request, attaching listeners that run through the shared main executor. Finally it builds the
 * ViewPager tabs from AppConfig.moreAppOnOff and wires the tabs, the close button and the rate
 * text. AppConfig.status and AppConfig.moreAppOnOff are compared with equals, so they must be
 * non-null before this activity is created; the splash screen's offline path is one place that
 * assigns them.
 */
package pellario.redrose.flowers.wallpapershd;

import review.ReviewManager;

import com.google.android.material.snackbar.Snackbar;

import com.android.volley.toolbox.StringRequest;

import updates.UpdateComponent;
import updates.UpdateComponentHolder;
import appupdate.UpdateManager;
import updates.UpdateModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import com.android.volley.toolbox.Volley;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import config.AppConfig;

import app.wallpaper.listeners.AppUpdateStatusListener;
import app.wallpaper.listeners.InstallStatusListener;
import app.wallpaper.listeners.UpdateClickListener;
import app.wallpaper.listeners.UpdateInfoListener;

import app.wallpapers.FragmentTabPagerAdapter;

import app.wallpaper.ui.BlankFragment;
import app.wallpaper.ui.CategoryFragment;
import app.wallpaper.ui.FavoritesFragment;
import app.wallpaper.ui.MoreAppsFragment;
import app.wallpaper.ui.WallpaperFragment;

import data.WallpaperRepository;

import callbacks.RequestCallback;

import taskcore.TaskResult;

import tasks.ExecutorListener;
import tasks.TaskExecutorHolder;
import tasks.TaskSource;

import executors.MainThreadExecutor;

import review.ReviewClient;
import review.ReviewFlowCallback;

import logging.PlayLogger;

import connection.ConnectorTask;
import connection.ServiceConnector;

import errors.ReviewErrorCodes;

import exceptions.ReviewStatusException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMoreActivity extends AppCompatActivity {

    /**
     * Taken from the shared UpdateComponent in onCreate, where installStatusListener is registered
     * on it.
     */
    public UpdateManager updateManager;
    public FrameLayout bannerContainer;
    public ReviewManager reviewManager;
    public FragmentTabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public LinearLayout promoLayout;

    /**
     * Static, so it outlives any one activity instance; each onCreate sets it again and copies it
     * to MainActivity.saveDirectory.
     */
    public static File wallpaperDir;
/**
 * Built with this activity when the activity object is constructed, so it already exists when
 * onCreate registers it with updateManager.
 */
public final InstallStatusListener installStatusListener=new InstallStatusListener(this);



    /**
     * Static and takes the activity as an argument, so a listener holding only that reference can
     * call it. The snackbar is anchored to the app bar view and stays until dismissed, and its
     * action runs UpdateClickListener with code 2.
     */
    public static void showSnackbar(MainMoreActivity activity){

        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.appbar), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new UpdateClickListener(activity, 2));

        // Recolors the action button by casting the snackbar view's first child to
        // SnackbarContentLayout, which relies on the Material library's internal view layout.
        int actionColor = activity.getResources().getColor(R.color.red);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
        snackbar.show();


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // From Android 11 (API 30) the folder goes under the public Documents directory; older
        // versions put it directly under the external storage root. In both cases the last path
        // segment is the folder_name string resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wallpaperDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.folder_name));
        } else {
            wallpaperDir = new File((Environment.getExternalStorageDirectory() + "/" + getString(R.string.folder_name)));
        }
        // mkdirs also creates any missing parent directories.
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }
        // The detail screen saves into MainActivity's shared folder.
        MainActivity.saveDirectory = wallpaperDir;



        // getActiveNetworkInfo returns null when no network is active, which is why the check
        // below tests for null before calling isConnected.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check if there is an active network connection
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {

            // Online path: more_apps.json is fetched relative to AppConfig.configBaseUrl, with the
            // response going to RequestCallback and errors to AppUpdateStatusListener; Volley
            // delivers both on the main thread.
            RequestCallback listener=new RequestCallback(10);
            AppUpdateStatusListener appUpdateStatusListener=new AppUpdateStatusListener(this);
            StringRequest request=   new StringRequest(AppConfig.configBaseUrl + "more_apps.json",listener,appUpdateStatusListener);
            Volley.newRequestQueue(this).add(request);

        } else {

            // Offline path: the whole asset is read into one buffer sized by available().
            String jsonData = null;
            try {

                InputStream is = getAssets().open("wallpaper.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonData = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

                try {

                    // Only the "Exit" array is read. getString throws if any of the five promo
                    // keys is missing, which ends the loop and shows the exception text in a long
                    // toast.
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONArray jsonArray = jsonObject.getJSONArray("Exit");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonDataObject = jsonArray.getJSONObject(i);

                           String  image = jsonDataObject.getString("icon_promote");
                           String headline = jsonDataObject.getString("judul_promote");
                            String body = jsonDataObject.getString("deskripsi_promote");
                            String bgImg = jsonDataObject.getString("gambar_promote");
                            String link_promote = jsonDataObject.getString("link_promote");

                        }

                } catch (JSONException e) {
                    Toast.makeText(MainMoreActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }

        }

            RecyclerView recyclerview = findViewById(R.id.more_recycler);


        // Lazy shared instance: locking on the holder class means only one UpdateComponent is
        // created even if several threads reach this point. The application context is preferred,
        // so the shared component does not keep this activity alive.
        UpdateComponent component;
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                Context appContext = getApplicationContext();
                Context context = appContext == null ? this : appContext;
                UpdateComponentHolder.component = new UpdateComponent(new UpdateModule(context, 0));
            }
            component = UpdateComponentHolder.component;
        }
            // Registering installStatusListener lets install-state changes from the manager reach
            // this activity.
            this.updateManager = (UpdateManager) component.managerProvider.get();
            updateManager.registerListener(installStatusListener);

            TaskResult updateInfoTask = updateManager.getUpdateInfo();
            MainThreadExecutor mainExecutor = TaskExecutorHolder.mainExecutor;
            // UpdateInfoListener is wrapped in ExecutorListener with the main executor from
            // TaskExecutorHolder, so its callback is dispatched through that executor.
            updateInfoTask.listeners.add(new ExecutorListener(mainExecutor, new UpdateInfoListener(this)));
            updateInfoTask.flushListeners();


            Context applicationContext = getApplicationContext();
            // Like the update component, the review client prefers the application context. The
            // field is then assigned from the local variable of the same name.
            ReviewClient reviewClient = new ReviewClient(applicationContext == null ? this : applicationContext);
            ReviewManager reviewManager =  new ReviewManager(reviewClient);
        this.reviewManager = reviewManager;

        // Requests an in-app review flow. Whether the client has a service connection decides
        // between sending a real request and building an already-failed task locally.
        ReviewClient client = (ReviewClient) reviewManager.client;
        PlayLogger logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", new Object[]{client.packageName});
        ServiceConnector connector = client.connection;
        TaskResult task;
        if (connector == null) {
            // The error is only logged when the PlayCore tag allows the ERROR level.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            // No Play Store connection: fail the review flow with error code -1
            HashMap errorMessages = ReviewErrorCodes.messages;
            // The text becomes "Review Error(-1): " followed by the message from
            // ReviewErrorCodes.messages and a documentation anchor taken from
            // ReviewErrorCodes.names. If -1 has no entry in messages, the text after the colon is
            // empty.
            Integer errorCode = -1;
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                    : (String) errorMessages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.names.get(errorCode) + ")");
            // The task fails at once with a ReviewStatusException carrying status code -1 and that
            // message.
            task = new TaskResult();
            task.setException(new ReviewStatusException(new Status(-1, message, null)));
        } else {
            // Connected path: the TaskSource is passed as both the second and third argument to
            // the callback and to ConnectorTask. The work runs on the connector's handler, and
            // task is the source's task, which completes later.
            TaskSource source = new TaskSource();
            ReviewFlowCallback callback = new ReviewFlowCallback(client, source, source);
            connector.getHandler().post(new ConnectorTask(connector, source, source, callback));
            task = source.task;
        }
        // Complete and queued listeners are attached whichever branch produced the task. The final
        // flush delivers any result that is already set.
        task.addCompleteListener(new UpdateInfoListener(this));


        // WallpaperRepository, built with argument 10, is queued as a second listener on the
        // review task and goes through the same main executor.
        WallpaperRepository reviewListener = new WallpaperRepository(10);
        ExecutorListener listenerEntry = new ExecutorListener(mainExecutor, reviewListener);
       task.listeners.add(listenerEntry);
        task.flushListeners();

        // When the remote status is "1", AppConfig.link is opened with ACTION_VIEW and the
        // activity finishes. finish does not return, so the rest of onCreate still runs and the
        // tabs are built before the activity closes.
        if (AppConfig.status.equals("1")) {

            Uri uri = Uri.parse(AppConfig.link);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();

        }

        bannerContainer=findViewById(R.id.banner_container);
         viewPager = findViewById(R.id.viewPager);
        FragmentManager fragmentManager = getSupportFragmentManager();
       pagerAdapter = new FragmentTabPagerAdapter(fragmentManager);

        // The values are distinct, so at most one branch runs. "0" gives more-apps, wallpaper,
        // favorites and category tabs; "1" drops more-apps; "2" uses a blank more-apps tab and no
        // category tab; "3" gives more-apps, wallpaper and favorites. Any other value leaves the
        // adapter with no pages.
        if (AppConfig.moreAppOnOff.equals("0")) {
            pagerAdapter.addFragment(new MoreAppsFragment(), getString(R.string.fragment_more_apps));
            pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            pagerAdapter.addFragment(new FavoritesFragment(), getString(R.string.title_favorites));
            pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
        }
        if (AppConfig.moreAppOnOff.equals("1")) {
            pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            pagerAdapter.addFragment(new FavoritesFragment(), getString(R.string.title_favorites));
            pagerAdapter.addFragment(new CategoryFragment(), getString(R.string.title_category));
        }
        if (AppConfig.moreAppOnOff.equals("2")) {
            pagerAdapter.addFragment(new BlankFragment(), getString(R.string.fragment_more_apps));
            pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            pagerAdapter.addFragment(new FavoritesFragment(), getString(R.string.title_favorites));
        }
        if (AppConfig.moreAppOnOff.equals("3")) {
            pagerAdapter.addFragment(new MoreAppsFragment(), getString(R.string.fragment_more_apps));
            pagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.title_wallpaper));
            pagerAdapter.addFragment(new FavoritesFragment(), getString(R.string.title_favorites));
        }
     // The title is set to the wallpaper string whichever tab set was chosen, and the banner
     // container starts hidden.
     viewPager.setAdapter(pagerAdapter);
        setTitle(R.string.title_wallpaper);
     bannerContainer.setVisibility(View.GONE);

        promoLayout = findViewById(R.id.promo_more_layout);

        ImageView closeButton = findViewById(R.id.closeButton);
        // The close and rate clicks share UpdateClickListener and are told apart by codes 0 and 1;
        // the snackbar uses 2.
        closeButton.setOnClickListener(new UpdateClickListener(this,0));

        final TabLayout tabLayout = findViewById(R.id.navigation);
        // Creates one tab per adapter page, labelled from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

       TextView rateText=findViewById(R.id.txt_rate);
        rateText.setOnClickListener(new UpdateClickListener(this,1));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17326) {
            switch (resultCode) {
                case -1:
                    if (resultCode != -1) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();

                        Log.d("RESULT_OK  :", resultCode + "");

                        break;
                    } else {
                        break;
                    }
                case 0:
                    if (resultCode != 0) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();

                        Log.d("RESULT_CANCELED  :", resultCode + "");

                        break;
                    } else {
                        break;
                    }

                case 1:
                    if (resultCode != 1) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();

                        Log.d("RESULT_IN_APP_FAILED:", resultCode + "");

                        break;
                    } else {
                        break;
                    }
            }

            // On RESULT_OK, the returned URI's permission is kept across restarts by passing on
            // only the read and write grant bits from the Intent's flags. data is dereferenced
            // here, so an OK result must carry an Intent.
            if (resultCode == Activity.RESULT_OK) {

                Uri uri=data.getData();

                int modeFlag = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.i("TAG", "takePersistableUriPermission: "+uri);
                this.getContentResolver().takePersistableUriPermission(uri, modeFlag);
            }
        }
    }
}
