package app.wallpapers;

import android.view.ViewGroup;

import d0.H_2;
import d0.N_2;
import d0.q_2;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments; detaching and committing go through one transaction that is
 * created lazily and shared until b runs.
 */
public final class FragmentTabPagerAdapter extends D0.a_2 {
    public boolean committing;
    public q_2 currentPrimaryItem;
    public d0.a_2 currentTransaction;
    public final H_2 fragmentManager;
    public final ArrayList fragmentTitles;
    public final ArrayList fragments;

    public FragmentTabPagerAdapter(H_2 fragmentManager) {
        this.currentTransaction = null;
        this.committing = false;
        this.currentPrimaryItem = null;
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.fragmentTitles = new ArrayList();
    }

    /**
     * Titles and fragments are added together, so the same index refers to both.
     */
    public final void addFragment(q_2 fragment, String title) {
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    @Override // D0.a_2
    public final void a(q_2 fragment) {
        if (this.currentTransaction == null) {
            this.currentTransaction = new d0.a_2(this.fragmentManager);
        }
        d0.a_2 transaction = this.currentTransaction;
        // A fragment already held by another FragmentManager cannot be detached here.
        if (!(fragment.C == null || transaction.p == fragment.C)) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new N_2(6, fragment));
        // A detached fragment can no longer be the primary item, so the reference is dropped.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    /**
     * Runs the pending transaction once; the committing flag prevents a nested call from
     * committing it again, yet the transaction is still cleared.
     */
    @Override // D0.a_2
    public final void b() {
        d0.a_2 transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    // A transaction being added to the back stack must not be executed this way.
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.p.z(transaction, true);
                } finally {
                    this.committing = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override // D0.a_2
    public final int c() {
        return this.fragments.size();
    }

    @Override // D0.a_2
    public final void e(ViewGroup viewGroup) {
        // A ViewPager with no id (-1) is refused, since fragments inside it need a container id.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
