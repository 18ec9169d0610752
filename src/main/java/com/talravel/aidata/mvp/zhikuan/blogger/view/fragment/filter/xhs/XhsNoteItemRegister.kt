/*
 * Declares the note filter rows for platformId "37" and intercepts clicks on the custom
 * publish-time option to open a date picker. The picked range is written into the child flagged
 * isCustom, which the data fetcher marks. The row is then reselected by the custom label, and the
 * host dialog is told to redraw it. DatePickerManager is fetched once per register from the
 * activity passed in.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.xhs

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
 * The platformId map is handed to ZkBaseItemRegister unchanged; other platforms would use a
 * different id string here.
 */
class XhsNoteItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister(mapOf("platformId" to "37")) {

    private var mDatePickManager: DatePickerManager = DatePickerManager.getInstance(activity)

    /**
     * The entries are added in display order, and the base entries follow because super is called
     * last.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_note_type",
                "笔记类型",
            )
        )
        super.injectFilterItem(list)
    }

    /**
     * Returns false only when the custom publish-time option is clicked, after the picker has been
     * started; every other click returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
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
        // The current selection's range seeds the picker. With nothing selected, or a non-date
        // item, both bounds start as empty strings.
        val selectedItem = entity.getSelectChildItem().firstOrNull()?.item as DateBean?
        val customItem =
            entity.childItems.find { (it as FilterChildItem<*>).isCustomItem } as? FilterChildItem<DateBean?>
        mDatePickManager.datePick(
            selectedItem?.startDate ?: "",
            selectedItem?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    // If no custom child exists, the picked range is dropped, but the custom label
                    // is still selected and the host is still notified.
                    customItem?.run {
                        item = DateBean(startDate = startDate, endDate = endDate)
                    }
                    // Selection must be updated before notifyEntityDataChanged so the redraw shows
                    // the custom option as chosen.
                    entity.updateSelectByName("自定义")
                    host.notifyEntityDataChanged(entity)
                }

                // Cancelling leaves the entity and its selection unchanged.
                override fun onCancel() {

                }
            },
            mapOf("isZk" to true, "isContainToday" to true)
        )
    }
}
