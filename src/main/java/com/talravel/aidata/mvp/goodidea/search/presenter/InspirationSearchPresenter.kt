/*
 * Loads the data for the inspiration search screen through the injected RetrofitHelper and hands
 * results to the attached view, with each request registered through addSubscribe. The filter list
 * is built in stages. loadCategoryList first fetches the base filters into mFilterDataList.
 * loadGenderList then chains three category-tree requests ("女装", "鞋靴", "童装"), each adding an entry
 * before starting the next, and only the last one reports the finished list.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class InspirationSearchPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InspirationSearchContract.View>(), InspirationSearchContract.Presenter<InspirationSearchContract.View> {

    /**
     * Holds the entries built by loadCategoryList and the gender chain. Only the "女装" step removes
     * anything, so a second loadCategoryList call adds to the entries already here.
     */
    private var mFilterDataList = arrayListOf<FliterDataBean>()

    override fun getMemberList() {
        val map:HashMap<String,String> = hashMapOf()
        map["type"] = "2"
        map["queryType"] = "1"
        val flowable = mRetrofit.getMemberList(map).compose(rxSchedulerHelper())
        val observer = object : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                // Only a successful reply reaches the view; a failed one is dropped with no toast
                // or error call.
                if (mData.success == true) {
                    mView?.OnMemberListSuc(mData.result)
                }
            }
        }
        addSubscribe(flowable.subscribeWith(observer))
    }

    override fun getAllInspiration() {
        val flowable = mRetrofit.getAllInspiration("3").compose(rxSchedulerHelper())
        val observer = object : BaseSubscriber<BaseResponse<AllInspirationBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<AllInspirationBean>) {
                if (mData.success == true) {
                    mView?.onAllInspirationResultSuc(mData.result)
                } else {
                    // A failure shows only as a toast, with empty text when errorDesc is null.
                    ToastUtils.showToast(mData.errorDesc ?: "")
                }
            }
        }
        addSubscribe(flowable.subscribeWith(observer))
    }

    override fun loadCategoryList() {
        val flowable = mRetrofit.getFliterData().compose(rxSchedulerHelper())
        val observer = object : BaseSubscriber<BaseResponse<java.util.ArrayList<FliterDataBean>>>(mView, true) {

            override fun onSuccess(mData: BaseResponse<java.util.ArrayList<FliterDataBean>>) {
                if (mData.success == true) {
                    // A null or empty result adds nothing, but the gender chain still starts, so
                    // the final list may hold only the tree entries.
                    mFilterDataList.addAll(if (mData.result.isNullOrEmpty()) mutableListOf() else mData.result!!)
                    loadGenderList("女装")
                } else {
                    mView?.onListResultError(null)
                    mView?.showError(mData.errorDesc)
                }
            }
        }
        addSubscribe(flowable.subscribeWith(observer))
    }

    fun loadGenderList(gender: String) {
        val flowable =
            mRetrofit.getGenderCategoryList(gender).compose(rxSchedulerHelper())
        val observer = object : BaseSubscriber<BaseResponse<ItemTreeValueBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                // A reply that succeeds but has a null result is handled as a failure.
                if (mData.success == true && mData.result != null) {
                    // The first two steps get a localized item name, and any other gender uses its
                    // own text as the name.
                    val bean = when (gender) {
                        "女装" -> FliterDataBean(null, null, null, AppUtils.getResource().getString(R.string.goods_type), mData.result)
                        "鞋靴" -> FliterDataBean(null, null, null, AppUtils.getResource().getString(R.string.shoes_category), mData.result)
                        else -> FliterDataBean(null, null, null, gender, mData.result)
                    }
                    when (gender) {
                        "女装" -> {
                            // Takes the first entry already named like goods_type, such as one
                            // from the base filters, so the tree can replace it. If there is none,
                            // getOrNull gives null and the remove changes nothing.
                            val goodsTypeFilterData = mFilterDataList.filter { it.itemName == AppUtils.getResource().getString(R.string.goods_type) }.getOrNull(0)
                            mFilterDataList.remove(goodsTypeFilterData)

                            mFilterDataList.add(bean)
                            // Each step starts only after the one before it succeeds: "女装", then
                            // "鞋靴", then "童装".
                            loadGenderList("鞋靴")
                        }
                        "鞋靴" -> {
                            mFilterDataList.add(bean)
                            loadGenderList("童装")
                        }
                        else -> {
                            // Any other gender ends the chain, so calling this directly with such
                            // a value appends one entry and reports the whole list.
                            mFilterDataList.add(bean)
                            mView?.onListResultSuc(mFilterDataList)
                        }
                    }
                } else {
                    // A failure at any step stops the chain and passes the list as built so far,
                    // whereas a failed loadCategoryList passes null.
                    mView?.onListResultError(mFilterDataList)
                    mView?.showError(mData.errorDesc)
                }
            }
        };
        addSubscribe(flowable.subscribeWith(observer))
    }

}
