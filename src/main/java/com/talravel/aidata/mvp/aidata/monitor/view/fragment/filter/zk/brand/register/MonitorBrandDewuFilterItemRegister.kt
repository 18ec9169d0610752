/*
 * Builds a filter list of gender, two-level category, season and publish-time items, then lets the
 * ZkBaseItemRegister parent append to it. It also intercepts clicks on the publish-time item.
 * Choosing the 自定义 child opens a date picker, pre-filled from the currently selected child's
 * DateBean. When the user confirms, the picked range is written into the custom child item, that
 * child is selected, and the host dialog is notified so it redraws the entity. The date manager is
 * fetched once per register, from the activity passed in.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorBrandDewuFilterItemRegister(val activity: FragmentActivity): ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        // Category depends on gender through FILTER_VISIBLE_AND_REFRESH_DATA, with no values list,
        // unlike the season rule below.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    values = listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // Publish time has no isRecord flag and no rule. It is the only item whose clicks
        // onChildItemClick handles itself.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        // The parent is called last, so anything it adds lands after these four entries.
        super.injectFilterItem(list)
    }

    /**
     * Resolved once while the register is constructed, using the activity given to the
     * constructor, and reused by every pickDate call.
     */
    private var mDatePickManager = DatePickerManager.getInstance(activity)

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only the 自定义 child of the publish-time item opens the picker. Every other child, and
        // every other item, falls through to return true.
        if (entity.itemType_2 == "ZhiKuan_item_publish_time"){
            if (selectChildItemName == "自定义"){
                pickDate(host, entity, selectChildItemName)
                // Returns false right after starting the picker. The selection is changed later,
                // inside the callback, and not by this click.
                return false
            }
        }
        return true
    }

    /**
     * Protected, so a subclass can open the same picker for another entity.
     */
    protected fun pickDate(  host: BaseFilterDialogFragment<*, *, *>,
                           entity: FilterEntity<*>,
                           selectChildItemName: String ){
        if (entity == null){
            return
        }
        // The first selected child's item is cast to DateBean to pre-fill the picker. If nothing
        // is selected, both dates become "".
        val childItem = entity.selectChildItem.firstOrNull()
        val dateBean = childItem?.item as DateBean?
        var customItem: FilterChildItem<DateBean>? = null
        // Finds the first child flagged isCustomItem. The picked range is stored on that child.
        for(item in entity.childItems){
            if((item as FilterChildItem<DateBean>).isCustomItem){
                customItem = item
                break
            }
        }

        // The "isZk" to true map is passed through to DatePickerManager with the two start strings
        // and the callback.
        mDatePickManager.datePick(
            dateBean?.startDate?:"",
            dateBean?.endDate?:"",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    val newDateBean = DateBean(startDate, endDate)
                    // If no child is flagged custom, customItem stays null and this assignment is
                    // skipped. The selection and notify steps still run.
                    customItem?.item = newDateBean
                    // The entity's selection must be updated before notifying, so the host redraws
                    // with 自定义 marked.
                    entity.updateSelectByName("自定义")
                    host.notifyEntityDataChanged(entity)
                }

                override fun onCancel() {

                }
            },
            mapOf(
                "isZk" to true
            )
        )
    }
}
