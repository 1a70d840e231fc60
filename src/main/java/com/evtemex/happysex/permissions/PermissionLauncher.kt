/*
 * Registers a RequestPermission contract on the host once, in init, and keeps the caller's
 * callback in a field that the registered handler reads when the result arrives.
 */
package com.evtemex.happysex.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * One-permission form of [PermissionsLauncher]: the same hosts and the same rule that it must be
 * made while the host is being set up.
 */
class PermissionLauncher<T>(private val host: T) {

    private val resultLauncher: ActivityResultLauncher<String>
    /**
     * Holds only the latest callback. A second launch before the first result arrives replaces it,
     * so both results reach the newer callback.
     */
    private var resultCallback: ((granted: Boolean) -> Unit)? = null

    init {
        // Any host other than AppCompatActivity or Fragment throws here, at construction.
        resultLauncher = when (host) {
            is AppCompatActivity ->
                host.registerForActivityResult(ActivityResultContracts.RequestPermission()) { resultCallback?.invoke(it) }

            is Fragment ->
                host.registerForActivityResult(ActivityResultContracts.RequestPermission()) { resultCallback?.invoke(it) }

            else ->
                throw RuntimeException("host必须是AppCompatActivity或者Fragment")
        }
    }

    fun launch(permission: String, callback: (granted: Boolean) -> Unit) {
        resultCallback = callback
        resultLauncher.launch(permission)
    }
}
