/*
 * Runs UserRepository.loadFirstKfUser against the shared StubServer, using the HTTP client, API,
 * database and DAOs that AppModule builds. It then checks the result both in the emitted resource
 * and in the stored row.
 */
package com.evtemex.happysex.repository

import android.os.Looper
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.di.AppModule
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** A repository call joined as AppModule joins it: HTTPS to the backend stand-in, into Room, read back. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    @Test
    fun customerServiceUserIsFetchedStoredAndReadBack() {
        StubServer.startShared().reset()
        val app = RuntimeEnvironment.getApplication()
        val module = AppModule()
        val db = module.provideAppDatabase(app)
        val api = module.provideServiceApi(module.provideOkHttpClient(app))
        val repository = UserRepository(app, AppExecutors(), api, module.provideUserDao(db), module.provideChatDao(db))

        val values = mutableListOf<Resource<KFUserItemEntity>>()
        repository.loadFirstKfUser().observeForever { values.add(it) }
        val end = System.currentTimeMillis() + 15_000
        // Polls for up to 15 s for a SUCCESS emission, draining the main looper each round so
        // posted LiveData values reach the observer. On timeout the assertions below fail.
        while (values.lastOrNull()?.status != Status.SUCCESS && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("客服小助手", values.last().data!!.nickname)
        var stored: KFUserItemEntity? = null
        // Reads the row on a separate thread and joins it before asserting, which keeps the DAO
        // call off the main thread.
        thread { stored = db.getUserDao().getFirstKFUserItemEntity() }.join()
        assertEquals("客服小助手", stored!!.nickname)
    }
}
