/*
 * Drives a component that is shown with a string parameter map, can be hidden or dismissed, and
 * receives a picked date range as start and end strings.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

interface GoodsManagerImpl {

    fun show(paramsMap: HashMap<String, String>)

    fun hide()

    fun dismiss()

    fun onDatePickerResult(startDate: String, endDate: String)
}
