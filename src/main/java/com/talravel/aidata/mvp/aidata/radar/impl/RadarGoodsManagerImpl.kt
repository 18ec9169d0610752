/*
 * Controls for the radar goods manager: show with params and a type, hide, dismiss, and a
 * date-range result callback.
 */
package com.talravel.aidata.mvp.aidata.radar.impl

import java.util.HashMap

interface RadarGoodsManagerImpl {

    fun show(paramsMap: HashMap<String, String>?,type: String)

    fun dismiss()

    fun hide()

    fun onDatePickerResult(startDate: String, endDate: String)

}
