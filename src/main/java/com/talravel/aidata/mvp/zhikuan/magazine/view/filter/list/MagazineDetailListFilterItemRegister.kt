/*
 * Builds the filter rows for the magazine list screen and handles clicks on them. injectFilterItem
 * appends the category, suit, column, month, area and publish-time rows, then calls the base
 * register. When the custom option of the publish-time row is clicked, onChildItemClick opens a
 * date picker through pickDate. The picked range is stored in the custom child item before the
 * dialog is told to refresh.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.filter.list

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

class MagazineDetailListFilterItemRegister(val activity: FragmentActivity) :
    ZkBaseItemRegister() {

    /**
     * Fetched once at construction and reused for every pick.
     */
    private var mDatePickManager = DatePickerManager.getInstance(activity)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType ="ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"ZhiKuan_item_column_name",
                "栏目")
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"ZhiKuan_item_year_month",
                "月份",isRecord = true)
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,"ZhiKuan_item_fashion_shoots_area",
                "地区（多选）", isRecord = true)
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"ZhiKuan_item_publish_time",
                "发布时间")
        )
        // The base injectFilterItem is called last, so anything it appends follows these six rows.
        super.injectFilterItem(list)
    }

    /**
     * 自定义项弹出时间选择器 不回调点击接口
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {

        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Only the custom option of the publish-time row opens the picker, and returning
                // false stops the click from going further. Every other click returns true.
                if (selectChildItemName == "自定义") {
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }

        }

        return true
    }

    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>, selectChildItemName: String
    ) {
        if (entity == null) return
        // The picker opens on the range held by the first selected child. With no selection, both
        // dates start as empty strings.
        val dataBean = entity.selectChildItem.firstOrNull().let {
            it?.item as DateBean?
        }
        // If no child is flagged as custom, the picked range is not stored, yet the selection
        // still moves to the custom option.
        val customItem =
            entity.childItems.find {
                it.isCustomItem
            } as? FilterChildItem<DateBean>
        mDatePickManager.datePick(dataBean?.startDate?:"", dataBean?.endDate?:"", object : DatePickerManager.OnDatePickCallback{
            override fun onGetDate(startDate: String, endDate: String) {
                var newItem = DateBean(startDate,endDate)
                customItem?.apply {
                    item = newItem
                }
                // Selecting by name and notifying the host after the item is replaced lets the
                // dialog show the new range.
                entity.updateSelectByName("自定义")
                host.notifyEntityDataChanged(entity)
            }

            // Cancelling leaves the selection and the custom item untouched.
            override fun onCancel() {
            }

        },mapOf(Pair("isZk",true)))
    }
}
