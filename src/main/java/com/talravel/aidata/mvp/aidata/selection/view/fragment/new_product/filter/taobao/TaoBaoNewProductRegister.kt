/*
 * Builds the item list for the Taobao new-product filter dialog and handles the brand item's jump
 * to a separate picker screen. injectFilterItem appends entities in the order they are shown. Each
 * entity carries association rules keyed on other items, mostly the goods-lib-type and industry
 * items. getCommonGoodsLibTypeRule supplies the recurring condition on the goods-lib-type item.
 * onChildItemClick opens the brand list for a blank brand click, writes the returned names back
 * into the entity and then still defers to the base handling.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.taobao

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaoBaoBrandListActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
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
import com.talravel.filter_ease.core.model.UIOptionBean

class TaoBaoNewProductRegister(activity: FragmentActivity) :
    BaseDateItemRegister(activity) {

    /**
     * Created on first use, so the result helper is only built once a brand jump actually happens.
     */
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Append order is display order. Several item types here are referenced by other entries'
     * rules, so renaming one means updating every rule that names it. The first entry defaults to
     * "昨日上新", which is also one of the three values the shop-style entry is tied to below.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 商品库类型
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_goods_lib_type",
                groupName = "商品库类型",
                defaultSelectName = "昨日上新",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )

        // Turns the supported industry id list into names, which the property rules below match
        // against.
        val taoBaoIndustryNameListByIds =
            CategoryUtils.getTaoBaoIndustryNameListByIds(
                CategoryUtils.mTaobaoSupportIndustryPropertyTagList
            )
        // Three alternative matches on the category item, combined with OR. The first two pair
        // each supported industry name with a different fixed suffix; the third is a fixed value
        // without any industry name. Any one match is enough before the opStrategy applies.
        val taoBaoPropertyRelatedRule = AssociateRuleGroup(
            rules = arrayOf(
                AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = taoBaoIndustryNameListByIds.map { "${it}@~@[]:1+" },
                ),
                AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = taoBaoIndustryNameListByIds.map { "${it}@~@[]:0" },
                ),
                AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = listOf("@~@[]:1"),
                )
            ).toList(),
            groupStrategy = GroupStrategy.OR,
            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
        )

        //属性多选
        val uiOptionBeanTaoBaoProperty = UIOptionBean(
            expandMoreText = "更多属性"
        )
        // AND means the property item needs both the category match above and the shared
        // goods-lib-type condition.
        val taoBaoPropertyRegisterGroup = AssociateRuleGroup(
            rules = arrayOf(
                taoBaoPropertyRelatedRule,
                getCommonGoodsLibTypeRule()
            ).toList(),
            groupStrategy = GroupStrategy.AND
        )

        // Its option data comes from TaoBaoNewProductFetcher, which branches on this item type to
        // load properties.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_property",
                groupName = "属性（多选）",
                displayName = "不限",
                affectedRule = taoBaoPropertyRegisterGroup,
                isRecord = true,
                uiOption = uiOptionBeanTaoBaoProperty,
            )
        )

        // 上架特征
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_shelf_feature",
                groupName = "上架特征",
                defaultSelectName = "全部新品",
            )
        )

        // 年份季节 TaoBaoFilterEntityCollection.getYearSeasonFilterEntity
        list.add(
            TaoBaoFilterEntityCollection.getYearSeasonFilterEntity(
                customAffectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry",
                            values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSuppportSeasonYearIndustryList
                            ),
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        getCommonGoodsLibTypeRule()
                    ),
                    groupStrategy = GroupStrategy.AND
                )
            )
        )

        // 适合年龄 TaoBaoFilterEntityCollection.getFitAgeFilterEntity
        list.add(
            TaoBaoFilterEntityCollection.getFitAgeFilterEntity(
                customAffectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry",
                            values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSuppportAgeIndustryList
                            ),
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        getCommonGoodsLibTypeRule()
                    ),
                    groupStrategy = GroupStrategy.AND
                )
            )
        )

        // 销量区间（输入框筛选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_volume",
                groupName = "销量区间",
                affectedRule = getCommonGoodsLibTypeRule()
            )
        )

        // 收藏区间（输入框筛选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_collect",
                groupName = "收藏区间",
                affectedRule = getCommonGoodsLibTypeRule()
            )
        )

        // 发货地
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_ship_address",
                groupName = "发货地",
                affectedRule = getCommonGoodsLibTypeRule(),
                isRecord = true,
            )
        )

        // 聚划算
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_juhuasuan",
                groupName = "聚划算",
                affectedRule = getCommonGoodsLibTypeRule(),
            )
        )

        // 商场同款
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_mall_eq",
                groupName = "商场同款",
                affectedRule = getCommonGoodsLibTypeRule(),
            )
        )

        // 市场类型
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_market_type",
                groupName = "市场类型"
            )
        )

        // 店铺类型（多选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "item_taobao_shop_type",
                groupName = "店铺类型（多选）",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry",
                            isReverse = false,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        getCommonGoodsLibTypeRule()
                    ),
                    groupStrategy = GroupStrategy.AND,
                ),
                isRecord = true
            )
        )

        // 店铺风格（多选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                groupName = "店铺风格（多选）",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry",
                            isReverse = false,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        AssociateRule(
                            itemType = "item_taobao_goods_lib_type",
                            values = listOf(
                                "昨日上新",
                                "当季新品",
                                "高库存新品"
                            ),
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE
                        )
                    ),
                    groupStrategy = GroupStrategy.AND,
                ),
                isRecord = true
            )
        )

        // 品牌
        list.add(
            ListJumpSelectorFilterEntity(
                itemType = "item_taobao_brand",
                groupName = "品牌（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                filterGroupName = "商品特征"
            )
        )

    }

    /**
     * Each call builds a new rule, so no two entities share one instance. The rule ties an item to
     * the goods-lib-type value "精选" using FILTER_VISIBLE. The shop-style entry does not use it and
     * lists its own three goods-lib-type values instead.
     */
    private fun getCommonGoodsLibTypeRule() = AssociateRule(
        itemType = "item_taobao_goods_lib_type",
        values = listOf("精选"),
        isReverse = false,
        opStrategy = FilterOpStrategy.FILTER_VISIBLE
    )


    /**
     * Intercepts clicks only for the brand item with a blank child name; every click, this one
     * included, still reaches the base implementation, whose result is returned.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "item_taobao_brand" && selectChildItemName.isBlank()) {
            // The picker receives the names already selected, so it can open with them
            // pre-checked, along with the host's current root category id.
            val intent = Intent(activity, TaoBaoBrandListActivity::class.java)
            intent.putStringArrayListExtra(
                "extra_select_list",
                ArrayList(entity.selectChildItem.map { it.itemName })
            )
            intent.putExtra("extra_root_category_id", host.getRequestParams("rootCategoryId").toString())
            // Request code 18 identifies this launch. The callback captures this entity and host,
            // so the result is written back to the same item that started the jump.
            mAvoidResultManager.startForResult(intent, 18, object :
                AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // A cancelled or failed pick leaves the current brand selection untouched.
                    if (resultCode == Activity.RESULT_OK) {
                        // If RESULT_OK arrives without the list extra, an empty list is used. That
                        // replaces the selection with nothing rather than keeping the old names.
                        val stringArrayListExtra =
                            data?.getStringArrayListExtra("extra_select_list")
                                ?: arrayListOf()
                        entity.updateSelectByNameCollection(stringArrayListExtra)
                        // Tells the dialog to refresh this entity after its selection has changed
                        // outside the dialog's own click handling.
                        host.notifyEntityDataChanged(entity)
                    }
                }
            })
        }
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

}
