/*
 * Registers one titled switch, TikTok_ONLY_HAS_ITEM_LIVE, for the host-detail live list;
 * HostDetailLiveListParamsConvert maps the same item type to hasSaleGoods.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.live

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class HostDetailLiveListFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            SwitchFilterEntity(
                itemType = "TikTok_ONLY_HAS_ITEM_LIVE",
                groupName = "仅看带货直播",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
    }
}
