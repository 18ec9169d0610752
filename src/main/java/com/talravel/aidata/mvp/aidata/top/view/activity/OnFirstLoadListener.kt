package com.talravel.aidata.mvp.aidata.top.view.activity

/**
 * No arguments and no result, so implementers act through their own state.
 */
interface OnFirstLoadListener {
    /**
     * 获取 fragment 数据，
     */
    fun getFirstLoad()
}
