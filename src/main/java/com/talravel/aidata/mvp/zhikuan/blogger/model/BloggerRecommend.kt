/*
 * Carries one page of recommended bloggers with its paging counters; every field is nullable.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

data class BloggerRecommend(
    val boundaryId: String?,
    val currentPageNo: Long?,
    val needCount: Boolean?,
    val pageSize: Long?,
    val resultCount: Long?,
    val resultList: List<CommonBloggerBean>?,
    val start: Long?,
    val totalPageCount: Long?,
    val totallPageCount: Long?
)
