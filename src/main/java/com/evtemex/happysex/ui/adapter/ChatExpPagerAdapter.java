/*
 * Serves one fragment per emoji page, where each page is one inner list of the list given to the
 * constructor.
 */
package com.evtemex.happysex.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.happysex.media.emoji.EmojiIcon;
import com.evtemex.happysex.ui.fragment.ChatExpPageFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatExpPagerAdapter extends FragmentPagerAdapter {

    private final List<List<EmojiIcon>> dataList;

    public ChatExpPagerAdapter(FragmentManager fm, List<List<EmojiIcon>> dataList) {
        // Only the visible page's fragment is moved to the resumed state, and the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each page's fragment is built from its own ArrayList copy of that page's emoji list.
        return ChatExpPageFragment.newInstance(position, new ArrayList<>(dataList.get(position)));
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
