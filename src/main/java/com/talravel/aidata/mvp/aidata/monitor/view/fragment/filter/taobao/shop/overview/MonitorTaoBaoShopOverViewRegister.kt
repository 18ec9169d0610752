/*
 * Declares the five filter items of the shop overview screen; their itemType strings are the keys
 * that the overview data fetcher and parameter converter dispatch on. Items are split into the
 * groups "基本信息" and "店铺特征", and group-name import is enabled. "item_taobao_statistic_time" is the
 * one item the date base class treats as a date.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.overview

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * 淘宝店铺概览数据筛选注册
 */
class MonitorTaoBaoShopOverViewRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    /**
     * Shop type and shop style each carry an AssociateRule on "item_taobao_industry" with
     * FILTER_VISIBLE_AND_REFRESH_DATA, so a change of industry makes them refetch through
     * getShopType or getShopStyle. The statistic time starts with the option named "近7天" selected.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //统计时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_statistic_time",
                "统计时间",
                defaultSelectName = "近7天",
                filterGroupName = "基本信息"
            )
        )

        //主营行业
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_industry",
                "主营行业",
                filterGroupName = "基本信息",
                isRecord = true
            )
        )

        //市场类型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型",
                filterGroupName = "基本信息"
            )
        )

        //店铺类型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                filterGroupName = "店铺特征",
                isRecord = true
            )
        )

        //店铺风格
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                filterGroupName = "店铺特征",
                isRecord = true
            )
        )
    }

    override fun isEnableAutoSort(): Boolean {
        return true
    }

    override fun isEnableImportFilterGroupName(): Boolean {
        return true
    }


    /**
     * Only an exact match on the statistic-time key counts as a date item, so renaming that key in
     * injectFilterItem without changing it here drops its date handling.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_statistic_time"
    }

    /**
     * The single flag isNotContainYesterday set to true is handed to the base class's date picker
     * setup.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isNotContainYesterday" to true)
    }
}
