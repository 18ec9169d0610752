/*
 * Builds the Ins poster filter groups and handles the custom publish-time choice. injectFilterItem
 * adds category, a suit-only entity, publish time and post type ahead of the base entries. A click
 * on the publish-time child 自定义 calls pickDate, which opens the picker seeded from the current
 * selection. On confirm, it stores the picked range on the custom child, selects it by name and
 * asks the host dialog to refresh.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.poster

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
 * Ins博文帖子 条件筛选
 *
 */
class InsPosterItemRegister(val activity: FragmentActivity): ZkBaseItemRegister() {
    /**
     * Obtained at construction from the given activity and reused for each custom date pick.
     */
    private var mDatePickManager: DatePickerManager = DatePickerManager.getInstance(activity)

    /**
     * 此处需要注入自定义的筛选条件实体
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            itemType = "ZhiKuan_item_category",
            groupName = "品类（多选）",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))
        list.add(ZkFilterEntityCollection.getOnlySuitFilterEntity())
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "ZhiKuan_item_publish_time",
            groupName = "发布时间",
        ))
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "ZhiKuan_item_post_type",
            groupName = "帖子类型",
        ))
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        //发布时间选择自定义
        if (entity.itemType_2 == "ZhiKuan_item_publish_time" &&
            selectChildItemName == "自定义") {
            // Only the publish-time group's 自定义 child opens the picker and makes this method
            // return false; any other click returns true.
            pickDate(host, entity, selectChildItemName)
            return false
        }
        return true

    }

    protected fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        entity ?: return
        //此处是需要显示日历时间选择器
        val selectChildItem =
            entity.selectChildItem as MutableList<FilterChildItem<DateBean>>
        // The current selection, if any, supplies the picker's initial start and end; with nothing
        // selected both are passed as empty strings.
        val selectDate = selectChildItem.firstOrNull()?.item
        // The custom child is found by isCustomItem. If no child has it, the picked range is
        // stored nowhere, though the selection below still switches to 自定义.
        val customFilterChildItem = entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(selectDate?.startDate ?: "", selectDate?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    val newSelectDate = DateBean(
                        startDate = startDate,
                        endDate = endDate
                    )
                    customFilterChildItem?.item = newSelectDate

                    // Order matters: the range is stored on the custom child before that child is
                    // selected by name, so the selection and the following host refresh see the
                    // new dates.
                    entity.updateSelectByName("自定义")
                    //数据设置完成 记得更新checkedItemList
                    host.notifyEntityDataChanged(entity)
                }

                // Cancelling leaves both the selection and the custom child unchanged.
                override fun onCancel() = Unit
            },
            map = mapOf(
                "isZk" to true,
                "isContainToday" to true
            )
        )
    }
}
