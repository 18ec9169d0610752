/*
 * Builds the filter entities shown in the design Pinterest filter dialog and routes child clicks.
 * injectFilterItem appends gender, category, suit-only, note type and publish time, then lets the
 * parent add its own. Category declares an AssociateRule on gender. Publish-time clicks go to a
 * private BaseDateItemRegister, and every other click goes to the parent. The item-type strings
 * must match the fetcher and params converter, which switch on the same values.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.pinterest

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class DesignPinterestItemRegister(
    activity: FragmentActivity,
) : BaseDesignItemRegister(
    activity
) {
    /**
     * Never added to the entity list. It exists only so publish-time clicks reuse the shared
     * date-picking behaviour.
     */
    private val mDataHostRegister =
        object : BaseDateItemRegister(activity) {
            // Only the publish-time type counts as a date item for this helper.
            override fun isDateItemType(itemType: String): Boolean {
                return itemType == "ZhiKuan_item_publish_time"
            }

            override fun initDatePickParams(): Map<String, Boolean> {
                // Options handed to the date picker: the "isZk" flag set and today included in the
                // selectable range.
                return mapOf("isZk" to true, "isContainToday" to true)
            }

        }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Gender and category are the only entries created here with isRecord = true.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        // The AssociateRule links this entity to "ZhiKuan_item_gender" with
        // FILTER_VISIBLE_AND_REFRESH_DATA as its strategy.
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
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_note_type",
                "帖子类型"
            )
        )
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_publish_time","发布时间"))
        // Called last, so the entries above precede anything the parent appends.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        val childItemType = entity.itemType_2
        // The returned Boolean is whatever the chosen handler returns.
        return when (childItemType) {
            "ZhiKuan_item_publish_time" -> {
                mDataHostRegister.onChildItemClick(host, view, entity, selectChildItemName)
            }

            else -> super.onChildItemClick(host, view, entity, selectChildItemName)
        }
    }
}
