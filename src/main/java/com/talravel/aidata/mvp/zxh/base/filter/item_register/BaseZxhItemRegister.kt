/*
 * Extends the date item register with two filter-dialog flows: picking a custom date range, and
 * choosing brands in a separate selector screen. In both flows the entity's selection is rewritten
 * from the returned values, and then the host dialog is refreshed through notifyEntityDataChanged.
 * Brand results come back through a lazily built AvoidResultManager callback rather than the
 * activity's own result handling. onChildItemClick sends brand taps with a blank child name to
 * brandSelector, and every other tap goes to the parent.
 */
package com.talravel.aidata.mvp.zxh.base.filter.item_register

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandSelectorActivity
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.ext.getItemByItemName

/**
 * 只考虑了单选的时间日期
 */
abstract class BaseZxhItemRegister(
        activity: FragmentActivity,
        extraParams: Map<String, String> = emptyMap())
    : BaseDateItemRegister(activity, extraParams) {

    /**
     * Built on first use only and bound to the activity given to the constructor.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    override fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {

        if (entity == null) {
            return
        }

        // Seeds the picker with the current leaf selection's range when it holds a DateBean;
        // otherwise both ends start as empty strings.
        val customSelectItemBean = entity.getLeafNodeSelectChildItem()?.item as? DateBean
        // The custom child receives the picked range; if no child has that name, only the
        // selection update below runs.
        val customSelectItem = getItemByItemName(entity.childItems, "自定义") as? FilterChildItem<DateBean>

        val startDate = customSelectItemBean?.startDate ?: ""
        val endDate = customSelectItemBean?.endDate ?: ""

        mDatePickManager.datePick(startDate, endDate, object : DatePickerManager.OnDatePickCallback {
            override fun onGetDate(startDate: String, endDate: String) {
                //自定义需要设置时间给child item中该值
                customSelectItem?.item = DateBean(startDate, endDate)
                // The range is stored before selecting by name, so the selected custom child
                // already carries the new dates when the host refreshes.
                entity.updateSelectByName("自定义")

                host.notifyEntityDataChanged(entity)
            }

            // Cancelling leaves the selection and the dialog unchanged.
            override fun onCancel() {

            }

        }, initDatePickParams(), initOtherDatePickParams())
    }

    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        // Returning true marks the tap as handled, so the parent's click handling is skipped for
        // this case.
        if (entity.itemType_2 == "zxh_item_note_longing_brand" && selectChildItemName.isNullOrBlank()) {
            brandSelector(host, entity, selectChildItemName)
            return true
        }

        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    fun brandSelector(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        // The same check is repeated, so calls with another entity or a non-blank name do nothing.
        if (entity.itemType_2 == "zxh_item_note_longing_brand" && selectChildItemName.isNullOrBlank()) {
            val intent = Intent(activity, ZxhBrandSelectorActivity::class.java)
            intent.putParcelableArrayListExtra(
                    "extra_select_bean_list",
                    entity.selectChildItem.map {
                        // Each selected name is split into key_id and key_item_name parts, and a
                        // missing part becomes an empty string in the bean.
                        val resutl = FilterChildItem.splitRenameItemName(it.itemName)
                        KeywordsBean(
                                resutl["key_id"] ?: "",
                                resutl["key_item_name"] ?: ""
                        )
                    }.toArrayList()
            )
            mAvoidResultManager.startForResult(intent, 19, object : AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

                    // Any other result code leaves the selection and the dialog untouched.
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing list becomes an empty one, so the selection update still runs,
                        // with no names.
                        val selectedList = data?.getParcelableArrayListExtra<KeywordsBean>("extra_select_bean_list") ?: arrayListOf()
                        entity.updateSelectByNameCollection(selectedList.map {
                            // Names are rebuilt from the returned name and id, so
                            // updateSelectByNameCollection can match them to child item names.
                            FilterChildItem.renameItemName(
                                    it.name, it.id
                            )
                        })

                        host.notifyEntityDataChanged(entity)
                    }
                }

            })
        }

    }
}
