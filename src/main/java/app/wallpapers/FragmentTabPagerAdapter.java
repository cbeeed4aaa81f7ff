/*
 * Feeds a ViewPager from fragments registered in order through addFragment, with titles at the
 * same indices. The pager calls startUpdate, then instantiateItem and destroyItem, which queue
 * attaches, adds and detaches on one transaction, then finishUpdate, which commits that
 * transaction at once and clears it. setPrimaryItem keeps menu visibility and the user-visible
 * hint on for one fragment only.
 */
package app.wallpapers;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments; detaching and committing go through one transaction that is
 * created lazily and shared until finishUpdate runs.
 */
public final class FragmentTabPagerAdapter extends PagerAdapter {
    /**
     * True only while finishUpdate is committing, so a nested finishUpdate during the commit does
     * not commit the same transaction again.
     */
    public boolean committing;
    /**
     * Null before any setPrimaryItem call, or once the primary fragment has been detached.
     */
    public Fragment currentPrimaryItem;
    public FragmentTransaction currentTransaction;
    public final FragmentManager fragmentManager;
    public final ArrayList fragmentTitles;
    public final ArrayList fragments;

    public FragmentTabPagerAdapter(FragmentManager fragmentManager) {
        this.currentTransaction = null;
        this.committing = false;
        this.currentPrimaryItem = null;
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.fragmentTitles = new ArrayList();
    }

    /**
     * Fragment and title share an index, so getPageTitle(i) names fragments.get(i).
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        FragmentTransaction transaction = this.currentTransaction;
        // A fragment with no manager, or with this one, passes; one owned by another manager is
        // refused before the detach is queued.
        if (!(fragment.getFragmentManager() == null || this.fragmentManager == fragment.getFragmentManager())) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.detach(fragment);
        // Forgets a detached primary so setPrimaryItem later treats the next fragment as new and
        // turns its menu on.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    // A transaction being added to the back stack must not be executed this way.
                    // commitNowAllowingStateLoss refuses it.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.committing = false;
                }
            }
            // Cleared even when a nested call skipped committing, so the next update starts a
            // fresh transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. The container id is the add target in instantiateItem and part of each
        // fragment's tag, so it must be set.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Attaches the fragment this position already has in the manager, or adds the position's own,
     * through the shared transaction. Only the primary item's menu and hint are shown.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        // The tag combines container id and position, e.g. container 7 and position 2 give
        // android:switcher:7:2, so a fragment the manager still holds for that slot is reattached
        // instead of added again.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        } else {
            // position must be below getCount, or get throws IndexOutOfBoundsException.
            fragment = (Fragment) this.fragments.get(position);
            this.currentTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Repeated calls for the same fragment do nothing; otherwise the old primary is switched
        // off before the new one is switched on.
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.fragmentTitles.get(position);
    }
}
