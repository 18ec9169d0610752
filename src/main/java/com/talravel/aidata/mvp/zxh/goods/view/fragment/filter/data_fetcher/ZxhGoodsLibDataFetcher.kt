/*
 * Supplies the option lists for goods-library filter items, chosen by each item's itemType_2. Most
 * lists are built in memory and handed to the attached view through onGetFilterItemDataSuccess,
 * and getData then returns null. The shipping-address list is instead read from a bundled JSON
 * asset, and its subscription is returned. Any item type not matched here goes to the base
 * fetcher. Range options are InputNumberBean values with a title and a nullable lower and upper
 * bound, where null leaves that side open.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.FileUtils
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhShipAddressBean
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.ResourceSubscriber

/**
 * Open so that subclasses can swap in their own volume and amount bands through the protected
 * getVolumeData and getAmountData hooks while keeping the rest of this dispatch.
 */
open class ZxhGoodsLibDataFetcher : ZxhBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "zxh_item_include_time" , "zxh_item_static_time"->{
                // Each map entry becomes one FilterChildItemGroup, with its key passed as both of
                // the first two arguments and one child per date option labelled by its desc.
                val timeList = ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(29, false, true) }, true, false, true, true)
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    timeList.map { entry ->
                        FilterChildItemGroup(entry.key, entry.key, null, entry.value.map {
                            // The fourth argument is true only for the entry titled "自定义", the
                            // same marker that the range lists below use for their custom option.
                            FilterChildItem(
                                it.desc,
                                it,
                                false,
                                it.desc == "自定义"
                            )
                        })
                    }
                )
                return null
            }
            "zxh_item_ship_address" -> return getShipAddress(affectedItem)
            "zxh_item_only_has_contact" -> {
                // Each label is also the child's value, so a selection carries the text itself.
                val onlyHasContactList = listOf("不限", "仅看有联系方式")
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    onlyHasContactList.map { FilterChildItem(it, it) })
                return null
            }
            "zxh_item_is_participating_live_stream" -> {
                val onlyHasContactList = listOf("不限", "参与直播")
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    onlyHasContactList.map { FilterChildItem(it, it) })
                return null
            }
            "zxh_item_interval_goods_price"->{
                // The list opens with "不限" (both bounds null) and "50以下" (upper bound 50 only).
                val priceList = arrayListOf<InputNumberBean>()
                priceList.add(InputNumberBean("不限", null, null))
                priceList.add(InputNumberBean("50以下", null, 50))
                priceList.add(InputNumberBean("50-100", 50, 100))
                // The loop adds fourteen bands, each 100 wide. Index 1 gives "100-200" with bounds
                // 100 and 200, and index 14 gives "1400-1500". The loop stops before 15, so no
                // band starts at 1500.
                var index = 1
                var start = 0
                var last = 0
                while (index < 15) {
                    start = index * 100
                    last = (index + 1) * 100
                    priceList.add(InputNumberBean("$start-$last", start.toLong(), last.toLong()))
                    index++
                }
                // Added last so that the custom option follows every fixed band. Its flag is set
                // by matching this exact title in the mapping below.
                priceList.add(InputNumberBean("自定义", null, null))
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    priceList.map {
                        FilterChildItem(it.title, it, false, it.title == "自定义")
                    })
                return null
            }
            "zxh_item_shop_score" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, getShopScore().map {
                    FilterChildItem(it.title, it)
                })
                return null
            }
            "zxh_interval_volume" -> {
                val dataList = getVolumeData()
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                    FilterChildItem(it.title, it, false,
                        it.title == "自定义")
                })
                return null
            }
            "zxh_interval_amount" -> {
                val dataList = getAmountData()
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                    FilterChildItem(it.title, it, false,
                        it.title == "自定义")
                })
                return null
            }
            "zxh_item_interval_host_fans" -> {
                val fansList = getFansList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    fansList.map {
                        FilterChildItem(it.title, it, false, it.title == "自定义")
                    }
                )
            }
        }
        // Reached by item types not matched above and by any branch above that does not return.
        return super.getData(updateItems, affectedItem)
    }

    /**
     * 发货地
     */
    private fun getShipAddress(affectedItem: FilterEntity<*>): Disposable {
        // The chain sets no scheduler, so the file read, the parsing and the view callback all run
        // on the thread that calls getData before this method returns.
        return Flowable.just("zxh_ship_address.json")
            .map {
                return@map FileUtils.readFromAsset(App.instance, it)
            }
            .map {
                // The TypeToken keeps the generic element type, so Gson builds ZxhShipAddressBean
                // objects rather than untyped maps.
                GsonUtil.mGson
                    .fromJson<List<ZxhShipAddressBean>>(it,
                        object : TypeToken<List<ZxhShipAddressBean>>() {}.type)
            }
            .map {
                // A null provinceName becomes an empty label instead of dropping the entry.
                val addressRstList = it.map {
                    return@map FilterChildItem<ZxhShipAddressBean>(it.provinceName ?: "", it)
                }.toMutableList()
                // "不限", with a null value, goes first only when at least one province was parsed.
                // An empty file yields an empty list.
                if (addressRstList.isNotEmpty()) {
                    addressRstList.add(0,
                        FilterChildItem("不限", null))
                }
                return@map addressRstList
            }
            .subscribeWith(object : ResourceSubscriber<MutableList<FilterChildItem<ZxhShipAddressBean>>>() {
                override fun onComplete() {
                }

                override fun onNext(t: MutableList<FilterChildItem<ZxhShipAddressBean>>?) {
                    // A null emission is passed on as an empty list, so the view always receives a
                    // non-null list.
                    mView?.onGetFilterItemDataSuccess(affectedItem, t ?: emptyList())
                }

                override fun onError(t: Throwable?) {
                }
            })
    }

    /**
     * Bounds are raw counts, with 万 equal to ten thousand, so "5万-10万" is 50000 to 100000.
     */
    override fun getFansList(): List<InputNumberBean> {
        return arrayListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("10万以上", 100000, null))
            add(InputNumberBean("5万-10万", 50000, 100000))
            add(InputNumberBean("1万-5万", 10000, 50000))
            add(InputNumberBean("5000-1万", 5000, 10000))
            add(InputNumberBean("1000-5000", 1000, 5000))
            add(InputNumberBean("500-1000", 500, 1000))
            add(InputNumberBean("500以下", null, 500))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * The base bands run from 100-200 up to an open-ended 10000 and above.
     */
    protected open fun getVolumeData(): List<InputNumberBean> {
        return arrayListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-1000", 200, 1000))
            add(InputNumberBean("1000-1万", 1000, 10000))
            add(InputNumberBean("1万以上", 10000, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * The literals group digits by 万, so 50_0000 is 500000 (50万) and 500_0000 is 5000000. The
     * underscores do not change the value.
     */
    protected open fun getAmountData(): List<InputNumberBean> {
        return arrayListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("50万以下", null, 50_0000))
            add(InputNumberBean("50万-100万", 50_0000, 100_0000))
            add(InputNumberBean("100万-200万", 100_0000, 200_0000))
            add(InputNumberBean("200万-500万", 200_0000, 500_0000))
            add(InputNumberBean("500万以上", 500_0000, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * Scores are stored as integers multiplied by 100, so "4.8-5.0" becomes 480 to 500 and "4.0以下"
     * has only an upper bound of 400. This list has no custom option.
     */
    private fun getShopScore(): List<InputNumberBean> {
        return arrayListOf<InputNumberBean>().apply {
            this.add(InputNumberBean("不限", null, null))
            this.add(InputNumberBean("4.8-5.0", 480, 500))
            this.add(InputNumberBean("4.6-4.8", 460, 480))
            this.add(InputNumberBean("4.4-4.6", 440, 460))
            this.add(InputNumberBean("4.2-4.4", 420, 440))
            this.add(InputNumberBean("4.0-4.2", 400, 420))
            this.add(InputNumberBean("4.0以下", null, 400))
        }
    }
}
