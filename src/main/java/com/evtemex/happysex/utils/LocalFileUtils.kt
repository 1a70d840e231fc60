/*
 * Keeps the app's media files in private storage and reads the device's media store. Named folders
 * under filesDir (MicroMsg, activeFiles, authFiles, signFiles) are each prepared by asking
 * createChildFile for a .nomedia marker, and filesDir itself is used when that step returns false.
 * The thumbnail helpers get a Bitmap from ThumbUtils, write it as a JPEG into cacheDir under a
 * random UUID name, then move it into the target folder. getVideoList and getPhotoList query
 * MediaStore and map each cursor row into a gallery item, and getFileType maps a file extension to
 * a MIME type.
 */
package com.evtemex.happysex.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.evtemex.happysex.ui.modules.gallery.beans.ImageItem
import com.evtemex.happysex.ui.modules.gallery.beans.LocalVideoItem
import com.evtemex.kotlin.io.createChildFile
import com.evtemex.kotlin.io.moveToDirectory
import com.evtemex.kotlin.net.toURLToFileToDirectoryQuietly
import com.evtemex.kotlin.times.format
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 文件工具类
 *
 */
object LocalFileUtils {

    private val TAG = "LocalFileUtils"

    /**
     * 获取app的files文件夹下的指定文件夹
     */
    private fun getFileDir(context: Context, dirname: String): File {
        // .nomedia is the Android marker that tells media scanners to skip a folder; when
        // createChildFile returns false the caller gets filesDir itself, so files can land in the
        // root instead of the named folder.
        val dir = File(context.filesDir, dirname)
        return if (!createChildFile(dir, ".nomedia")) context.filesDir else dir
    }

    /**
     * 获取聊天文件保体存放目录
     */
    fun getMicroMsgDataDirectory(context: Context): File {
        // Same fallback rule as getFileDir, applied to MicroMsg; chat audio, chat downloads and
        // chat thumbnails all resolve their folder here.
        val dir = File(context.filesDir, "MicroMsg")
        return if (!createChildFile(dir, ".nomedia")) context.filesDir else dir
    }

    /**
     * 创建一个聊天语音文件
     */
    fun newChatAudioFile(context: Context): File {
        // A random UUID name keeps separate recordings from colliding; only a File object is built
        // here, and nothing is created on disk.
        val fileName = "${UUID.randomUUID()}.m4a"
        return File(getMicroMsgDataDirectory(context), fileName)
    }

    /**
     * 创建一个用户动态语音文件
     */
    fun newActiveAudioFile(context: Context): File {
        val fileName = "${UUID.randomUUID()}.m4a"
        return File(getActiveFileDirectory(context), fileName)
    }

    /**
     * 下载一个文件到指定目录中
     */
    fun downloadMicroMsgFile(context: Context, url: String?): File? {
        Log.d(TAG, "downloadMicroMsgFile: url - $url")
        // A null url returns null before any folder is touched.
        if (null == url) return null
        val directory = getMicroMsgDataDirectory(context)
        return url.toURLToFileToDirectoryQuietly(directory, 60000, 1000)
    }

    /**
     * 移入聊天目录
     */
    private fun moveToMicroMsgDataDir(context: Context, file: File): File? {
        val directory = getMicroMsgDataDirectory(context)
        // Only the chat thumbnail path below moves files through here.
        return file.moveToDirectory(directory, true)
    }

    /**
     * 将一个Bitmap保存到文件中
     */
    private fun createBitmapJPEGFile(bitmap: Bitmap, dir: File): File? {
        // Writes at JPEG quality 100 under a fresh UUID name; any exception, including failure to
        // open the stream, is logged and becomes null, and use closes the stream on both paths.
        val fileName = "${UUID.randomUUID()}.jpg"
        return try {
            val file = File(dir, fileName)
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            file
        } catch (e: Exception) {
            Log.e(TAG, "创建临时图片文件异常", e)
            null
        }
    }

    /**
     * 创建一个临时文件
     */
    private fun createTempBitmapJPEGFile(context: Context, bitmap: Bitmap): File? {
        // cacheDir is the staging area: the thumbnail callers move the result elsewhere, except
        // getVideoList, which keeps its thumbnails here.
        val cacheFileDirectory = context.cacheDir
        return createBitmapJPEGFile(bitmap, cacheFileDirectory)
    }

    /**
     * 通过一个bitmap创建缩略图
     */
    private fun createChatImageMsgThumbFile(context: Context, bitmap: Bitmap): File? {
        // The null and exists checks mean a failed write ends in null, with no move attempted.
        val tempFile = createTempBitmapJPEGFile(context, bitmap)
        if (null != tempFile && tempFile.exists()) {
            return moveToMicroMsgDataDir(context, tempFile)
        }
        return null
    }

