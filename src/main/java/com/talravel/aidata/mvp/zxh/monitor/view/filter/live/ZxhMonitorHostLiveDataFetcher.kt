/*
 * Supplies the option lists for the live-goods monitor filter panel. getData checks the affected
 * item's type, builds that item's child options and hands them to the attached view, and passes
 * every other type to the base fetcher. Interval items are filled synchronously from fixed
 * InputNumberBean lists. The ship-address item is read from a bundled JSON asset through an RxJava
 * chain, and that chain's Disposable is returned. The class also overrides the fans list and the
 * two date-list providers declared by the base fetcher.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.FileUtils
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhShipAddressBean
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.ResourceSubscriber

/**
 * Open, and ZxhMonitorHostLiveGoodsDataFetcher extends it to replace only getStaticTimesDataList
 * while keeping every option list here.
 */
open class ZxhMonitorHostLiveDataFetcher : ZxhBaseDataFetcher() {

    /**
     * A Disposable comes back only from the ship-address and base-class branches. The interval
     * branches call the view before returning null, so the caller has nothing to cancel. If mView
     * is null, the built lists are dropped silently.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType) {
            "zxh_item_ship_address" -> {
                getShipAddress(affectedItem)
            }
            "zxh_item_interval_host_fans" -> {
                // Calls the overridable getFansList, so a subclass that overrides it changes this
                // branch too.
                val fansList = getFansList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItem<*>>().also {
                        // Each bean becomes one child whose data is the bean itself. Only the
                        // entry titled 自定义 gets isCustom, so renaming that title in a list would
                        // stop it being flagged.
                        for (item in fansList) {
                            it.add(
                                FilterChildItem(
                                    item.title, item,
                                    isCustom = item.title == "自定义"
                                )
                            )
                        }
                    }
                )
                null
            }
            "zxh_item_interval_live_num" -> {
                // Same conversion as the fans branch, applied to the getLiveNumList entries.
                val fansList = getLiveNumList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItem<*>>().also {
                        for (item in fansList) {
                            it.add(
                                FilterChildItem(
                                    item.title, item,
                                    isCustom = item.title == "自定义"
                                )
                            )
                        }
                    }
                )
                null
            }
            "zxh_item_interval_agg_sale_amount" -> {
                val aggSaleAmountList = getAggSaleAmountList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItem<*>>().also {
                        for (item in aggSaleAmountList) {
                            it.add(
                                FilterChildItem(
                                    item.title, item,
                                    isCustom = item.title == "自定义"
                                )
                            )
                        }
                    }
                )
                null
            }
            "zxh_item_interval_agg_sale_volume" -> {
                val aggSaleVolumeList = getAggSaleVolumeList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItem<*>>().also {
                        for (item in aggSaleVolumeList) {
                            it.add(
                                FilterChildItem(
                                    item.title, item,
                                    isCustom = item.title == "自定义"
                                )
                            )
                        }
                    }
                )
                null
            }
            else -> {
                // Other types, including zxh_item_static_time and zxh_item_industry_category from
                // the live-goods register, are handled by ZxhBaseDataFetcher, and its result is
                // passed through.
                super.getData(updateItems, affectedItem)
            }
        }
    }

    /**
     * 直播场次
     */
    private fun getLiveNumList(): List<InputNumberBean> {
        // Seven entries are built. 不限 comes first with both bounds null. Then come 1 to 5 as exact
        // counts, where the entry "3" gives min 3 and max 3. Last is 自定义, also with null bounds.
        return ArrayList<InputNumberBean>().also {
            it.add(InputNumberBean(title = "不限", minNumber = null, maxNumber = null))
            for (i in 1L..5L) {
                it.add(InputNumberBean(title = "$i", minNumber = i, maxNumber = i))
            }

            it.add(InputNumberBean(title = "自定义", minNumber = null, maxNumber = null))
        }

    }

    /**
     * 直播销量
     */
    private fun getAggSaleVolumeList(): List<InputNumberBean> {
        // Adjacent bands share their endpoint: 100-200 ends at 200 and 200-1000 starts at 200.
        // 1万以上 has min 10000 and a null max.
        return ArrayList<InputNumberBean>().also {
            it.add(InputNumberBean(title = "不限", minNumber = null, maxNumber = null))
            it.add(InputNumberBean(title = "100-200", minNumber = 100, maxNumber = 200))
            it.add(InputNumberBean(title = "200-1000", minNumber = 200, maxNumber = 1000))
            it.add(InputNumberBean(title = "1000-1万", minNumber = 1000, maxNumber = 1_0000))
            it.add(InputNumberBean(title = "1万以上", minNumber = 1_0000, maxNumber = null))
            it.add(InputNumberBean(title = "自定义", minNumber = null, maxNumber = null))
        }
    }

