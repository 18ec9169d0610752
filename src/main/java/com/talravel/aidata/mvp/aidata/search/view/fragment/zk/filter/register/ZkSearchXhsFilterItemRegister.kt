/*
 * Supplies this search screen's filter entries and intercepts clicks on them. injectFilterItem
 * places the category, suitable-crowd, publish-time and note-type entries before the base
 * register's own entries. Tapping the "自定义" child of publish time routes to pickDate, which opens
 * a date-range picker seeded with the current range. Only when a range comes back is it stored on
 * the custom child, the entry reselected and the host told to refresh.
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
 * The base register receives a fixed platformId map.
 */
class ZkSearchXhsFilterItemRegister(val activity: FragmentActivity) :
    ZkBaseItemRegister(mapOf("platformId" to "37")) {

    private var mDatePickManager: DatePickerManager = DatePickerManager.getInstance(activity)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {
            //品类
            add(FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                null,
                "",
                false,
                "",
                AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                ),
                true
            ))
            //适合人群
            add(ZkFilterEntityCollection.onlySuitFilterEntity)
            //发布时间
            add(FilterEntity<Any>(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_publish_time", "发布时间"))
            //笔记类型
            add(FilterEntity<Any>(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_note_type", "笔记类型"))
            // Called last, so the base register's entries follow these four.
            super.injectFilterItem(list)
        }
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only publish time's custom option is intercepted; all other clicks return true.
        if (entity.itemType_2 == "ZhiKuan_item_publish_time" && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            // False is returned for this case alone; the selection changes later in onGetDate, or
            // never if the picker is cancelled.
            return false
        }
        return true
    }

    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        if (entity == null) {
            return
        }
        // With nothing selected, or no range on the first selected child, both seed dates become
        // empty strings.
        val selectChildItem = entity.selectChildItem.firstOrNull()
        val dateBean = selectChildItem?.item as DateBean?

        val customChildItem = entity.childItems.firstOrNull {
            it.isCustomItem
        } as FilterChildItem<DateBean>?

        val startDate = dateBean?.startDate ?: ""
        val endDate = dateBean?.endDate ?: ""
        mDatePickManager.datePick(startDate, endDate, object :
            DatePickerManager.OnDatePickCallback {
            override fun onGetDate(startDate: String, endDate: String) {
                val dateBean = DateBean(startDate, endDate)
                customChildItem?.item = dateBean
                // Reselect first, then notify, so the host's refresh sees the new selection.
                entity.updateSelectByName("自定义")
                host.notifyEntityDataChanged(entity)
            }

            // Cancelling leaves the previous selection untouched.
            override fun onCancel() {

            }
        },mapOf("isZk" to true,"isContainToday" to true))
    }
}
