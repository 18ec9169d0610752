/*
 * Demonstrates the filter dialog from an activity. On startup it runs two demo routines: one
 * builds a nested association rule group, the other sorts the items from ItemRegister with
 * TopologicalSort and logs the result. It then seeds mChooseParamMap with initial selections. On a
 * button click it creates and configures the dialog once, passes it a fresh data map, shows it,
 * and copies the selection the dialog reports back into mChooseParamMap. The companion object
 * builds a shared sample category list once, when the class loads.
 */
package com.talravel.aidata.widget.filter.filter_sample

import android.widget.Button

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.TopologicalSort

class FilterActivity : BaseActivity() {

    /**
     * Assigned on the first button click only; the isInitialized check below guards every later
     * use.
     */
    private lateinit var mChooseFragment: FilterDialogFragment
    /**
     * Holds the initial selections given to the dialog, and afterwards the latest result it
     * reported. Keys are parameter names and values are mostly strings.
     */
    var mChooseParamMap: MutableMap<String, Any> = mutableMapOf()

    override fun getLayoutId(): Int = R.layout.activity_filter


    override fun initWidget() {
        super.initWidget()
        val data = mutableListOf<String>()

        testProcessRuleGroup()
        testTopologicalSort()
        // Seeded after both demo routines, so neither of them sees these values.
        mChooseParamMap["rootCategoryId"] = "5"
        mChooseParamMap["categoryId"] = "1-122"
        mChooseParamMap["brandList"] = "测试外部传入初始值"
        mChooseParamMap["startTime"] = DateUtils.getDate(-7)
        mChooseParamMap["endTime"] = DateUtils.getYesterdayDate()
        mChooseParamMap["minPrice"] = "120"
        mChooseParamMap["maxPrice"] = "180"
        findViewById<Button>(R.id.button).setOnClickListener {
            // The dialog is created and configured once, then reused on later clicks
            if (!::mChooseFragment.isInitialized) {
                // The same tag is passed to show below, so both calls refer to one dialog by one
                // name.
                mChooseFragment = BaseFilterDialogFragment.getFilterFragment(
                    FilterDialogFragment::class.java,
                    supportFragmentManager,
                    "ImageSearchFilterFragment 8"
                )
                // Register, data fetcher, params converter, name and initial selections are set
                // only on creation. A later click reuses this configuration as it was, without
                // calling setInitSelectParams again.
                mChooseFragment
                    .setFilterItemRegister(TaoBaoFilterItemRegister(this))
                    .setDataFetcher(TaoBaoDataFetcher())
                    .setDataParamsConvert(TaoBaoParamsConvert())
                    .setFilterName("筛选名字")
                    .setInitSelectParams(mChooseParamMap)
            }
            // A LinkedHashMap keeps keys in insertion order (noteType, then industry). A fresh map
            // is built on each click.
            val testDataMap: MutableMap<String, Any> = LinkedHashMap()
            testDataMap["noteType"] = "外部"
            testDataMap["industry"] = "鞋靴"

            mChooseFragment.setFilterData(testDataMap) {
                // The map is cleared and refilled in place rather than reassigned, so the object
                // passed to setInitSelectParams is the one that now holds the result.
                mChooseParamMap.clear()
                mChooseParamMap.putAll(it)
                KhLog.e("ChooseResult $mChooseParamMap")
            }.show(supportFragmentManager, "ImageSearchFilterFragment 8")
            mChooseFragment.getFilterSelectedNum()
        }
    }

    /**
     * Fills a list from ItemRegister in its declaration order, reorders it with
     * TopologicalSort.process and logs each entry's itemType_2 in the new order.
     */
    private fun testTopologicalSort() {
        val register = ItemRegister()

        val list = mutableListOf<FilterEntity<*>>()
        register.injectFilterItem(list)

        val sortList = TopologicalSort.process(list)
        KhLog.e("process ${sortList.map { it.itemType_2 }}")
    }

    private fun testProcessRuleGroup() {
        // The outer group joins two parts with AND: a reversed rule on
        // item_taobao_industry_taobao_category, and an inner AND group of the gender and category
        // rules.
        AssociateRuleGroup(
            data = listOf(
                AssociateRule(
                    "item_taobao_industry_taobao_category",
                    listOf("男装@~@[]:1+", "女装"),
                    logicReverse = true
                ),
                AssociateRuleGroup(
                    data = listOf(
                        AssociateRule(
                            "ZhiKuan_item_gender",
                            listOf(
                                "行业1",
                                "行业2"
                            )
                        ),
                        AssociateRule(
                            "item_taobao_item_category",
                            listOf(
                                "品类01",
                                "品类02"
                            ),
                            false
                        )
                    ),
                    groupStrategy = GroupStrategy.AND
                )
            ),
            filterOpStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
            groupStrategy = GroupStrategy.AND
        )

        val map: MutableMap<String, Any?> = mutableMapOf()
    }

    class ParamsCovert : BaseParamsConvert() {
        override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        }

        override fun convert(
            entity: com.talravel.filter_ease.core.model.FilterEntity<*>,
            selectChildItem: List<FilterChildItem<*>>,
            resultMap: MutableMap<String, Any>
        ) {
        }

        override fun convertMultiLevel(
            entity: com.talravel.filter_ease.core.model.FilterEntity<*>,
            selectChildItem: List<FilterChildItemGroup<*, *>>,
            resultMap: MutableMap<String, Any>
        ) {
        }

        override fun reverseConvert(
            itemType: String,
            paramsMap: Map<String, Any>,
            resultList: MutableList<String>
        ) {
            // Gives a fixed value for two item types. Any other type adds nothing to resultList.
            when (itemType) {
                "ZhiKuan_item_gender" -> {
                    resultList.add("行业1")
                }
                "item_taobao_item_category" -> {
                    resultList.add("2")
                }
            }
        }

        override fun reverseMultiLevelConvert(
            itemType: String,
            paramsMap: Map<String, Any>,
            resultList: MutableMap<String, MutableList<String>>
        ) {
            // The base behaviour runs first. Assigning the "男装" key afterwards replaces any list
            // the super call stored under that same key.
            super.reverseMultiLevelConvert(itemType, paramsMap, resultList)
            when (itemType) {
                "item_taobao_industry_taobao_category" -> {
                    resultList["男装"] = mutableListOf("测试1", "测试2")
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and filled once, when
         * the class is initialised.
         */
        var mCategoryList: MutableList<CategoryBean> = mutableListOf()

        init {
            // The first entry has an empty id and the name "不限", ahead of the 20 generated
            // categories.
            mCategoryList.add(
                CategoryBean(
                    firstCategory = CategoryBean.First(
                        id = "",
                        name = "不限"
                    )
                )
            )
            for (i in 0 until 20) {
                val bean = CategoryBean(
                    firstCategory = CategoryBean.First(
                        id = "$i", name = "行业-$i"
                    ), secondCategories = mutableListOf<CategoryBean.Second>().apply {
                        // The number of second categories is (i + 2) % 10. For example, i = 0
                        // gives 2 (ids 0-0 and 0-1), i = 8 gives 0 and i = 9 gives 1.
                        for (j in 0 until (i + 2) % 10) {
                            add(
                                CategoryBean.Second(
                                    id = "$i-$j",
                                    name = "品类-$i-$j"
                                )
                            )
                        }
                    })
                mCategoryList.add(bean)
            }
        }
    }
}
