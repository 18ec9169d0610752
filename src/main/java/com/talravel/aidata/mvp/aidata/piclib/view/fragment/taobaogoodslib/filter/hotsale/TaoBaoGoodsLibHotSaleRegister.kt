/*
 * Builds the filter panel for the hot-sale view of the Taobao goods library, on top of
 * BaseDateItemRegister. injectFilterItem appends entities in a fixed order, and several carry
 * AssociateRule links that tie one item's visibility or data to another item's selection. Three of
 * the registered types (statistic time, first publish time, white background) get their option
 * lists from TaoBaoGoodsLibHotSaleDataFetcher. onChildItemClick logs every click and, for the
 * brand item, opens a separate selection screen whose result is written back into the entity
 * before the host is notified. isDateItemType and initDatePickParams feed date handling back to
 * the base register.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.hotsale

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaoBaoBrandListActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class TaoBaoGoodsLibHotSaleRegister(
    supportActivity: FragmentActivity,
) : BaseDateItemRegister(supportActivity) {

    /**
     * Lazy, so the result manager is created from the activity only when the brand screen is first
     * opened.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entities are appended in the order shown, each tagged with one of the filterGroupName
     * sections 基本信息, 商品特征, 商品数据, 店铺特征 or 推广特征.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Starts with 近7天 preselected; the choices themselves come from the fetcher's
        // statistic-time branch.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_statistic_time",
                groupName = "统计时间",
                defaultSelectName = "近7天",
                filterGroupName = "基本信息")
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_market_type",
                groupName = "市场类型",
                filterGroupName = "基本信息")
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_price",
                groupName = "价格",
                filterGroupName = "商品特征")
        )
        // Uses FILTER_VISIBLE on item_taobao_goods_lib_type with the single value 首发热销, so this
        // item is tied to that one choice of library type.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_first_publish_time",
                groupName = "首次上架时间",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    values = listOf("首发热销"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
                filterGroupName = "商品特征")
        )
        // The rule's values are industry names converted from the smart-filter ID list, so an
        // industry selection matching one of those names is what this switch is linked to.
        list.add(
            SwitchFilterEntity(
                itemType = "item_taobao_smart_filter",
                groupName = "智能过滤",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    values = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportSmartFilterIndustryList),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                filterGroupName = "商品特征"
            )
        )
        // Computed once here and reused by the first two rules of the property group below.
        val propertyIndustryNames = CategoryUtils.getTaoBaoIndustryNameListByIds(
            CategoryUtils.mTaobaoSupportIndustryPropertyTagList
        )
        // The three rules are combined with GroupStrategy.OR, so any one matching is enough. For
        // an industry name X from the list, the accepted category values are X@~@[]:1+ and
        // X@~@[]:0, plus the bare value @~@[]:1.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_property",
                groupName = "属性（多选）",
                isRecord = true,
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = propertyIndustryNames.map { "$it@~@[]:1+" },
                        ),
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = propertyIndustryNames.map { "$it@~@[]:0" },
                        ),
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = listOf("@~@[]:1"),
                        )
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                uiOption = UIOptionBean(
                    expandMoreText = "更多属性"
                ),
                displayName = "不限",
                filterGroupName = "商品特征"
            )
        )
        // Year-season and fit-age entities come prebuilt from the shared collection and sit
        // between property and white background.
        list.add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity())
        list.add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity())
        // Its 不限, 是 and 否 options are supplied by the fetcher.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_is_white_bg",
                groupName = "是否白底",
                filterGroupName = "商品特征"
            )
        )
        // The rule lists no values, so it names only the industry item. Brand choices are picked
        // on a separate screen opened from onChildItemClick.
        list.add(
            ListJumpSelectorFilterEntity(
                itemType = "item_taobao_brand",
                groupName = "品牌（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                filterGroupName = "商品特征"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_mall_eq",
                groupName = "商场同款",
                filterGroupName = "商品特征"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_goods_status",
                groupName = "商品状态",
                filterGroupName = "商品特征"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_ship_address",
                groupName = "发货地",
                isRecord = true,
                filterGroupName = "商品特征"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_volume",
                groupName = "销量区间",
                filterGroupName = "商品数据"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_collect",
                groupName = "收藏区间",
                filterGroupName = "商品数据"
            )
        )
        // Uses FILTER_ONLY_DATA_REFRESH, while the other industry-linked items use
        // FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "item_taobao_shop_type",
                groupName = "店铺类型（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true,
                filterGroupName = "店铺特征"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                groupName = "店铺风格（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                filterGroupName = "店铺特征"
            )
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_juhuasuan",
                groupName = "聚划算",
                filterGroupName = "推广特征"
            )
        )

    }

    /**
     * True only for the two date item types; every other type, including unknown ones, gives
     * false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_first_publish_time" || itemType == "item_taobao_statistic_time"
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ): Boolean {
        // Logged on every child click of any entity before any branching, with the entity's
        // groupName as the title.
        BuriedPointUtil.buriedPoint(activity,
            "screen_warehouse_tao_hot",
            "筛选-款式库-淘系-热销",
            mapOf("title" to entity.groupName))
        // Only the brand item with a blank child name opens the list screen; a non-blank name goes
        // straight to the base handler.
        if (entity.itemType_2 == "item_taobao_brand" && selectChildItemName.isBlank()) {
            //品牌(多选)
            val intent = Intent(activity, TaoBaoBrandListActivity::class.java)
            // The current selection's names are passed along, so the list screen receives what is
            // already chosen.
            intent.putStringArrayListExtra(
                "extra_select_list",
                ArrayList(entity.selectChildItem.map { it.itemName })
            )
            // Sends the host's rootCategoryId request parameter as a string; a null parameter
            // becomes the text null through toString.
            intent.putExtra(
                "extra_root_category_id",
                host.getRequestParams("rootCategoryId").toString()
            )
            // The callback runs later, after the brand screen finishes. The base handler below has
            // already been called by then.
            mAvoidResultManager.startForResult(intent,
                18,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // Cancels and other result codes leave the entity's selection unchanged.
                        // An OK result without the extra passes an empty list.
                        if (resultCode == Activity.RESULT_OK) {
                            val list = data?.getStringArrayListExtra(
                                "extra_select_list"
                            ) ?: arrayListOf()
                            entity.updateSelectByNameCollection(list)
                            // Notifies the host only after the selection is replaced, so it reads
                            // the updated names.
                            host.notifyEntityDataChanged(entity)
                        }
                    }
                })
        }
        // Reached for every click, including the brand click that just launched the screen.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    /**
     * The same single flag applies to both date items this register reports through
     * isDateItemType.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isNotContainYesterday" to true)
    }
}
