/*
 * Declares one title setter whose updateDataList flag defaults to true when a caller omits it.
 */
package com.talravel.aidata.mvp.zhikuan.top.impl

interface ITopRankType {
    fun setTitle(title: String, updateDataList: Boolean = true)
}
