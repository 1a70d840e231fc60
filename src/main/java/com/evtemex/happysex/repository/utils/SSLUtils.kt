/*
 * Builds TLS objects from one certificate bundled in the app's assets. buildX509TrustManager makes
 * a trust manager whose only anchor is that certificate. Its result is then passed to
 * buildSSLSocketFactory, so a client gets a socket factory and a trust manager that agree.
 */
package com.evtemex.happysex.repository.utils

import android.content.Context
import com.evtemex.happysex.Env
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS setup for the API client: the server is trusted only through the certificate shipped in
 * assets at Env.CRT_FILE.
 */
object SSLUtils {
    /**
     * A trust manager whose only trusted certificate is the one in assets Env.CRT_FILE.
     */
    @JvmStatic
    fun buildX509TrustManager(context: Context): X509TrustManager {
        val certificate = context.assets.open(Env.CRT_FILE).use {
            CertificateFactory.getInstance("X.509").generateCertificate(it)
        }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // An empty keystore has to be loaded from null before entries can be added, and the system
        // CA store is never added to it.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("server", certificate)
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        // first() throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmStatic
    fun buildSSLSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is presented; null randomness selects the
        // default source.
        sslContext.init(null, arrayOf(trustManager), null)
        return sslContext.socketFactory
    }
}
