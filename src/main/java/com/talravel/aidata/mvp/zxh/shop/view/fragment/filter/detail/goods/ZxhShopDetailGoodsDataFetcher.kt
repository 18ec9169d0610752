/*
 * Supplies option data for the filter items of the goods detail screen. The two time items get a
 * grouped date list built locally, and the industry category item gets a two-level category tree
 * loaded over the network. Any other item type is passed to the parent fetcher. Results reach the
 * view through mView.onGetFilterItemDataSuccess, not through the return value. getVolumeData and
 * getAmountData return fixed range presets, each with a label and optional lower and upper bounds.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.ZxhShopDetailDataFetcher
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class ZxhShopDetailGoodsDataFetcher : ZxhShopDetailDataFetcher() {
    /**
     * Dispatches on itemType_2. Both handled branches return null, so no Disposable is handed back
     * for the category request. Only the fallback branch returns what the parent gives.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "zxh_item_static_time", "zxh_item_include_time" -> {
                //收录时间/统计时间
                val dataList = ZxhTimeDataSource.generateDateList({
                    DateParseHelper.dateGenerate(85, false, false)
                }, true, false, false, false)

                // If mView is null, nothing is delivered and the date list built above is
                // discarded.
                mView?.run {
                    val dataSourceList = ArrayList<FilterChildItemGroup<*, *>>()
                    // Each header and its dates become one group, whose title and data are both
                    // the header name. The entry whose desc is "自定义" gets its fourth flag set to
                    // true; every other entry gets false.
                    dataList.forEach { (headerName, dates) ->
                        val itemList = ArrayList<FilterChildItem<*>>()
                        dates.forEach { date ->
                            itemList.add(
                                FilterChildItem(
                                    date.desc,
                                    date,
                                    false,
                                    date.desc == "自定义"
                                )
                            )
                        }
                        dataSourceList.add(FilterChildItemGroup(headerName, headerName, null, itemList))
                    }
                    onGetFilterItemDataSuccess(affectedItem, dataSourceList)
                }


            }
            "zxh_item_industry_category" -> {
                //拉取商品品类数据
                NetworkUtils.loadZxhGoodsIndustryList(mView as BaseContract.BaseView?) {
                    // A null result delivers nothing, so the view gets no callback for this item.
                    it?.let { dataList ->
                        dataList
                            .map { bean ->
                                val name = bean.classifyName.orEmpty()
                                // Each root category's children start with a "不限" entry that
                                // carries the root bean itself. Choosing it can therefore stand
                                // for the whole root category.
                                val childList = ArrayList<FilterChildItem<*>>().apply {
                                    //添加一个上级品类的全部按钮
                                    add(FilterChildItem("不限", bean))
                                    bean.childList?.let { itList ->
                                        addAll(itList
                                            .map { item ->
                                                val itemTag = item.classifyValue
                                                // A child with a null or blank classifyValue is
                                                // shown as "不限" with null data. For example, a child
                                                // whose classifyValue is "" becomes ("不限", null)
                                                // instead of using its own name.
                                                val isAllItemTag = itemTag.isNullOrBlank()
                                                val itemTitle = if (isAllItemTag) "不限"
                                                else item.classifyName.orEmpty()

                                                val itemData = if (isAllItemTag) null else item
                                                FilterChildItem(itemTitle, itemData)
                                            }
                                        )
                                    }
                                }
                                FilterChildItemGroup(name, bean, null, childList)
                            }.toMutableList().apply {
                                add(
                                    0, FilterChildItemGroup("不限", null)
                                )
                            }.run {
                                // mView is read again at delivery time, so a view that is gone by
                                // then gets no callback.
                                mView?.onGetFilterItemDataSuccess(affectedItem, this)
                            }
                    }

                }

            }
            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }

        return null


    }

    /**
     * The bounded ranges meet end to end: each upper bound equals the next range's lower bound, as
     * in 100-200 followed by 200-500. Entries built with fewer arguments, such as "5万以上" and
     * "自定义", use the constructor's defaults for the missing values.
     */
    override fun getVolumeData(): MutableList<InputNumberBean> {
        return mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("100以下", null, 100))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-500", 200, 500))
            add(InputNumberBean("500-1000", 500, 1000))
            add(InputNumberBean("1000-5000", 1000, 5000))
            add(InputNumberBean("5000-1万", 5000, 10_000))
            add(InputNumberBean("1万-5万", 10_000, 50_000))
            add(InputNumberBean("5万以上", 50_000))
            add(InputNumberBean("自定义"))

        }
    }

    /**
     * The labels count in units of 万 (10,000). For example, "50万-100万" maps to 500_000 up to
     * 1_000_000, and "500万以上" has a null upper bound.
     */
    override fun getAmountData(): MutableList<InputNumberBean> {
        return mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("1万以下", null, 10_000L))
            add(InputNumberBean("1万-5万", 10_000L, 50_000))
            add(InputNumberBean("5万-50万", 50_000L, 500_000))
            add(InputNumberBean("50万-100万", 500_000L, 1_000_000))
            add(InputNumberBean("100万-500万", 1_000_000L, 5_000_000))
            add(InputNumberBean("500万以上", 5_000_000L, null))
            add(InputNumberBean("自定义"))

        }
    }
}
