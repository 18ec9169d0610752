/*
 * Defines the filter items for the all-platform image search and handles clicks on them.
 * injectFilterItem appends, in this order, three three-column groups (search mode, listing time,
 * gender), a 12 padding, the merge-same-result switch and a closing 50 padding. onChildItemClick
 * sends the custom listing-time choice to the inherited pickDate, and getDateOtherParams supplies
 * the extra date params.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class AllPlatformFilterItemRegister(activity: FragmentActivity) : CameraBaseFilterItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //搜索模式
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_mode",
                groupName = "搜索模式"
            )
        )

        // These itemType strings match branches in TaoBaoDataFetcher.getData, which supplies the
        // option lists for these keys.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_upload_time",
                groupName = "上架时间"
            )
        )
        //性别
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_gender",
                groupName = "性别"
            )
        )

        //间距
        list.add(PaddingFilterEntity(12))

        //合并相同结果
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_merge_same_result",
                groupName = "合并相同结果",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        //间距
        list.add(PaddingFilterEntity(50))

    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only the 自定义 (custom) option of the listing-time group is intercepted. It calls pickDate
        // and returns false, while every other click returns true.
        if (entity.itemType_2 == "item_image_search_upload_time"
            && selectChildItemName == "自定义"
        ) {
            pickDate(host, entity, selectChildItemName)
            return false
        }
        return true
    }

    override fun getDateOtherParams(): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        // The start time comes from DateUtils.getDate(-90), and the month count is stored as the
        // string "3", not as a number.
        map.put("extra_query_start_time", DateUtils.getDate(-90))
        map.put("extra_selected_month_count", "3")
        return map
    }
}
