/*
 * Fetches the category tree and the activity list through RetrofitHelper and passes each result to
 * the view. Both requests go through rxSchedulerHelper and are registered with addSubscribe.
 * getCategoryData copies whichever category list it uses into the shared companion list
 * mCategoryList before notifying the view.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoLeaderBoardRootContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TaoBaoLeaderBoardRootPresenter @Inject constructor(val mRetrofit: RetrofitHelper) : RxPresenter<TaoBaoLeaderBoardRootContract.View>(), TaoBaoLeaderBoardRootContract.Presenter<TaoBaoLeaderBoardRootContract.View> {

    override fun getCategoryData() {
        addSubscribe(mRetrofit.getCategoryList().compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                        // A non-empty CategoryUtils.mTaobaoCategory takes priority, so the fetched
                        // response is ignored even when it succeeded.
                        if(!CategoryUtils.mTaobaoCategory.isNullOrEmpty()){
                            mCategoryList.clear()
                            mCategoryList.addAll(CategoryUtils.mTaobaoCategory)
                            mView?.onCategoryDataSuc(CategoryUtils.mTaobaoCategory)
                        }else{
                            if (mData.success == true) {

                                mCategoryList.clear()
                                // The cleared shared list is refilled with the response after
                                // initCategoryData has added the leading entries.
                                mCategoryList.addAll(initCategoryData(mData.result))
                                mView?.onCategoryDataSuc(mCategoryList)

                            } else {
                                mCategoryList.addAll(CategoryUtils.mTaobaoCategory)
                                mView?.onCategoryDataSuc(CategoryUtils.mTaobaoCategory)
                            }
                        }
                    }


                }))
    }

    // Prepends an "unlimited" entry to each second-level category list
    private fun initCategoryData(result: ArrayList<CategoryBean>?): ArrayList<CategoryBean> {
        result?.let {
            // Changes the response beans in place, giving each new entry an empty id. Items whose
            // second list is null get nothing, and the label falls back to "不限" when first or its
            // short name is null.
            result.forEach { item ->
                item.second?.add(0, CategoryBean.Second("", item.first?.rootCategoryShortName ?: "不限"))
            }
        }

        // A null result becomes a new empty list, so callers never receive null.
        return result ?: ArrayList()
    }

    override fun getActivities() {
        addSubscribe(mRetrofit.getActivities().compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<GoodsLibActiveBean>>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<List<GoodsLibActiveBean>>) {
                        // On an unsuccessful response this presenter sends nothing to the view.
                        if (mData.success == true) {
                            mView?.onGetActivities(mData.result)
                        }
                    }
                }))
    }

    companion object {
        /**
         * Kept in the companion object, so every presenter instance shares this list and it
         * outlives any single one.
         */
        var mCategoryList = ArrayList<CategoryBean>()
    }
}
