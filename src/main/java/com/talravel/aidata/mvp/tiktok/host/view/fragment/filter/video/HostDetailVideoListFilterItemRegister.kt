/*
 * Registers one filter group for the video list. Its options come from
 * HostDetailVideoListDataFetcher, and HostDetailVideoListParamsConvert turns them into request
 * parameters.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.video

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class HostDetailVideoListFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The itemType string must match the one the fetcher and converter check exactly, or this
        // group gets no options and no parameter.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_IS_ITEM_VIDEO",
                groupName = "是否带货"
            )
        )
    }


}
