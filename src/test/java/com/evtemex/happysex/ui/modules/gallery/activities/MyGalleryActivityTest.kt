/*
 * Robolectric tests of the signed-in user's own gallery screen and its three tabs. Each test
 * reaches a page in one of two ways: through uploadPublicPhotos, which returns the public list, or
 * by starting MyGalleryActivity and selecting a tab by index. It then drives an upload, a preview
 * or a long-press deletion. Background work is awaited with idleUntil, which polls adapter counts,
 * texts or visibility instead of waiting a fixed time. Activities launched by the screen are not
 * run on their own: the test reads the recorded intent with shadowOf and starts it through start,
 * or hands a result back with receiveResult.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.fragment
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.trustBackend
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.deviceVideo
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.tap
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.uploadPublicPhotos
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPrivatePhotoFragment
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPublicVideoFragment
import com.evtemex.happysex.ui.modules.my.MySteps.answer
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyGalleryActivityTest {
    /**
     * Runs AccountSteps.fresh before every test; each test then logs in and creates only the data
     * it checks.
     */
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun uploadsThePickedPhotosAndDeletesOneByLongPress() {
        loggedIn()
        // Returns the public-photo RecyclerView after two uploads; its rootView is used to reach
        // the activity's TabLayout.
        val list = uploadPublicPhotos("a.png", "b.png")
        val tabs = list.rootView.findViewById<TabLayout>(R.id.tabLayout)!!
        // Tab order matters: index 1 is the private page and index 2 the video page, which later
        // tests select by index.
        assertEquals(listOf("公开照片", "私密照片", "我的视频"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // The long press opens a dialog whose first item deletes the photo, so the list must drop
        // from two rows to one.
        row(list, 0).performLongClick()
        chooseDialogItem(0)
        idleUntil { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun tappedPhotoOpensThePreviewAtItsPlace() {
        loggedIn()
        val list = uploadPublicPhotos("a.png", "b.png")
        // Tapping row 1, the second photo, only records the preview intent; the next line starts
        // the preview from it.
        row(list, 1).performClick()

        val preview = start<ImagePreviewActivity>(shadowOf(app).nextStartedActivity)
        val index = preview.view<TextView>(R.id.tv_vp_index)
        // The pager opens at the tapped position, and the counter reads position + 1 over the
        // total: 1 + 1 = 2 of 2.
        assertEquals(1, preview.view<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("2/2", index.text)
        preview.view<ViewPager2>(R.id.view_pager).currentItem = 0
        // The counter follows the page change, so the new value "1/2" is awaited rather than
        // asserted at once.
        idleUntil { index.text == "1/2" }
        preview.view<View>(R.id.close_button).performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun privatePageUploadsATakenPhotoWhichPreviewsWithoutACounter() {
        loggedIn()
        // Both permissions are granted up front so that the upload flow reaches the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = start<MyGalleryActivity>()
        activity.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The page fragment is created only after the tab is selected, so the test waits for it
        // before looking it up.
        idleUntil { activity.supportFragmentManager.fragments.any { it is MyGalleryPrivatePhotoFragment } }
        val page = activity.fragment<MyGalleryPrivatePhotoFragment>()
        val list = page.view<RecyclerView>(R.id.recyclerView)
        // Before any upload, the private page shows its empty-list message.
        idleUntil { page.view<TextView>(R.id.tv_empty).text == app.getString(R.string.error_my_photo_empty) }

        page.view<View>(R.id.button_upload).performClick()
        // The first dialog item must lead to image capture; the action check below confirms it.
        chooseDialogItem(0)
        // The camera writes its picture where the app asked and answers OK.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(photo("shot.png").readBytes()) }
        // The result carries no data intent, so the upload must read the picture from the
        // EXTRA_OUTPUT uri that was written above.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idleUntil { list.adapter!!.itemCount == 1 }

        row(list, 0).performClick()
        val preview = start<ImagePreviewActivity>(shadowOf(app).nextStartedActivity)
        // Unlike public photos, a private photo's preview hides the position counter.
        assertEquals(View.GONE, preview.view<View>(R.id.tv_vp_index).visibility)
    }

    @Test
    fun myVideosPageUploadsThePickedVideoWhichPlaysAndDeletesByLongPress() {
        loggedIn()
        trustBackend()
        // Puts one video in the device store; the picker below waits for exactly one row.
        deviceVideo()
        val activity = start<MyGalleryActivity>()
        activity.view<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MyGalleryPublicVideoFragment } }
        val page = activity.fragment<MyGalleryPublicVideoFragment>()
        val list = page.view<RecyclerView>(R.id.recyclerView)
        val empty = app.getString(R.string.error_my_video_empty)
        idleUntil { page.view<TextView>(R.id.tv_empty).text == empty }

        page.view<View>(R.id.button_upload).performClick()
        // The block drives the picker that the upload button launched; the nested answer drives
        // the preview that the picker launched in turn.
        answer<VideoPickerActivity>(activity) { picker ->
            val videos = picker.view<RecyclerView>(R.id.recycler_view)
            idleUntil { videos.adapter!!.itemCount == 1 }
            tap(videos, 0, R.id.iv_photo)
            answer<VideoPickerPreviewActivity>(picker) { preview ->
                preview.view<View>(R.id.action_completed).performClick()
                awaitToast("上传成功")
                idleUntil { preview.isFinishing }
            }
        }
        // The row can appear before its thumbnail has loaded, so the wait also requires a drawable
        // in iv_photo.
        idleUntil { list.adapter!!.itemCount == 1 && row(list, 0).requireViewById<ImageView>(R.id.iv_photo).drawable != null }

        row(list, 0).performClick()
        val player = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerNewActivity::class.java.name, player.component!!.className)
        // The player must stay open after it starts.
        assertFalse(start<VideoPlayerNewActivity>(player).isFinishing)

        row(list, 0).performLongClick()
        chooseDialogItem(0)
        // After the only video is deleted, the page goes back to its empty message.
        idleUntil { page.view<TextView>(R.id.tv_empty).text == empty }
    }
}
