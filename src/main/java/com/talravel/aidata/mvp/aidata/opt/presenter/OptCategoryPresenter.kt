/*
 * Loads the data for a category screen and reports each outcome to the attached view. Each public
 * method issues one request, applies rxSchedulerHelper, and handles it with a BaseSubscriber:
 * onSuccess branches on the response's success flag, and onError reports a failure without a
 * message. Every subscription is passed to addSubscribe. Category models are first requested per
 * user; when that list is empty, the official list is requested instead, and both paths can append
 * a placeholder entry. The goods category list is kept as JSON in
 * GoodsFilterPresenter.mCategoryListData, so only the first successful fetch calls the network.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.opt.impl.OptCategoryContract
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.model.OptHotTagBean
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * The injected RetrofitHelper serves every request except getCategoryList, which calls
 * TrackLogManager.mRetrofitHelper instead.
 */
class OptCategoryPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<OptCategoryContract.View>(), OptCategoryContract.Presenter<OptCategoryContract.View> {

    override fun getHotTagData(mSelectedCategoryId: String) {
        val o1 =
            mRetrofit.getOptHotTagList(mSelectedCategoryId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<OptHotTagBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<OptHotTagBean>>) {
                        // Comparing with true makes a null success flag count as failure, so that
                        // case also reaches the error callback with errorDesc.
                        if (mData.success == true) {
                            mView?.onGetHotTagSuccess(mData.result)
                        } else {
                            mView?.onGetHotTagError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After the base handling, the view gets the no-argument error callback,
                        // so network failures carry no server message.
                        mView?.onGetHotTagError()
                    }

                })
        addSubscribe(o1)
    }

    override fun getOptCategoryModel() {
        val o =
            mRetrofit.getOptCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<OptCategoryModelBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<OptCategoryModelBean>>) {
                        if (mData.success == true) {
                            var mResult = mData.result
                            // A null or empty list sends no callback from this request; the view
                            // hears back only once the official-list request in getOfficialModel
                            // finishes.
                            if(mResult == null || mResult.isEmpty()){
                                getOfficialModel()
                            }else {
                                // A placeholder entry is added only to short lists. Its last
                                // constructor argument is 1 and all others are null. For example,
                                // 3 entries become 4 with the placeholder last, while 5 or more
                                // are passed on unchanged with no placeholder.
                                if (mResult.size < 5) {
                                    mResult.add(OptCategoryModelBean(null, null, null,
                                        null, null, null, null,
                                        null, null, null, 1))
                                }
                                mView?.onGetOptCategoryListEnd(mResult)
                            }
                        } else {
                            // On a failed response the view still receives a list, holding only
                            // the placeholder, together with errorDesc.
                            var arrayListOf = arrayListOf(OptCategoryModelBean(null, null,
                                null, null, null, null, null,
                                null, null, null, 1))
                            mView?.onGetOptCategoryListEnd(arrayListOf, mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        var arrayListOf = arrayListOf(OptCategoryModelBean(null, null,
                            null, null, null, null, null,
                            null, null, null, 1))
                        // A thrown error gives the same one-placeholder list as a failed response,
                        // but no message.
                        mView?.onGetOptCategoryListEnd(arrayListOf)
                    }

                })
        addSubscribe(o)
    }

    /**
     * Called only from getOptCategoryModel when the user's list is null or empty. Unlike that
     * path, the placeholder is appended here whatever the list size.
     */
    private fun getOfficialModel(){
        val o =
            mRetrofit.getOptCategoryOfficialList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<OptCategoryModelBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<OptCategoryModelBean>>) {
                        if (mData.success == true) {
                            // A null result becomes an empty list, so the view then receives just
                            // the placeholder. A non-null result list is mutated in place by the
                            // add below.
                            var mResult = mData.result ?: arrayListOf()
                            mResult.add(OptCategoryModelBean(null, null, null,
                                null, null, null, null,
                                null, null, null, 1))
                            mView?.onGetOptCategoryListEnd(mResult)
                        } else {
                            var arrayListOf = arrayListOf(OptCategoryModelBean(null, null,
                                null, null, null, null, null,
                                null, null, null, 1))
                            mView?.onGetOptCategoryListEnd(arrayListOf, mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        var arrayListOf = arrayListOf(OptCategoryModelBean(null, null,
                            null, null, null, null, null,
                            null, null, null, 1))
                        mView?.onGetOptCategoryListEnd(arrayListOf)
                    }

                })
        addSubscribe(o)
    }

    override fun getRecommendData(selectedId: String) {
        // Every value is a string query parameter and only rootCategoryId varies. pageNo 1 with
        // pageSize 10 asks for the first page of ten items.
        val map = hashMapOf<String, String>()
        map["rootCategoryId"] = selectedId
        map["listTypeStatus"] = "1"
        map["pageSize"] = "10"
        map["pageNo"] = "1"
        map["rankStatus"] = "1"
        map["saleTypeStatus"] = "1"
        val o =
            mRetrofit.getHotRecommendGoodsList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CompetitorGoodsBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<CompetitorGoodsBean>>) {
                        if (mData.success == true) {
                            // The items come from the page wrapper's resultList, so a null result
                            // reaches the view as null.
                            mView?.onGetRecommendDataSuccess(mData.result?.resultList)
                        } else {
                            mView?.onGetRecommendDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetRecommendDataError()
                    }

                })
        addSubscribe(o)
    }

    override fun getCategoryHotSaleData(selectedId: String) {
        val map = hashMapOf<String, String>()
        map["entrance"] = "2"
        map["rootCategoryId"] = selectedId
        // Unlike getRecommendData, these parameters go in the body: the map is serialized to JSON
        // with Gson and passed through NetworkUtils.buildJsonMediaType.
        val o =
            mRetrofit.getCategoryHotSaleGoodsList(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CompetitorGoodsBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<CompetitorGoodsBean>>) {
                        if (mData.success == true) {
                            var result = mData.result
                            // Each item's salesVolume is copied into totalSaleVolume in place
                            // before the view sees the list. A null result skips the loop and is
                            // delivered as null.
                            result?.forEach {
                                it.totalSaleVolume = it.salesVolume
                            }
                            mView?.onGetCategoryHotDataSuccess(result)
                        } else {
                            mView?.onGetCategoryHotDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetCategoryHotDataError()
                    }

                })
        addSubscribe(o)
    }

    override fun getNewRecommendData(selectedId: String) {
        val map = hashMapOf<String, String>()
        map["entrance"] = "2"
        map["rootCategoryId"] = selectedId
        // Same body and handling as getCategoryHotSaleData; only the endpoint and the view
        // callbacks differ.
        val o =
            mRetrofit.getNewRecommendData(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CompetitorGoodsBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<CompetitorGoodsBean>>) {
                        if (mData.success == true) {
                            var result = mData.result
                            // Copies salesVolume into totalSaleVolume on each item, as the
                            // hot-sale path does.
                            result?.forEach {
                                it.totalSaleVolume = it.salesVolume
                            }
                            mView?.onGetNewRecommendDataSuccess(result)
                        } else {
                            mView?.onGetNewRecommendDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetNewRecommendDataError()
                    }

                })
        addSubscribe(o)
    }

    override fun getCategoryList(type: Int) {
        // The cache is a field on GoodsFilterPresenter, so a fetch made by either presenter fills
        // it for both. A cached "[]" is not blank, so an empty filtered list is served from the
        // cache and is not fetched again.
        if (GoodsFilterPresenter.mCategoryListData.isNullOrBlank()) {
            val o = TrackLogManager.mRetrofitHelper.getGoodsCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                        // A successful response with a null or empty result is handled as an
                        // error. The !! below relies on this check.
                        if (mData.success == true && !mData.result.isNullOrEmpty()) {
                            val categoryList = initCategoryData(mData.result!!)
                            // The first fetch hands the view the same filtered entries that later
                            // calls read from the cache.
                            mView?.onGetCategoryDataSuccess(type, categoryList)
                        } else {
                            // The cache stays unset on this path, so the next call fetches again.
                            mView?.onGetCategoryDataError(mData.errorDesc)
                        }
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Passes null explicitly, so the view cannot tell a network error from a
                        // failed response without a message.
                        mView?.onGetCategoryDataError(null)
                    }

                })
            addSubscribe(o)
        } else {
            // The TypeToken keeps the generic element type at runtime so Gson builds CategoryBean
            // items. Each call decodes a new list from the JSON string.
            val list = GsonUtil.mGson.fromJson<ArrayList<CategoryBean>>(
                GoodsFilterPresenter.mCategoryListData,
                object : TypeToken<ArrayList<CategoryBean>>() {}.type
            )
            mView?.onGetCategoryDataSuccess(type, list)
        }
    }

    // Caches only the categories the user is authorized for, and returns that filtered list
    private fun initCategoryData(result: ArrayList<CategoryBean>): ArrayList<CategoryBean> {
        // Only entries whose authAble is exactly true are kept, so false and null are both
        // dropped. For example, flags true, false and null leave one entry. The ArrayList copy
        // turns filter's List into the mutable type the view callback takes.
        val filteredList = ArrayList(result.filter { it.authAble == true })
        // The cache is written before the list is returned, so the first caller and every later
        // cache read get the same filtered entries.
        GoodsFilterPresenter.mCategoryListData = GsonUtil.mGson.toJson(filteredList)
        return filteredList
    }
}
