/*
 * Supplies the filter entries for TikTok shop item search. injectFilterItem appends six
 * FilterEntity items, each with the three-column title layout, a type key and a display label. The
 * activity passed in serves only to build a result manager lazily.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.shop

import androidx.appcompat.app.AppCompatActivity

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

open class TiktokSearchShopItemFilterRegister(val activity: AppCompatActivity) : BaseFilterItemRegister() {

    /**
     * lazy delays building the manager until its first read, so constructing the register alone
     * creates none.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entries are appended after whatever the list already holds, in the order written here.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_interval_YESTERDAY_volume",
                "昨日销量",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_interval_YESTERDAY_SALE_AMOUNT",
                "昨日销售额",
            )
        )
        // Only the ship-from-area entry sets isRecord = true, and the other five keep the
        // constructor default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_FROM_AREA",
                "发货地",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_include_time",
                "收录时间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_LIVE_ITEM",
                "有直播带货",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_VIDEO_ITEM",
                "有作品带货",
            )
        )
    }

}
