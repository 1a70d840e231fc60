/*
 * Walks a visitor and an owner through one public album. Two accounts are created, and the photo
 * is uploaded before the switch to OTHER, so it belongs to the MOBILE owner's album. As the
 * visitor, the test opens the owner's album, likes and unlikes the photo, and then comments
 * through the editor, which refuses an empty comment. Finally it logs back in as the owner, who
 * deletes the comment with longPressTheOnlyComment.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.longPressTheOnlyComment
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.uploadPublicPhotos
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserPhotoListActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun visitorLikesAndCommentsThenOwnerDeletesTheComment() {
        user(OTHER)
        // The value user(MOBILE) returns identifies the owner, and the album intent below takes it
        // as EXTRA_PARAM1.
        val owner = user(MOBILE)
        uploadPublicPhotos("album.png")
        login(OTHER, PASSWORD)
        val album = start<UserPhotoListActivity>(Intent(app, UserPhotoListActivity::class.java)
            .putExtra(Intents.EXTRA_PARAM1, owner).putExtra(Intents.EXTRA_PARAM2, "public"))
        val like = album.view<TextView>(R.id.tv_like)
        idleUntil { like.text == "赞 0" }
        like.performClick()
        // A like toggles: the count goes 0 → 1 on the first tap and back to 0 on the second.
        idleUntil { like.text == "赞 1" }
        like.performClick()
        idleUntil { like.text == "赞 0" }

        album.view<View>(R.id.tv_comment).performClick()
        // The comment tap only records the editor intent, and the editor is started from it.
        val edit = start<UserPhotoCommentEditActivity>(shadowOf(album).nextStartedActivity)
        edit.view<View>(R.id.action_text_menu_1).performClick()
        awaitToast("请填写评论内容")
        // The empty comment was refused, so the editor must stay open.
        assertFalse(edit.isFinishing)
        edit.view<EditText>(R.id.et_text).type("好看")
        edit.view<View>(R.id.action_text_menu_1).performClick()
        idleUntil { edit.isFinishing }

        // Switching back to the owner makes the deletion the owner's action on the visitor's
        // comment.
        login(MOBILE, PASSWORD)
        longPressTheOnlyComment(0)
    }
}
