/*
 * Hosts a tabbed ViewPager of activity pages plus one action button whose label and click target
 * follow the selected page. The fragment registers itself as the pager's page-change listener, and
 * onPageSelected reconfigures the button through setUpActionBtn. setUpActionBtn is also called
 * once with position 0 during setup, so the button matches the first page before any swipe
 * happens. Only page selection is handled; the scroll callbacks are left empty.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.activities.ActiveEditActivity;
import com.evtemex.happysex.ui.activities.MyGalleryActivity;
import com.evtemex.happysex.ui.adapter.MainTabActivesPagerAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class MainTabActivesFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private Button actionBtn1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_actives, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionBtn1 = view.findViewById(R.id.action_btn_1);

        // Get the view pager.
        ViewPager viewPager = view.findViewById(R.id.view_pager_active);
        // Create an adapter that knows which fragment should be shown on each page
        MainTabActivesPagerAdapter adapter = new MainTabActivesPagerAdapter(requireContext(), getChildFragmentManager());
        // Keep all pages loaded offscreen
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Set the adapter onto the view pager
        viewPager.setAdapter(adapter);
        // Add ViewPager.OnPageChangeListener to receive a callback when the user swipes between pages.
        viewPager.addOnPageChangeListener(MainTabActivesFragment.this);
        // Find the tab layout that shows the tabs
        TabLayout tabLayout = view.findViewById(R.id.main_tab_active);
        tabLayout.setupWithViewPager(viewPager);

        // Initial state for the first page, because the button is otherwise configured only when
        // the selected page changes.
        setUpActionBtn(0);
    }

    /**
     * Positions 0 and 2 show "publish active", and position 1 shows "publish photo". Any other
     * position hides the button. Each call replaces the click listener, so only the action for the
     * current page can fire.
     */
    private void setUpActionBtn(int position) {
        if (0 == position || 2 == position) {
            actionBtn1.setText(R.string.publish_active);
            actionBtn1.setVisibility(View.VISIBLE);

            actionBtn1.setOnClickListener(view1 -> onClickPublishActiveBtn());
        } else if (1 == position) {
            actionBtn1.setText(R.string.publish_photo);
            actionBtn1.setVisibility(View.VISIBLE);

            actionBtn1.setOnClickListener(view1 -> onClickPublishPhotoBtn());
        } else {
            actionBtn1.setVisibility(View.GONE);
        }
    }

    private void onClickPublishActiveBtn() {
        ActiveEditActivity.open(this);
    }

    /**
     * Opens the gallery with an explicit intent, unlike the publish-active path, which goes
     * through the activity's own open helper.
     */
    private void onClickPublishPhotoBtn() {
        startActivity(new Intent(requireActivity(), MyGalleryActivity.class));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setUpActionBtn(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
