/*
 * Declares a popup shown with a parameter map and type, handing parameter maps back through a
 * listener and accepting picked date ranges.
 */
package com.talravel.aidata.mvp.tiktok.monitor.impl

interface TiktokBaseManagerImpl {

    /**
     * 显示弹框
     */
    fun show(paramsMap: HashMap<String, String>, type: String, listener: ((HashMap<String, String>) -> Unit))

    fun dismiss()

    fun hide()

    /**
     * 时间选择回调
     */
    fun onDatePickerResult(startDate: String, endDate: String)
}
