/*
 * Builds the filter dialog's item list for this blogger screen and handles clicks on its
 * publish-time options. injectFilterItem adds five entries ahead of whatever the parent register
 * adds, and two of them depend on the industry entry through AssociateRule. onChildItemClick
 * intercepts the custom publish-time choice to open a date picker, stores the picked range on the
 * custom child item and asks the host dialog to redraw that entry. Clicks on every other entry go
 * to the parent.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.ins

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorBloggerInsFilterItemRegister(
    val activity: FragmentActivity
) : ZkBaseItemRegister() {
    /**
     * Entries appear in the order of these add calls, and the parent's entries come after all five
     * because super runs last.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_gender",
                groupName = "行业",
                isRecord = true
            )
        )
        // Category depends on the industry entry (keyed as ZhiKuan_item_gender), so a change there
        // can toggle this entry's visibility and reload its data.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Season also follows the industry entry, but it only reloads data, and its rule's values
        // hold a single "any".
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                groupName = "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    values = listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // Unlike the three entries above, publish time and post type are not given isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_time",
                groupName = "发布时间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_post_type",
                groupName = "帖子类型",
            )
        )
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*,*, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) :Boolean {
        // Only the publish-time entry is handled here, and for it every child other than the
        // custom one returns true with no further work.
        if (entity.itemType_2 == "ZhiKuan_item_publish_time"){
            if (selectChildItemName == "自定义"){
                if (entity == null) return false
                // The picker is seeded with the range of the first selected child. If nothing is
                // selected or the item is not a DateBean, both dates fall back to empty strings.
                val selectBeanList = entity.childItems.getSelectItem()
                val dateBeanItem = selectBeanList.firstOrNull()
                val dateBean = dateBeanItem?.item as DateBean?
                val customChildItem = entity.childItems.find {
                    it.isCustomItem
                } as FilterChildItem<DateBean?>?
                DatePickerManager.getInstance(activity).datePick(
                    startDate = dateBean?.startDate ?: "",
                    endDate = dateBean?.endDate ?: "",
                    callback = object : DatePickerManager.OnDatePickCallback {
                        // This runs only after the user confirms a range. The range goes onto the
                        // custom child first, then the selection moves to the custom option and
                        // the host redraws the entity, so the redrawn entry carries the new dates.
                        override fun onGetDate(startDate: String, endDate: String) {
                            val newDateBean = DateBean(startDate, endDate)
                            customChildItem?.item = newDateBean
                            // 选中改变
                            entity.updateSelectByNameCollection(listOf("自定义"))
                            host.notifyEntityDataChanged(entity)
                        }

                        // Cancelling leaves the item, the selection and any earlier range as they
                        // were.
                        override fun onCancel() {

                        }

                    },
                    map = mapOf("isZk" to true, "isContainToday" to true)
                )

                // The custom click itself returns false, and its selection change is made later in
                // onGetDate rather than at click time.
                return false
            }
            return true
        }
        return super.onChildItemClick(host,view,entity,selectChildItemName)
    }
}
