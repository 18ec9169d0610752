/*
 * Loads one of several breakdowns of a live session, picked by the type string, and turns it into
 * pie-chart slices for the view. Each call first looks in mDataMap under key+type and, on a hit,
 * answers from it with no request. Otherwise type selects one of five RetrofitHelper endpoints,
 * and the result is folded into at most ten PieChartModel slices. The slices are then cached and
 * passed to onGetLiveDetailDataAnalyseSuc. A failed response clears that cache entry, shows the
 * error and reports null to the view.
 */
package com.talravel.aidata.mvp.zxh.live.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.zxh.live.impl.ZxhLiveDetailAnalyseContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailAnalyseBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import okhttp3.RequestBody

import javax.inject.Inject

class ZxhLiveDetailAnalysePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ZxhLiveDetailAnalyseContract.View>(),
    ZxhLiveDetailAnalyseContract.Presenter<ZxhLiveDetailAnalyseContract.View> {

    /**
     * Built slice lists keyed by key and type joined into one string; the same list instance is
     * both stored here and handed to the view, and a stored entry answers every later call with
     * that pair.
     */
    private val mDataMap = hashMapOf<String,ArrayList<PieChartModel>>()

    /**
     * Slice colours as hex strings; a slice takes mColorList[index % 10].
     */
    private val mColorList = arrayListOf("ff7272","fc985e","fcb35e","fcd55e","c7e677","5fe1a4","3fd2e0","5eb2fc","6b88ff","956eff",
        "b45efc","da5efc", "F45A9A")

    /**
     * key is part of the cache key and, when it contains "aggLiveSaleAmount", marks every slice as
     * an amount; type chooses both the endpoint and the grouping rules below.
     */
    override fun getLiveDetailDataAnalyse(requestBody: RequestBody, key: String, type: String) {

        if (mDataMap.containsKey(key+type)) {
            mView?.onGetLiveDetailDataAnalyseSuc(mDataMap[key+type],type)
            return
        }

        val observable = when(type) {
            "行业分布" -> {
                mRetrofit.getZxhLiveDetailIndustryAnalyseList(requestBody)
            }
            "品类分布" -> {
                mRetrofit.getZxhLiveDetailCategoryAnalyseList(requestBody)
            }
            "合作品牌" -> {
                mRetrofit.getZxhLiveDetailBrandAnalyseList(requestBody)
            }
            "价格带分布" -> {
                mRetrofit.getZxhLiveDetailPriceAnalyseList(requestBody)
            }
            else -> {
                mRetrofit.getZxhLiveDetailShopAnalyseList(requestBody)
            }
        }

        observable.compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhLiveDetailAnalyseBean>>(mView, true) {
            override fun onSuccess(mData: BaseListResponse<ZxhLiveDetailAnalyseBean>) {
                // Only a response with success == true is charted and cached; false or null goes
                // to the error branch.
                if (mData.success == true) {
                    val chartDataList = arrayListOf<PieChartModel>()
                    // Lists longer than ten are folded into ten slices, except for "合作品牌" and
                    // "合作店铺", which fall to the else branch and are simply cut to their first ten
                    // entries.
                    if ((mData.result?.size?:0) > 10 && !(type == "合作品牌" || type == "合作店铺")) {
                        // If "其他" is already among the first nine entries, keep ten slices and add the rest to it;
                        // otherwise keep nine slices and add the rest to a tenth "其他" slice
                        val showOther = mData.result?.any { it.keyName == "其他" && ((mData.result?.indexOf(it) ?: 0) < 9) }
                        // With 15 entries and no "其他" in indexes 0–8, indexes 0–8 become slices,
                        // index 9 becomes a slice renamed "其他", and the rates of 10–14 are summed
                        // into it; if "其他" sits at index 4, indexes 0–9 stay and 10–14 are added
                        // to slice 4.
                        mData.result?.forEachIndexed { index, bean ->
                            when {
                                // These slices keep the record's own name and count, and only the
                                // first record is marked selected.
                                index < if (showOther == true) 10 else 9 -> {
                                    chartDataList.add(
                                        PieChartModel(
                                            count = bean.value,
                                            item = bean.keyName,
                                            percentage = bean.rate?.toDoubleOrNull() ?: 0.0,
                                            color = mColorList[index % 10],
                                            isAmount = key.contains("aggLiveSaleAmount"),
                                            isSelected = index == 0))
                                }
                                // Without an existing "其他", the tenth record becomes the catch-all
                                // slice; its count stays that record's value, and later records
                                // only add to its percentage.
                                index == (if (showOther == true) 10 else 9) && showOther != true  -> {
                                    chartDataList.add(PieChartModel(
                                        count = bean.value,
                                        item = "其他",
                                        percentage = bean.rate?.toDoubleOrNull() ?: 0.0,
                                        color = mColorList[index % 10],
                                        isAmount = key.contains("aggLiveSaleAmount"),
                                        isSelected = false))
                                }
                                else -> {
                                    // Each overflow record adds its parsed rate, or 0.0 if it does
                                    // not parse, to the catch-all slice. When showOther holds,
                                    // that slice is at the first "其他" index in the result, which
                                    // is below nine and so matches the same position in
                                    // chartDataList. Otherwise it is slot 9.
                                    chartDataList[if (showOther == true) mData.result?.indexOf(mData.result?.firstOrNull { zxhLiveDetailBrandAnalyseBean ->  zxhLiveDetailBrandAnalyseBean.keyName=="其他" }) ?: 0 else 9].percentage =
                                        chartDataList[if (showOther == true) mData.result?.indexOf(mData.result?.firstOrNull { zxhLiveDetailBrandAnalyseBean ->  zxhLiveDetailBrandAnalyseBean.keyName=="其他" }) ?: 0 else 9].percentage?.plus((bean.rate?.toDoubleOrNull() ?: 0.0))
                                }
                            }
                        }
                    } else {
                        // Ten or fewer entries, or the brand and shop types at any size, map
                        // one-to-one into at most ten slices with no catch-all.
                        mData.result?.take(10)?.mapIndexed { index, bean ->
                            PieChartModel(
                                count = bean.value,
                                item = bean.keyName,
                                percentage = bean.rate?.toDoubleOrNull() ?: 0.0,
                                color = mColorList[index % 10],
                                isAmount = key.contains("aggLiveSaleAmount"),
                                isSelected = index == 0)
                        }?.let { chartDataList.addAll(it) }
                    }

                    // Stored only after a successful build, so a null result is cached as an empty
                    // slice list too.
                    mDataMap[key+type] = chartDataList

                    mView?.onGetLiveDetailDataAnalyseSuc(chartDataList,type)
                } else {
                    // No entry is left for this key, so the next call with it requests again.
                    mDataMap.remove(key+type)
                    mView?.showError(mData.errorDesc)
                    // After the error message, the view still gets the callback, with null data
                    // for this type.
                    mView?.onGetLiveDetailDataAnalyseSuc(null,type)
                }
            }

        }).apply { addSubscribe(this) }

    }
}