    /**
     * 创建聊天的图片缩略图
     */
    fun createChatImageMsgThumbFile(context: Context, pathName: String): File? {
        // A file that ThumbUtils cannot decode gives null here, and nothing is written.
        val bitmap = ThumbUtils.createChatImageThumb(context, pathName) ?: return null
        return createChatImageMsgThumbFile(context, bitmap)
    }

    /**
     * 生成视频的聊天缩略图文件
     */
    fun createChatVideoMsgThumbFile(context: Context, path: String): File? {
        // The Bitmap comes from a video frame but goes through the same staging and move into
        // MicroMsg as image thumbnails; a missing frame returns null.
        val bitmap = ThumbUtils.createChatVideoThumb(context, path) ?: return null
        return createChatImageMsgThumbFile(context, bitmap)
    }

    /**
     * 创建活动的图片文件
     */
    private fun createActiveBitmapJPEGFile(context: Context, bitmap: Bitmap): File? {
        // Stages the JPEG in cacheDir, then moves it into activeFiles; the nullable staging result
        // is passed to moveToDirectory as it is.
        return createTempBitmapJPEGFile(context, bitmap).moveToDirectory(
                getActiveFileDirectory(context), true)
    }

    /**
     * 获取视频文件的缩略图
     */
    fun createActiveVideoThumbFile(context: Context, videoFile: File): File? {
        val srcPath = videoFile.absolutePath
        // The value named absolutePath is a Bitmap, the scaled video frame, not a path.
        val absolutePath = ThumbUtils.createChatVideoThumb(context, srcPath) ?: return null
        return createActiveBitmapJPEGFile(context, absolutePath)
    }

    /**
     * 视频的认证缩略图
     */
    private fun createAuthBitmapJPEGFile(context: Context, bitmap: Bitmap): File? {
        // Same staging-then-move pattern as createActiveBitmapJPEGFile, with authFiles as the
        // target.
        return createTempBitmapJPEGFile(context, bitmap).moveToDirectory(
                getAuthFileDirectory(context), true)
    }

    /**
     * 生成视频的认证缩略图
     */
    fun createVideoAuthThumbFile(context: Context, videoFile: File): File? {
        val srcPath = videoFile.absolutePath
        // Reuses the chat video thumbnail sizing, so auth thumbnails get the same maximum width as
        // chat ones.
        val absolutePath = ThumbUtils.createChatVideoThumb(context, srcPath) ?: return null
        return createAuthBitmapJPEGFile(context, absolutePath)
    }

    /**
     * This folder and the two below take on getFileDir's .nomedia step and its filesDir fallback.
     */
    fun getSignFileDirectory(context: Context): File {
        return getFileDir(context, "signFiles")
    }

    fun getActiveFileDirectory(context: Context): File {
        return getFileDir(context, "activeFiles")
    }

    private fun getAuthFileDirectory(context: Context): File {
        return getFileDir(context, "authFiles")
    }

    /**
     * File.createTempFile puts a random number between prefix and suffix, so two calls in the same
     * second still get different files; unlike the other helpers, this one creates the file on
     * disk. getExternalFilesDir can return null, and with a null directory createTempFile uses the
     * system temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // 创建一个覆盖当前时间的图像文件名称
        val timeStamp: String = Date().format("yyyyMMdd_HHmmss")
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            Log.d(TAG, "currentPhotoPath - $absolutePath")
        }
    }

    /**
     * Lowercasing with the default locale makes this overload ignore case: A.JPG maps to
     * image/jpeg here, while the String overload returns application/octet-stream for the same
     * name.
     */
    fun getFileType(file: File): String = getFileType(file.absolutePath.lowercase(Locale.getDefault()))

    fun getFileType(path: String): String {
        // Matches by suffix only and the first hit wins; an unlisted extension, or none at all,
        // falls through to application/octet-stream.
        return if (path.endsWith(".png")) {
            "image/png"
        } else if (path.endsWith(".jpg")) {
            "image/jpeg"
        } else if (path.endsWith(".jpeg")) {
            "image/jpeg"
        } else if (path.endsWith(".gif")) {
            "image/gif"
        } else if (path.endsWith(".html")) {
            "text/html; charset=utf-8"
        } else if (path.endsWith(".txt")) {
            "text/plain; charset=utf-8"
        } else {
            "application/octet-stream"
        }
    }

