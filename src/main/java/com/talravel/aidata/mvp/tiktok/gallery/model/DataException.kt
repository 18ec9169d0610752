/*
 * Carries a string code and a message; DouYinDTO holds a nullable list of these.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class DataException (
    val code: String,
    val msg: String
)
