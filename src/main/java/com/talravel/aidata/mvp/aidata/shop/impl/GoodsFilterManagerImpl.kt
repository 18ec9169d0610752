/*
 * Declares a goods filter panel that is shown with a string parameter map and hidden or dismissed,
 * and that also receives start and end dates from a date picker.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import java.util.HashMap

interface GoodsFilterManagerImpl {

    /**
     * function defaults to null, so callers can show the panel without receiving the resulting
     * map.
     */
    fun show(paramsMap: HashMap<String, String>, function: ((HashMap<String, String>) -> Unit)? = null)

    fun hide()

    fun dismiss()

    /**
     * @description 日期选择器回调
     **/
    fun onDatePickerResult(startDate: String, endDate: String)
}
