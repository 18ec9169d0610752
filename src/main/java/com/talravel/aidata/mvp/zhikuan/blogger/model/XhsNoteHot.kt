/*
 * Models one page of nullable result entries, each with a name and an Int blog count, alongside
 * paging counters.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

data class XhsNoteHot(
    val boundaryId: String?,
    val currentPageNo: Int,
    val needCount: Boolean?,
    val pageSize: Int,
    val param: Param?,
    val resultCount: Int,
    val resultList: List<Result>?,
    val start: Int,
    val totalPageCount: Int,
    val totallPageCount: Int
) {
    /**
     * Declares no properties, so it holds no values.
     */
    class Param

    data class Result(
        val blogNum: Int,
        val entityName: String?
    )
}
