/*
 * Defines the filter entries of a top-list screen and handles the custom publish-time option. The
 * base register gets a fixed "platformId" parameter. injectFilterItem appends six entries to the
 * caller's list. The category entry refreshes the "ZhiKuan_item_gender" data, and both style
 * entries change visibility through a shared rule. onChildItemClick handles only the "自定义" choice
 * of the publish-time entry: it opens a date picker whose callback later stores the range,
 * reselects the option and asks the host to redraw. Every other entry goes to the base class.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.xhs

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * The Activity must also be a FragmentActivity, because onChildItemClick casts it to open the date
 * picker.
 */
class XhsTopPicItemRegister(private var mActivity: Activity) : BaseFilterItemRegister(
    mapOf("platformId" to "37")
) {

    //小红书 TOP榜单
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        //类目
        var ef = FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
            "Zhikuan_item_category_of_industry",
            "品类",
            isRecord = true,
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_gender", opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
            ),
        )
        // Entries are appended in this order, and the register only adds to the list and never
        // clears it.
        list.add(ef)

        // The variable ef is reassigned only after each add, so every earlier entity stays in the
        // list.
        ef  = FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
            "ZhiKuan_item_fashion_style_single",
            "款式风格",
            isRecord = true,
            affectedRule = getCommonRule(),
        )
        list.add(ef)

        ef  = FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_blogger_style",
            "博主风格（多选）",
            isRecord = true,
            affectedRule = getCommonRule(),
        )
        list.add(ef)

        // 发布时间
        ef = FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_publish_time",
            "发布时间",
        )
        // The publish-time entry has no isRecord, unlike the category, style and fans entries.
        list.add(ef)


        ef  = FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_interval_fans",
            "粉丝数",
            isRecord = true,
        )
        list.add(ef)

        ef  = FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_note_type",
            "笔记类型",
        )
        list.add(ef)

    }

    /**
     * Each call builds a new rule, so the two style entries never share one instance. The rule
     * ties visibility to the "Meinian_GENDER" item holding "鞋靴".
     */
    private fun getCommonRule(): AssociateRule {
        return AssociateRule(
            itemType = "Meinian_GENDER", values = listOf("鞋靴")
            ,opStrategy = FilterOpStrategy.FILTER_VISIBLE,
        )
    }

    /**
     * Returns false for "自定义", whose selection is applied later by the picker callback, and true
     * for the other publish-time options.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                if (selectChildItemName == "自定义") {
                    // The picker is prefilled with the current range, or with empty strings when
                    // nothing is selected.
                    val selectItem = entity?.childItems?.getSelectItem()?.firstOrNull()?.item as DateBean?
                    val customBean = entity?.childItems?.firstOrNull { it.isCustomItem }?.let {
                        // customBean is null when no child is marked as custom, and the date is
                        // then not stored anywhere.
                        it as? FilterChildItem<DateBean>
                    }

                    DatePickerManager.getInstance(mActivity as FragmentActivity).datePick(
                        selectItem?.startDate ?: "",
                        selectItem?.endDate ?: "",
                        callback = object : DatePickerManager.OnDatePickCallback {
                            // The range is stored before the option is reselected and the host is
                            // notified, so the redrawn entry shows the new dates.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val dateBean = DateBean(startDate, endDate)
                                customBean?.item = dateBean
                                entity.updateSelectByNameCollection(listOf("自定义"))
                                host.notifyEntityDataChanged(entity)
                            }

                            // Cancelling leaves the selection unchanged.
                            override fun onCancel() {
                            }
                        }, map = mapOf("isZk" to true)
                    )
                    return false
                }

                return true
            }
            else -> return super.onChildItemClick(host, view, entity, selectChildItemName)

        }
    }
}