    /**
     * 直播销售额
     */
    private fun getAggSaleAmountList(): List<InputNumberBean> {
        // Bounds are plain numbers matching the titles: 50万-100万 is min 500000, max 1000000. The
        // first band has only a max and the last has only a min.
        return ArrayList<InputNumberBean>().also {
            it.add(InputNumberBean(title = "不限", minNumber = null, maxNumber = null))
            it.add(InputNumberBean(title = "50万以下", minNumber = null, maxNumber = 50_0000))
            it.add(InputNumberBean(title = "50万-100万", minNumber = 50_0000, maxNumber = 100_0000))
            it.add(InputNumberBean(title = "100万-200万", minNumber = 100_0000, maxNumber = 200_0000))
            it.add(InputNumberBean(title = "200万-500万", minNumber = 200_0000, maxNumber = 500_0000))
            it.add(InputNumberBean(title = "500万以上", minNumber = 500_0000, maxNumber = null))
            it.add(InputNumberBean(title = "自定义", minNumber = null, maxNumber = null))
        }
    }

    /**
     * 发货地
     */
    private fun getShipAddress(affectedItem: FilterEntity<*>): Disposable {
        // No scheduler is set, so the asset read, the parse and both maps run on the calling
        // thread inside subscribeWith, before getData returns.
        return Flowable.just("zxh_ship_address.json")
                .map {
                    val s = FileUtils.readFromAsset(App.getInstance(), it)
                    GsonUtil.mGson.fromJson<List<ZxhShipAddressBean>>(s, object : TypeToken<List<ZxhShipAddressBean>>() {}.type)
                }
                .map {
                    val result = ArrayList<FilterChildItem<ZxhShipAddressBean>>()
                    for (item in it) {
                        // A null provinceName gives an empty title instead of skipping that
                        // province.
                        result += FilterChildItem(
                                item.provinceName ?: "", item,
                        )
                    }
                    // 不限 is inserted first with null data only when at least one province was
                    // read, so an empty asset yields an empty list with no 不限 choice.
                    result.toMutableList().also { innerList ->
                        if (innerList.isNotEmpty()) {
                            innerList.add(0, FilterChildItem(
                                    "不限", null,
                            ))
                        }
                    }
                }
                .subscribeWith(object : ResourceSubscriber<List<FilterChildItem<ZxhShipAddressBean>>>() {
                    override fun onNext(t: List<FilterChildItem<ZxhShipAddressBean>>?) {
                        mView?.onGetFilterItemDataSuccess(affectedItem, t ?: emptyList())
                    }

                    // A read or parse error ends the chain here, and nothing is sent to the view.
                    override fun onError(t: Throwable?) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun getFansList(): List<InputNumberBean> {
        // These bands run from high to low: 10万以上 has min 100000 and no max, down to 500以下 with no
        // min and max 500. They sit between 不限 first and 自定义 last.
        return ArrayList<InputNumberBean>().also {
            it.add(InputNumberBean(title = "不限", minNumber = null, maxNumber = null))
            it.add(InputNumberBean(title = "10万以上", minNumber = 10_0000, maxNumber = null))
            it.add(InputNumberBean(title = "5万-10万", minNumber = 5_0000, maxNumber = 10_0000))
            it.add(InputNumberBean(title = "1万-5万", minNumber = 10000, maxNumber = 5_0000))
            it.add(InputNumberBean(title = "5000-1万", minNumber = 5_000, maxNumber = 1_0000))
            it.add(InputNumberBean(title = "1000-5000", minNumber = 1000, maxNumber = 5_000))
            it.add(InputNumberBean(title = "500-1000", minNumber = 500, maxNumber = 1_000))
            it.add(InputNumberBean(title = "500以下", minNumber = null, maxNumber = 500))
            it.add(InputNumberBean(title = "自定义", minNumber = null, maxNumber = null))
        }
    }

    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        // generateDateList receives a lambda, so it decides when dateGenerate runs. This override
        // passes the last two flags as true, which the goods subclass does not.
        val dailyRange = 29
        return ZxhTimeDataSource.generateDateList(
                { DateParseHelper.dateGenerate(dailyRange, false, true) },
                false,
                false,
                true,
                true
        )
    }

    override fun getPublishTimeList(): Map<String, List<DateBean>> {
        // Same pattern as the start-time list, but with 221 for dateGenerate and three flags to
        // generateDateList.
        val monthRange = 221
        return ZxhTimeDataSource.generateDateList(
                { DateParseHelper.dateGenerate(monthRange, false, true) },
                true,
                true,
                true
        )
    }
}
