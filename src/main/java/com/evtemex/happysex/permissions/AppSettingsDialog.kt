/*
 * Wraps the library dialog and builder so callers depend only on this package. Each builder setter
 * is passed straight through, and build() wraps the library's result.
 */
package com.evtemex.happysex.permissions

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The app's name for EasyPermissions' settings dialog, which sends the user to the app's system
 * settings to grant a permission that was denied for good.
 */
class AppSettingsDialog private constructor(private val dialog: pub.devrel.easypermissions.AppSettingsDialog) {

    fun show() = dialog.show()

    class Builder private constructor(private val builder: pub.devrel.easypermissions.AppSettingsDialog.Builder) {

        // Takes an Activity or a Fragment host, the two hosts the library builder accepts.
        constructor(activity: Activity) : this(pub.devrel.easypermissions.AppSettingsDialog.Builder(activity))

        constructor(fragment: Fragment) : this(pub.devrel.easypermissions.AppSettingsDialog.Builder(fragment))

        fun setTitle(title: String?): Builder = apply { builder.setTitle(title) }

        fun setRationale(rationale: String?): Builder = apply { builder.setRationale(rationale) }

        // Title and rationale must be set before this, since they go to the library builder that
        // build() finishes.
        fun build(): AppSettingsDialog = AppSettingsDialog(builder.build())
    }
}
