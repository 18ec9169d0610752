/*
 * Supplies the option lists for the Taobao shop filter panel, chosen by each filter entity's
 * itemType_2. Most types are answered at once: a fixed list, the CategoryUtils category table, a
 * string array resource or a bundled JSON asset is turned into FilterChildItem objects, pushed to
 * mView through onGetFilterItemDataSuccess, and null is returned. The goods-style type instead
 * posts a request built from the chosen industry and category plus shopType from mRequestParams,
 * and hands the reply to the view when it arrives. Types not handled here fall through to
 * TaoBaoBaseDataFetcher.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.FileUtils
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.mvp.zxh.brand.model.ZxhAreaBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

/**
 * The class is open, so getData may be overridden again by subclasses.
 */
open class TaoBaoShopAllDataFetcher : TaoBaoBaseDataFetcher() {
    /**
     * Returns a Disposable only when a network call was started, so the caller can cancel it;
     * every synchronous branch returns null after the view has its data, and a null mView simply
     * receives nothing.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Matching is on exact strings; any itemType_2 not listed is passed unchanged to the base
        // fetcher's getData.
        return when (affectedItem.itemType_2) {
            "item_taobao_interval_sale_amount", "item_taobao_interval_volume" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, initSaleData().map {
                    // The custom entry is recognized only by its title text, so renaming it in
                    // initSaleData without changing this check would drop the isCustom flag.
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
                null
            }
            "item_taobao_industry" -> {
                val list = ArrayList<CategoryBean.First>()
                // A null entry passes the id check, because null is not equal to "", and
                // filterNotNull then removes it.
                list.addAll(CategoryUtils.mTaobaoCategory.map { it.first }.filter { it?.id != "" }
                        .filterNotNull())
                // A missing rootCategoryShortName gives an empty label but keeps the bean as the
                // item.
                mView?.onGetFilterItemDataSuccess(affectedItem,list.map { FilterChildItem(it.rootCategoryShortName?:"",it) })
                null
            }
            "item_taobao_ignore_monitor_shop" ->{
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限","不看已监控店铺").map { FilterChildItem(it,it) })
                null
            }
            "item_taobao_item_category" -> {
                // the selected industry decides which sub categories are offered
                val topCat = updateItems.firstOrNull { it.itemType_2 == "item_taobao_industry" }?.selectChildItem?.firstOrNull()?.item as? CategoryBean.First
                // The first selected child of the industry filter wins; without one,
                // rootCategoryId from mRequestParams is used, and if that is absent too the method
                // returns null without notifying the view.
                val key = topCat?.id ?: (mRequestParams["rootCategoryId"] ?: return null)
                // An id with no matching table entry also returns early, so the view gets no list.
                val childItem = CategoryUtils.mTaobaoCategory.find { it.first?.id == key } ?: return null
                // A matched industry whose second is null yields an empty list, which is still
                // sent to the view.
                val data = (childItem.second?.map { FilterChildItem(it.name ?: "", it) }) ?: emptyList()
                mView?.onGetFilterItemDataSuccess(affectedItem,data)
                null
            }
            "item_taobao_shop_rank" -> {
                // Each string of the array serves as both label and item.
                val  arrayRes = AppUtils.resource.getStringArray(R.array.array_shop_rank)
                mView?.onGetFilterItemDataSuccess(affectedItem,arrayRes.map { FilterChildItem(it,it) })
                null
            }
            "item_taobao_interval_shop_fans" -> {
                // Bounds are raw counts: "10-50万" is minNumber 100000 and maxNumber 500000, and
                // neighbouring ranges share their edge values, while the first and last entries
                // carry no bounds.
                val result = ArrayList<InputNumberBean>().apply {
                    add(InputNumberBean("不限"))
                    add(InputNumberBean("10万以下", maxNumber = 100000))
                    add(InputNumberBean("10-50万", minNumber = 100000, maxNumber = 500000))
                    add(InputNumberBean("50-100万", minNumber = 500000, maxNumber = 1000000))
                    add(InputNumberBean("100-500万", minNumber = 1000000, maxNumber = 5000000))
                    add(InputNumberBean("500-1000万", minNumber = 5000000, maxNumber = 10000000))
                    add(InputNumberBean("1000万以上", minNumber = 10000000))
                    add(InputNumberBean("自定义"))
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, result.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
                null
            }
            "item_taobao_goods_style" ->{
                getGoodsType(updateItems,affectedItem)
            }
            "item_taobao_ship_address" ->{
                // The asset is read and parsed on the calling thread each time this type is
                // requested.
                val source = FileUtils.readFromAsset(App.getInstance(),"zxh_cities.json")
                val result = GsonUtil.mGson
                    .fromJson<List<ZxhAreaBean>>(source, object : TypeToken<List<ZxhAreaBean>>() {}.type)
                // A top-level "不限" group with a null item is inserted at index 0, ahead of every
                // province.
                mView?.onGetFilterItemDataSuccess(affectedItem,result.map {
                    // Each province gets a leading "不限" child with a null item, but a province
                    // whose cityList is null gets no children at all, not even that one.
                    FilterChildItemGroup(it.name?:"",it,children = it.cityList?.map { FilterChildItem(it,it) }?.toMutableList()?.apply { add(0, FilterChildItem("不限",null)) } ?: emptyList())
                }.toMutableList().apply { add(0,FilterChildItemGroup("不限",null)) })
                null
            }
            "item_taobao_interval_goods_avg_price_level" ->{
                // Same scheme as the fan ranges in price units: "50以下" has only maxNumber 50 and
                // "1000以上" only minNumber 1000.
                val result = ArrayList<InputNumberBean>().apply {
                    add(InputNumberBean("不限"))
                    add(InputNumberBean("50以下", maxNumber = 50))
                    add(InputNumberBean("50-100",minNumber = 50, maxNumber = 100))
                    add(InputNumberBean("100-200",minNumber = 100, maxNumber = 200))
                    add(InputNumberBean("200-300",minNumber = 200, maxNumber = 300))
                    add(InputNumberBean("300-400",minNumber = 300, maxNumber = 400))
                    add(InputNumberBean("400-500",minNumber = 400, maxNumber = 500))
                    add(InputNumberBean("500-600",minNumber = 500, maxNumber = 600))
                    add(InputNumberBean("600-700",minNumber = 600, maxNumber = 700))
                    add(InputNumberBean("700-800",minNumber = 700, maxNumber = 800))
                    add(InputNumberBean("800-900",minNumber = 800, maxNumber = 900))
                    add(InputNumberBean("900-1000",minNumber = 900, maxNumber = 1000))
                    add(InputNumberBean("1000以上",minNumber = 1000))
                    add(InputNumberBean("自定义"))
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, result.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
                null
            }
            "item_taobao_statistic_time" ->{
                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(276, false, false).map {
                    // Here the custom entry is matched through desc rather than title.
                    FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                })
                null
            }
            "item_taobao_goods_avg_price" ->{
                // Price levels are plain strings used as both label and item.
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限", "高", "中高", "中等", "中低", "低").map { FilterChildItem(it,it) })
                null
            }
            else -> super.getData(updateItems, affectedItem)
        }
    }

    /**
     * Returns the subscription from subscribeWith, which getData passes on to its caller.
     */
    private fun getGoodsType(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable =
        getIndustryAndCategoryId(updateItems, affectedItem).let {
            // The pair from getIndustryAndCategoryId supplies rootCategoryId as first and
            // categoryId as second.
            val body = NetworkUtils.buildJsonMediaType(JsonObject().apply {
                addProperty("rootCategoryId",it.first)
                addProperty("categoryId",it.second)
                val shopType = mRequestParams.getStringValue("shopType")
                // shopType is left out of the body when empty instead of being sent as an empty
                // value.
                if (shopType.isNotEmpty()){
                    addProperty("shopType",shopType)
                }
            }.toString())
            mRetrofit.getTaobaoTopStyleList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView as BaseContract.BaseView?) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        val result = ArrayList<String>().apply {
                            // When result is null the list stays empty and no "不限" is added, yet
                            // the view is still called with that empty list.
                            mData.result?.let {
                                this.addAll(it)
                                // Inserted after addAll so the unlimited choice sits ahead of the
                                // server's styles.
                                add(0, "不限")
                            }
                        }
                        // The qualified this reads the fetcher's mView, not any member of the
                        // anonymous subscriber.
                        this@TaoBaoShopAllDataFetcher.mView?.onGetFilterItemDataSuccess(affectedItem, result.map { FilterChildItem(it, it) })
                    }
                })
        }

    /**
     * Ranges shared by the sale-amount and volume filters; arguments are title, minNumber and
     * maxNumber in that order, so "5万-10万" spans 50000 to 100000.
     */
    private fun initSaleData(): ArrayList<InputNumberBean> {
        return ArrayList<InputNumberBean>().apply {
            this.add(InputNumberBean("不限", null, null))
            this.add(InputNumberBean("5万以下", null, 50000))
            this.add(InputNumberBean("5万-10万", 50000, 100000))
            this.add(InputNumberBean("10万-100万", 100000, 1000000))
            this.add(InputNumberBean("100万-500万", 1000000, 5000000))
            this.add(InputNumberBean("500万以上", 5000000, null))
            this.add(InputNumberBean("自定义", null, null))
        }
    }
}
