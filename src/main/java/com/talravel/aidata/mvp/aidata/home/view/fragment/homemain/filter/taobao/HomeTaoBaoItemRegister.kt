/*
 * Defines the filter items for a Taobao goods filter dialog and handles clicks on them.
 * injectFilterItem appends every FilterEntity, with its layout, group title and the rules that tie
 * it to other items. onChildItemClick watches the two time items. When their "自定义" option is
 * tapped, it calls pickDate. The picked range is written into that option's item, the option is
 * selected by name, and the host is told to refresh the entity.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.taobao

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 首页-淘宝商品-筛选Item注册类
 */
class HomeTaoBaoItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {
    /**
     * Fetched once, when the register is built, from the activity passed to the constructor. Every
     * pickDate call reuses it.
     */
    private var mDatePickManager: DatePickerManager = DatePickerManager.getInstance(activity)

    /**
     * The casts to DateBean and FilterChildItem<DateBean> below cannot be checked at runtime,
     * because the entity is typed FilterEntity<*>.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        entity ?: return
        // The first selected child's item pre-fills the picker. With no selection, both dates are
        // passed as empty strings.
        val selectDateBean = (entity.selectChildItem.firstOrNull()?.item as DateBean?)
        // The first child flagged isCustomItem receives the picked range. If there is none, this
        // is null and the assignment in onGetDate is skipped.
        val customDateChildItem =
            entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(
            selectDateBean?.startDate ?: "",
            selectDateBean?.endDate ?: "",
            callback = object : DatePickerManager.OnDatePickCallback {
                // Cancelling changes nothing, so the entity keeps its previous selection.
                override fun onCancel() {
                }

                override fun onGetDate(startDate: String, endDate: String) {
                    val customDateBean = DateBean(startDate, endDate)
                    // The new DateBean is stored before the option is selected. That way the
                    // selection made by the next line already carries the picked start and end
                    // dates.
                    customDateChildItem?.item = customDateBean

                    //这里用选择的时间替换掉了自定义项的值
                    entity.updateSelectByName("自定义")
                    // The host is notified only after both the item and the selection have
                    // changed, so it redraws the entity in its final state.
                    host.notifyEntityDataChanged(entity)
                }
            },
            map = mapOf("isNotContainYesterday" to true),
        )

    }

    /**
     * Returns false only for a tap on "自定义" in the first-publish-time or statistic-time item. In
     * that case, selection happens later, in the picker callback. Every other tap returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only these two itemType_2 values open the picker. A custom option in any other item gets
        // the plain true path.
        if (entity.itemType_2 == "item_taobao_first_publish_time" ||
            entity.itemType_2 == "item_taobao_statistic_time"
        ) {
            if (selectChildItemName == "自定义") {
                pickDate(host, entity, selectChildItemName)
                return false
            }
        }
        return true
    }

    /**
     * Appends the entities in the order written here. Some are built inline and two come from
     * TaoBaoFilterEntityCollection.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category item, kept in the record (isRecord). Its rule points at the industry item with
        // null values and false.
        list.add(
            //品类key一定记得使用这个
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_item_category",
                groupName = "品类",
                // 平铺式的定义方法，关联行业筛选项
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    null, false
                ),
                isRecord = true
            )
        )


        // Converts the supported-industry id list into industry names. These names are the values
        // the property rule below matches against the industry item.
        val taobaoConfigList = CategoryUtils.getTaoBaoIndustryNameListByIds(
            CategoryUtils.mTaobaoSupportIndustryPropertyTagList
        )

        // The property item's rule is an OR of two AND groups, and each group uses
        // FILTER_VISIBLE_AND_REFRESH_DATA. Example: if industry matches a name in taobaoConfigList
        // and the category rule with true holds, the first group passes. The second group pairs
        // both items with null and false.
        list.add(
            FilterEntity<Any>(
                // 多选样式,树状展示
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_property",
                groupName = "属性（多选）",
                displayName = "不限",
                // 这里属于树联动模式
                affectedRule = AssociateRuleGroup(
                    groupStrategy = GroupStrategy.OR,
                    rules = listOf(
                        // 两组规则满足其一即可
                        AssociateRuleGroup(
                            groupStrategy = GroupStrategy.AND,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                            rules = listOf(
                                AssociateRule("item_taobao_industry", taobaoConfigList),
                                // 需要品类已选择且限定至少选择一个了，才允许属性选择
                                AssociateRule("item_taobao_item_category", null, true)
                            )
                        ),
                        AssociateRuleGroup(
                            groupStrategy = GroupStrategy.AND,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                            rules = listOf(
                                AssociateRule("item_taobao_industry", null, false),
                                AssociateRule("item_taobao_item_category", null, false)
                            )
                        )
                    )
                ),
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性")
            )
        )

        // Plain three-column item with no default and no rule. Its "自定义" option is handled by
        // onChildItemClick.
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_first_publish_time",
                groupName = "首次上架时间",
            )
        )

        // Starts with "近7天" selected through defaultSelectName. The custom option still goes
        // through pickDate.
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_statistic_time",
                groupName = "统计时间", defaultSelectName = "近7天",
            )
        )

        // Year and season item, built outside this class.
        list.add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity())

        // Fit-age item, built outside this class.
        list.add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity())

        // Numeric-input layout for price. The two-type-argument-free FilterEntity lets the type be
        // inferred.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_price",
                groupName = "价格",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_volume",
                groupName = "销量区间",
            )
        )

        // Layout, itemType and groupName are passed by position here. FILTER_VISIBLE ties only
        // this item's visibility to the goods-type item having "看全网", with no data-refresh
        // strategy, unlike the items that use FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_is_white_bg",
                "是否白底",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_type",
                    // 只要商品范围为看全网 才需要显示白底属性
                    values = listOf("看全网"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_collect",
                groupName = "收藏区间",
            )
        )

        // Two-level layout for ship address, kept in the record.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_ship_address",
                groupName = "发货地",
                isRecord = true
            )
        )

        // Single-select items from here through market type carry no rule and no isRecord.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_juhuasuan",
                groupName = "聚划算",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_mall_eq",
                groupName = "商场同款",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_goods_status",
                groupName = "商品状态",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_market_type",
                groupName = "市场类型",
            )
        )
        // Multi-select shop type. Its industry rule uses FILTER_ONLY_DATA_REFRESH, so it refreshes
        // data without the visibility strategy.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "item_taobao_shop_type",
                groupName = "店铺类型（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    null, false,
                    FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // Multi-select shop style with a dynamic-level layout. Unlike shop type, its industry rule
        // uses FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                groupName = "店铺风格（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    null, false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
    }
}
