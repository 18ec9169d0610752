/*
 * Builds a new SyncPage for the given page id, carrying a fixed list of ten Taobao filter item ids
 * that PicLibTaobaoModule maps to request keys.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync

import com.talravel.aidata.utils.sync.model.SyncPage

object PicLibTaobaoPageFactory {
    /**
     * Every call creates a fresh SyncPage with the same ids in the same order.
     */
    fun getTaobaoSyncPage(pageId: String):SyncPage = SyncPage(pageId, listOf(
        "item_taobao_property",
        "item_taobao_year_season",
        "item_taobao_fit_age",
        "item_taobao_brand",
        "item_taobao_ship_address",
        "item_taobao_interval_volume",
        "item_taobao_interval_collect",
        "item_taobao_shop_type",
        "item_taobao_shop_style",
        "item_taobao_juhuasuan"
    ))
}
