/*
 * Declares one callback, requestData, for implementers to load their data.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

interface OnMonitorPageSelectListener {

    /**
     * 请求数据
     */
    fun requestData()
}
