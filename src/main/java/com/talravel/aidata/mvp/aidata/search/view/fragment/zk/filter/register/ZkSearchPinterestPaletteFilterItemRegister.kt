/*
 * Defines the filter entries and date-picking behaviour for one filter dialog, configured with
 * platformId "50" through the base class. injectFilterItem appends a multi-select style entry and
 * a single-choice update-time entry. When the dialog reports a click on an entry, onChildItemClick
 * takes over only the custom child of the update-time entry and opens a date picker. The chosen
 * range is written onto that custom child, the child is selected, and the host dialog is told the
 * entity changed.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * @description :  Pinterest调色板的筛选项配置
 */
class ZkSearchPinterestPaletteFilterItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister(mapOf("platformId" to "50")) {
    /**
     * Picker helper obtained for the hosting activity and reused on every custom-date click.
     */
    private var mDatePickManager = DatePickerManager.getInstance(activity)


    /**
     * Only these two entries are appended, and super.injectFilterItem is not called, so nothing
     * from the base class is added here.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //风格
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_board_style",
                "风格（多选）",
                isRecord = true
            )
        )

        //更新时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_update_time",
                "发布时间",
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Any click not matched here, including other children of the update-time entry, falls
        // through to true and the dialog handles it normally.
        when {
            //筛选项是更新时间 && 其子项是自定义、 则选择日期
            entity.itemType_2 == "ZhiKuan_item_update_time" &&
                    selectChildItemName == "自定义" -> {
                pickDate(host, entity, selectChildItemName)
                //阻止默认事件处理
                return false
            }
        }
        return true
    }

    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        entity ?: return
        // The current selection's date range, if any, prefills the picker; with no selection both
        // bounds are passed as empty strings.
        val dateBean = entity.selectChildItem.firstOrNull()?.item as DateBean?
        //找到自定义子项，用于回填选择的日期
        val customChildItem = entity.childItems.firstOrNull { childItem ->
            childItem.isCustomItem
        } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(
            dateBean?.startDate ?: "",
            dateBean?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                override fun onCancel() {
                }

                // Storing the range on the custom child before updateSelectByName means the newly
                // selected child already carries the new dates when the host is notified.
                override fun onGetDate(startDate: String, endDate: String) {
                    val dateBean = DateBean(startDate, endDate)
                    //1.子项选中的数据进行更新，用于数据回填
                    customChildItem?.item = dateBean

                    //执行更新这个动作：
                    //1.先做单选的数据清理
                    //2.再回调
                    entity.updateSelectByName(
                        "自定义"
                    )
                    // Without this notify the entity's new selection is not pushed back to the
                    // host dialog.
                    host.notifyEntityDataChanged(entity)
                }
            },
            mapOf("isZk" to true, "isContainToday" to true)
        )
    }
}
