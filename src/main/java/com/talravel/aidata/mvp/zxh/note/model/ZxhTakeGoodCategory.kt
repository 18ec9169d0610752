/*
 * Pairs a first ZxhIndustryNode with a list of second nodes; both may be null.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhTakeGoodCategory(
    val first: ZxhIndustryNode?,
    val second : List<ZxhIndustryNode>?
)
