/*
 * Builds the home screen's category list in one shared list. loadCategoryList empties the list and
 * stores the callback, then fetches filter data. It then starts the chained gender requests, and
 * each successful gender response is appended through setData. After the last request succeeds,
 * the same list object goes to the stored callback and then to the view. A response with success
 * not true shows a toast and ends the chain, so neither consumer is called. Every subscription is
 * registered with addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.home.present

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.impl.ZkHomeContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZkHomePresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper): RxPresenter<ZkHomeContract.View>(), ZkHomeContract.Presenter<ZkHomeContract.View> {

    /**
     * Accumulates the results across all requests. The next loadCategoryList clears this same
     * object in place.
     */
    private var mCategoryData: ArrayList<FliterDataBean> = ArrayList()
    /**
     * Assigned only in loadCategoryList, which starts the only chain that invokes it, so it is set
     * before it is read.
     */
    private lateinit var mFunction: (ArrayList<FliterDataBean>) -> Unit

    fun setData(gender: String, bean: ItemTreeValueBean?) {
        // "鞋靴" and "女装" get display names from string resources, and any other gender keeps its
        // raw text as the item name.
        var categoryList = FliterDataBean(itemName = when(gender) {
            "鞋靴" -> AppUtils.getResource().getString(R.string.shoes_category)
            "女装" -> AppUtils.getResource().getString(R.string.goods_type)
            else -> gender
        }, itemTreeValue = bean)

        // For "女装" with a non-null result, the first earlier entry whose name equals the
        // goods_type string is removed, so the new entry replaces it. For example, [X, goods_type]
        // becomes [X, new goods_type]. With a null result, the old entry stays and a second one is
        // added.
        if (gender == "女装") {
            val find = mCategoryData.filter { it.itemName == AppUtils.getResource().getString(R.string.goods_type) }.getOrNull(0)
            if (bean != null) {
                find?.let { mCategoryData.remove(it) }
            }
        }
        mCategoryData.add(categoryList)
    }

    override fun loadCategoryList(function: (ArrayList<FliterDataBean>) -> Unit) {
        // Emptying the list first keeps repeated loads from piling up duplicate entries.
        mCategoryData.clear()
        mFunction = function
        val subscribeWith = mRetrofitHelper.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {
                        // A null or empty result adds nothing, but the gender chain still runs.
                        if (mData.result?.isNotEmpty() == true) {
                            mCategoryData.addAll(mData.result!!)
                        }
                        loadGenderList("女装")
                    } else {
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            })
        addSubscribe(subscribeWith)
    }

    // Loads the categories one after another (女装, 鞋靴, 童装) and delivers the result after the last one
    private fun loadGenderList(gender: String) {
        val source = mRetrofitHelper.getGenderCategoryList(gender)
        source.compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ItemTreeValueBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                    if (mData.success == true) {
                        if (gender == "女装") {
                            setData(gender, mData.result)
                            loadGenderList("鞋靴")
                        } else if (gender == "鞋靴") {
                            setData(gender, mData.result)
                            loadGenderList("童装")
                        } else {
                            setData(gender, mData.result)
                            mFunction.invoke(mCategoryData)
                            mView?.setCategoryData(mCategoryData)
                        }
                    } else {
                        // The chain stops here, so later genders are never requested.
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            })
            .apply { addSubscribe(this) }
    }

}
