/*
 * Builds a three-tab gallery pager. Titles come from string resources once in the constructor and
 * the count follows the title array. getItem creates a new public-photo, private-photo or
 * public-video fragment for each index.
 */
package com.evtemex.happysex.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.fragment.MyGalleryPrivatePhotoFragment;
import com.evtemex.happysex.ui.fragment.MyGalleryPublicPhotoFragment;
import com.evtemex.happysex.ui.fragment.MyGalleryPublicVideoFragment;

public class MyGalleryTabPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyGalleryTabPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = new String[]{
                context.getString(R.string.my_gallery_tab_1),
                context.getString(R.string.my_gallery_tab_2),
                context.getString(R.string.my_gallery_tab_3)
        };
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Index 0 gives the public photo page, 1 the private photo page, and 2 or any other index
        // the public video page.
        return position == 0 ? new MyGalleryPublicPhotoFragment() : (1 == position ? new MyGalleryPrivatePhotoFragment() : (2 == position ? new MyGalleryPublicVideoFragment() : new MyGalleryPublicVideoFragment()));
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so an index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return this.titles[position];
    }
}
