/*
 * Registers the Taobao brand filter items for a filter dialog, and opens a date picker when the
 * "自定义" child of the publish-time item is tapped. injectFilterItem builds the entities. Several of
 * them carry association rules keyed on "item_taobao_industry_taobao_category", so renaming that
 * key breaks those links. onChildItemClick intercepts that one click and hands it to pickDate.
 * pickDate writes the picked range into the custom child item, selects it by name and asks the
 * host dialog to refresh that entity.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.taobao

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

class BrandTaoBaoRegister(activity: FragmentActivity) : BaseFilterItemRegister() {

    /**
     * Obtained once from the constructor's activity and reused for every custom-date pick.
     */
    private var mDatePickManager  = DatePickerManager.getInstance(activity)

    /**
     * Appends entries in the order written and removes nothing already in the list.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {

            // The category entity's item type is the key the later rules and the year-season and
            // fit-age entities point at. The property entry that follows joins two rules on that
            // key with OR. The first rule's values are CategoryUtils names, each suffixed with
            // "@~@[]:0", and the second holds the single value "@~@[]:1".
            add(
                FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                "品类",
                isRecord = true, )
            )

            // 特殊项
            add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                "属性（多选）",
                displayName = "不限",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSupportIndustryPropertyTagList
                            ).map { "$it@~@[]:0" },
                        ),

                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = listOf("@~@[]:1"))
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA)
                , isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性"),
            ))

            // 普通项
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_publish_time", "上架时间"))
            // Both entities come from TaoBaoFilterEntityCollection, which receives the category
            // item type as the key.
            add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity("item_taobao_industry_taobao_category"))
            add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity("item_taobao_industry_taobao_category"))
            // Price, volume and collect are numeric-input items with no association rule.
            add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_price", "价格"))
            add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_volume", "销量区间"))
            add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_collect", "收藏区间"))
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "item_taobao_ship_address", "发货地", isRecord = true))
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_juhuasuan", "聚划算"))
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_mall_eq", "商场同款"))
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_goods_status", "商品状态"))
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_market_type", "市场类型"))

            // 可多选特殊项
            add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry_taobao_category",
                    null,
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,)
            )

            // Shop style repeats shop type's rule (category key, null values, false,
            // FILTER_VISIBLE_AND_REFRESH_DATA) but uses the dynamic multi-select layout.
            add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry_taobao_category",
                    null,
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true)
            )
        }
    }

    /**
     * Returns false only for a "自定义" click on the publish-time item, after opening the picker;
     * every other click returns true and is left alone.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {

        // Matching uses itemType_2 and the child's display name, so renaming either the key or the
        // "自定义" label stops the picker from opening.
        if(entity.itemType_2 == "item_taobao_publish_time" && selectChildItemName == "自定义"){
            pickDate(host, entity, selectChildItemName)
            return false
        }

        return true

    }

    protected fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {

        entity?:return

        // The picker is seeded from the first selected child's DateBean; with no selection or a
        // null item, both dates start as empty strings.
        val selectedChildIndex = entity.selectChildItem.firstOrNull()
        val selectDate = selectedChildIndex?.item as DateBean?

        val customDateChildItem = entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?

        mDatePickManager.datePick(
            selectDate?.startDate ?: "",
            selectDate?.endDate ?: "", object : DatePickerManager.OnDatePickCallback {
                // Runs after the user confirms. It stores the new range on the custom child, or
                // skips that if the entity has none, then selects the child and notifies the host.
                override fun onGetDate(startDate: String, endDate: String) {
                    // 设置对应的日期项
                    customDateChildItem?.item = DateBean(startDate, endDate)

                    // Selecting after the item is set ensures the refreshed entity shows the new
                    // dates.
                    entity.updateSelectByName("自定义")

                    // 刷新
                    host.notifyEntityDataChanged(entity)
                }
                // Cancelling leaves the entity's selection and custom dates unchanged.
                override fun onCancel() {
                    return
                }
            })
    }

}
