/*
 * Supplies option lists for filter items, dispatching on the affected item's itemType_2. Five
 * types are built locally and delivered synchronously through mView.onGetFilterItemDataSuccess.
 * Any other type goes to the base fetcher. Each InputNumberBean option carries a title and
 * optional min and max numbers. Only the "自定义" entry is built with its last FilterChildItem flag
 * set to true.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class ZxhLiveLibDataFetcher : ZxhBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // None of the first four branches returns after delivering its list, so control reaches
        // the super.getData call at the end and the base fetcher also runs for those types. Only
        // the goods-price branch returns null and skips it.
        when (affectedItem.itemType_2) {
            "zxh_item_interval_viewer_num" -> {
                // Viewer-number options reuse the inherited getFansList beans rather than a list
                // of their own.
                getFansList().let {
                    // With no view attached, the branch hands the item to the base fetcher instead
                    // of building options.
                    val view = mView ?: return super.getData(updateItems, affectedItem)
                    val list = ArrayList<FilterChildItem<InputNumberBean>>()
                    for (fansBean in it) {
                        list.add(
                            FilterChildItem(
                                fansBean.title,
                                fansBean,
                                false,
                                fansBean.title == "自定义"
                            )
                        )
                    }
                    view.onGetFilterItemDataSuccess(affectedItem, list)
                }
            }
            "zxh_interval_amount" -> {
                val view = mView ?: return super.getData(updateItems, affectedItem)
                val list = ArrayList<FilterChildItem<InputNumberBean>>()
                for (fansBean in getAggSaleAmountList()) {
                    list.add(
                        FilterChildItem(
                            fansBean.title,
                            fansBean,
                            false,
                            fansBean.title == "自定义"
                        )
                    )
                }
                view.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "zxh_interval_volume" -> {
                val view = mView ?: return super.getData(updateItems, affectedItem)
                val list = ArrayList<FilterChildItem<InputNumberBean>>()
                for (fansBean in getAggSaleVolumeList()) {
                    list.add(
                        FilterChildItem(
                            fansBean.title,
                            fansBean,
                            false,
                            fansBean.title == "自定义"
                        )
                    )
                }
                view.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "zxh_item_live_status" -> {
                val view = mView ?: return super.getData(updateItems, affectedItem)
                val list = ArrayList<FilterChildItem<String>>()
                // Status options are plain strings in which title and value are the same text,
                // built with the two-argument FilterChildItem constructor.
                for (status in listOf(
                    "不限",
                    "正在直播",
                    "结束直播"
                )) {
                    list.add(FilterChildItem(status, status))
                }
                view.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "zxh_item_interval_goods_price" -> {
                val list = ArrayList<InputNumberBean>()
                list.add(
                    InputNumberBean(
                        "不限",
                        null,
                        null
                    )
                )
                // The first bands are set out by hand: "不限" and "自定义" have both bounds null, and
                // "50以下" has only a max of 50.
                list.add(InputNumberBean("50以下", null, 50))
                list.add(InputNumberBean("50-100", 50, 100))
                // Generates 14 bands of width 100. For example, i = 1 gives "100-200" and i = 14
                // gives "1400-1500". Together with the four fixed entries, that makes 18 options.
                for (i in 1..14) {
                    val left = i * 100
                    val right = (i + 1) * 100
                    list.add(InputNumberBean("$left-$right", left.toLong(), right.toLong()))
                }
                list.add(
                    InputNumberBean(
                        "自定义",
                        null,
                        null
                    )
                )
                // Unlike the other branches, a missing view here returns null and does not fall
                // back to the base fetcher.
                val view = mView ?: return null
                val resultList = ArrayList<FilterChildItem<InputNumberBean>>()
                for (bean in list) {
                    resultList.add(
                        FilterChildItem(
                            bean.title,
                            bean,
                            false,
                            bean.title == "自定义"
                        )
                    )
                }
                view.onGetFilterItemDataSuccess(affectedItem, resultList)
                return null
            }

        }
        return super.getData(updateItems, affectedItem)
    }

    /**
     * Sale-volume bands: the first three have both bounds, "1万以上" has only a min of 10000, and
     * "不限" and "自定义" have none.
     */
    private fun getAggSaleVolumeList(): List<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("100-200", 100, 200))
        list.add(InputNumberBean("200-1000", 200, 1000))
        list.add(InputNumberBean("1000-1万", 1000, 10000))
        list.add(InputNumberBean("1万以上", 10000, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Sale-amount bands in raw numbers, for example "50万-100万" is 500_000 to 1_000_000. The
     * converter registered for zxh_interval_amount has isNeedMultiplyBy100 set.
     */
    private fun getAggSaleAmountList(): List<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("50万以下", null, 500_000))
        list.add(InputNumberBean("50万-100万", 500_000, 1_000_000))
        list.add(InputNumberBean("100万-200万", 1_000_000, 2_000_000))
        list.add(InputNumberBean("200万-500万", 2_000_000, 5_000_000))
        list.add(InputNumberBean("500万以上", 5_000_000, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    override fun getStaticTimesDataList(): MutableMap<String, List<DateBean>> {
        // The date generator is passed as a lambda, so generateDateList decides when
        // DateParseHelper.dateGenerate runs.
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(29, false, true) },
            false,
            false,
            false,
            false
        )
    }

}
