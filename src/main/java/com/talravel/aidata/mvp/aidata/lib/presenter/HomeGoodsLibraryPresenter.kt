/*
 * Presenter for the goods library that answers category requests from
 * CategoryUtils.mTaobaoCategory, with no network call of its own. Its companion object keeps title
 * lists and activity data as mutable static state, shared by every instance.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeGoodsLibraryContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils

import java.util.ArrayList

import javax.inject.Inject

class HomeGoodsLibraryPresenter : RxPresenter<HomeGoodsLibraryContract.View>,
    HomeGoodsLibraryContract.Presenter<HomeGoodsLibraryContract.View> {
    private val mRetrofit: RetrofitHelper


    @Inject
    constructor(mRetrofit: RetrofitHelper) : super() {
        this.mRetrofit = mRetrofit
    }


    override fun getCategoryData() {
        // The safe call skips delivery when no view is attached.
        mView?.onGetCategoryDataSuccess(CategoryUtils.mTaobaoCategory)
    }

    companion object {
        /**
         * These companion lists are static, so any writer changes them for all presenters and
         * readers at once.
         */
        var mNewTitleList: ArrayList<String> = ArrayList()
        var mHotTitleList: ArrayList<String> = ArrayList()
        var mPreSaleTitleList: ArrayList<String> = ArrayList()

        /**
         * The goods-library activities (name and date range) the activity page offers.
         */
        var mGoodsLibActiveBeanList: ArrayList<GoodsLibActiveBean> = ArrayList()
    }
}
