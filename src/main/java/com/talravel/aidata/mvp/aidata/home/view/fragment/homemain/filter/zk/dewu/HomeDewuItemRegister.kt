/*
 * Registers this screen's filter items and handles clicks on their options. injectFilterItem
 * appends category, a shared suit entity, season and publish time ahead of the base items.
 * onChildItemClick intercepts the custom publish-time option and opens a date picker. The picked
 * range is written into the custom child, which is then selected, and the host is told to redraw.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu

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

class HomeDewuItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister() {
    /**
     * The picker is obtained once per register from the activity, and pickDate reuses it.
     */
    private var mDatePickManager = DatePickerManager.getInstance(activity)
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category is a two-level multi-select. Its rule ties it to the gender item, so a gender
        // change both toggles its visibility and reloads its data, whereas season below only
        // refreshes data.
        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            "ZhiKuan_item_category",
            "品类（多选）",
            null,
            "不限",
            false,
            "不限",
            AssociateRule(
                "ZhiKuan_item_gender",
                null,
                false,
                FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            true
        ))

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        list.add(FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_season",
            "季度",
            null,
            "不限",
            false,
            "不限",
            AssociateRule(
                "ZhiKuan_item_gender",
                null,
                false,
                FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
            ),
            true
        ))

        // Publish time uses the short constructor; its options are built by the data fetcher.
        list.add(FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_publish_time",
            "发布时间"
        ))

        // Base items are appended after these, so they come last in the list.
        super.injectFilterItem(list)
    }
    /**
     * Returns false only for the custom publish-time option, whose selection happens later in the
     * picker callback rather than here; every other click returns true.
     */
    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        when(entity.itemType_2){
            "ZhiKuan_item_publish_time"->{
                if(selectChildItemName == "自定义"){
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }

    protected fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        if (entity == null) return
        // The current selection's range seeds the picker; with nothing selected, both ends start
        // as empty strings.
        val selectItem = entity.selectChildItem.firstOrNull()?.item as DateBean?
        val customItem = entity.childItems.firstOrNull {
            (it as FilterChildItem<*>).isCustomItem
        } as FilterChildItem<DateBean>?
        // the picked range is stored in the custom item, which then becomes the selection
        mDatePickManager.datePick(
            selectItem?.startDate ?: "",
            selectItem?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    val item = DateBean(startDate, endDate)
                    customItem?.apply {
                        this.item = item
                    }
                    // If no custom child exists, the range is dropped but the custom name is still
                    // selected.
                    entity.updateSelectByName("自定义")
                    host.notifyEntityDataChanged(entity)
                }

                override fun onCancel() {

                }
            },
            mapOf("isZk" to true)
        )
    }
}
