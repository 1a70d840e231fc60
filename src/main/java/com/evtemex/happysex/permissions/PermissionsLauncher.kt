/*
 * Asks for several runtime permissions from an Activity or Fragment and reports which were
 * granted. The constructor registers a multiple-permissions contract with the host, launch stores
 * the callback and starts the request, and the registered handler passes the requested and granted
 * names to that callback.
 */
package com.evtemex.happysex.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class PermissionsLauncher<T>(private val host: T) {

    private val resultLauncher: ActivityResultLauncher<Array<String>> // 注册权限回调
    /**
     * Only one callback is kept, so a second launch made before the first result arrives replaces
     * it.
     */
    private var resultCallback: ((permissions: Array<String>, granted: Array<String>) -> Unit)? = null   // 权限回调

    init {
        // AndroidX needs registration before the host is started, so this object must be built
        // while the host is being set up; any other host type throws here.
        resultLauncher = when (host) {
            is AppCompatActivity ->
                host.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> permissionCallback(result) }

            is Fragment ->
                host.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> permissionCallback(result) }

            else ->
                throw RuntimeException("host必须是AppCompatActivity或者Fragment")
        }
    }

    /**
     * Example: asking for camera and microphone with only camera allowed gives permissions
     * [camera, microphone] and granted [camera]; on Android 13+ the filtered storage permission is
     * in neither array.
     */
    private fun permissionCallback(resultMap: Map<String, Boolean>) {
        val granted = mutableListOf<String>()
        resultMap.forEach {
            if (it.value) granted.add(it.key)
        }
        resultCallback?.invoke(
            resultMap.keys.toList().toTypedArray(),
            granted.toTypedArray()
        )
    }

    fun launch(permissions: Array<String>, callback: (permissions: Array<String>, granted: Array<String>) -> Unit) {
        resultCallback = callback
        // From Android 13 the storage write permission is never granted, and the app writes its own
        // files without it, so it is not asked for there.
        resultLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permissions.filter { it != Manifest.permission.WRITE_EXTERNAL_STORAGE }.toTypedArray()
            else permissions
        )
    }
}
