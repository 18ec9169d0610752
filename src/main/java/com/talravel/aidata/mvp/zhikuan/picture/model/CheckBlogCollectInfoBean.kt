/*
 * Holds one recorded operation on a blog and exposes it as an item for the sample process list
 * adapter.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleProcessItemAdapter

/**
 * The three overrides come from the adapter's item interface and are var, so the number and
 * first/last flags can be set after construction; they default to 0 and false.
 */
data class CheckBlogCollectInfoBean(
        val blogId: String,
        val operationType: Int,
        val inspirationId: String,
        val operationDesc: String,
        val operationName: String,
        val operationTime: String,
        val operationUserId: String,
        val relevanceId: String,
        val targetId: String,
        override var no: Int = 0,
        override var isFirstItem: Boolean = false,
        override var isLastItem: Boolean = false
) : SampleProcessItemAdapter.IProcessItem
