/*
 * Keeps box bounds as non-null strings, so callers must parse them as numbers.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class BoxPosition (
    val xmax: String,
    val xmin: String,
    val ymax: String,
    val ymin: String
)
