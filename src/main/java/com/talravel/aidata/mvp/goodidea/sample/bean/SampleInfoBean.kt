/*
 * A MultiItemEntity row whose item type is the type passed to the constructor, defaulting to
 * TYPE_INFO, so an adapter can choose the info or link layout.
 */
package com.talravel.aidata.mvp.goodidea.sample.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 样衣详情中的一行信息：类型 1 为普通信息，2 为链接
 */
data class SampleInfoBean(
    val title: String? = null,
    val detail: String? = null,
    private val type: Int = TYPE_INFO
) : MultiItemEntity {

    override fun getItemType(): Int = type

    companion object {
        const val TYPE_INFO = 1
        const val TYPE_LINK = 2
    }
}
