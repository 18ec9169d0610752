/*
 * Builds the option lists a filter panel shows for each goods-library filter item, choosing the
 * list by the item's itemType_2 key. setOffLineData first runs the base class version and then
 * builds lists locally: numeric range tables, date ranges or fixed strings. Each entry is wrapped
 * in a FilterChildItem and pushed straight to mView.onGetFilterItemDataSuccess, and the method
 * hands back no Disposable. getData handles only the data-time item itself, fetching activity
 * periods over mRetrofit and delivering the result asynchronously. It passes every other key to
 * the base class. Both paths share the view and Retrofit service inherited from
 * TiktokBaseDataFetcher.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TiktokGoodsLibDataFetcher : TiktokBaseDataFetcher() {
    /**
     * Every branch here delivers its list synchronously, before the method returns. The method
     * returns null on every path, including the fit-age branch, whose helper also returns null. A
     * key not matched below gets nothing from this override beyond what the base call did.
     */
    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The base implementation runs before the subclass lists are sent, and its returned
        // Disposable is dropped.
        super.setOffLineData(updateItems, affectedItem)
        when (affectedItem.itemType_2) {
            "TikTok_interval_price" -> {
                // A null title becomes an empty label. Only the entry titled "自定义" gets isCustom =
                // true; in each InputNumberBean table that is the last entry.
                mView?.onGetFilterItemDataSuccess(affectedItem, initPriceData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }
            in listOf("TikTok_interval_YESTERDAY_volume", "TikTok_interval_VOLUME", "TikTok_interval_TODAY_VOLUME") -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initSaleData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }
            in listOf("TikTok_interval_YESTERDAY_SALE_AMOUNT", "TikTok_interval_TODAY_SALE_AMOUNT", "TikTok_interval_SALE_AMOUNT") -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initSaleAmountData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }
            "TikTok_include_time" -> {
                // These entries get no isCustom flag because their labels come from desc. The
                // custom entry is added separately below.
                val childItems = initCountDate().map {
                    FilterChildItem(
                        it.desc,
                        it
                    )
                }.toMutableList()
                // Inserting at index 0 puts the unbounded entry, an empty DateBean, ahead of the
                // five generated ranges. With the custom entry appended after them, the view gets
                // seven items in order: unbounded, yesterday, 3, 7, 15 and 30 days, then custom.
                childItems.add(
                    0,
                    FilterChildItem("不限", DateBean())
                )
                // Here isCustom is set explicitly rather than derived from the title, and the
                // value is an empty DateBean just like the unbounded entry.
                childItems.add(FilterChildItem("自定义", DateBean(), isCustom = true))
                mView?.onGetFilterItemDataSuccess(affectedItem, childItems)
            }
            "TikTok_COS_RATIO" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initCosData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }
            "TikTok_interval_RELATE_HOST_NUM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initRelateHostNumData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                // Each fixed string serves as both label and value, and none of these options is
                // marked custom.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "参与过",
                    "未参与过"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })

            }
            "TikTok_IS_LIVE_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "参与过",
                    "未参与过"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })

            }
            "TikTok_presellStatus" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "预售中",
                    "已结束"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }
            "TIKTOK_deliver_goods_time" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "预售结束后3天以内",
                    "预售结束后4-7天",
                    "预售结束后8-14天",
                    "预售结束后15天以上"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }
            "TikTok_IS_MONITORED_SHOP" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "只看监控店铺",
                    "不看监控店铺"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "只看知衣推荐",
                    "不看知衣推荐"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }
            "TikTok_IS_MONITOR_STREAMER" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf(
                    "不限",
                    "只看监控达人",
                    "不看监控达人"
                ).map {
                    FilterChildItem(
                        it,
                        it
                    )
                })
            }
            "TikTok_SHOP_SCORE" -> {
                // Shop-score options carry no custom flag, so no free-input entry is offered for
                // this item.
                mView?.onGetFilterItemDataSuccess(affectedItem, initShopScoreData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it
                    )
                })
            }
            "TikTok_ITEM_FIT_AGE"->{
                // Returns the helper's result, which is always null.
                return getFitAge(affectedItem)
            }
        }
        return null
    }

    /**
     * Unlike setOffLineData, this returns the Disposable of a live subscription, so the caller can
     * cancel the request. The view is only updated later, inside onSuccess.
     */
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // The request is subscribed right away. Its scheduling comes from
                // rxSchedulerHelper, and its callbacks go through BaseSubscriber, which receives
                // the view and the flag true.
                return mRetrofit.getTiktokLibraryActivity()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView as BaseContract.BaseView?, true) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                            // A null success counts as failure and falls into the else branch.
                            if (mData.success == true) {
                                val list = ArrayList<DateBean>()
                                // Generated dates come first, with activity periods appended after
                                // them. If result is null, the list holds only the generated
                                // dates.
                                list.addAll(
                                    DateParseHelper.dateGenerate(
                                        31,
                                        true,
                                        true
                                    )
                                )
                                // keep only the date part of "date time" values
                                mData.result?.forEach {
                                    // A value such as "A B" becomes "A", and a value with no space
                                    // is kept whole. The activity field goes into the third
                                    // DateBean slot, the same slot initCountDate fills with its
                                    // label.
                                    list.add(
                                        DateBean(
                                            if (it.startDate.contains(" ")) it.startDate.split(
                                                " "
                                            )[0] else it.startDate,
                                            if (it.endDate.contains(" ")) it.endDate.split(
                                                " "
                                            )[0] else it.endDate,
                                            it.activity
                                        )
                                    )
                                }

                                // The label is needed because this block sits inside the anonymous
                                // subscriber; it reaches the fetcher's view, which may have become
                                // null since the request started.
                                this@TiktokGoodsLibDataFetcher.mView?.run {
                                    onGetFilterItemDataSuccess(affectedItem,
                                        list.map {
                                            // An entry is marked custom only when its desc equals
                                            // "自定义". Whether dateGenerate produces such an entry
                                            // decides whether a custom option appears.
                                            FilterChildItem(
                                                it.desc,
                                                it,
                                                isCustom = it.desc == "自定义"
                                            )
                                        })
                                }
                            } else {
                                // On failure the view still gets the generated dates, just without
                                // any activity periods.
                                this@TiktokGoodsLibDataFetcher.mView?.run {
                                    onGetFilterItemDataSuccess(affectedItem,
                                        DateParseHelper.dateGenerate(
                                            31,
                                            true,
                                            true
                                        ).map {
                                            FilterChildItem(
                                                it.desc,
                                                it,
                                                isCustom = it.desc == "自定义"
                                            )
                                        })
                                }
                            }
                        }
                    })
            }
            else -> return super.getData(updateItems, affectedItem)
        }
    }

    /**
     * Each PriceBean holds the higher score first, then the lower, then the title; for example
     * "4.2" and "4.0" are titled "4.0-4.2". The first bounded entry has only a higher score,
     * "4.0", and the unbounded entry has both values empty.
     */
    private fun initShopScoreData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("4.0", "", "4.0及以下"))
        list.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        list.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        list.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        list.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        list.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return list
    }

    /**
     * Each InputNumberBean holds a title, a minimum and a maximum. Percentages are stored as whole
     * numbers, so "5-10%" is 5 and 10. A null bound leaves that end open. "不限" and "自定义" both
     * carry null and null, and only their titles tell them apart.
     */
    private fun initCosData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("0-2%", 0L, 2L))
        list.add(InputNumberBean("2-5%", 2L, 5L))
        list.add(InputNumberBean("5-10%", 5L, 10L))
        list.add(InputNumberBean("10-15%", 10L, 15L))
        list.add(InputNumberBean("15-20%", 15L, 20L))
        list.add(InputNumberBean("20-30%", 20L, 30L))
        list.add(InputNumberBean("30%以上", 30L, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Adjacent ranges share their edge values; for example, 50 is the maximum of "50以下" and the
     * minimum of "50-100". The first bounded range has no minimum and the last has no maximum.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("50以下", null, 50L))
        list.add(InputNumberBean("50-100", 50L, 100L))
        list.add(InputNumberBean("100-200", 100L, 200L))
        list.add(InputNumberBean("200-300", 200L, 300L))
        list.add(InputNumberBean("300-500", 300L, 500L))
        list.add(InputNumberBean("500-1000", 500L, 1000L))
        list.add(InputNumberBean("1000-1500", 1000L, 1500L))
        list.add(InputNumberBean("1500以上", 1500L, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Titles written in 万 are stored in plain units; for example, "1万-5万" becomes 10000 and 50000.
     */
    private fun initSaleData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("100以下", null, 100L))
        list.add(InputNumberBean("100-200", 100L, 200L))
        list.add(InputNumberBean("200-500", 200L, 500L))
        list.add(InputNumberBean("500-1000", 500L, 1000L))
        list.add(InputNumberBean("1000-5000", 1000L, 5000L))
        list.add(InputNumberBean("5000-1万", 5000L, 10000L))
        list.add(InputNumberBean("1万-5万", 10000L, 50000L))
        list.add(InputNumberBean("5万以上", 50000L, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Same layout as initSaleData on a larger scale; for example, "10万-50万" is 100000 and 500000,
     * and "50万以上" is open above 500000.
     */
    private fun initSaleAmountData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("1000以下", null, 1000L))
        list.add(InputNumberBean("1000-2000", 1000L, 2000L))
        list.add(InputNumberBean("2000-5000", 2000L, 5000L))
        list.add(InputNumberBean("5000-1万", 5000L, 10000L))
        list.add(InputNumberBean("1万-5万", 10000L, 50000L))
        list.add(InputNumberBean("5万-10万", 50000L, 100000L))
        list.add(InputNumberBean("10万-50万", 100000L, 500000L))
        list.add(InputNumberBean("50万以上", 500000L, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * Same open-ended layout, with counts: below 5 has no minimum, and 50 and above has no
     * maximum.
     */
    private fun initRelateHostNumData(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("5以下", null, 5L))
        list.add(InputNumberBean("5-10", 5L, 10L))
        list.add(InputNumberBean("10-20", 10L, 20L))
        list.add(InputNumberBean("20-50", 20L, 50L))
        list.add(InputNumberBean("50以上", 50L, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }

    /**
     * DateUtils.getDate takes a day offset. Every range here ends at offset -1, and the start
     * moves back to -1, -3, -7, -15 and -30, so "近7天" spans offsets -7 through -1.
     */
    private fun initCountDate(): ArrayList<DateBean> {
        val list = ArrayList<DateBean>()
        var startDate = DateUtils.getDate(-1)
        var endDate = DateUtils.getDate(-1)
        list.add(DateBean(startDate, endDate, "昨日"))

        startDate = DateUtils.getDate(-3)
        endDate = DateUtils.getDate(-1)
        list.add(DateBean(startDate, endDate, "近3天"))

        startDate = DateUtils.getDate(-7)
        endDate = DateUtils.getDate(-1)
        list.add(DateBean(startDate, endDate, "近7天"))

        startDate = DateUtils.getDate(-15)
        endDate = DateUtils.getDate(-1)
        list.add(DateBean(startDate, endDate, "近15天"))

        startDate = DateUtils.getDate(-30)
        endDate = DateUtils.getDate(-1)
        list.add(DateBean(startDate, endDate, "近30天"))

        return list
    }

    /**
     * Sends eight fixed age bands, each used as both label and value, with no unbounded or custom
     * entry. Like the other local lists, it is delivered at once and returns no Disposable.
     */
    private fun getFitAge(affectedItem: FilterEntity<*>):Disposable?{
        val ageList= listOf(
            "17周岁以下",
            "18-24周岁",
            "25-29周岁",
            "30-34周岁",
            "35-39周岁",
            "40-49周岁",
            "50-59周岁",
            "60周岁以上")
        mView?.onGetFilterItemDataSuccess(affectedItem, ageList.map { FilterChildItem(it,it) })
        return null

    }
}
