/*
 * Serves the brand library screen with root categories, hot brands per root category, brand search
 * and a recent-visit list. Each method builds a RetrofitHelper request, composes it with
 * rxSchedulerHelper, subscribes with a BaseSubscriber tied to the view and registers it with
 * addSubscribe. Categories skip the network when CategoryUtils.mTaobaoCategory already holds
 * entries. Otherwise the fetched list is reshaped by initCategoryData before it reaches the view.
 */
package com.talravel.aidata.mvp.aidata.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.impl.BrandLibraryContract
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 *
 * 品牌库Presenter层实现
 */
class BrandLibraryPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<BrandLibraryContract.View>(), BrandLibraryContract.Presenter<BrandLibraryContract.View> {


    override fun getCategoryData() {
        // A non-empty shared list goes straight to the view. This method only reads that list and
        // does not fill it from the response.
        if (CategoryUtils.mTaobaoCategory.size>0){
            mView?.onGetCategorySuc(CategoryUtils.mTaobaoCategory)
            return
        }
        val flowable = mRetrofit.getCategoryList().compose(rxSchedulerHelper())
        val subscriber = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                // On a false or null flag the view gets no category callback.
                if (mData.success == true) {
                    mView?.onGetCategorySuc(initCategoryData(mData.result))
                }
            }

        })

        addSubscribe(subscriber)
    }

    /**
     * 初始化类目数据 增加第一层类目数据
     */
    private fun initCategoryData(category:ArrayList<CategoryBean>?):ArrayList<CategoryBean>{
        // Mutates the given list in place. Every entry with a non-null second list gets a new
        // element at index 0, labelled with the root short name, else the name, else 不限. For
        // example, a first with short name 女装 puts 女装 at the head. Entries whose second list is
        // null are left unchanged.
        category?.forEach {
            it.second?.let{ self ->
                self.add(0, CategoryBean.Second("", it.first?.rootCategoryShortName?:it.first?.name?:"不限"))
            }
        }
        // A null input yields a new empty list, so the view never receives null from here.
        return category?: ArrayList()
    }

    override fun getHotBrandList(rootCategoryId: String) {
        val flowable=mRetrofit.getHotBrandList(rootCategoryId).compose(rxSchedulerHelper())
        val subscriber=flowable.subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<EBrandModel>>>(mView,true){
            override fun onSuccess(mData: BaseResponse<ArrayList<EBrandModel>>) {
                if (mData.success==true){
                    mView?.onGetHotBrandSuc(mData.result)
                }else{
                    mView?.onGetHotBrandSuc(null)
                }
            }

            // After the base handling, the view is told null, the same as for a failed flag.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetHotBrandSuc(null)
            }
        })

        addSubscribe(subscriber)
    }


    override fun searchBrand(rootCategoryId: String ,brandName: String) {
        val flowable=mRetrofit.searchBrand(rootCategoryId,brandName).compose(rxSchedulerHelper())
        val subscriber=flowable.subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<EBrandModel>>>(mView,true){
            override fun onSuccess(mData: BaseResponse<BasePageResponse<EBrandModel>>) {
                if (mData.success==true){
                    // Only the page's resultList is passed on. A failed flag or an error sends the
                    // view nothing from this method.
                    mView?.onGetSearchBrandSuc(mData.result?.resultList)
                }
            }

        })

        addSubscribe(subscriber)
    }

    override fun getVisitList() {
        val flowable=mRetrofit.getVisitList(12).compose(rxSchedulerHelper())
        val subscriber=flowable.subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<RecentBrandModel>>>(mView){
            override fun onSuccess(mData: BaseResponse<ArrayList<RecentBrandModel>>) {
                if (mData.success==true){
                    // A null result reaches the view as an empty list.
                    mView?.onGetRecentBrandSuc(mData.result ?: arrayListOf())
                }
            }

        })

        addSubscribe(subscriber)
    }
}
