package com.talravel.album.photo.entity

/**
 * One image of the device's media store.
 */
data class Photo(val id: Long, val path: String)
