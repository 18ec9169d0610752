/*
 * Supplies the view with a category tree and with a user's custom style list, both fetched through
 * the injected RetrofitHelper. Categories come straight from the shared
 * CategoryUtils.mTaobaoCategory list when it already holds entries. Otherwise they are fetched,
 * and each second-level list gets a leading entry before reaching the view. Style results are
 * passed on as they arrive, or as null when the response is not successful.
 */
package com.talravel.aidata.mvp.aidata.findshop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList

import javax.inject.Inject

class FindShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<FindShopContract.View>(), FindShopContract.Presenter<FindShopContract.View> {

    override fun getCategory() {
        // A non-empty shared list goes to the view as is, with no request and no added entries.
        if (CategoryUtils.mTaobaoCategory.size > 0) {
            mView?.onGetCategorySuc(CategoryUtils.mTaobaoCategory)
            return
        }

        val subscriber = object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView) {
            override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                if (mData.success == true) {
                    // A response whose success flag is not true gets no callback from this
                    // subscriber.
                    mView?.onGetCategorySuc(initCategoryData(mData.result))
                }
            }

        }

        addSubscribe(mRetrofit.getCategoryList().compose(rxSchedulerHelper()).subscribeWith(subscriber))
    }

    private fun initCategoryData(list: ArrayList<CategoryBean>?): ArrayList<CategoryBean> {
        // Prepend an "any" entry to each second-level category list
        list?.forEach {
            // The label falls back from rootCategoryShortName to name to "不限". For example, a bean
            // with no short name and the name "Shoes" gets a leading entry labelled "Shoes". The
            // list is changed in place, and a null second list is skipped.
            it.second?.add(0, CategoryBean.Second("", it.first?.rootCategoryShortName ?: it.first?.name ?: "不限"))
        }
        // A null result becomes an empty list, so the view is never handed null from this path.
        return list ?: arrayListOf()
    }

    override fun getUserCustom(id: String) {
        val subscriber = object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView) {
            override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                // A response whose success flag is not true, null included, reaches the view as
                // null.
                if (mData.success==true) {
                    mView?.onStyleSuc(mData.result)
                }else{
                    mView?.onStyleSuc(null)
                }
            }
        }
        addSubscribe(mRetrofit.getUserCustom(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber))
    }
}
