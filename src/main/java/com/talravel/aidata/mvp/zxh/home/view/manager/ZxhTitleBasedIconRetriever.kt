/*
 * Maps a quick-entry title to a drawable resource id by exact string match, as a singleton the
 * quick-entry adapter can query through its title-based image interface.
 */
package com.talravel.aidata.mvp.zxh.home.view.manager

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainQuickEntryAdapter

object ZxhTitleBasedIconRetriever : HomeMainQuickEntryAdapter.ITitleBasedImageRetriever {

    override fun getIcon(title: String): Int {
        // Matching is exact; any title not listed here, such as a new entry, gets the monitor
        // icon.
        return when (title) {
            "商品库" -> R.drawable.icon_zxh_home_goods_lib
            "品牌库" -> R.drawable.icon_zxh_home_brand_lib
            "直播广场" -> R.drawable.icon_zxh_home_live_plaza
            "达人库" -> R.drawable.icon_zxh_home_host_lib
            "笔记库" -> R.drawable.icon_zxh_home_note_lib
            "店铺库" -> R.drawable.icon_zxh_home_shop_lib
            "自定义" -> R.drawable.icon_zxh_home_custom
            else -> R.drawable.icon_zxh_home_monitor
        }
    }
}
