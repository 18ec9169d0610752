/*
 * Declares the filter rows of this tab and steps in on clicks. injectFilterItem appends three
 * three-column choice groups, a 12 padding row, four switch rows and a 50 padding row, in that
 * order. The item type strings here are the keys the fetcher and the params converter switch on,
 * so renaming one means changing it in all three places.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class TaoBaoNewImageFilterItemRegister(activity: FragmentActivity) : CameraBaseFilterItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Uses += so any rows already in the list stay in front of these.
        list += buildTabSpecificFilterItems()
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "item_image_search_include_time" -> {
                // Picking the custom label opens the date picker through pickDate and returns
                // false; every other click, in this group or any other, falls through to true.
                if (selectChildItemName == "自定义") {
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }

    private fun buildTabSpecificFilterItems(): List<FilterEntity<*>> {
        // The converter reads each switch row's selection as a Boolean and treats anything else,
        // or no selection, as false.
        return listOf(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_include_time",
                groupName = "收录时间"
            ),
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_gender",
                groupName = "性别"
            ),
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_is_white_bg",
                groupName = "是否为白底图"
            ),
            PaddingFilterEntity(12),
            SwitchFilterEntity(
                itemType = "item_image_search_only_main_pic",
                groupName = "只看主款式",
                layoutType = FilterLayoutType.TITLE_SWITCH
            ),
            SwitchFilterEntity(
                itemType = "item_image_search_only_old_pic",
                groupName = "只看老图",
                layoutType = FilterLayoutType.TITLE_SWITCH
            ),
            SwitchFilterEntity(
                itemType = "item_image_search_only_suit",
                groupName = "只看套装",
                layoutType = FilterLayoutType.TITLE_SWITCH
            ),
            SwitchFilterEntity(
                itemType = "item_image_search_merge_same_result",
                groupName = "合并相同结果",
                layoutType = FilterLayoutType.TITLE_SWITCH
            ),
            PaddingFilterEntity(50)
        )
    }
}