    /**
     * A getter, so each access builds a new array; getVideoList reads columns by position, so
     * entries 0 to 6 must keep this order.
     */
    private val videoListProjections29: Array<String>
        get() = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
        )

    /**
     * Chosen below Android Q; it must keep the same column order as videoListProjections29 because
     * the row mapping reads by index.
     */
    private val videoListProjections: Array<String>
        get() = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
        )

    fun getVideoList(context: Context): List<LocalVideoItem> {
        // Base for each item's content uri; the query itself goes to EXTERNAL_CONTENT_URI.
        val imageUri = Uri.parse("content://media/external/video/media")
        val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) videoListProjections29
                         else videoListProjections
        // Keeps mp4, 3gpp and mpeg videos of at most 20 * 1024 * 1024 = 20971520 bytes; no sort
        // order is passed, so rows arrive in the provider's order.
        val selection = "${MediaStore.Video.Media.MIME_TYPE} in(?, ?, ?) and " +
            "${MediaStore.Video.Media.SIZE} <= ${20 * 1024 * 1024}"
        val selectionArgs = arrayOf("video/mp4", "video/3gpp", "video/mpeg")
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        ) ?: return emptyList()
        val videoList = mutableListOf<LocalVideoItem>()
        // use closes the cursor even if a column lookup throws; the count check is needed because
        // the do-while reads a row before it tests moveToNext.
        cursor.use {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
                    val date = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]))
                    val videoId = cursor.getInt(cursor.getColumnIndexOrThrow(projection[3]))
                    val mineType = cursor.getString(cursor.getColumnIndexOrThrow(projection[4]))
                    val size = cursor.getInt(cursor.getColumnIndexOrThrow(projection[5]))
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow(projection[6]))
                    val videoItem = LocalVideoItem()
                    videoItem.id = videoId
                    videoItem.path = path
                    videoItem.name = displayName
                    // File(path).name is the last path segment, so /sdcard/DCIM/a.mp4 gives a.mp4.
                    videoItem.folderPath = File(videoItem.path).name
                    videoItem.uri = Uri.withAppendedPath(imageUri, "$videoId")
                    videoItem.thumbUri = videoItem.uri
                    // The upload takes a file, so the store's thumbnail is written to the cache.
                    videoItem.thumbPath = MediaStore.Video.Thumbnails.getThumbnail(contentResolver,
                        videoId.toLong(), MediaStore.Video.Thumbnails.MINI_KIND, null)
                        ?.let { createTempBitmapJPEGFile(context, it)?.absolutePath }
                    videoItem.mineType = mineType
                    videoItem.size = size.toLong()
                    videoItem.date = date
                    videoItem.duration = duration
                    // Only videos with a nonzero duration reach the result list.
                    if (0L != videoItem.duration) {
                        videoList.add(videoItem)
                    }
                } while (cursor.moveToNext())
            }
        }
        return videoList
    }

    fun getPhotoList(context: Context): List<ImageItem> {
        val imageUri = Uri.parse("content://media/external/images/media")
        // The row mapping below reads these columns by position, so this order is part of the
        // contract.
        val photoProjections = arrayOf(MediaStore.Images.Media.DATA, // 图片的全路径
            MediaStore.Images.Media.DISPLAY_NAME, //图片的名称
            MediaStore.Images.Media.DATE_ADDED, //图片被添加到媒体库的日期
            MediaStore.Images.Media._ID, //图片的ID
            MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC, //获取缩略图的小图
            MediaStore.Images.Media.MIME_TYPE, //类型
        )
        val selection = "${MediaStore.Images.Media.MIME_TYPE} in(?, ?)"
        val selectionArgs = arrayOf("image/jpeg", "image/png")
        // Newest first, by the time each image was added to the media store.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val contentResolver = context.contentResolver
        // 只查询jpeg和png的图片
        val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                photoProjections,
                selection,
                selectionArgs,
                sortOrder
            ) ?: return emptyList()
        val photoList = mutableListOf<ImageItem>()
        cursor.use {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(photoProjections[0]))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(photoProjections[1]))
                    val date = cursor.getLong(cursor.getColumnIndexOrThrow(photoProjections[2]))
                    val photoId = cursor.getInt(cursor.getColumnIndexOrThrow(photoProjections[3]))
                    // The MINI_THUMB_MAGIC column value is stored as thumbPath as it is; unlike
                    // videos, photos get no thumbnail file written here.
                    val thumbPath = cursor.getString(cursor.getColumnIndexOrThrow(photoProjections[4]))
                    val mineType = cursor.getString(cursor.getColumnIndexOrThrow(photoProjections[5]))
                    val imageItem = ImageItem()
                    imageItem.path = path
                    imageItem.name = displayName
                    imageItem.date = date
                    imageItem.id = photoId
                    imageItem.thumbPath = thumbPath
                    imageItem.mineType = mineType
                    imageItem.folderPath = File(imageItem.path).name
                    imageItem.uri = Uri.withAppendedPath(imageUri, "$photoId")
                    // Every jpeg or png row is kept; photos have no size or duration filter like
                    // the one on videos.
                    photoList.add(imageItem)
                } while (cursor.moveToNext())
            }
        }
        return photoList
    }

}
