/*
 * Filters analytics events by id against two allow-lists and forwards the matching ones to
 * TrackNewLogManager.uploadInfo as an ordered parameter map. The V2 list of BuriedPoint pairs is
 * searched first and supplies its own event name. The older plain-id list is consulted only when
 * no V2 entry matched, so each call uploads at most once. Both overloads follow this same path and
 * differ only in whether the caller's map is attached under "params". Ids found in neither list
 * are not uploaded, and debug toast and log output follow, gated by isEnableLog.
 */
package com.talravel.aidata.utils

import android.content.Context
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUtils

object BuriedPointUtil {

    //需要上报到quick_bi的埋点事件的id
    private val mIsNeedReportToQuickBiEventList by lazy {
        arrayListOf(
            "home_page" ,
            "data_page" ,
            "monitoring_click",
            "collect_click",
            "style_detail_page"
            ,"home_tao_recommended_click",
            "home_douyin_recommended_click",
            "home_ins_recommended_click",
            "home_xiaohongshu_recommended_click",
            "tao_store_detail_page",
            "douyin_store_detail_page",
            "douyin_talent_detail_page",
            "blogger_detail_page",
            "brand_detail_page",
            "topic_detail_page",
            "pin_draw_board_detail_page",
            "meinian_style_page",
            "meinian_inspiration_page",
            "meinian_inspiration_detail_page",
            "meinian_style_detail_page",
            "search_result_page",
            "search_result_click",
            "xp",
            "xp_list",
            "jx_banner",
            "meinian_pz_detail_page",
            "imagesearch_result_page",
            "imagesearch_result_click",
            "report_detail_page",
            "warehouse",
            "warehouse_click",
            "ins_expert_library",
            "ins_expert_library_click",
            "xhs_expert_library",
            "xhs_expert_library_click",
            "pin_blogger_library_page",
            "pin_blogger_library_click",
            "tao_shop_library",
            "tao_shop_library_click",
            "douyin_shop_library",
            "douyin_shop_library_click",
            "master_xhs_page",
            "home_ffq_recommended_click",
            "home_nap_recommended_click",
            "home_shopbop_recommended_click",
            "zxh_home_page",
            "zxh_note_library_page",
            "zxh_influencer_library_page",
            "zxh_brand_library_page",
            "zxh_influencer_detail_page",
            "zxh_brand_detail_page",
            "zxh_search_result_page",
            "zxh_search_result_click",
            "home_site_recommended_click",
            "home_site_icon_click" ,
            "site_library",
            "site_library_content_click",
            "site_detail",
            "site_detail_content_click",
            "brand_library_content_click" ,
            "brand_set",
            "brand_set_content_click",
            "monitoring_site_page",
            "monitoring_tao_store_page",
            "monitoring_tao_goods_page",
            "monitoring_douyin_store_page" ,
            "monitoring_douyin_talent_page" ,
            "monitoring_blogger_page" ,
            "monitoring_brand_page" ,
            "monitoring_topic_page" ,
            "home_zhixiaobu_saveQRCode",
            "home_style_tab_click",
            "home_style_content_click",
        )
    }

    /**
     * Pairs an event id with the name that is uploaded for it, replacing whatever name the caller
     * passed.
     */
    data class BuriedPoint(val eventId: String ,
                           val eventName : String)
    /**
     * Searched with find, so when an id appears more than once the first entry wins and later
     * duplicates are never reached.
     */
    private val mIsNeedReportToQuickBiEventListV2 by lazy {
        arrayListOf(
            BuriedPoint("home_recommend","首页-推荐"),
            BuriedPoint("home_recommend_fabric_supply","首页-推荐-面料供应点击"),
            BuriedPoint("home_recommend_fabric_click","首页-推荐-知小布点击"),
            BuriedPoint("home_recommend_trend_click","首页-推荐-趋势点击"),
            BuriedPoint("home_recommend_style_click","首页-推荐-风格点击"),
            BuriedPoint("home_recommend_zhiyi_click","首页-推荐-淘系点击"),
            BuriedPoint("home_recommend_douyin_click","首页-推荐-抖音点击"),
            BuriedPoint("home_recommend_zhixiaohong_click","首页-推荐-知小红点击"),
            BuriedPoint("home_recommend_zhikuan_click","首页-推荐-知款点击"),
            BuriedPoint("home_recommend_recent_click","首页-推荐-最近访问点击"),
            BuriedPoint("home_recommend_monitor_click","首页-推荐-监控动态点击"),
            BuriedPoint("patternhouse","图案库_页面访问"),
            BuriedPoint("patternhouse_click","图案库_内容点击"),
            BuriedPoint("home_partten_recommended_click","首页_图案_精选内容点击"),
            BuriedPoint("home_partten_icon_click","首页_图案_功能icon点击"),
            BuriedPoint("home_partten_recommended_click","首页_图案_精选内容点击"),
            BuriedPoint("home_partten_icon_click","首页_图案_功能icon点击"),
            BuriedPoint("home_ins_icon_click","首页_INS_功能icon点击"),
            BuriedPoint("home_xiaohongshu_icon_click","首页_小红书_功能icon点击"),
            BuriedPoint("site_set","站点合辑_页面访问"),
            BuriedPoint("site_set_content_click","站点合辑_内容点击"),
        )
    }

