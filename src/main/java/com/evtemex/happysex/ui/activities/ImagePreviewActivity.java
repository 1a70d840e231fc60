/*
 * Shows one or more image URLs full-screen in a swipeable pager. The static open overloads put the
 * URL array, the start index and a flag for the position counter into the launching Intent. When
 * an anchor view is given, the new screen scales up out of it; otherwise it fades in. onCreate
 * reads those extras back, builds a SectionsPagerAdapter that makes one PlaceholderFragment per
 * URL, and jumps to the start index. A page-change listener keeps the "n/total" counter in step
 * with the selected page, and closing fades the screen out.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseActivity;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends BaseActivity {
    /**
     * These extra keys are shared by open and onCreate; if the two sides disagree, onCreate falls
     * back to its defaults.
     */
    private static final String ARG_IMAGES = "ARG_IMAGES";
    private static final String ARG_DEFAULT_INDEX = "ARG_DEFAULT_INDEX";
    private static final String ARG_INDEX_VISIBLE = "ARG_INDEX_VISIBLE";

    /**
     * Starts as true so the counter shows when the extra is absent; onCreate overwrites it from
     * the intent.
     */
    private boolean mIndexVisible = true;

    /**
     * Kept as a field because the page-change listener reads its count to build the counter text.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Private base for the public overloads; a scale-up from origin 0,0 with the anchor's width
     * and height makes the new screen grow out of the anchor's bounds.
     */
    private static void open(Context activity, View anchor, String[] images, int index, boolean indexVisible) {
        final Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(ARG_IMAGES, images);
        intent.putExtra(ARG_DEFAULT_INDEX, index);
        intent.putExtra(ARG_INDEX_VISIBLE, indexVisible);
        if(null != anchor) {
            ActivityOptionsCompat compat = ActivityOptionsCompat
                    .makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight());

            ActivityCompat.startActivity(activity, intent, compat.toBundle());
        }else{
            ActivityOptionsCompat compat = ActivityOptionsCompat
                    .makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            ActivityCompat.startActivity(activity, intent, compat.toBundle());
        }
    }

    public static void open(Context activity, View anchor, String[] images, int index) {
        open(activity, anchor, images, index, true);
    }

    public static void open(Context activity, View anchor, String[] images) {
        open(activity, anchor, images, 0, true);
    }

    /**
     * Wraps the single URL in a one-element array and passes false, so no counter is shown.
     */
    public static void open(Context activity, View anchor, String image) {
        String [] images = new String[1];
        images[0] = image;
        open(activity, anchor, images, 0, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        // Defaults used when getIntent returns null: index 0 and an empty array, which gives a
        // pager with no pages.
        int defaultIndex = 0;
        String[] images = new String[0];
        Intent intent = getIntent();
        if(null != intent) {
            defaultIndex = intent.getIntExtra(ARG_DEFAULT_INDEX, 0);
            images = intent.getStringArrayExtra(ARG_IMAGES);
            mIndexVisible = intent.getBooleanExtra(ARG_INDEX_VISIBLE, true);
        }

        // The page-change listener writes to this view, so it is looked up before the listener is
        // attached.
        tv_vp_index = findViewById(R.id.tv_vp_index);

        View closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(view -> onBackPressed());

        // Create the adapter that will return a fragment for each image.
        mSectionsPagerAdapter = new SectionsPagerAdapter(images, getSupportFragmentManager());
        ViewPager mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(onPageChangeListener);

        // Set after the adapter is attached so the index refers to an existing page.
        mViewPager.setCurrentItem(defaultIndex);

        // The counter is 1-based: defaultIndex 2 with 5 images shows "3/5".
        String s = (defaultIndex + 1) + "/" + mSectionsPagerAdapter.getCount();
        tv_vp_index.setText(s);

        // The counter is hidden for a single image even when the flag asks for it.
        if(1 == mSectionsPagerAdapter.getCount() || !mIndexVisible) {
            tv_vp_index.setVisibility(View.GONE);
        }
    }

    private TextView tv_vp_index;

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // A fixed locale keeps the digit format independent of the device; selecting page 0 of
            // 4 shows "1/4".
            tv_vp_index.setText(String.format(Locale.CHINA, "%d/%d", (i + 1), mSectionsPagerAdapter.getCount()));
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super so that the closing transition is a fade rather than the default
        // window animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * A placeholder fragment showing a single image.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The argument key for the image URL this fragment shows.
         */
        private static final String ARG_IMG_URL = "image_url";

        /**
         * Public no-argument constructor that the framework uses when it re-creates the fragment.
         */
        public PlaceholderFragment() {
        }

        /**
         * The URL goes into the arguments Bundle rather than a field, so it is still there when
         * the framework re-creates the fragment.
         */
        public static PlaceholderFragment newInstance(final String imgUrl) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString(ARG_IMG_URL, imgUrl);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_image_preview, container, false);
            ImageView imageView = rootView.findViewById(R.id.imageView);

            // Stays null without arguments; a null or blank URL skips loading and leaves the image
            // view empty.
            String url = null;
            if(null != getArguments()) {
                url =  getArguments().getString(ARG_IMG_URL);
            }

            if(StringUtils.isNotBlank(url)){
                // Passing the fragment to Glide ties the load to the fragment's lifecycle.
                Glide.with(this).load(url).into(imageView);
            }

            return rootView;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final String[] images;

        public SectionsPagerAdapter(String[] data, FragmentManager fm) {
            super(fm);

            this.images = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to getCount() - 1, so each page gets the URL at the same index.
            return PlaceholderFragment.newInstance(images[position]);
        }

        @Override
        public int getCount() {
            return images.length;
        }
    }
}
