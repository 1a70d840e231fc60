/*
 * Tests NetworkBoundResource and NetworkResource with fake sources. Every executor runs work
 * inline, so start() and each setValue on the call deliver their emissions before the next line
 * runs. The values() helper records those emissions in order. A one-row field acts as the database
 * and a flag records whether createCall ran, so each test checks both the emitted Resources and
 * what was saved.
 */
package com.evtemex.happysex.repository.resources

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.vo.Resource
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBoundResourceTest {

    /**
     * Used for all three AppExecutors slots, so no work waits on another thread or looper.
     */
    private val direct = Executor { it.run() }
    private val executors = AppExecutors(direct, direct, direct)

    /** A one-row "database" whose loads give the row stored at load time. */
    private var stored: String? = "cached"
    /**
     * Set by createCall. It is reset for each test because JUnit builds a fresh instance every
     * time.
     */
    private var called = false

    private fun resource(fetch: Boolean, call: LiveData<ApiResponse<String>>) =
        object : NetworkBoundResource<String, String>(executors) {
            override fun saveCallResult(callbackData: String) {
                stored = callbackData
            }

            override fun shouldFetch(data: String?) = fetch

            // Returns a new LiveData on each call, holding stored as it is at that moment, so the
            // reload after a save sees the new value.
            override fun loadFromDb(): LiveData<String> = MutableLiveData(stored)

            override fun createCall(): LiveData<ApiResponse<String>> {
                called = true
                return call
            }
        }

    /**
     * observeForever hands over the current value at once, so the list starts with whatever was
     * already emitted.
     */
    private fun <T> LiveData<Resource<T>>.values() =
        mutableListOf<Resource<T>>().also { list -> observeForever { list.add(it) } }

    @Test
    fun cachedDataIsGivenWithoutCallingWhenNoFetchIsNeeded() {
        // With shouldFetch false, the cached row comes back as success and createCall never runs.
        val values = resource(false, MutableLiveData(ApiResponse(Response.success("fresh")))).start().asLiveData().values()
        assertFalse(called)
        assertEquals(Resource.success("cached"), values.last())
    }

    @Test
    fun fetchedBodyIsSavedAndGivenAsReloadedFromTheDatabase() {
        val call = MutableLiveData<ApiResponse<String>>()
        val values = resource(true, call).start().asLiveData().values()
        // Until the call answers, only loading carrying the cached row has been emitted.
        assertEquals(listOf(Resource.loading("cached")), values)
        // Setting the value runs save, reload and emit inline, so the checks below see them
        // already done.
        call.value = ApiResponse(Response.success("fresh"))
        assertEquals("fresh", stored)
        assertEquals(listOf(Resource.loading("cached"), Resource.success("fresh")), values)
    }

    @Test
    fun failedCallGivesErrorWithMessageAndCachedDataAndSavesNothing() {
        val failed = ApiResponse<String>(Response.error(500, "server down".toResponseBody()))
        val values = resource(true, MutableLiveData(failed)).start().asLiveData().values()
        assertEquals("cached", stored)
        // The message comes from the error body and the data is the cached row.
        assertEquals(Resource.error("server down", "cached"), values.last())
    }

    @Test
    fun networkResourceSavesAndGivesBodyOrGivesError() {
        var saved: String? = null
        fun network(call: LiveData<ApiResponse<String>>) = object : NetworkResource<String>(executors) {
            override fun saveCallResult(callbackData: String) {
                saved = callbackData
            }

            override fun createCall(): LiveData<ApiResponse<String>> = call
        }

        val call = MutableLiveData<ApiResponse<String>>()
        val ok = network(call).start().asLiveData().values()
        // With no database, loading carries null data.
        assertEquals(listOf(Resource.loading<String>(null)), ok)
        call.value = ApiResponse(Response.success("done"))
        assertEquals(Resource.success("done"), ok.last())
        assertEquals("done", saved)

        saved = null
        // A response built from a throwable gives an error whose message is the exception's.
        val failed = network(MutableLiveData(ApiResponse(RuntimeException("timeout")))).start().asLiveData().values()
        assertEquals(Resource.error<String>("timeout", null), failed.last())
        assertNull(saved)
    }
}
