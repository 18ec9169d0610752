/*
 * Holds a service's start and end times plus a replaceable, nullable list of per-product
 * authorization entries, each with its own time window and overdue status.
 */
package com.talravel.aidata.mvp.aidata.mine.model

data class DataServiceBean(
        var mobileAuthList: ArrayList<MobileAuth>?,
        val serviceEndTime: String?,
        val serviceStartTime: String?
) {
    /**
     * Only the tip, name, industries and overdue status can be reassigned; product id, permission
     * code and times stay fixed after construction.
     */
    data class MobileAuth(
            var unauthorizedTip: String?,
            var name: String?,
            var industries: String?,
            var overdueStatus: Int?,
            val permCode: String?,
            val productId: Int?,
            val serviceEndTime: String?,
            val serviceStartTime: String?
    )
}
