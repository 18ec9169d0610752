/*
 * Pairs a non-null title with its non-null string value.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhNoteDataBean (
    val title: String,
    val value: String
)
