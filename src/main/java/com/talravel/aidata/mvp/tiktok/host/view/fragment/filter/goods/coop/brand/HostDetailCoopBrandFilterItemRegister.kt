/*
 * Registers the single brand cooperation item, a recorded two-column titled choice keyed
 * TikTok_COOP_TYPE, whose default "直播合作品牌" is one of the two labels the brand data fetcher offers.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.brand

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class HostDetailCoopBrandFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<out Any>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_2_COLUMN,
            "TikTok_COOP_TYPE","合作方式", defaultSelectName = "直播合作品牌", isRecord = true))
    }
}
