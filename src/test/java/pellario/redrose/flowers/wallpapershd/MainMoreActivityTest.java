package pellario.redrose.flowers.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

public class MainMoreActivityTest extends AppCase {
    @Test
    public void showsTabsAndWallpaperGrid() throws Exception {
        MainMoreActivity activity = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.navigation);
        assertEquals(4, tabs.getTabCount());
        assertEquals("More Apps", tabs.getTabAt(0).getText().toString());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println(ShadowToast.getTextOfLatestToast());
        activity.viewPager.setCurrentItem(1);
        RecyclerView list = (RecyclerView) ((androidx.fragment.app.Fragment) activity.pagerAdapter.fragments.get(1)).getView();
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        System.out.println(((TextView) list.getChildAt(0).findViewById(R.id.image_title)).getText());
        list.getChildAt(0).performClick();
        System.out.println(shadowOf(activity).getNextStartedActivity());
    }
}
