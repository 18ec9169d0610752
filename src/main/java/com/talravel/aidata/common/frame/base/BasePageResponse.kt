package com.talravel.aidata.common.frame.base

/**
 * Paging envelope of list requests. Every field may be missing from the backend's answer, and
 * code that builds a page locally fills only resultList (and sometimes resultCount).
 */
data class BasePageResponse<T>(
    val param: Any?,
    val boundaryId: Any?,
    val currentPageNo: Int?,
    val needCount: Boolean?,
    val pageSize: Int?,
    val resultCount: Int?,
    @JvmField val resultList: ArrayList<T>?,
    val start: Int?,
    val totalPageCount: Any?,
    val totallPageCount: Any?
) {
    fun getResultList(): ArrayList<T>? = resultList
}
