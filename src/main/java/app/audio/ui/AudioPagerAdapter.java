package app.audio.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Pages come from the caller's list itself, not a copy. createFragment returns the stored instance
 * for each index the first time; later calls return a new instance of the same class with the same
 * arguments, which then replaces the stored entry.
 */
public final class AudioPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;
    private final HashSet<Fragment> created = new HashSet<>();

    public AudioPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> arrayList) {
        super(fragmentManager, lifecycle);
        this.fragments = arrayList;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = this.fragments.get(position);
        if (!this.created.add(fragment)) {
            Fragment fresh = new FragmentFactory().instantiate(
                    fragment.getClass().getClassLoader(), fragment.getClass().getName());
            fresh.setArguments(fragment.getArguments());
            this.created.remove(fragment);
            this.created.add(fresh);
            this.fragments.set(position, fresh);
            fragment = fresh;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

}