    /**
     *true 可以打印运营日志；读取设置后仍固定返回 false，日志处于关闭状态
     */
    val isEnableLog: Boolean
        get() {
            val state by SpUtils("buriedPointLogVisibility", "")
            state == "1"
            return false
        }

    /**
     * Uploads a map holding eventId and eventName when eventId is listed, and otherwise does
     * nothing beyond optional debug output; context is not read. For example, buriedPoint(ctx,
     * "patternhouse", "x") matches V2 and uploads the list's name instead of "x". buriedPoint(ctx,
     * "xp", "x") misses V2, hits the old list and uploads "x" as given, which may be null.
     */
    fun buriedPoint(context: Context? , eventId: String ,eventName : String? = null, actionValue : String? = null) {
        //根据页面，通过eventId上报quickBi
        var originEventName = eventName
        val point = mIsNeedReportToQuickBiEventListV2.find { it.eventId == eventId }?.also {
            // linkedMapOf keeps insertion order, so eventId precedes eventName in the uploaded
            // map.
            val params = linkedMapOf<String,Any?>()
            params["eventId"] = it.eventId
            params["eventName"] = it.eventName
            TrackNewLogManager.uploadInfo(it.eventId,
                params)
            originEventName = it.eventName
        }
        // The null check keeps an id that is present in both lists from being uploaded twice.
        if (point == null && mIsNeedReportToQuickBiEventList.contains(eventId)) {
            val params = linkedMapOf<String,Any?>()
            params["eventId"] = eventId
            params["eventName"] = eventName
            TrackNewLogManager.uploadInfo(eventId, params)
        }
        if (isEnableLog) {
            // The toast is skipped when no name is known, but the log line below still runs and
            // prints "null" for it. actionValue is appended directly after the id with no
            // separator, and only when it is not blank.
            if(originEventName != null) ToastUtils.showToast("埋点 事件名 $originEventName , 事件id = $eventId${if(!actionValue.isNullOrBlank()) actionValue else ""}")
            KhLog.e("BuriedPoint $originEventName $eventId $actionValue")
        }
    }

    /**
     * Same flow as the other overload, but the caller's map is nested whole under the "params" key
     * of the uploaded map rather than merged into it.
     */
    fun buriedPoint(context: Context? , eventId: String ,eventName : String? = null, map: Map<String, Any?>) {
        var originEventName = eventName
        val point = mIsNeedReportToQuickBiEventListV2.find { it.eventId == eventId }?.also {
            val params = linkedMapOf<String,Any?>()
            params["eventId"] = it.eventId
            params["eventName"] = it.eventName
            params["params"] = map
            TrackNewLogManager.uploadInfo(it.eventId,
                params)
            originEventName = it.eventName
        }

        if (point == null && mIsNeedReportToQuickBiEventList.contains(eventId)) {
            val params = linkedMapOf<String,Any?>()
            params["eventId"] = eventId
            params["eventName"] = eventName
            params["params"] = map
            TrackNewLogManager.uploadInfo(eventId, params)
        }

        if (isEnableLog) {
            // map.toString() is appended straight after the id, and only when the map has entries.
            if (originEventName != null) ToastUtils.showToast("埋点 事件名 $originEventName , 事件id = $eventId${if (map.isNotEmpty()) map.toString() else "" }")
            KhLog.e("BuriedPoint $originEventName $eventId $map")
        }
    }

}
