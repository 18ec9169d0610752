/*
 * Routes a tap on a Douyin quick-entry cell by its label text. Every non-empty label first records
 * two tracking events, the buried point and the track log. Then one of eight exact labels opens
 * the sort dialog, posts an EventBus event to switch pages, or starts a library, style or
 * collection screen. Any other label is tracked and does nothing more.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent

import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager

import org.greenrobot.eventbus.EventBus

/**
 * 快捷入口点击处理：根据 item 名称路由到对应的 Activity / EventBus 事件。
 */
internal class HomeMainTiktokQuickEntryAction(
    private val fragment: HomeMainTiktokFragment
) : (String) -> Unit {

    override fun invoke(item: String) {
        // An empty label returns before tracking, so blank cells send no events.
        if (item == "") return
        var map = hashMapOf("exclusive_features" to item)
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "home_douyin_icon_click",
            "首页_抖音_功能icon点击",
            map
        )
        // The numeric id and the null arguments pass straight through, with the tapped label as
        // the last argument.
        TrackLogManager.sendZhiyiNewTrackLog(
            5400003,
            "home",
            null,
            "抖音",
            null,
            null,
            null,
            item
        )
        // Matching is exact string equality. A renamed label that is not updated here falls
        // through and is only tracked.
        when (item) {
            "自定义" -> {
                fragment.mHomeFunctionDelegate.showSortDialog()
            }
            "排行榜" -> {
                EventBus.getDefault().post(
                    HomeSelectionPageSelectEvent("榜单", 18, "商品", "抖音热销榜")
                )
            }
            "款式库" -> {
                val intent = Intent(fragment.activity, PicLibManageActivity::class.java)
                intent.putExtra("platform", "抖音")
                fragment.startActivity(intent)
            }
            "作品库" -> {
                // 作品库, 店铺库 and 达人库 start the same LibManageActivity and differ only in the
                // platform extra.
                val intent = Intent(fragment.activity, LibManageActivity::class.java)
                intent.putExtra("platform", "抖音作品")
                fragment.startActivity(intent)
            }
            "店铺库" -> {
                val intent = Intent(fragment.activity, LibManageActivity::class.java)
                intent.putExtra("platform", "抖音店铺")
                fragment.startActivity(intent)
            }
            "达人库" -> {
                val intent = Intent(fragment.activity, LibManageActivity::class.java)
                intent.putExtra("platform", "抖音达人")
                fragment.startActivity(intent)
            }
            "收录达人" -> {
                IncludeInformationActivity.start(
                    fragment.supportActivity,
                    18
                )
            }
            "监控台" -> {
                // This entry posts an event instead of starting an activity, so its handling
                // depends on whoever subscribes to HomePageSelectEvent.
                EventBus.getDefault().post(HomePageSelectEvent(2, "抖音店铺", ""))
            }
        }
    }
}
