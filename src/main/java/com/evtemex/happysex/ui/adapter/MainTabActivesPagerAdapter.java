/*
 * Builds a three-page fragment pager. The titles are read once from string resources in the
 * constructor, and the page count is the length of that title array. getItem maps each index to a
 * newly created fragment, so the title order and the index branches must stay in step.
 */
package com.evtemex.happysex.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.fragment.ActivesFollowingFragment;
import com.evtemex.happysex.ui.fragment.ActivesFragment;
import com.evtemex.happysex.ui.fragment.UsersPhotoFragment;

public class MainTabActivesPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MainTabActivesPagerAdapter(Context context, FragmentManager fm) {
        // The behavior flag lets only the visible page reach the resumed state, while off-screen
        // pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = new String[]{
                context.getString(R.string.main_tab_title_all_user_active),   // 所有用户动态
                context.getString(R.string.main_tab_title_photo_wall),        // 照片墙
                context.getString(R.string.main_tab_title_following_user_active)  // 关注的人动态
        };
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (0 == position) {   // 所有用户动态
            return new ActivesFragment();
        } else if (1 == position) {  // 照片墙
            return new UsersPhotoFragment();
        } else if (2 == position) {  // 关注的人动态
            return new ActivesFollowingFragment();
        }

        // An index outside 0 to 2 falls back to the same fragment type as index 2.
        return new ActivesFollowingFragment();   // 默认：关注的人动态
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so an index outside the title array throws
        // ArrayIndexOutOfBoundsException.
        return this.titles[position];
    }
}
