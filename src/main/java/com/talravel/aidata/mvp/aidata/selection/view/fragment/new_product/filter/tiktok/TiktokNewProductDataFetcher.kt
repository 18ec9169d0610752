/*
 * Supplies the fixed option lists for the TikTok new-product filter panel, built from constants in
 * this class. setOffLineData first runs the base class version. It then matches the affected
 * item's itemType_2 key and hands the view a list of FilterChildItem options, built either from
 * inline label lists or from one of the private init builders. Each builder makes a fresh list on
 * every call, so no option list is shared between calls. Options titled 自定义 (custom) are passed
 * with isCustom set.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.tiktok

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TiktokNewProductDataFetcher : TiktokBaseDataFetcher() {

    /**
     * Returns null on every path: the else branch, each ?: return null taken when mView is null,
     * and the final return all give null, so callers never get a Disposable to hold. The base call
     * runs first and its result is dropped. A key not listed here reaches else, and the view gets
     * no options from this override.
     */
    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        super.setOffLineData(updateItems, affectedItem)
        // Keys are compared as exact strings, case included, so a key such as
        // TikTok_interval_price must match the entity's itemType_2 letter for letter. In the plain
        // string lists each FilterChildItem uses the label as both title and value, so the
        // selected value is the visible text.
        when (affectedItem.itemType_2) {
            "TikTok_IS_MONITOR_STREAMER" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看监控达人", "不看监控达人").map { FilterChildItem(it, it) }
                ) ?: return null
            }
            "TikTok_IS_MONITORED_SHOP" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看监控店铺", "不看监控店铺").map { FilterChildItem(it, it) }) ?: return null
            }
            "TikTok_COS_RATIO" -> {
                // A null title becomes an empty label, and isCustom is true only for an entry
                // titled exactly 自定义.
                mView?.onGetFilterItemDataSuccess(affectedItem, initCosData().map {
                    FilterChildItem(
                        it.title ?: "",
                        it,
                        isCustom = it.title == "自定义"
                    )
                }) ?: return null
            }
            "TikTok_SHOP_SCORE" -> {
                // Shop score bands are built without the isCustom flag, so this list offers only
                // the preset bands.
                mView?.onGetFilterItemDataSuccess(affectedItem, initShopScoreData().map {
                    FilterChildItem(
                        it.title ?: "", it
                    )
                }) ?: return null
            }
            "TikTok_interval_price" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initPriceData().map {
                            FilterChildItem(
                            it.title ?: "", it,
                            isCustom = it.title == "自定义"
                        )
                    })
            }
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看知衣推荐").map { FilterChildItem(it, it) }
                ) ?: return null
            }
            "TikTok_interval_RELATE_HOST_NUM" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initRelateHostNumData().map {
                        FilterChildItem(
                            it.title ?: "", it,
                            isCustom = it.title == "自定义"
                        )
                    }
                ) ?: return null
            }
            "TikTok_include_time" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initCountDate().map {
                        FilterChildItem(
                            it.desc,
                            it
                        )
                    }.toMutableList().apply {
                        // Inserted at index 0 after mapping, so 不限 (no limit) comes first and
                        // carries a null value, meaning no date bound.
                        add(0, FilterChildItem("不限", null))
                        // The custom entry goes last and holds an empty DateBean for a range the
                        // user sets.
                        add(FilterChildItem("自定义", DateBean(), isCustom = true))
                    }
                ) ?: return null
            }
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "上榜过", "未上榜过").map { FilterChildItem(it, it) }) ?: return null
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    listOf("不限", "参与过", "未参与过").map { FilterChildItem(it, it) })
            }
            "TikTok_IS_LIVE_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    listOf("不限", "参与过", "未参与过").map { FilterChildItem(it, it) })
            }
            "TikTok_interval_SALE_AMOUNT", "TikTok_interval_TODAY_SALE_AMOUNT" -> {
                // Total and today's sales amount share one list of bands, as do total and today's
                // volume in the next branch.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    initSaleAmountData().map {
                        FilterChildItem(
                            it.title ?: "", it,
                            isCustom = it.title == "自定义"
                        )
                    })
            }
            "TikTok_interval_VOLUME", "TikTok_interval_TODAY_VOLUME" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initSaleData().map {
                    FilterChildItem(
                        it.title ?: "", it,
                        isCustom = it.title == "自定义"
                    )
                }) ?: return null
            }
            else -> return null
        }
        return null
    }

    /**
     * Each PriceBean takes the upper end first and the lower end second, the reverse of
     * InputNumberBean: the 4.0-4.2 band gets "4.2" then "4.0". An empty string is used where a
     * band has no end, so 不限 leaves both empty and 4.0及以下 (4.0 and below) sets only the upper end.
     */
    private fun initShopScoreData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("4.0", "", "4.0及以下"))
            add(PriceBean("4.2", "4.0", "4.0-4.2"))
            add(PriceBean("4.4", "4.2", "4.2-4.4"))
            add(PriceBean("4.6", "4.4", "4.4-4.6"))
            add(PriceBean("4.8", "4.6", "4.6-4.8"))
            add(PriceBean("5.0", "4.8", "4.8-5.0"))
        }
    }

    /**
     * Bounds are the percentage times 100, so 5-10% becomes 500 to 1000, and 30%以上 (above 30%) is
     * 3000 with no upper bound. Null marks an open end.
     */
    private fun initCosData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("0-2%", 0, 200))
            add(InputNumberBean("2-5%", 200, 500))
            add(InputNumberBean("5-10%", 500, 1000))
            add(InputNumberBean("10-15%", 1000, 1500))
            add(InputNumberBean("15-20%", 1500, 2000))
            add(InputNumberBean("20-30%", 2000, 3000))
            add(InputNumberBean("30%以上", 3000, null))
        }
    }

    /**
     * The lower bound comes before the upper. 50以下 (below 50) has only an upper bound of 50, and
     * 1500以上 has only a lower bound of 1500. Adjacent bands share their edge value, so 50-100 and
     * 100-200 both hold 100.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("50以下", null, 50))
            add(InputNumberBean("50-100", 50, 100))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-300", 200, 300))
            add(InputNumberBean("300-500", 300, 500))
            add(InputNumberBean("500-1000", 500, 1000))
            add(InputNumberBean("1000-1500", 1000, 1500))
            add(InputNumberBean("1500以上", 1500, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * 万 is ten thousand, so 1万-5万 is written 1 * 10000 to 5 * 10000, giving 10000 to 50000. 5万以上
     * starts at 50000 with no upper bound.
     */
    private fun initSaleData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("100以下", null, 100))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-500", 200, 500))
            add(InputNumberBean("500-1000", 500, 1000))
            add(InputNumberBean("1000-5000", 1000, 5000))
            add(InputNumberBean("5000-1万", 5000, 1 * 10000))
            add(InputNumberBean("1万-5万", 1 * 10000, 5 * 10000))
            add(InputNumberBean("5万以上", 5 * 10000, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * Same layout as initSaleData on a larger scale: 10万-50万 gives 100000 to 500000, and 50万以上
     * starts at 500000 with no upper bound.
     */
    private fun initSaleAmountData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("1000以下", null, 1000))
            add(InputNumberBean("1000-2000", 1000, 2000))
            add(InputNumberBean("2000-5000", 2000, 5000))
            add(InputNumberBean("5000-1万", 5000, 1 * 10000))
            add(InputNumberBean("1万-5万", 1 * 10000, 5 * 10000))
            add(InputNumberBean("5万-10万", 5 * 10000, 10 * 10000))
            add(InputNumberBean("10万-50万", 10 * 10000, 50 * 10000))
            add(InputNumberBean("50万以上", 50 * 10000, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * Counts use the same null-for-open-end layout: 5以下 caps at 5 and 50以上 starts at 50.
     */
    private fun initRelateHostNumData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("5以下", null, 5))
            add(InputNumberBean("5-10", 5, 10))
            add(InputNumberBean("10-20", 10, 20))
            add(InputNumberBean("20-50", 20, 50))
            add(InputNumberBean("50以上", 50, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * Every range ends at getDate(-1) and starts at getDate(-n), where n is the day count in the
     * label. 昨日 (yesterday) uses -1 for both ends. Dates are computed on each call, so the ranges
     * follow the current day. The 不限 and custom entries are added by the caller, not here.
     */
    private fun initCountDate(): ArrayList<DateBean> {
        return ArrayList<DateBean>().apply {
            add(DateBean(DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日"))
            add(DateBean(DateUtils.getDate(-3), DateUtils.getDate(-1), "近3天"))
            add(DateBean(DateUtils.getDate(-7), DateUtils.getDate(-1), "近7天"))
            add(DateBean(DateUtils.getDate(-15), DateUtils.getDate(-1), "近15天"))
            add(DateBean(DateUtils.getDate(-30), DateUtils.getDate(-1), "近30天"))
        }
    }
}
