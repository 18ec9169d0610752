/*
 * Builds a filter list of gender, two-level category, a shared only-suit entity, season and
 * publish time, then calls ZkBaseItemRegister to append more. It handles clicks on the
 * publish-time item itself. The 自定义 child opens a date picker pre-filled from the selected child's
 * DateBean. On confirm, the range is stored on the child flagged isCustomItem, which is selected
 * by name, and the host is notified. Every other publish-time child returns true directly, and
 * every other item is passed to the parent's onChildItemClick. The class is open, so it can be
 * subclassed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

open class MonitorBrandSimplePicFilterItemRegister(val activity: FragmentActivity): ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType =  "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // The only-suit entity comes from ZkFilterEntityCollection rather than being built here.
        // It sits between category and season.
        list.add(ZkFilterEntityCollection.getOnlySuitFilterEntity())
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    itemType =  "ZhiKuan_item_gender",
                    values = listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        super.injectFilterItem(list)
    }

    /**
     * Lazy, so the AvoidResultManager is created on first access, using the constructor's
     * activity.
     */
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Checks itemType_2, not the type given to FilterEntity, to pick out the publish-time
        // entity.
        if (entity.itemType_2 == "ZhiKuan_item_publish_time"){
            // Non-custom publish-time children return true here and never reach the parent's
            // handler.
            if (selectChildItemName != "自定义"){
                return true
            }
            if (entity == null){
                return false
            }
            // Custom time range: pick dates and store them on the custom child item
            val selectItem = entity.childItems.getSelectItem().firstOrNull()
            val dateBean: DateBean? = selectItem?.item as DateBean?
            var customItem: FilterChildItem<DateBean>? = null
            // Stops at the first isCustomItem child. If there is none, the confirmed range is
            // dropped, but the selection and notify steps still run.
            for (item in entity.childItems) {
                if ((item as FilterChildItem<DateBean>).isCustomItem){
                    customItem = item
                    break
                }
            }
            // Looks up the manager on each click rather than caching it, and passes "isZk" to true
            // as the extra options map.
            DatePickerManager.getInstance(activity).datePick(
                dateBean?.startDate?:"",
                dateBean?.endDate?:"",
                object : DatePickerManager.OnDatePickCallback{
                    override fun onGetDate(startDate: String, endDate: String) {
                        val newDateBean = DateBean(startDate, endDate)
                        customItem?.item = newDateBean
                        // Selects by a one-element name collection, so 自定义 becomes the selection
                        // before the host is notified.
                        entity.updateSelectByNameCollection(listOf("自定义"))
                        host.notifyEntityDataChanged(entity)
                    }

                    override fun onCancel() {
                    }
                },
                mapOf(
                    "isZk" to true
                )
            )
            // Returns false as soon as the picker is started. The selection changes only in
            // onGetDate.
            return false
        }
        // Every item other than publish time goes to ZkBaseItemRegister's click handling.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
