/*
 * Builds the filter items for one platform's search dialog and handles the custom publish-time
 * choice. injectFilterItem puts a category entity, a shared suit-only entity and a season entity
 * ahead of the base register's items. Tapping the custom publish-time option routes to pickDate.
 * pickDate opens the date picker seeded with the current range. On confirm, it stores the range in
 * the custom child, selects that child and refreshes the entity.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * platformId is turned into a string in the base parameters map, so 12 becomes "12" under the key
 * platformId.
 */
class ZkSearchBrandFilterItemRegister(
    val activity: FragmentActivity,
    platformId: Int,
):ZkBaseItemRegister(
    mapOf("platformId" to platformId.toString())
){
    /**
     * The picker is obtained through getInstance with this activity, and pickDate is its only user
     * here.
     */
    private var mDatePickManager: DatePickerManager =
        DatePickerManager.getInstance(activity)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category is linked to the gender item with FILTER_VISIBLE_AND_REFRESH_DATA. The season
        // entity below uses FILTER_ONLY_DATA_REFRESH for the same key.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                groupName = "品类（多选）",
                itemType = "ZhiKuan_item_category",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true
            )
        )
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                groupName = "发布季度",
                itemType = "ZhiKuan_item_season",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                ),
                isRecord = true
            )
        )
        // This call comes last, so the base register's entities follow the three added here.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        //发布时间点击自定义
        if (entity.itemType_2 == "ZhiKuan_item_publish_time" && selectChildItemName == "自定义"){
            pickDate(host,entity, selectChildItemName)
            // False is returned only in this case. The custom child is selected later, in
            // onGetDate, once the dates are confirmed.
            return false
        }
        return true
    }

    /**
     * 发布时间选择自定义 - 时间选择器
     * @param host DialogFragment
     * @param entity FilterEntity
     * @param selectChildItemName String
     */
    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        if (entity == null) return

        // When nothing is selected, both dates fall back to empty strings. The selected child's
        // item is read as a DateBean.
        val selectItem = entity.selectChildItem.firstOrNull()?.item as DateBean?
        val customItem = entity.childItems.find { it.isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(
            selectItem?.startDate ?:"",
            selectItem?.endDate?:"",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    val result  = DateBean(startDate, endDate)
                    // This is skipped when no child is marked isCustomItem, but the selection and
                    // refresh still run.
                    customItem?.item = result

                    entity.updateSelectByName("自定义")

                    // This runs after the item and the selection change, so the refreshed view
                    // shows the new range.
                    host.notifyEntityDataChanged(entity)
                }

                // Cancelling changes nothing on the entity.
                override fun onCancel() {
                }
            },
            mapOf("isZk" to true, "isContainToday" to true)
        )
    }
}
