/*
 * Builds the default entry list for the inspiration filter drawer. It appends, in display order,
 * two three-column choice items, a spacer and three switch items. The string keys are shared with
 * InspirationDataFetcher, which fills the choice grids, and with InspirationParamsConvert, which
 * maps each key to a request parameter. Renaming a key therefore has to happen in all three files.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.inspiration

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * 以图搜图筛选侧滑页的默认项目注册器
 */
class InspirationFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_image_search_platform",
                "平台类型"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_image_search_gender",
                "性别"
            )
        )

        // A spacer of 12 separates the choice rows from the switches. It carries no key, so no
        // parameter is produced for it.
        list.add(PaddingFilterEntity(12))

        list.add(
            SwitchFilterEntity(
                "item_image_search_merge_same_result",
                "合并相同结果",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )

        list.add(
            SwitchFilterEntity(
                "item_image_search_only_suit",
                "只看套装",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )

        list.add(
            SwitchFilterEntity(
                "item_image_search_only_main_pic",
                "只看主款式",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
    }
}
