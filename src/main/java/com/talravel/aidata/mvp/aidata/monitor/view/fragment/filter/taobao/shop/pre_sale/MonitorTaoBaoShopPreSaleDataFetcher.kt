/*
 * Supplies option lists for the shop pre-sale filter by branching on itemType_2. Industry and
 * category go through the inherited loader, while statistic time, sales status, pre-sale type,
 * start time and pre-sale days are built locally and pushed straight to mView. Only the
 * sales-status branch returns null at once; every other branch, including unmatched types, ends in
 * super.getData and returns its Disposable.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.pre_sale

import com.talravel.aidata.mvp.aidata.goods.model.PresellBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorTaoBaoShopPreSaleDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            //行业和类目
            "item_taobao_industry_taobao_category" -> getIndustryAndCategoryList(
                affectedItem,
                true
            )
            //统计时间
            "item_taobao_statistic_time" -> {
                // Builds the date options the same way as the overview fetcher, but passes 29 to
                // dateGenerate instead of 28; the "自定义" entry is marked isCustom.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, DateParseHelper.dateGenerate(
                        29, addUnLimitAtFirst = false, addCustomAtLast = true
                    ).map {
                        FilterChildItem(
                            it.desc,
                            it,
                            isCustom = it.desc == "自定义"
                        )
                    })
            }
            // 销售状态
            "item_taobao_goods_status" -> {
                // Each FilterChildItem here takes the same string as both its label and its value.
                val statusList = mutableListOf<String>().apply {
                    add("不限")
                    add("预售中")
                    add("已结束")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, statusList.map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
                // Returning here skips super.getData, unlike the other locally built lists.
                return null
            }
            // 预售类型
            "item_taobao_hot_sale_type" -> {
                // Pre-sale type has no "不限" entry, so these three options are the only choices.
                val statusList = mutableListOf<String>().apply {
                    add("新品预售")
                    add("全款预售")
                    add("定金预售")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, statusList.map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }

            // 预售开始时间
            "item_taobao_pre_sale_start_time" -> {
                val list = mutableListOf<String>().apply {
                    add("不限")
                    add("本期开始预售商品")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }

            // 预售天数
            "item_taobao_pre_sale_days" -> {
                // Each PresellBean's title becomes the visible label, and the whole bean is the
                // item's value.
                var list: ArrayList<PresellBean> = initPreSaleDayData()
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(
                        it.title,
                        it
                    )
                })
            }
        }

        return super.getData(updateItems, affectedItem)
    }

    /**
     * Builds the fixed day ranges in display order. The first two arguments run high then low, so
     * "2~3" holds "3" then "2". The open-ended "14以上" leaves the first argument empty with "14"
     * second, and "不限" leaves both empty.
     */
    private fun initPreSaleDayData(): ArrayList<PresellBean> {
        val list = arrayListOf<PresellBean>()
        list.add(PresellBean("", "", "不限"))
        list.add(PresellBean("1", "1", "1"))
        list.add(PresellBean("3", "2", "2~3"))
        list.add(PresellBean("5", "3", "3~5"))
        list.add(PresellBean("7", "5", "5~7"))
        list.add(PresellBean("14", "7", "7~14"))
        list.add(PresellBean("", "14", "14以上"))
        return list
    }
}
