/*
 * Holds a named list of items tagged by type; showMore defaults to false.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhExtraInfoBean(
    val name: String,
    val dataList: List<Item>,
    val type: Int,
    val showMore: Boolean = false
) {
    /**
     * Named values for type; the constructor accepts any Int.
     */
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_TOPIC = 2
        const val TYPE_BRAND = 3
    }


}
