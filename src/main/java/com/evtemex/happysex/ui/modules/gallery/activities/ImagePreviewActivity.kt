/*
 * Shows a full-screen, swipeable preview of one or more images. The companion openChat entry
 * points pack an array of image URLs, a start position and an index flag into the Intent, and
 * onCreate reads them back to fill a ViewPager2 with one ImageFragment per URL, each loading its
 * image with Glide. A page-change callback keeps the "n/total" label current. count and
 * mIndexVisible, set in onCreate before the first updateIndex call, decide whether that label
 * shows. The close button and back both leave with a fade.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityImagePreviewBinding
import com.evtemex.happysex.databinding.FragmentImagePreviewBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.kotlin.text.blankToNull
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ImagePreviewActivity : Hilt_ImagePreviewActivity() {
    companion object {
        private const val TAG = "ImagePreviewActivity"

        /**
         * 指定预览启动图片，如果未指定默认是item[0]
         */
        private const val ARG_DEFAULT_INDEX = "ARG_DEFAULT_INDEX"

        /**
         * 图片预览的图片列表
         */
        private const val ARG_IMAGES = "ARG_IMAGES"

        /**
         * 指定是否显示图片索引，例如“1/9”，如果列表只有一项数据，不显示索引，默认显示
         */
        private const val ARG_INDEX_VISIBLE = "ARG_INDEX_VISIBLE"

        /**
         * With an anchor the activity scales up from the anchor's own bounds (offset 0,0, the
         * anchor's width and height); without one it fades in.
         */
        private fun open(activity: Context, anchor: View?, images: Array<String>, position: Int, indexVisible: Boolean) {
            val intent = Intent(activity, ImagePreviewActivity::class.java).apply {
                putExtra(ARG_IMAGES, images)
                putExtra(ARG_DEFAULT_INDEX, position)
                putExtra(ARG_INDEX_VISIBLE, indexVisible)
            }
            if (null != anchor) {
                // 聊天图片预览动画
                val optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.width, anchor.height)
                ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle())
            } else {
                val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
                ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle())
            }
        }

        /**
         * 专用于聊天时的图片预览，动画和逻辑专属定制
         */
        fun openChat(activity: Context, anchor: View?, images: Array<String>, position: Int) {
            return open(activity, anchor, images, position, true)
        }

        /**
         * 专用于聊天时的图片预览，动画和逻辑专属定制
         */
        fun openChat(activity: Context, anchor: View?, images: Array<String>) {
            return open(activity, anchor, images, 0, true)
        }

        /**
         * 专用于聊天时的图片预览，动画和逻辑专属定制
         */
        fun openChat(activity: Context, anchor: View?, image: String) {
            // A single image passes false for the index flag; with count 1 the label would be
            // hidden anyway.
            return open(activity, anchor, arrayOf(image), 0, false)
        }
    }

    private lateinit var viewBinding: ActivityImagePreviewBinding

    /**
     * 当前图片总数量
     */
    private var count = 0

    /**
     * 是否显示索引，例如“1/9”，默认显示
     */
    private var mIndexVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Missing extras fall back to page 0, an empty image array and a visible index.
        val index = intent.getIntExtra(ARG_DEFAULT_INDEX, 0)
        val images = intent.getStringArrayExtra(ARG_IMAGES) ?: arrayOf()
        mIndexVisible = intent.getBooleanExtra(ARG_INDEX_VISIBLE, true)
        Log.d(TAG, "images - $images")
        // Must be set before updateIndex runs, since the label text and its visibility both use
        // count.
        count = images.size

        // 设置点击事件
        viewBinding.closeButton.setOnClickListener {
            onBackPressed()
        }
        val adapter = FragmentsAdapter(this, images)
        viewBinding.viewPager.adapter = adapter
        // 不带切换动画
        viewBinding.viewPager.setCurrentItem(index, false)
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndex(position)
            }
        })
        // Fills the label for the starting page, which the callback above never reported.
        updateIndex(index)
    }

    /**
     * Positions are 0-based but the label is 1-based: position 2 of 9 images formats as 3 and 9.
     * The label is hidden when there is exactly one image or the flag is off.
     */
    fun updateIndex(index: Int) {
        viewBinding.tvVpIndex.text = getString(R.string.photo_preview_page_index_format, index + 1, count)
        viewBinding.tvVpIndex.visibility = when {
            1 == count -> View.GONE
            !mIndexVisible -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that this fade replaces the default exit transition of the
        // finishing activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Builds one page per URL in images; FragmentStateAdapter creates the fragments as pages are
     * needed.
     */
    class FragmentsAdapter(
        activity: FragmentActivity,
        private val images: Array<String>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = images.size

        override fun createFragment(position: Int): Fragment {
            return ImageFragment.newInstance(images[position])
        }
    }

    class ImageFragment : Fragment() {
        companion object {
            private const val TAG = "PlaceholderFragment"

            /**
             * 图片地址
             */
            private const val ARG_IMG_URL = "image_url"

            /**
             * The URL travels in the arguments bundle so that a fragment recreated by the system
             * can still read it.
             */
            fun newInstance(imgUrl: String): ImageFragment {
                val fragment = ImageFragment()
                val bundle = Bundle()
                bundle.putString(ARG_IMG_URL, imgUrl)
                fragment.arguments = bundle
                return fragment
            }
        }

        private var _viewBinding: FragmentImagePreviewBinding? = null

        /**
         * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
         */
        private val viewBinding get() = _viewBinding!!

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            _viewBinding = FragmentImagePreviewBinding.inflate(inflater, container, false)
            return viewBinding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Cleared so the fragment holds no views after its view is destroyed.
            _viewBinding = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // When blankToNull returns null, a message is shown and onViewCreated returns before
            // any load is started, so the page stays empty.
            val url = requireArguments().getString(ARG_IMG_URL).blankToNull() ?: run {
                showText("图片url为空")
                return
            }
            Log.d(TAG, "image url - $url")
            // Glide.with(this) ties the request to this fragment's lifecycle, so a page that is
            // torn down stops its load.
            Glide.with(this).load(url).into(viewBinding.imageView)
        }
    }
}
