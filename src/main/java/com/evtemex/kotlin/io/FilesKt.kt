/*
 * Null-tolerant File helpers built on commons-io FileUtils. Each one treats a null or missing file
 * as absent and, instead of throwing, turns a failure into null or false along with a log line.
 * The @JvmName twins give Java code plain static functions that take the file or path as an
 * argument.
 */
package com.evtemex.kotlin.io

import android.util.Log
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.InputStream

private const val TAG = "FilesKt"

/**
 * The file at this path if it exists, else null (also for a null or blank path).
 */
fun String?.toExistsFileOrNull(): File? =
    if (this.isNullOrBlank()) null else File(this).takeIf { it.exists() }

/**
 * Without the JvmName, this function and the extension above would both compile to a static
 * toExistsFileOrNull(String), and the two would clash.
 */
@JvmName("toExistsFileOrNullOf")
fun toExistsFileOrNull(path: String?): File? = path.toExistsFileOrNull()

fun String?.toFileIsExists(): Boolean = this.toExistsFileOrNull() != null

fun File?.notExistsToNull(): File? = if (this.isNotExists()) null else this

/**
 * True for a null file or one that does not exist.
 */
fun File?.isNotExists(): Boolean = this == null || !this.exists()

val File?.isNotExists: Boolean
    /**
     * The getter gets its own JVM name for the same reason: otherwise it would compile to the same
     * isNotExists(File) signature as the function.
     */
    @JvmName("isNotExistsProperty") get() = isNotExists()

/**
 * Moves the file into directory (made first when createDirectory is set) and gives the moved
 * file, or null when there is no file or the move fails.
 */
fun File?.moveToDirectory(directory: File, createDirectory: Boolean): File? {
    if (this.isNotExists()) return null
    return try {
        FileUtils.moveFileToDirectory(this, directory, createDirectory)
        // The !! cannot fail because isNotExists returned false, and the moved file keeps its name
        // inside directory.
        File(directory, this!!.name)
    } catch (e: Exception) {
        Log.e(TAG, "move file failed", e)
        null
    }
}

@JvmName("moveToDirectoryOf")
fun moveToDirectory(file: File?, directory: File, createDirectory: Boolean): File? =
    file.moveToDirectory(directory, createDirectory)

/**
 * Copies the file into directory (made if missing) and gives the copy, or null when there is no
 * file or the copy fails.
 */
fun File?.copyToDirectory(directory: File): File? {
    if (this.isNotExists()) return null
    return try {
        FileUtils.copyFileToDirectory(this, directory)
        File(directory, this!!.name)
    } catch (e: Exception) {
        Log.e(TAG, "copy file failed", e)
        null
    }
}

@JvmName("copyToDirectoryOf")
fun copyToDirectory(file: File?, directory: File): File? = file.copyToDirectory(directory)

/**
 * Deletes a file or a whole directory, never throwing. True when something was deleted.
 */
fun File?.deleteQuietly(): Boolean = FileUtils.deleteQuietly(this)

/**
 * Makes directory if missing and an empty file name inside it if missing. True when both exist
 * afterwards.
 */
fun createChildFile(directory: File, name: String): Boolean = try {
    // The checks short-circuit: if the directory can't be made, false comes back and no file is
    // created; a file that already exists counts as success and is left untouched.
    val child = File(directory, name)
    (directory.isDirectory || directory.mkdirs()) && (child.exists() || child.createNewFile())
} catch (e: Exception) {
    Log.e(TAG, "create child file failed", e)
    false
}

/**
 * Writes the whole stream into destination, replacing its content; the stream is not closed.
 */
fun InputStream.toFile(destination: File): File {
    // use closes the output stream even when copying throws, and unlike the helpers above, the
    // exception still reaches the caller.
    destination.outputStream().use { copyTo(it) }
    return destination
}
