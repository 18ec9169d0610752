/*
 * Drives a picker panel. show opens it with the current parameters, a title, option data and a
 * source type. setFunction registers a callback that receives a string map. Brand and date picks
 * come back through their own result methods.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import java.util.ArrayList
import java.util.HashMap

interface InspirationImpl {

    fun onBrandPickResult(brand: String, position: Int)

    fun onDatePickerResult(startDate: String, endDate: String)

    fun setFunction(function : (HashMap<String,String>) -> Unit)

    fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int)

    fun initData(data: Any?)

    fun dismiss()

    /**
     * Kept separate from dismiss, so an implementation can hide the panel without dismissing it.
     */
    fun hide()

}
