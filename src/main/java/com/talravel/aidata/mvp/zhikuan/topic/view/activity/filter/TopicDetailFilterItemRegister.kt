/*
 * Declares the topic detail filter items in display order and handles taps on the publish-time
 * item by opening a date picker. injectFilterItem appends gender, category, only-clothes, season,
 * region and publish time, then lets the base register add its own items. Category and season are
 * tied to the gender item through AssociateRule, using the strategies
 * FILTER_VISIBLE_AND_REFRESH_DATA and FILTER_ONLY_DATA_REFRESH. onChildItemClick writes the chosen
 * date range back into the entity and asks the host dialog to refresh it.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity.filter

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
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class TopicDetailFilterItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister() {

    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * The order of the add calls sets the display order. The item type strings must match the keys
     * used in TopicDetailDataFetcher and TopicDetailParamsConvert.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // 性别
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )

        //品类
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    null,
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        //只看成衣
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )

        //季度
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true,
            )
        )

        // Region has no associate rule, so it does not react to a gender change.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_ins_area",
                "地区",
                isRecord = true,
            )
        )

        //发布时间
        list.add(
            SelectorFilterEntity(
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )

        // Calling super last places any base items after the topic-specific ones.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        val itemType2 = entity.itemType_2
        when (itemType2) {
            "ZhiKuan_item_publish_time" -> {
                // If the entity is not a SelectorFilterEntity, the method returns false and no
                // picker opens.
                val timeEntity = entity as? SelectorFilterEntity<DateBean> ?: return false
                // The current range, if one is set, fills in the picker. With no selection, both
                // dates are passed as empty strings.
                val firstTimeItem = timeEntity.childItems.getSelectItem().firstOrNull()?.item

                DatePickerManager.getInstance(activity)
                    .datePick(
                        firstTimeItem?.startDate ?: "",
                        firstTimeItem?.endDate ?: "",
                        object : DatePickerManager.OnDatePickCallback {
                            override fun onGetDate(startDate: String, endDate: String) {
                                // The single selected child is replaced with the new range, and
                                // notifyEntityDataChanged tells the host dialog to redraw this
                                // entity.
                                timeEntity.childItem =
                                    DateBean(
                                        startDate,
                                        endDate
                                    )
                                host.notifyEntityDataChanged(entity)
                            }

                            override fun onCancel() {
                            }
                        },
                        mapOf("isZk" to true)
                    )

                // The method returns as soon as the picker opens; the chosen dates arrive later
                // through onGetDate.
                return false
            }
        }
        // All other item types use the base click handling.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
