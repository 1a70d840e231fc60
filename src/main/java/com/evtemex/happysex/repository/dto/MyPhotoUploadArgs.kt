/*
 * Bundles one photo type with all the file paths uploaded under it.
 */
package com.evtemex.happysex.repository.dto

class MyPhotoUploadArgs(var photoType: String, var paths: Array<String>)
