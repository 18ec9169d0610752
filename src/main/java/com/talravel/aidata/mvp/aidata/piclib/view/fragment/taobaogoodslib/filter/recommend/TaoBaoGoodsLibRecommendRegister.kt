/*
 * Registers two filter items for the recommend list, market type and publish time, in separate
 * groups. A tracking event is logged on each child click before delegating to the base class.
 * Publish time is the only item reported as a date item, and the date picker gets one fixed flag.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.recommend

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TaoBaoGoodsLibRecommendRegister(activity: FragmentActivity) :
    BaseDateItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型",
                filterGroupName = "基本信息"
            )
        )
        
        // Its options come from TaoBaoGoodsLibRecommendDataFetcher, which builds them for this
        // same key; defaultSelectName must match one of those desc strings to preselect anything.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_publish_time",
                "上架时间",
                defaultSelectName = "近一年",
                filterGroupName = "商品特征"
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Logged before the super call, so the event is recorded whatever the base handler
        // returns.
        BuriedPointUtil.buriedPoint(
            activity,
            "screen_warehouse_tao_recommend",
            "筛选-款式库-淘系-推荐",
            mapOf("title" to entity.groupName)
        )
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    override fun isDateItemType(itemType: String): Boolean {
        // An exact string match, so only this one key gets date handling in the base class.
        return "item_taobao_publish_time" == itemType
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        // Passes one flag, set to true, to the base class's date-picker setup.
        return mapOf("isNotContainYesterday" to true)
    }
}
