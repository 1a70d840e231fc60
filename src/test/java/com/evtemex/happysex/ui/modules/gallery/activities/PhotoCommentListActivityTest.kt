/*
 * Checks that deleting a photo from the comment screen removes the photo from the owner's gallery.
 * The test uploads two public photos and reads the first photo's id from the adapter data. It
 * passes that id in EXTRA_PARAM1 to the comment editor, then types and submits a comment. It then
 * deletes through longPressTheOnlyComment and waits until the gallery shows only the other photo.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.longPressTheOnlyComment
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.uploadPublicPhotos
import com.evtemex.happysex.ui.modules.gallery.adapters.MyPhotoListAdapter
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoCommentListActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun deletingThePhotoFromItsCommentTakesPhotoAndCommentAway() {
        loggedIn()
        val gallery = uploadPublicPhotos("a.png", "b.png")
        // The id is captured before deletion so the final wait can prove that the remaining photo
        // is the other one.
        val photoId = (gallery.adapter as MyPhotoListAdapter).data[0].photoId
        val edit = start<UserPhotoCommentEditActivity>(Intent(app, UserPhotoCommentEditActivity::class.java)
            .putExtra(Intents.EXTRA_PARAM1, photoId))
        edit.view<EditText>(R.id.et_text).type("好看")
        edit.view<View>(R.id.action_text_menu_1).performClick()
        // The editor finishes only once the comment has been submitted.
        idleUntil { edit.isFinishing }

        longPressTheOnlyComment(1)
        // Both conditions are needed: a count of one alone would also hold if the wrong photo had
        // been removed.
        idleUntil { gallery.adapter!!.itemCount == 1 && (gallery.adapter as MyPhotoListAdapter).data[0].photoId != photoId }
    }
}
