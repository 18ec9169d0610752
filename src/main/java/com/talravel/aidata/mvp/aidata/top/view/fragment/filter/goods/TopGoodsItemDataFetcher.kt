/*
 * Supplies option lists for the Taobao top-goods filter items, chosen by each item's itemType_2.
 * Fixed lists are built locally and pushed to mView at once, with a null Disposable. Goods-style
 * options come from a network request whose Disposable is returned. The team-group item and any
 * other type go to TaoBaoBaseDataFetcher. Each list built in this class is reported through
 * onGetFilterItemDataSuccess for the affected item.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TopGoodsItemDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        KhLog.e("====>>>" + affectedItem.itemType_2)
        // Local branches return null because no asynchronous work is left to cancel.
        when (affectedItem.itemType_2) {
            "item_taobao_ranking_type" -> {
                val list = listOf("行业排行", "竞店排行")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
                return null
            }

            "item_taobao_interval_volume" -> {
                val list = initSaleData()
                // isCustom is set by comparing the title with "自定义", so renaming that entry would
                // drop its custom flag. A null title shows as empty text.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map { FilterChildItem(it.title ?: "", it, isCustom = it.title == "自定义") })
                return null
            }

            "item_taobao_competing_shop_grouping" -> {
                // Delegates to the inherited team-list request and returns its Disposable.
                return getTeamList(affectedItem, false)
            }
            "item_taobao_interval_price" -> {
                // Each bean has an optional lower and upper bound. "50以下" sets only maxNumber =
                // 50, "1500以上" sets only the lower bound 1500, and "不限" and "自定义" set neither.
                // Neighbouring ranges share their endpoint: 100 is the upper bound of "50-100" and
                // the lower bound of "100-200".
                val list = arrayListOf<InputNumberBean>()
                list.add(InputNumberBean("不限"))
                list.add(InputNumberBean("50以下", maxNumber = 50L))
                list.add(InputNumberBean("50-100", 50L, 100L))
                list.add(InputNumberBean("100-200", 100L, 200L))
                list.add(InputNumberBean("200-300", 200L, 300L))
                list.add(InputNumberBean("300-400", 300L, 400L))
                list.add(InputNumberBean("400-500", 400L, 500L))
                list.add(InputNumberBean("500-600", 500L, 600L))
                list.add(InputNumberBean("600-700", 600L, 700L))
                list.add(InputNumberBean("700-800", 700L, 800L))
                list.add(InputNumberBean("800-900", 800L, 900L))
                list.add(InputNumberBean("900-1000", 900L, 1000L))
                list.add(InputNumberBean("1000-1500", 1000L, 1500L))
                list.add(InputNumberBean("1500以上", 1500L))
                list.add(InputNumberBean("自定义"))
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map { FilterChildItem(it.title, it, isCustom = it.title == "自定义") })
                return null
            }

            "item_taobao_goods_style" -> {
                // These options depend on the other selections in updateItems, so this is the only
                // branch here that sends a request.
                return getGoodsType(updateItems, affectedItem)
            }

            "item_taobao_show_chainRatio" -> {
                val list = listOf("环比", "同比")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
                return null
            }
            else -> return super.getData(updateItems, affectedItem)
        }
    }

    private fun getGoodsType(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable {
        // first becomes rootCategoryId and second becomes categoryId in the request body.
        val industryAndCategoryId = getIndustryAndCategoryId(updateItems, affectedItem)
        val rootCategoryId = industryAndCategoryId.first
        val categoryId = industryAndCategoryId.second
        val jsonObject = JsonObject()
        jsonObject.addProperty("rootCategoryId", rootCategoryId)
        jsonObject.addProperty("categoryId", categoryId)
        // shopType is sent only when the stored request parameter is non-empty; an empty value
        // leaves the key out of the body.
        val shopType = mRequestParams.getStringValue("shopType")
        if (shopType.isNotEmpty()) {
            jsonObject.addProperty("shopType", shopType)
        }
        val json = jsonObject.toString()
        val body = NetworkUtils.buildJsonMediaType(json)
        return mRetrofit.getTaobaoTopStyleList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView as BaseContract.BaseView?) {
                // A null result adds nothing, so an empty option list is delivered without "不限". A
                // result of ["A","B"] becomes ["不限","A","B"], and an empty result gives only
                // ["不限"].
                override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                    val list = arrayListOf<String>()
                    // "不限" is put first whenever the request returned a result
                    mData.result?.let {
                        list.addAll(it)
                        list.add(0, "不限")
                    }
                    this@TopGoodsItemDataFetcher.mView?.onGetFilterItemDataSuccess(
                        affectedItem,
                        list.map { FilterChildItem(it, it) })
                }
            })
    }

    /**
     * Sales-volume brackets use the same lower/upper layout as the price list, where null means
     * unbounded on that side. For example, "10000以上" has lower bound 10000 and no upper bound.
     */
    private fun initSaleData(): ArrayList<InputNumberBean> {
        val list = arrayListOf<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("100以下", null, 100L))
        list.add(
            InputNumberBean("100-200", 100L, 200L)
        )
        list.add(
            InputNumberBean("200-1000", 200L, 1000L)
        )
        list.add(
            InputNumberBean("1000-5000", 1000L, 5000L)
        )
        list.add(
           InputNumberBean("5000-10000", 5000L, 10000L)
        )
        list.add(InputNumberBean("10000以上", 10000L, null))
        list.add(
            InputNumberBean("自定义", null, null)
        )
        return list
    }

    /**
     * Adds nothing to the inherited team-list handling and passes every argument through
     * unchanged.
     */
    override fun processTeamList(
        affectedItem: FilterEntity<*>,
        myGroupList: ArrayList<TeamGroupBean>,
        teamGroupList: ArrayList<TeamGroupBean>,
        isAddUnLimitAtFirst: Boolean
    ) {
        super.processTeamList(affectedItem,myGroupList,teamGroupList,isAddUnLimitAtFirst)
    }


}
