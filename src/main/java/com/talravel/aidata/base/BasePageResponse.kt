package com.talravel.aidata.base

/**
 * Paging envelope. The presenter reads only resultList from it.
 */
data class BasePageResponse<T>(
    val param: Any,
    val boundaryId: Any,
    val currentPageNo: Int,
    val needCount: Boolean,
    val pageSize: Int,
    val resultCount: Int,
    val resultList: ArrayList<T>,
    val start: Int,
    val totalPageCount: Any,
    val totallPageCount: Any
)
