/*
 * Filter panel interface, shown with a params map, title, filter data and source type. It receives
 * brand and date picks and may return a params map through the optional show callback.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.impl

import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean

interface FindPictureImpl {
    fun onBrandPickResult(brand: String, position: Int)
    fun onDatePickerResult(startDate: String, endDate: String)
    fun hide()
    fun dismiss()
    fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int,function:((HashMap<String, String>)->Unit)? =null)
}
