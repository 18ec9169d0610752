/*
 * Describes one list item with a required id, header URL and name, an optional time, and a
 * DataType.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class RecentItemBean (
    var type: DataType = DataType.TAOBAO_SHOP,
    var id: String,
    var headerUrl: String,
    var name: String,
    var time: String? = null
) {
    /**
     * desc is only a constructor parameter and not a property, so the label can't be read back
     * later.
     */
    enum class DataType(desc: String) {
        TAOBAO_SHOP("淘宝店铺"),
        TIKTOK_SHOP("抖音店铺"),
        TIKTOK_HOST("抖音达人"),
        INS_BLOGGER("INS博主"),
        XHS_BLOGGER("小红书博主"),
        SITE_DETAIL("站点详情");
    }
}
