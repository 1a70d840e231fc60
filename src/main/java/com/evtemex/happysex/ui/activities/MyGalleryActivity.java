/*
 * Shows a tabbed gallery: a ViewPager fed by MyGalleryTabPagerAdapter, with a TabLayout bound to
 * it for the tab titles.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.adapter.MyGalleryTabPagerAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class MyGalleryActivity extends BaseActivity {
    private static final String TAG = "MyGalleryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery);
        setupBackButton();
        setupTitle();

        ViewPager mViewPager = findViewById(R.id.viewPager);
        final MyGalleryTabPagerAdapter mPagerAdapter = new MyGalleryTabPagerAdapter(this, getSupportFragmentManager());
        // Setting the offscreen limit to the page count keeps every tab's page alive once created,
        // so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);

        TabLayout mTabLayout = findViewById(R.id.tabLayout);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
