/*
 * Supplies the option lists for the shop library filter panel: a statistic-time source built from
 * DateParseHelper, and fixed numeric range buckets for the interval filter items. When the filter
 * framework requests data for an item, getData first lets ZxhBaseDataFetcher handle it. It then
 * matches the item's itemType_2 against four interval keys and pushes the matching bucket list to
 * mView as FilterChildItem rows. Each bucket is an InputNumberBean whose title is the shown label
 * and whose minNumber/maxNumber hold the range. Open-ended buckets set only one side. The lists
 * are rebuilt on every call, so no state is shared between requests.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class ZxhShopDataFetch : ZxhBaseDataFetcher() {

    /**
     * Statistic-time options come from ZxhTimeDataSource.generateDateList, fed by a lambda that
     * calls DateParseHelper.dateGenerate with the arguments below; the keys of the returned map
     * are whatever that source produces.
     */
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> = ZxhTimeDataSource.generateDateList({
        DateParseHelper.dateGenerate(29, false, false)
    })

    /**
     * Returns null because every list here is built synchronously and handed straight to mView, so
     * nothing is subscribed that a caller would need to dispose. The super call runs first so the
     * base-class handling still happens for every item, including ones this method does not match.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        super.getData(updateItems, affectedItem)
        // Item types not listed fall through with no callback from this class. Each branch wraps
        // the buckets one-to-one as FilterChildItem(title, bean, false, flag), where the flag is
        // true only for the 自定义 entry; for example, the amount list yields eight rows and only the
        // last is flagged.
        when (affectedItem.itemType_2) {
            "zxh_item_interval_on_sale_goods_num" -> mView?.onGetFilterItemDataSuccess(
                affectedItem,
                getOnSaleVolumeList().map { FilterChildItem(it.title, it, false, it.title == "自定义") })
            "zxh_item_interval_agg_sale_volume" -> mView?.onGetFilterItemDataSuccess(
                affectedItem,
                getAggSaleVolumeList().map { FilterChildItem(it.title, it, false, it.title == "自定义") })
            "zxh_item_interval_sale_notes_num" -> mView?.onGetFilterItemDataSuccess(
                affectedItem,
                getSaleNotesNum().map { FilterChildItem(it.title, it, false, it.title == "自定义") })
            "zxh_item_interval_agg_sale_amount" -> mView?.onGetFilterItemDataSuccess(
                affectedItem,
                getAggSaleAmountList().map { FilterChildItem(it.title, it, false, it.title == "自定义") })
        }
        return null
    }

    /**
     * Buckets for itemType zxh_item_interval_sale_notes_num. 不限 and 自定义 carry no bounds, and
     * neighbouring buckets share an edge value, e.g. 5-10 and 10-20 both use 10.
     */
    private fun getSaleNotesNum() = mutableListOf<InputNumberBean>().apply {
        add(InputNumberBean("不限"))
        add(InputNumberBean("5以下", maxNumber = 5))
        add(InputNumberBean("5-10", minNumber = 5, maxNumber = 10))
        add(InputNumberBean("10-20", minNumber = 10, maxNumber = 20))
        add(InputNumberBean("20-50", minNumber = 20, maxNumber = 50))
        add(InputNumberBean("50以上", minNumber = 50))
        add(InputNumberBean("自定义"))
    }

    /**
     * Overrides the base fan-count buckets. Labels use 万 for ten thousand, so 1万-5万 is minNumber
     * 10000 and maxNumber 50000.
     */
    override fun getFansList() = mutableListOf<InputNumberBean>().apply {
        add(InputNumberBean("不限"))
        add(InputNumberBean("500以下", maxNumber = 500))
        add(InputNumberBean("500-1000", minNumber = 500, maxNumber = 1000))
        add(InputNumberBean("1000-5000", minNumber = 1000, maxNumber = 5000))
        add(InputNumberBean("5000-1万", minNumber = 5000, maxNumber = 10000))
        add(InputNumberBean("1万-5万", minNumber = 10000, maxNumber = 50000))
        add(InputNumberBean("5万以上", minNumber = 50000))
        add(InputNumberBean("自定义"))
    }

    /**
     * On-sale goods count buckets in ascending order, from below 20 up to 5000 and above, with 不限
     * first and 自定义 last like the other lists.
     */
    private fun getOnSaleVolumeList() = mutableListOf<InputNumberBean>().apply {
        add(InputNumberBean("不限"))
        add(InputNumberBean("20以下", maxNumber = 20))
        add(InputNumberBean("20-50", minNumber = 20, maxNumber = 50))
        add(InputNumberBean("50-100", minNumber = 50, maxNumber = 100))
        add(InputNumberBean("100-200", minNumber = 100, maxNumber = 200))
        add(InputNumberBean("200-500", minNumber = 200, maxNumber = 500))
        add(InputNumberBean("500-1000", minNumber = 500, maxNumber = 1000))
        add(InputNumberBean("1000-5000", minNumber = 1000, maxNumber = 5000))
        add(InputNumberBean("5000以上", minNumber = 5000))
        add(InputNumberBean("自定义"))
    }

    private fun getAggSaleVolumeList() = mutableListOf<InputNumberBean>().apply {
        add(InputNumberBean("不限"))
        add(InputNumberBean("100以下", maxNumber = 100))
        add(InputNumberBean("100-200", minNumber = 100, maxNumber = 200))
        add(InputNumberBean("200-500", minNumber = 200, maxNumber = 500))
        add(InputNumberBean("500-1000", minNumber = 500, maxNumber = 1000))
        add(InputNumberBean("1000-5000", minNumber = 1000, maxNumber = 5000))
        add(InputNumberBean("5000-1万", minNumber = 5000, maxNumber = 10000))
        add(InputNumberBean("1万-5万", minNumber = 10000, maxNumber = 50000))
        add(InputNumberBean("5万以上", minNumber = 50000))
        add(InputNumberBean("自定义"))
    }

    /**
     * Sales amount buckets. The numbers are raw values that match the 万 labels, e.g. 50万-100万 is
     * 500000 to 1000000 and 500万以上 has only minNumber 5000000.
     */
    private fun getAggSaleAmountList() = mutableListOf<InputNumberBean>().apply {
        add(InputNumberBean("不限"))
        add(InputNumberBean("1万以下", maxNumber = 10000))
        add(InputNumberBean("1万-5万", minNumber = 10000, maxNumber = 50000))
        add(InputNumberBean("5万-50万", minNumber = 50000, maxNumber = 500000))
        add(InputNumberBean("50万-100万", minNumber = 500000, maxNumber = 1000000))
        add(InputNumberBean("100万-500万", minNumber = 1000000, maxNumber = 5000000))
        add(InputNumberBean("500万以上", minNumber = 5000000))
        add(InputNumberBean("自定义"))
    }

}
