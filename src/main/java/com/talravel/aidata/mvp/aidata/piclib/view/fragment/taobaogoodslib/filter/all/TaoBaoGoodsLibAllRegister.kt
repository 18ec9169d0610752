/*
 * Declares the filter items for the all tab of the Taobao goods library filter dialog and reacts
 * to clicks on their options. injectFilterItem appends every entity in a fixed order, each tagged
 * with a filterGroupName section. Several entities carry associate rules keyed on the industry or
 * industry-category item, so those items drive their visibility or data refresh. Publish time is
 * the single item reported as a date item, and initDatePickParams supplies the flag map for date
 * picking. onChildItemClick logs a tracking event for any click; for a blank-name click on brand
 * it opens the brand list screen and writes the returned names back into that entity.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.all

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

/**
 * 款式库 -> 全部 -> 筛选项注册中心
 * */
class TaoBaoGoodsLibAllRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * Lazy, so the manager is only built, from the constructor's activity, the first time the
     * brand list is launched; later launches reuse the same instance.
     */
    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * Appends to the caller's list and never clears it, so anything already present stays ahead of
     * these entries.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //价格
        list += FilterEntity(
            FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            "item_taobao_interval_price",
            "价格",
            filterGroupName = "商品特征"
        )
        //市场类型
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "item_taobao_market_type",
            "市场类型",
            filterGroupName = "基本信息"
        )

        //上架时间
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_publish_time", "上架时间",
            filterGroupName = "商品特征"
        )

        //智能过滤
        list += SwitchFilterEntity(
            itemType = "item_taobao_smart_filter",
            groupName = "智能过滤",
            affectedRule = AssociateRule(
                itemType = "item_taobao_industry",
                values = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportSmartFilterIndustryList),
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            filterGroupName = "商品特征"
        )

        //属性多选
        val propertyAssociations = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList).run {
            // An OR group over the same industry-category item, combining three value lists. With
            // supported names ["A","B"], the first rule holds "A@~@[]:1+" and "B@~@[]:1+", the
            // second "A@~@[]:0" and "B@~@[]:0", and the third always holds just "@~@[]:1". A match
            // on any one rule applies FILTER_VISIBLE_AND_REFRESH_DATA.
            AssociateRuleGroup(
                rules = listOf(
                    AssociateRule(
                        itemType = "item_taobao_industry_taobao_category",
                        values = this.map { "$it@~@[]:1+" },
                    ),
                    AssociateRule(
                        itemType = "item_taobao_industry_taobao_category",
                        values = this.map { "$it@~@[]:0" },
                    ),
                    AssociateRule(
                        itemType = "item_taobao_industry_taobao_category",
                        values = listOf("@~@[]:1"),
                    )
                ),
                groupStrategy = GroupStrategy.OR,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        }
        // The two-level multi-select property item shows "不限" by default, depends on the OR group
        // above, and is recorded; its expand label reads "更多属性".
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL, "item_taobao_property", "属性（多选）", displayName = "不限",
            affectedRule = propertyAssociations,
            isRecord = true, uiOption = UIOptionBean(expandMoreText = "更多属性"),
            filterGroupName = "商品特征"
        )

        //年份季节
        list += TaoBaoFilterEntityCollection.getYearSeasonFilterEntity()

        //适用年龄
        list += TaoBaoFilterEntityCollection.getFitAgeFilterEntity()

        //是否白底
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "item_taobao_is_white_bg",
            "是否白底",
            filterGroupName = "商品特征"
        )

        //品牌
        list += ListJumpSelectorFilterEntity(
            itemType = "item_taobao_brand",
            groupName = "品牌（多选）",
            affectedRule = AssociateRule(
                itemType = "item_taobao_industry",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true,
            filterGroupName = "商品特征"
        )

        // Goods status uses the plain three-column layout in the goods feature section.
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "item_taobao_goods_status",
            "商品状态",
            filterGroupName = "商品特征"
        )

        //商场同款
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "item_taobao_mall_eq",
            "商场同款",
            filterGroupName = "商品特征"
        )

        //发货地
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
            "item_taobao_ship_address",
            "发货地",
            isRecord = true,
            filterGroupName = "商品特征"
        )

        // Sales volume range reuses the numeric-input layout of price but sits in the goods data
        // section.
        list += FilterEntity(
            FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            "item_taobao_interval_volume",
            "销量区间",
            filterGroupName = "商品数据"
        )

        // Collect range is the second numeric-input item in the goods data section.
        list += FilterEntity(
            FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            "item_taobao_interval_collect",
            "收藏区间",
            filterGroupName = "商品数据"
        )

        //店铺类型（多选）
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "item_taobao_shop_type",
            "店铺类型（多选）",
            affectedRule = AssociateRule(
                "item_taobao_industry", opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
            ),
            isRecord = true,
            filterGroupName = "店铺特征"
        )

        //店铺风格（多选）
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
            "item_taobao_shop_style",
            "店铺风格（多选）",
            affectedRule = AssociateRule(
                itemType = "item_taobao_industry",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true,
            filterGroupName = "店铺特征"
        )

        // Last entry and the only one in the promotion section.
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "item_taobao_juhuasuan",
            "聚划算",
            filterGroupName = "推广特征"
        )
    }

    /**
     * True only for publish time; the numeric interval items such as price or sales volume return
     * false.
     */
    override fun isDateItemType(itemType: String): Boolean =
        itemType == "item_taobao_publish_time"

    /**
     * Runs the tracking call first, then the brand special case, and in every case returns
     * whatever the base implementation returns.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Fires on every child click, whatever the item, and reports the clicked entity's group
        // name as the title.
        BuriedPointUtil.buriedPoint(
            activity,
            "screen_warehouse_tao_all",
            "筛选-款式库-淘系-全部",
            mapOf("title" to entity.groupName)
        )

        // Brand is the only item with extra handling, and only when the clicked child name is
        // blank; all other clicks go straight to the base call.
        when {
            (entity.itemType == "item_taobao_brand" && selectChildItemName.isBlank()) -> {
                // Starts the brand list screen for multi-selection.
                val intent = Intent(activity, TaoBaoBrandListActivity::class.java)
                // Sends the names already selected on the brand entity; they are copied into an
                // ArrayList because the extra needs that type.
                intent.putStringArrayListExtra("extra_select_list", ArrayList(entity.getSelectChildItem().map { it.itemName }))
                // Forwards the host's current rootCategoryId request parameter as a string.
                intent.putExtra("extra_root_category_id", host.getRequestParams("rootCategoryId").toString())
                // Request code 18 identifies this launch; the callback closes over this entity and
                // host.
                mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback {
                    // Runs later, after the brand screen returns, not within this click call.
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // A cancelled or any other non-OK result leaves the current brand
                        // selection unchanged.
                        if (resultCode == Activity.RESULT_OK) {
                            // Null data or a missing extra both become an empty list, which is
                            // then passed on as the new selection.
                            val selectNameList = data?.getStringArrayListExtra("extra_select_list")?: arrayListOf()
                            // Replaces the entity's selection with exactly the returned names.
                            entity.updateSelectByNameCollection(selectNameList)
                            // Tells the host the brand entity changed so its view reflects the new
                            // selection.
                            host.notifyEntityDataChanged(entity)
                        }
                    }
                })
            }
        }

        // The base result cannot reflect the brand choice, since that arrives through the callback
        // afterwards.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    /**
     * The only flag handed to date picking sets isNotContainYesterday to true.
     */
    override fun initDatePickParams(): Map<String, Boolean> =
        mapOf("isNotContainYesterday" to true)

}
