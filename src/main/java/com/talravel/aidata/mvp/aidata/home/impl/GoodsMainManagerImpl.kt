/*
 * Declares a goods panel controller: show with parameters, hide, dismiss, take a date range and a
 * map callback.
 */
package com.talravel.aidata.mvp.aidata.home.impl

interface GoodsMainManagerImpl {
    fun show(paramsMap: HashMap<String, String>)
    fun hide()
    fun dismiss()
    fun onDatePickerResult(startDate: String, endDate: String)
    fun setFunction(function: ((map: HashMap<String, String>) -> Unit))
}
