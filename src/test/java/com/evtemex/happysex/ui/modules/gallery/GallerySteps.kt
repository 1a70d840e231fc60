/*
 * Helpers the gallery tests share. deviceImages and deviceVideo register DeviceMedia as the
 * provider for the "media" authority and grant storage read permission, so the app's media queries
 * see exactly the given files. uploadPublicPhotos drives an upload in MyGalleryActivity and
 * answers the picker's request for a result directly with a "paths" extra, so the picker never
 * runs. longPressTheOnlyComment and tap act on rows through MySteps.row.
 */
package com.evtemex.happysex.ui.modules.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.activities.MyGalleryActivity
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoCommentListActivity
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPublicPhotoFragment
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaStore
import java.io.File

/** Steps the gallery tests share: the device's media store, fed with real files, and list taps. */
object GallerySteps {
    /** Puts [count] real PNG files in the device's image store and returns them. */
    fun deviceImages(count: Int): List<File> {
        // Files are named device-1.png up to device-count.png. A count of 0 gives an empty list
        // and a provider with no rows.
        val files = (1..count).map { photo("device-$it.png") }
        // Registering under "media", the MediaStore authority, routes queries on MediaStore URIs
        // to DeviceMedia.
        ShadowContentResolver.registerProviderInternal("media", DeviceMedia(files, "image/png"))
        // The read permission is granted so that the app's storage permission check passes before
        // it queries.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        return files
    }

    /** Puts one video file (and nothing else) in the device's video store, with a thumbnail, and returns it. */
    fun deviceVideo(): File {
        // ShadowMediaStore returns this 8 by 8 bitmap for thumbnail requests, so a thumbnail
        // exists without decoding the file.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The file holds 2048 bytes of a running byte pattern, so its SIZE column reads 2048.
        val file = File(app.filesDir, "device.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        ShadowContentResolver.registerProviderInternal("media", DeviceMedia(listOf(file), "video/mp4"))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        return file
    }

    /** Uploads [names] as the logged-in user's public photos through My gallery; returns the list. */
    fun uploadPublicPhotos(vararg names: String): RecyclerView {
        val activity = start<MyGalleryActivity>()
        // single() throws if the activity holds none or more than one public-photo fragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyGalleryPublicPhotoFragment>().single()
        val list = fragment.view<RecyclerView>(R.id.recyclerView)
        // The first load's answer replaces the cached list, so it must land before the upload's.
        idleUntil { fragment.view<TextView>(R.id.tv_empty).text == app.getString(R.string.error_my_photo_empty) }
        fragment.view<View>(R.id.button_upload).performClick()
        // Item 1 of the upload dialog must be the one that starts an activity for a result,
        // because the next line expects one.
        chooseDialogItem(1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val paths = names.map { photo(it).path }.toTypedArray()
        // The result is delivered straight to the activity with the photo paths under "paths", as
        // the picker would return them.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("paths", paths))
        // The upload counts as done when the list holds exactly one item per name, which relies on
        // the first load having shown an empty list.
        idleUntil { list.adapter!!.itemCount == names.size }
        return list
    }

    /**
     * Opens the comments on my public photos, which hold one, chooses [item] in that comment's
     * long-press menu, and waits until the list is empty.
     */
    fun longPressTheOnlyComment(item: Int) {
        // Only the "public" photo type is passed in the intent.
        val comments = start<PhotoCommentListActivity>(Intent(app, PhotoCommentListActivity::class.java)
            .putExtra("photoType", "public"))
        val list = comments.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount == 1 }
        row(list, 0).performLongClick()
        chooseDialogItem(item)
        // Waiting for the empty-list text means the chosen menu item must remove the comment; any
        // other item leaves this wait unmet.
        idleUntil { comments.view<TextView>(R.id.tv_message).text == "无评论信息" }
    }

    /** Clicks the view [id] in the row at [position] of [list]. */
    fun tap(list: RecyclerView, position: Int, id: Int) {
        // requireViewById throws if the row has no view with that id.
        row(list, position).requireViewById<View>(id).performClick()
    }

    /** The device's media provider: one row per file, in the given order. */
    private class DeviceMedia(private val files: List<File>, private val mimeType: String) : ContentProvider() {
        /**
         * Returning true reports the provider as ready; it keeps no state beyond the files and
         * mime type given.
         */
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // The caller must name its columns, because a null projection makes !! throw.
            val columns = projection!!
            // Each row's values follow the projection's order, so columns come back in the order
            // they were asked for. Any column not handled below is null.
            return MatrixCursor(columns).apply {
                files.forEachIndexed { i, file ->
                    addRow(columns.map { column ->
                        when (column) {
                            MediaStore.MediaColumns.DATA -> file.path
                            MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                            // _ID counts from 1 in list order, so the first file has id 1.
                            MediaStore.MediaColumns._ID -> i + 1
                            MediaStore.MediaColumns.MIME_TYPE -> mimeType
                            MediaStore.MediaColumns.SIZE -> file.length()
                            // DATE_ADDED falls by one per row. Sorting by it in descending order
                            // therefore keeps the list order, with the first file the newest.
                            MediaStore.MediaColumns.DATE_ADDED -> 1_700_000_000L - i
                            // Every row reports a DURATION of 3000 when that column is asked for,
                            // images included.
                            MediaStore.Video.VideoColumns.DURATION -> 3_000L
                            else -> null
                        }
                    })
                }
            }
        }

        /**
         * Any uri is given the one mime type this provider was built with.
         */
        override fun getType(uri: Uri): String = mimeType
        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
