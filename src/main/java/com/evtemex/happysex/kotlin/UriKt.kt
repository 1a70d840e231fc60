/*
 * Builds a Uri for a file, picking the kind by Android version.
 */
package com.evtemex.happysex.kotlin

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

fun File.toFileUri(context: Context): Uri {
    // Above M, a content Uri under the packageName.fileprovider authority; otherwise a plain file
    // Uri.
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this)
    } else {
        Uri.fromFile(this)
    }
}
