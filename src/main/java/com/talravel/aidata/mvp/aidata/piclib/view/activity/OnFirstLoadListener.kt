package com.talravel.aidata.mvp.aidata.piclib.view.activity

/**
 * 通知加载数据的接口
 */
interface OnFirstLoadListener {

    /**
     * 初次加载数据时调用
     */
    fun getFirstLoad()
}
