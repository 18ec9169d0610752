/*
 * Supplies the filter dialog's entity list for the inspiration picture view and handles one
 * special click. injectFilterItem appends the entities in a fixed order, each keyed by a type
 * string and labelled with a title. Several entities carry an AssociateRule that names another
 * entity's key: the category entity names Meinian_GENDER, the selection-assistant entity names
 * isWhalePick, and the ten design-consideration entities share the rule built by getCommonRule.
 * onChildItemClick watches for the custom option of the collection-date entity and opens a date
 * picker. The picked range is written into the custom child item, which is then selected, and the
 * host dialog is told to refresh that entity.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

class InspirationPicAllFilterItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entities are only appended, never cleared or de-duplicated, so calling this twice on the
     * same list yields each key twice.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //排序规则
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "Meinian_RANK_TYPE",
                "排序规则",
                null,
                "最新",
                isRecord = true
            )
        )
        //款式来源
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_PLATFORM_SOURCE",
                "款式来源",
                null,
                "全部款式",
                isRecord = true
            )
        )
        //行业
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_GENDER",
                "行业",
            )
        )
        //品类
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "Meinian_CATEGORY",
                "品类",
                affectedRule = AssociateRule(
                    "Meinian_GENDER",
                    null,
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        //采集时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_COLLECT_DATE",
                "采集时间",
            )
        )
        //仅展示评论款式
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "Meinian_item_only_comment_pic",
                "仅展示评论款式"
            )
        )


        //采集用户
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "Meinian_COLLECT_USER",
                "采集用户",
                uiOption = UIOptionBean(0, "", "", "", false, false, true),
            )
        )
        //灵感集
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "Meinian_INSPIRATION",
                "灵感集",
                uiOption = UIOptionBean(0, "", "", "", false, false, true),
            )
        )

        //来自选款助手
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_FROM_CS_FLAG",
                "来自选款助手",
                affectedRule = AssociateRule(
                    "isWhalePick",
                    null,
                    false,
                    FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                    false
                ),
            )
        )
        //色彩
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR,
                "ZhiKuan_design_considerations_color",
                "色彩",
                affectedRule = getCommonRule()
            )
        )
        //风格
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_design_considerations_color_style",
                "风格",
                affectedRule = getCommonRule(),
                isRecord = true,
            )
        )
        //图案
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_pattern",
                "图案",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        //面料
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_lining",
                "面料",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        //辅料
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_ingredients",
                "辅料",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        //工艺
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_technology",
                "工艺",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        //廓形
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                "廓形",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        //领型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_collar_type",
                "领型",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        //袖型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_design_considerations_sleeve_type",
                "袖型",
                affectedRule = getCommonRule(),
                isRecord = true,
            )
        )
        //袖长
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_design_considerations_outside_sleeve",
                "袖长",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
    }

    /**
     * Returns a new AssociateRule on each call, so each of the ten design-consideration entities
     * gets its own instance. Each rule ties that entity to the Meinian_GENDER key, with the single
     * value "鞋靴" and the FILTER_VISIBLE strategy.
     */
    private fun getCommonRule(): AssociateRule {
        return AssociateRule(
            "Meinian_GENDER",
            listOf("鞋靴"),
            false,
            FilterOpStrategy.FILTER_VISIBLE,
            false
        )
    }

    /**
     * Returns false only when the collection-date entity's custom option is clicked, and true for
     * every other entity or option.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "Meinian_COLLECT_DATE") {
            if (selectChildItemName == "自定义") {
                // Custom date: open the picker and store the picked range in the custom child item
                val dateBean =
                    entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                val customItem =
                    entity.childItems.firstOrNull { it.isCustomItem }
                        ?.let { it as FilterChildItem<DateBean> }
                // The first selected child's item is cast to DateBean?, which seeds the picker.
                // With no selected child, or a selected child whose item is null, both the start
                // and the end are passed as empty strings.
                DatePickerManager.getInstance(activity)
                    .datePick(
                        dateBean?.startDate ?: "",
                        dateBean?.endDate ?: "",
                        object :
                            DatePickerManager.OnDatePickCallback {
                            // Stores the picked range before selecting the custom child and
                            // notifying the host, so the refreshed entity already carries the new
                            // dates.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val bean = DateBean(startDate, endDate)
                                // If the entity has no child flagged isCustomItem, customItem is
                                // null and the range is dropped. The custom option is still
                                // selected below.
                                customItem?.item = bean
                                // Selection is by name, so this picks the child named "自定义", the
                                // same name matched when the click was handled.
                                entity.updateSelectByNameCollection(
                                    listOf("自定义")
                                )
                                // Without this call the dialog would not redraw the entity, and
                                // the new range would not show until some other refresh.
                                host.notifyEntityDataChanged(entity)
                            }

                            // Cancelling leaves both the stored range and the current selection as
                            // they were.
                            override fun onCancel() {}

                        }
                    )
                // The entity is changed only inside the picker callback, never before this return.
                return false
            }
        }
        // For this entity, clicks on any option other than "自定义" also return true.
        return true
    }
}
