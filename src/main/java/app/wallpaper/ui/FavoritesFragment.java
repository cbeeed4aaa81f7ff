/*
 * Shows the stored favourite wallpapers in a two-column grid. The adapter is rebuilt from
 * WallpaperRepository on every resume, so hearts toggled on the detail screen appear on return.
 */
package app.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.WallpaperAdapter;

import data.WallpaperRepository;

/**
 * The grid of the stored favourites, read again each time the screen comes back.
 */
public final class FavoritesFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here so that onResume, which runs after onCreateView, always has a list to
        // attach to.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getFavorites returns null when nothing has ever been stored. That null is handed to the
        // adapter as is.
        recyclerView.setAdapter(new WallpaperAdapter(getContext(), WallpaperRepository.getFavorites(getContext())));
    }
}
