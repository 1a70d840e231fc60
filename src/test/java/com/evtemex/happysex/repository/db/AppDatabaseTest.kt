/*
 * Runs the DAO queries behind the list, chat, photo, gift and VIP screens against an in-memory
 * AppDatabase, so they hit the real Room schema. Main-thread queries are allowed and the query
 * executor runs each task inline on the calling thread, so a save is finished before the next line
 * and LiveData queries need no background thread. The now() helper turns a LiveData query into a
 * plain value by observing it and idling the main looper. Each test writes rows for the uid "me",
 * sometimes with others mixed in, and checks which rows come back and in what order.
 */
package com.evtemex.happysex.repository.db

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The queries the list, chat and VIP screens read through, on the real schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * The inline executor makes Room's LiveData refresh run on the thread that triggers it, which
     * now() relies on.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .build()

    /**
     * JUnit builds a new instance for each test, so each test gets its own empty database and this
     * closes it.
     */
    @After
    fun close() = db.close()

    /**
     * Returns the last value delivered after the main looper has run its pending work, or null if
     * the query delivered nothing.
     */
    private fun <T> LiveData<T>.now(): T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun userListsHideBlackListedUsersAndShowNewestFirst() {
        fun newUser(uid: String, id: String, time: Long, black: Int = 0) = NewUserItemEntity().apply {
            this.uid = uid; userId = id; nickname = id; headImg = ""; logTime = time; blackList = black
        }
        db.getUserDao().saveNewUserItemEntity(newUser("me", "a", 1), newUser("me", "b", 3, black = 1),
            newUser("me", "c", 2), newUser("other", "d", 4))
        // The LiveData list drops the black-listed "b" and the other uid's "d", then orders by
        // logTime descending: c (2) before a (1).
        assertEquals(listOf("c", "a"), db.getUserDao().loadNewUserItemEntityList("me").now()!!.map { it.userId })
        // The plain list keeps black-listed rows: b (3), c (2), a (1).
        assertEquals(listOf("b", "c", "a"), db.getUserDao().getNewUserItemEntityList("me").map { it.userId })

        fun featured(id: String, time: Long, black: Int = 0) = FeaturedUserItemEntity().apply {
            uid = "me"; userId = id; nickname = id; gender = "1"; headImg = ""; headThumbImg = ""
            logTime = time; blackList = black
        }
        db.getUserDao().saveFeaturedUserItemEntity(featured("x", 1), featured("y", 2, black = 1), featured("z", 3))
        // Same rules as new users: y is black-listed and left out, z (3) comes before x (1).
        assertEquals(listOf("z", "x"), db.getUserDao().loadFeaturedUserItemEntityList("me").now()!!.map { it.userId })
        // A lookup by uid and user id still finds the black-listed row.
        assertEquals("y", db.getUserDao().getFeaturedUserItemEntity("me", "y")!!.userId)
    }

    @Test
    fun vipIsStoredAndReadByUserId() {
        // Both the direct read and the LiveData read find the row by userId alone.
        db.getVipDao().save(VipEntity().apply { userId = "me"; vip = true; endTime = 9 })
        assertTrue(db.getVipDao().getVipEntity("me")!!.vip)
        assertEquals(9L, db.getVipDao().loadVipEntity("me").now()!!.endTime)
    }

    @Test
    fun conversationsAreNewestFirstAndMessagesFoundByMsgId() {
        fun conversation(id: String, time: Long, unread: Int) = ConversationItemEntity().apply {
            uid = "me"; userId = id; updateTime = Date(time); unReadCount = unread
        }
        db.getChatDao().save(conversation("old", 1, 2))
        db.getChatDao().save(conversation("new", 5, 3))
        // Ordered by updateTime descending: "new" at 5 before "old" at 1.
        assertEquals(listOf("new", "old"), db.getChatDao().loadConversationItemEntities("me").now()!!.map { it.userId })
        // The unread count is the sum over the user's conversations: 2 + 3 = 5.
        assertEquals(5, db.getChatDao().loadMsgUnReadCount("me").now())

        db.getChatDao().save(ChatItemEntity().apply { uid = "me"; userId = "new"; msgId = "m1"; msgType = "text"; logTime = 1 })
        db.getChatDao().save(ChatItemEntity().apply { uid = "me"; userId = "new"; msgId = "m2"; msgType = "text"; logTime = 2 })
        assertEquals("m2", db.getChatDao().getChatItemEntity("m2")!!.msgId)
        // Latest is decided by logTime: m2 (2) wins over m1 (1).
        assertEquals("m2", db.getChatDao().getLatestChatItemEntity("me", "new")!!.msgId)
    }

    @Test
    fun photoCommentsAreListedByPhotoTypeOldestFirst() {
        fun comment(id: String, type: String, time: Long) = PhotoCommentEntity().apply {
            uid = "me"; commentId = id; photoId = "p$id"; photoType = type; logTime = time
        }
        db.getPhotoDao().savePhotoCommentEntity(comment("2", "public", 2), comment("1", "public", 1), comment("3", "private", 3))
        // Only the "public" comments come back, oldest logTime first: 1 then 2; the "private" one
        // is left out.
        assertEquals(listOf("1", "2"), db.getPhotoDao().loadPhotosCommentList("me", "public").now()!!.map { it.commentId })
        // Looked up by photoId, which comment() derives as "p" plus the comment id.
        assertEquals(listOf("3"), db.getPhotoDao().getPhotoCommentList("me", "p3").map { it.commentId })
    }

    @Test
    fun twoUsersKeepTheirOwnCountOfTheSameGift() {
        fun gift(id: String, n: Int) = UserGiftItemEntity().apply { userId = id; giftId = "g1"; count = n }
        db.getGiftDao().saveUserGiftItemEntity(gift("a", 1))
        db.getGiftDao().saveUserGiftItemEntity(gift("b", 2))
        // Saving the same giftId for "b" leaves a's row as it was: one row with count 1.
        assertEquals(listOf(1), db.getGiftDao().getUserGiftItemEntityList("a").map { it.count })
    }
}
