/*
 * Builds the fragment pages for a tabbed article screen. The first two tabs are fixed, and one tab
 * follows for each subcategory. The constructor inserts two blank entries at the front of the
 * given list, so page positions line up with list indices. Positions 0 and 1 then return their
 * fixed fragments and titles, while every later position reads its subcategory's code and name
 * from the list.
 */
package com.evtemex.happysex.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.happysex.db.entity.LwSubCategoryEntity;
import com.evtemex.happysex.ui.fragment.LwCategoryArticlesFragment;
import com.evtemex.happysex.ui.fragment.LwFeaturedArticlesFragment;
import com.evtemex.happysex.ui.fragment.LwHotArticlesFragment;

import java.util.List;

public class LwArticlesTabPagerAdapter extends FragmentPagerAdapter {

    private final List<LwSubCategoryEntity> data;

    public LwArticlesTabPagerAdapter(FragmentManager fm, List<LwSubCategoryEntity> data) {
        // With this behaviour only the visible page's fragment reaches RESUMED. Neighbouring pages
        // the pager keeps alive stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list is kept and changed in place, so it must support add. The caller will
        // also see the two extra entries. Building a second adapter on the same list inserts two
        // more blanks and shifts the subcategories again.
        this.data = data;
        // Placeholders for the two fixed tabs at positions 0 and 1
        this.data.add(0, new LwSubCategoryEntity());
        this.data.add(0, new LwSubCategoryEntity());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new LwHotArticlesFragment();
        } else if (1 == position) {
            return new LwFeaturedArticlesFragment();
        } else {
            // Example: with subcategories [A, B, C], the list becomes [blank, blank, A, B, C] and
            // getCount is 5. Position 2 reads A, and position 4 reads C.
            LwSubCategoryEntity entity = data.get(position);
            return LwCategoryArticlesFragment.newInstance(entity.code, entity.name);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The first two titles are literal strings, and the blank entries' name fields are never
        // read. Later positions use each subcategory's name, matching getItem's mapping.
        if (position == 0) {
            return "热门";
        } else if (1 == position) {
            return "精选";
        } else {
            return data.get(position).name;
        }
    }
}
