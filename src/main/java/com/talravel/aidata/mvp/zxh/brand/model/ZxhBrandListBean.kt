/*
 * Holds one brand's list entry: its name, an optional monitor id, a mutable monitored flag, its
 * host data rows and optional cooperating-host url/count pairs.
 */
package com.talravel.aidata.mvp.zxh.brand.model

import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean

data class ZxhBrandListBean(
    val brandName: String,
    val monitorId: String?,
    var isMonitored: Boolean = false,
    val dataList: ArrayList<ZxhHostDataInfoBean>,
    val hostDataList: ArrayList<ZxhBrandCoopHostBean>? = null
) {

    class ZxhBrandCoopHostBean(
        var url: String? = null,
        var num: Int? = null
    )

}
