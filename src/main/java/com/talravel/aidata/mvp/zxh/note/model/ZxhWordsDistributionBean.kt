/*
 * Holds a keyword with its mention count, which is kept as a nullable string.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhWordsDistributionBean(
    val keyword : String?,
    val mentionNum : String?
)
