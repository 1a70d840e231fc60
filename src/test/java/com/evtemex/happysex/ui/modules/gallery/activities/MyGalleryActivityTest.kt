package com.evtemex.happysex.ui.modules.gallery.activities

import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.uploadPublicPhotos
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyGalleryActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun uploadsThePickedPhotosAndDeletesOneByLongPress() {
        loggedIn()
        val list = uploadPublicPhotos("a.png", "b.png")
        val tabs = list.rootView.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("公开照片", "私密照片"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        row(list, 0).performLongClick()
        chooseDialogItem(0)
        idleUntil { list.adapter!!.itemCount == 1 }
    }
}
