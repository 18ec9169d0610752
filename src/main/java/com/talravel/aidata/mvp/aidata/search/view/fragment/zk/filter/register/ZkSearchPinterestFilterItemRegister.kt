/*
 * Declares the filter entries for one search source and opens a date picker for its custom
 * publish-time choice. injectFilterItem adds category, the shared suit entity, publish time and
 * post type, then calls ZkBaseItemRegister, whose constructor got platformId "50".
 * onChildItemClick sends the publish-time "自定义" click to pickDate and returns false there.
 * pickDate reads the current range, shows the picker, and on confirm puts a new DateBean into the
 * custom child, selects it and notifies the host dialog.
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

class ZkSearchPinterestFilterItemRegister(
    val activity: FragmentActivity
) : ZkBaseItemRegister(
    mapOf(
        "platformId" to "50"
    )
) {
    /**
     * Fetched once per register from DatePickerManager.getInstance using the activity passed in.
     */
    private var mDatePickManager: DatePickerManager = DatePickerManager.getInstance(activity)

    /**
     * Adds four entities in display order before the base class appends its own.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Two-level multi-select category entry whose AssociateRule targets the gender entity with
        // FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ), isRecord = true
            )
        )

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )

        // Post type uses the same three-column layout as publish time and has no association rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_post_type",
                "帖子类型"
            )
        )

        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Any other entity or child name falls through to return true.
        if (entity.itemType_2 == "ZhiKuan_item_publish_time" && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            return false
        }
        return true
    }

    protected fun pickDate(
            host: BaseFilterDialogFragment<*, *, *>,
            entity: FilterEntity<*>,
            selectChildItemName: String
    ) {
        entity ?: return
        // With no selected child, both seed values fall back to empty strings; a selected item of
        // another type fails the DateBean cast.
        val date = entity.selectChildItem.firstOrNull()?.item as DateBean?
        val customItem: FilterChildItem<DateBean>? = entity.childItems.find {
            it.isCustomItem
        } as FilterChildItem<DateBean>?

        mDatePickManager.datePick(
            date?.startDate ?: "", date?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                // The custom child's item is replaced before updateSelectByName and
                // notifyEntityDataChanged, so the host reads the new range.
                override fun onGetDate(startDate: String, endDate: String) {
                    val start = startDate
                    val end = endDate

                    val bean = DateBean(
                        start,
                        end
                    )

                    customItem?.item = bean

                    entity.updateSelectByName("自定义")
                    host.notifyEntityDataChanged(entity)
                }

                // Dismissing the picker changes nothing.
                override fun onCancel() {}
            }, mapOf(
                "isZk" to true,
                "isContainToday" to true
            )
        )
    }
}
