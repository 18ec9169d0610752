/*
 * Declares the filter panel's rows by appending entities in order: three titled three-column
 * choice rows, a padding entity of 12, four switches that all start false, then a padding entity
 * of 50. The itemType_2 keys given here are the ones RunwayAndPreSaleDataFetcher fills with
 * options and RunwayAndPreSaleParamsConvert maps to request fields, so renaming a key means
 * changing it in all three files.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.runway

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class RunwayAndPreSaleFilterItemRegister : BaseFilterItemRegister() {
    /**
     * Items are appended after anything already in the list, and the order of the add calls sets
     * their order in it.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        with(list) {
            // The options for this row and the next two come from RunwayAndPreSaleDataFetcher,
            // looked up by this key string.
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "item_image_search_mode",
                    "搜索模式",
                )
            )
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "item_image_search_platform",
                    "平台类型",
                )
            )
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "item_image_search_gender",
                    "性别",
                )
            )
            add(
                PaddingFilterEntity(12)
            )

            // The convert writes this switch as the Boolean duplicateFilter, while the merge-posts
            // and only-brand switches below become "1" or "0" strings.
            add(
                SwitchFilterEntity(
                    "item_image_search_merge_same_result",
                    "合并相同结果",
                    false,
                    layoutType = FilterLayoutType.TITLE_SWITCH
                )
            )

            add(
                SwitchFilterEntity(
                    "item_image_search_merge_same_posts",
                    "合并相同帖子",
                    false,
                    layoutType = FilterLayoutType.TITLE_SWITCH
                )
            )

            add(
                SwitchFilterEntity(
                    "item_image_search_only_brand",
                    "只看品牌",
                    false,
                    layoutType = FilterLayoutType.TITLE_SWITCH
                )
            )

            // Like the merge-results switch, this one is written as a Boolean, onlyMainBox, not as
            // a string.
            add(
                SwitchFilterEntity(
                    "item_image_search_only_main_pic",
                    "只看主款式",
                    false,
                    layoutType = FilterLayoutType.TITLE_SWITCH
                )
            )

            add(
                // 底部padding
                PaddingFilterEntity(50)
            )
        }
    }
}
