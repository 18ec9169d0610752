package com.talravel.album.photo.entity

/**
 * A folder of images (a media store bucket), newest first; the cover is its newest image.
 */
class PhotoDirectory(val id: String, val name: String) {

    val photos = ArrayList<Photo>()

    val coverPath: String?
        get() = photos.firstOrNull()?.path

    val photoPaths: ArrayList<String>
        get() = photos.mapTo(ArrayList()) { it.path }
}
