/*
 * Feeds one photo page per item to a ViewPager through FragmentPagerAdapter, and each page is a
 * fragment made from the user id and the item's photoId. setData bumps a generation counter. Both
 * getItemId and getItemPosition depend on that counter, so pages made for older data are not
 * reused.
 */
package com.evtemex.happysex.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.happysex.db.entity.UserPhotoItemEntity;
import com.evtemex.happysex.ui.fragment.UserPhotoItemFragment;

import java.util.List;

public class UserPhotoListAdapter extends FragmentPagerAdapter {
    private List<UserPhotoItemEntity> data;
    private String userId;
    /**
     * This counter goes up on every setData call. It fills the high 32 bits of every item id.
     */
    private int generation;

    public UserPhotoListAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public UserPhotoItemEntity get(int position) {
        // The method returns null when there is no data. A position outside a non-empty list still
        // throws.
        return data != null && !data.isEmpty() ? data.get(position) : null;
    }

    public void setData(String userId, List<UserPhotoItemEntity> list) {
        this.userId = userId;
        generation++;
        if (data == null) {
            data = list;
        } else if (data != list) {
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return UserPhotoItemFragment.newInstance(this.userId, this.data.get(position).photoId);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: with generation 2 and position 5 the id is (2 << 32) | 5 = 8589934597. A new
        // generation gives new ids, so FragmentPagerAdapter does not find a fragment already
        // created under the old id.
        return ((long) generation << 32) | position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager drop all its current pages on
        // notifyDataSetChanged and request them again.
        return POSITION_NONE;
    }
}
