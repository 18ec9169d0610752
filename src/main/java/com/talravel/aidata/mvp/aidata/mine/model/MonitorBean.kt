/*
 * Holds one shop's data plus mutable monitor, selection and watcher fields; every property is
 * nullable.
 */
package com.talravel.aidata.mvp.aidata.mine.model

import java.util.ArrayList

data class MonitorBean(val fansCount: Int?,
                       val logoUrl: String?,
                       val sellerName: String?,
                       val shopId: String?,
                       val shopName: String?,
                       val shopType: String?,
                       var isMonitored: Boolean?,
                       var watchMen: ArrayList<WatchMen>?,
                       var isSelected: Boolean? = false,
                       var followTime: String?
                      )
