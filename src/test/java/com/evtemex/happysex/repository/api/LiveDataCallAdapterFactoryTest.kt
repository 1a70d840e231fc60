/*
 * Drives LiveDataCallAdapterFactory through a real Retrofit client against the shared StubServer.
 * Each test builds the API with api(), which trusts the certificate from the assets. It then waits
 * on the returned LiveData with await() while the main looper is pumped.
 */
package com.evtemex.happysex.repository.api

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.evtemex.happysex.Env
import com.evtemex.happysex.repository.utils.SSLUtils
import com.evtemex.stubs.server.StubServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** Calls to the backend stand-in over HTTPS, trusting only the certificate in the app's assets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDataCallAdapterFactoryTest {
    /**
     * Two endpoints return LiveData and go through the factory. clientParams returns a plain Call,
     * which the factory must decline so that Retrofit's built-in adapter handles it.
     */
    interface Api {
        @GET("update/app/info")
        fun appUpdate(): LiveData<ApiResponse<Map<String, Any>>>

        @GET("wallet/info")
        fun wallet(): LiveData<ApiResponse<Map<String, Any>>>

        @GET("params/client/params")
        fun clientParams(): Call<List<Map<String, Any>>>
    }

    private fun api(baseUrl: String): Api {
        StubServer.startShared()
        val trustManager = SSLUtils.buildX509TrustManager(RuntimeEnvironment.getApplication())
        val client = OkHttpClient.Builder()
            .sslSocketFactory(SSLUtils.buildSSLSocketFactory(trustManager), trustManager)
            .build()
        // A new client and Retrofit instance are built on every call, so tests share no connection
        // state.
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(Api::class.java)
    }

    /**
     * Pumps the main looper for up to 15 s until a non-null value arrives; on timeout the !!
     * throws. The observer is never removed.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 15_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    @Test
    fun successGivesTheBodyAndARefusalGivesTheServerMessage() {
        val ok = api(Env.BASE_URL).appUpdate().await()
        assertTrue(ok.isSuccessful)
        assertTrue(ok.body!!.isNotEmpty())

        val refused = api(Env.BASE_URL).wallet().await()
        // A 401 still yields a response: the code and the server's message are kept and the body
        // is null.
        assertEquals(401, refused.code)
        assertEquals("请先登录", refused.msg)
        assertNull(refused.body)
    }

    @Test
    fun aFailedConnectionGivesAnErrorResponse() {
        // The connection to this address fails, and the test expects the failure back as an
        // unsuccessful response with code 500 and no body, not as an exception.
        val failed = api("https://app.example:1/hs-app-api/").appUpdate().await()
        assertFalse(failed.isSuccessful)
        assertEquals(500, failed.code)
        assertNull(failed.body)
    }

    @Test
    fun plainCallsAreLeftToRetrofit() {
        // execute() runs synchronously on the test thread, so no looper pumping is needed.
        assertTrue(api(Env.BASE_URL).clientParams().execute().body()!!.isNotEmpty())
    }
}
