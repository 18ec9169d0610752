/*
 * String keys that name each function entry type in the function-sort feature. Keys compare as
 * exact strings, so changing a value makes it a different key. Most values are lower-case copies
 * of their names, but a few are upper-case.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.support

object FunctionSortConstants {

    const val TYPE_FASHION_TOPIC = "type_fashion_topic"

    const val TYPE_BRAND_LIB = "type_brand_lib"

    const val TYPE_GOODS_LIB = "type_goods_lib"

    const val TYPE_SHOP_LIB = "type_shop_lib"

    const val TYPE_HOST_LIB = "type_host_lib"

    const val TYPE_BLOGGER_LIB = "type_blogger_lib"

    const val TYPE_NOTE_LIB = "type_note_lib"

    const val TYPE_WORKS_LIB = "type_works_lib"

    const val TYPE_MONITOR = "type_monitor"

    const val TYPE_LOOK_AT_TREND = "type_look_at_trend"

    /**
     * This value is upper-case, so it is a different string from "type_recent_view".
     */
    const val TYPE_RECENT_VIEW = "TYPE_RECENT_VIEW"

    const val TYPE_MINE_XHS = "type_mine_xhs"

    const val TYPE_MINE_INS = "type_mine_ins"

    const val TYPE_FIND_BRAND = "type_find_brand"

    const val TYPE_FIND_SHOP = "type_find_shop"

    const val TYPE_INDUSTRY_PRE_SALE = "type_industry_pre_sale"

    const val TYPE_LIVE_PLAZA = "type_live_plaza"

    const val TYPE_PACK = "type_pack"

    const val TYPE_RANKING = "type_ranking"

    const val TYPE_TREND = "type_trend"

    const val TYPE_NEW_RADAR = "type_new_radar"

    const val TYPE_TAOBAO = "type_taobao"

    /**
     * Upper-case like TYPE_RECENT_VIEW; TYPE_ZHIKUAN and TYPE_ZXH below follow the same form.
     */
    const val TYPE_SITE = "TYPE_SITE"

    const val TYPE_ZHIKUAN = "TYPE_ZHIKUAN"

    const val TYPE_ZXH = "TYPE_ZXH"

    const val TYPE_STYLE = "type_style"

    const val TYPE_DESIGN_ELEMENTS = "type_design_elements"

    const val TYPE_FABRIC_SUPPLY = "type_fabric_supply"

    /**
     * TYPE_MONITOR_DYNAMIC is a separate key from TYPE_MONITOR, and both must stay distinct.
     */
    const val TYPE_MONITOR_DYNAMIC = "TYPE_MONITOR_DYNAMIC"

    const val TYPE_TIKTOK = "type_tiktok"

    const val TYPE_ZXB = "type_zxb"
}
