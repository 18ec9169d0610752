/*
 * Defines the inspiration search filter panel. show opens the panel with the current parameters
 * and the selectable tags. The function passed to setFunction receives the chosen parameter map.
 * Picked dates come back through onDatePickerResult as start and end strings.
 */
package com.talravel.aidata.mvp.goodidea.search.impl

import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean

/**
 * 灵感搜索的筛选面板：展开时带上当前筛选参数与可选标签，确定后通过 setFunction 设置的回调返回筛选参数
 */
interface InspirationSearchImpl {
    fun initData(data: Any?)

    fun show(paramsMap: HashMap<String, String>?, data: ArrayList<ImgTagsBean>?)

    fun hide()

    fun dismiss()

    fun setFunction(function: (paramsMap: HashMap<String, String>) -> Unit)

    fun onDatePickerResult(startDate: String, endDate: String)
}
