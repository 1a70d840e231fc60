/*
 * Supplies the four community tabs to a ViewPager. A localized title array fixes the page count,
 * and getItem builds the fragment for each index in the same order as the titles.
 */
package com.evtemex.happysex.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.fragment.FeaturedUsersFragment;
import com.evtemex.happysex.ui.fragment.NewUsersFragment;
import com.evtemex.happysex.ui.fragment.RecommendUsersFragment;
import com.evtemex.happysex.ui.fragment.SameCityUsersFragment;

public class CommunityTabPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public CommunityTabPagerAdapter(Context context, FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach
        // RESUMED, while off-screen pages stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The title order must match the fragment order in getItem, because both are looked up by
        // the same position.
        titles = new String[]{
                context.getString(R.string.main_tab_title_featured_users),
                context.getString(R.string.main_tab_title_user_recommend),
                context.getString(R.string.main_tab_title_user_new),
                context.getString(R.string.main_tab_title_same_city),
        };
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment stored for a position
        // yet, so each call must return a new instance. Position 3 and any index past it both give
        // SameCityUsersFragment.
        return (0 == position) ? new FeaturedUsersFragment() :
                (1 == position) ? new RecommendUsersFragment() :
                (2 == position) ? new NewUsersFragment() :
                        (3 == position) ? new SameCityUsersFragment() :
                                new SameCityUsersFragment();
    }

    @Override
    public int getCount() {
        // Four pages, one per title.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Valid positions are 0 to 3, matching getCount.
        return titles[position];
    }
}
