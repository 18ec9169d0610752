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
     * Lazy, so the result manager is created only when the brand list is first opened.
     */
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * The itemType_2 keys here are matched by association rules, by the fetcher and by
     * onChildItemClick. Renaming one needs every matching string changed too.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 商品库类型
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_goods_lib_type",
                itemName = "商品库类型",
                selectChildItemStr = "昨日上新",
                verticalLineRuleGroup = AssociateRule(
                    relatedItem2 = "item_taobao_industry",
                    isReverse = false,
                    associateStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isNeedRequestData = true
            )
        )

        // Names of the supported industries, used below to build the fuzzy-matched category
        // values.
        val taoBaoIndustryNameListByIds =
            CategoryUtils.getTaoBaoIndustryNameListByIds(
                CategoryUtils.mTaobaoSupportIndustryPropertyTagList
            )
        // OR of three patterns on the category item. For an industry name "X" it matches
        // "X@~@[]:1+" or "X@~@[]:0", or any value fuzzy-matching "@~@[]:1". An empty industry list
        // leaves only the third rule able to match.
        val taoBaoPropertyRelatedRule = AssociateRuleGroup(
            ruleList = arrayOf(
                AssociateRule(
                    relatedItem2 = "item_taobao_industry_taobao_category",
                    relatedItemValueList = taoBaoIndustryNameListByIds.map { "${it}@~@[]:1+" },
                    isFuzzyMatch = true
                ),
                AssociateRule(
                    relatedItem2 = "item_taobao_industry_taobao_category",
                    relatedItemValueList = taoBaoIndustryNameListByIds.map { "${it}@~@[]:0" },
                    isFuzzyMatch = true
                ),
                AssociateRule(
                    relatedItem2 = "item_taobao_industry_taobao_category",
                    relatedItemValueList = listOf("@~@[]:1"),
                    isFuzzyMatch = true
                )
            ).toList(),
            groupStrategy = GroupStrategy.OR,
            associateStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
        )

        //属性多选
        val uiOptionBeanTaoBaoProperty = UIOptionBean(
            multiPartButton2Title = "更多属性"
        )
        // AND means the property item needs a category match and goods lib type "精选" at once.
        val taoBaoPropertyRegisterGroup = AssociateRuleGroup(
            ruleList = arrayOf(
                taoBaoPropertyRelatedRule,
                getCommonGoodsLibTypeRule()
            ).toList(),
            groupStrategy = GroupStrategy.AND
        )

        // isNeedRequestData sends this item through TaoBaoNewProductFetcher, which limits it to
        // the "风格" group.
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType_2 = "item_taobao_property",
                itemName = "属性（多选）",
                unlimitedItemName = "不限",
                verticalLineRuleGroup = taoBaoPropertyRegisterGroup,
                isNeedRequestData = true,
                uiOptionBean = uiOptionBeanTaoBaoProperty,
            )
        )

        // 上架特征
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_shelf_feature",
                itemName = "上架特征",
                selectChildItemStr = "全部新品",
            )
        )

        // 年份季节 TaoBaoFilterEntityCollection.getYearSeasonFilterEntity
        list.add(
            TaoBaoFilterEntityCollection.getYearSeasonFilterEntity(
                rule = AssociateRuleGroup(
                    ruleList = listOf(
                        AssociateRule(
                            relatedItem2 = "item_taobao_industry",
                            relatedItemValueList = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSuppportSeasonYearIndustryList
                            ),
                            associateStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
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
                rule = AssociateRuleGroup(
                    ruleList = listOf(
                        AssociateRule(
                            relatedItem2 = "item_taobao_industry",
                            relatedItemValueList = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSuppportAgeIndustryList
                            ),
                            associateStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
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
                itemType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType_2 = "item_taobao_interval_volume",
                itemName = "销量区间",
                verticalLineRuleGroup = getCommonGoodsLibTypeRule()
            )
        )

        // 收藏区间（输入框筛选）
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType_2 = "item_taobao_interval_collect",
                itemName = "收藏区间",
                verticalLineRuleGroup = getCommonGoodsLibTypeRule()
            )
        )

        // 发货地
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType_2 = "item_taobao_ship_address",
                itemName = "发货地",
                verticalLineRuleGroup = getCommonGoodsLibTypeRule(),
                isNeedRequestData = true,
            )
        )

        // 聚划算
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_juhuasuan",
                itemName = "聚划算",
                verticalLineRuleGroup = getCommonGoodsLibTypeRule(),
            )
        )

        // 商场同款
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_mall_eq",
                itemName = "商场同款",
                verticalLineRuleGroup = getCommonGoodsLibTypeRule(),
            )
        )

        // 市场类型
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_market_type",
                itemName = "市场类型"
            )
        )

        // 店铺类型（多选）
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType_2 = "item_taobao_shop_type",
                itemName = "店铺类型（多选）",
                verticalLineRuleGroup = AssociateRuleGroup(
                    ruleList = listOf(
                        AssociateRule(
                            relatedItem2 = "item_taobao_industry",
                            isReverse = false,
                            associateStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        getCommonGoodsLibTypeRule()
                    ),
                    groupStrategy = GroupStrategy.AND,
                ),
                isNeedRequestData = true
            )
        )

        // 店铺风格（多选）
        list.add(
            FilterEntity(
                itemType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType_2 = "item_taobao_shop_style",
                itemName = "店铺风格（多选）",
                verticalLineRuleGroup = AssociateRuleGroup(
                    ruleList = listOf(
                        AssociateRule(
                            relatedItem2 = "item_taobao_industry",
                            isReverse = false,
                            associateStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        AssociateRule(
                            relatedItem2 = "item_taobao_goods_lib_type",
                            relatedItemValueList = listOf(
                                "昨日上新",
                                "当季新品",
                                "高库存新品"
                            ),
                            associateStrategy = FilterOpStrategy.FILTER_VISIBLE
                        )
                    ),
                    groupStrategy = GroupStrategy.AND,
                ),
                isNeedRequestData = true
            )
        )

        // 品牌
        list.add(
            ListJumpSelectorFilterEntity(
                itemType_2 = "item_taobao_brand",
                itemName = "品牌（多选）",
                rule = AssociateRule(
                    relatedItem2 = "item_taobao_industry",
                    isReverse = false,
                    associateStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isNeedRequestData = true,
                goodFeatureLabel = "商品特征"
            )
        )

    }

    /**
     * A new rule is built on each call, so the items never share one rule instance. It shows an
     * item only when the goods lib type is "精选".
     */
    private fun getCommonGoodsLibTypeRule() = AssociateRule(
        relatedItem2 = "item_taobao_goods_lib_type",
        relatedItemValueList = listOf("精选"),
        isReverse = false,
        associateStrategy = FilterOpStrategy.FILTER_VISIBLE
    )


    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // A blank child name on the brand item opens the brand list screen. The current brand
        // names and the root category id are passed in.
        if (entity.itemType_2 == "item_taobao_brand" && selectChildItemName.isBlank()) {
            val intent = Intent(activity, TaoBaoBrandListActivity::class.java)
            intent.putStringArrayListExtra(
                "extra_select_list",
                ArrayList(entity.selectChildItem.map { it.itemName })
            )
            intent.putExtra("extra_root_category_id", host.getRequestParams("rootCategoryId").toString())
            // The result returns through this callback under request code 18. A code already used
            // by the same manager would mix up results.
            mAvoidResultManager.startForResult(intent, 18, object :
                AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Only a RESULT_OK result changes the selection. With OK but no list extra, an
                    // empty list is applied instead of keeping the old picks.
                    if (resultCode == Activity.RESULT_OK) {
                        val stringArrayListExtra =
                            data?.getStringArrayListExtra("extra_select_list")
                                ?: arrayListOf()
                        entity.updateSelectByNameCollection(stringArrayListExtra)
                        host.notifyEntityDataChanged(entity)
                    }
                }
            })
        }
        // The parent handler runs for every click, including the one that launched the brand
        // screen.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

}
