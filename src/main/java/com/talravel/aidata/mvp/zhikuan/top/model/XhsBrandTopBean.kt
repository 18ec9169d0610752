/*
 * Holds one brand ranking row for a multi-type list adapter. It also carries blogger fields, so
 * the same bean can render as a brand or a blogger item.
 */
package com.talravel.aidata.mvp.zhikuan.top.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class XhsBrandTopBean(
    val blogNum: String?,
    val bloggerId: String?,
    val bloggerNum: String?,
    val brand: String?,
    val fansNum: String?,
    val headImg: String?,
    val incrementNum: Long,
    val latestImages: List<LatestImage>?,
    val linkRelativeRatio: Double?,
    val nickname: String?,
    val redOvContent: String?,
    val sumTags: List<String>?,
    val totalBlogNum: String?
) :MultiItemEntity{

    /**
     * Returns the mutable type field, so the adapter picks its layout from whatever type was last
     * assigned.
     */
    override fun getItemType(): Int = type

    /**
     * Declared in the body, so it takes no part in the data class equals, hashCode, copy or
     * toString.
     */
    var type:Int= TYPE_BRAND

    data class LatestImage(
        val imageGroupEntityId: String?,
        val mainUrl: String?
    )

    companion object{
        /**
         * These are non-const vals, so Java callers reach them through the companion's getters.
         */
        val TYPE_BRAND=1
        val TYPE_BLOGGER=2
    }
}
