package com.talravel.aidata.utils

/**
 * Event payload that pairs a code with content tagged "android" and the device's androidID.
 */
data class AiDataEventBean(var content:ContentBean,var code:Int) {
    data class ContentBean(var client:String = "android",var eventType: String? ="",
                           val androidId :String = AppUtils.androidID)
}
