/*
 * Loads category and activity lists over Retrofit through RxJava chains, each registered with
 * addSubscribe and answered through a BaseSubscriber built with the view and true. Category
 * results land in the shared companion list and go to the view. When CategoryUtils.mTaobaoCategory
 * has entries, those local categories win over the server response. Server categories first pass
 * through initCategoryData, which inserts a leading second-level entry into each first-level
 * category.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.top.impl.TopContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseTopPresenter<TopContract.View>(),
    TopContract.Presenter<TopContract.View> {

    companion object {
        /**
         * This list lives in the companion object, so every TopPresenter instance shares it. Only
         * the successful fresh-load branch and the local-category branch clear it before filling it.
         */
        var mCategoryList: ArrayList<CategoryBean> = arrayListOf()
    }

    override fun getCategoryData() {
        addSubscribe(mRetrofit.getCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(
                mView,
                true
            ) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    // The response is looked at only when mTaobaoCategory is null or empty;
                    // otherwise the local list replaces the shared list and is sent to the view.
                    if (CategoryUtils.mTaobaoCategory.isNullOrEmpty()) {
                        // A null success flag counts as failure, the same as false.
                        if (mData.success == true) {
                            mCategoryList.clear()
                            mCategoryList.addAll(initCategoryData(mData.result))
                            mView?.onCategoryDataSuc(mCategoryList)
                        } else {
                            mCategoryList.addAll(CategoryUtils.mTaobaoCategory)
                            mView?.onCategoryDataSuc(CategoryUtils.mTaobaoCategory)
                        }
                    } else {
                        mCategoryList.clear()
                        mCategoryList.addAll(CategoryUtils.mTaobaoCategory)
                        mView?.onCategoryDataSuc(CategoryUtils.mTaobaoCategory)
                    }

                }

            }))
    }

    // Prepends an "unlimited" entry to every second-level category list
    private fun initCategoryData(list: ArrayList<CategoryBean>?): ArrayList<CategoryBean> {
        // onEach changes the beans in place and returns the same list. The new Second gets an
        // empty first argument and a label taken from rootCategoryShortName, then name, then "不限";
        // for example, a first level with a null short name and name "女装" gets "女装".
        list?.onEach {
            it.second?.add(
                0,
                CategoryBean.Second(
                    "",
                    it.first?.rootCategoryShortName ?: (it.first?.name ?: "不限")
                )
            )
        }
        // A null result becomes a new empty list, so the caller still clears the shared list.
        return list ?: arrayListOf()
    }

    override fun getActivities() {
        addSubscribe(mRetrofit.getActivities()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<List<GoodsLibActiveBean>>>(
                    mView,
                    true
                ) {
                override fun onSuccess(mData: BaseResponse<List<GoodsLibActiveBean>>) {
                    // Only a successful response reaches the view; a failed one gives no callback.
                    if (mData.success == true) {
                        mView?.onGetActivities(mData.result)
                    }
                }

            })
        )
    }

}
