/*
 * Builds the six filter sections of a sample-management filter dialog. It also intercepts taps on
 * the creation-time section, so that its custom option opens a date-range picker instead of being
 * selected at once. injectFilterItem appends the entities in display order. Each entity is keyed
 * by an item-type string, which ManageSampleParamsConvert maps to request parameters. When the
 * custom option is tapped, onChildItemClick starts pickDate and returns false. Once a range is
 * picked, the callback stores it in the custom child, selects that child by name and asks the host
 * dialog to refresh.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity.filter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.goodidea.sample.bean.DesignerBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcess
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.UIOptionBean

class ManageSampleItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {
    /**
     * A single picker, obtained from the activity, serves every custom-date pick made through this
     * register.
     */
    private var mDatePickManager = DatePickerManager.getInstance(activity)
    /**
     * The order of the adds is the order the sections appear in, and the second argument is the
     * key that onChildItemClick and the converter match on.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {
            add(
                FilterEntity<String>(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "Meinian_item_sample_source",
                    "样衣来源"
                )
            )

            add(
                FilterEntity<String>(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "Meinian_GENDER",
                    "行业"
                )
            )

            // This section uses the long constructor to pass a UIOptionBean, and its child items
            // are DesignerBean objects, whose designerId the converter collects.
            add(
                FilterEntity<DesignerBean>(
                    FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                    "Meinian_item_designer",
                    "设计师（多选）",
                    null, "", false, "", AssociateRule.ALWAYS_SHOW, false,
                    UIOptionBean(0, "", "", "", false, false, true)
                )
            )

            add(
                FilterEntity<String>(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "Meinian_item_sample_type",
                    "样衣类型"
                )
            )

            // The two-level layout sends this section's selections to convertMultiLevel rather
            // than convert.
            add(
                FilterEntity<SampleProcess.SampleStep>(
                    FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    "Meinian_item_sample_status",
                    "样衣状态",
                    null, "", false, "", AssociateRule.ALWAYS_SHOW, false,
                    UIOptionBean(0, "", "", "", false, true)
                )
            )

            add(
                FilterEntity<DateBean>(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "Meinian_item_create_time",
                    "创建时间"
                )
            )
        }
    }

    /**
     * Returns false only when the custom option of the creation-time section is tapped, after the
     * picker has been started; every other tap returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "Meinian_item_create_time") {
            if (selectChildItemName == "自定义") {
                pickDate(host, entity, selectChildItemName)
                return false
            }
        }
        return true
    }

    protected  fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        if (entity == null) {
            return
        }
        // The current selection prefills the picker; with nothing selected, both bounds are passed
        // as empty strings.
        val selectChild = entity.selectChildItem.firstOrNull()?.item as DateBean?
        // the custom child item receives the picked date range
        val customItem = entity.childItems.find { it.isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(selectChild?.startDate ?:"", selectChild?.endDate?:"", object : DatePickerManager.OnDatePickCallback {
            override fun onCancel() {

            }

            // The selection changes only here, after a range is returned, so cancelling keeps
            // whatever was selected before.
            override fun onGetDate(startDate: String, endDate: String) {
                val dateBean = DateBean(startDate, endDate)
                customItem?.item = dateBean
                entity.updateSelectByName("自定义")
                // Without this call the host would not show the new range or selection.
                host.notifyEntityDataChanged(entity)
            }
        }, mapOf("isZk" to true))
    }
}
