/*
 * Loads the brand list for one platform and industry through the Retrofit helper and flattens each
 * root's son entries into IndexBrandBean rows. The rows go into maps in the companion object,
 * which all presenter instances share, so later calls and searches can skip the network.
 * getBrandList reads the cache first. On a miss it requests the list and stores both the full list
 * and a list of category-3 brands under a key with "-100" appended. filterList searches those same
 * entries and caches each result by platform, industry, type and lowercased text. mPlatformId and
 * mIndustry must be set before either call, because every cache key is built from them.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.IndexBrandAllContract
import com.talravel.aidata.mvp.zhikuan.findbrand.model.BrandBean
import com.talravel.aidata.mvp.zhikuan.findbrand.model.IndexBrandBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.Locale

import javax.inject.Inject

class IndexBrandAllPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
        RxPresenter<IndexBrandAllContract.View>(),
IndexBrandAllContract.Presenter<IndexBrandAllContract.View> {

    /**
     * 0 selects the request that sends only the industry; any other value is also sent as a
     * string. Keys join the two, so platform 5 and industry "abc" give "5abc".
     */
    var mPlatformId = 0
    var mIndustry = ""

    companion object{
        /**
         * Shared by every presenter instance for the life of the process, and nothing here clears
         * it, so a recreated screen reuses the loaded data.
         */
        var mBrandData :HashMap<String, ArrayList<IndexBrandBean>?> = HashMap()
        /**
         * Stores search results under "platform|industry|type|text". A stored value may be null.
         */
        var mBrandHistoryData :HashMap<String, ArrayList<IndexBrandBean>?> = HashMap()
    }

    override fun setPlatformId(platformId: Int) {
        mPlatformId = platformId
    }

    override fun getBrandList(isRefreshUi: Boolean) {
        val data = mBrandData[mPlatformId.toString() + mIndustry]
        // A stored list that is empty counts as a miss, so an industry with no brands is requested
        // again on every call.
        if(data.isNullOrEmpty()){
            val flowable = (if (mPlatformId == 0) mRetrofitHelper.getBrandList(mIndustry)
            else mRetrofitHelper.getBrandList(mPlatformId.toString(), mIndustry))
                    .compose(rxSchedulerHelper())
            addSubscribeWithCancel(flowable.subscribeWith(object : BaseSubscriber<BaseListResponse<BrandBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<BrandBean>) {
                    // A success that is false or null counts the same as an empty result. Nothing
                    // is cached in that case, so the next call retries.
                    if (mData.success != true || mData.result.isNullOrEmpty()) {
                        mView?.showNetEmpty()
                    } else {
                        val dataList = arrayListOf<IndexBrandBean>()
                        mData.result?.forEach {
                            // Each root adds one row per son and copies its root name onto it. A
                            // root with a null son list adds nothing, and a null brand or cnName
                            // becomes "".
                            it.son?.forEach {son ->
                                dataList.add(IndexBrandBean(name = son.brand ?: "",
                                        cnName = son.cnName ?: "",
                                        category = son.category,
                                        root = it.root ?: ""))
                            }
                        }
                        mBrandData[mPlatformId.toString() + mIndustry] = dataList
                        mView?.setBrandData(dataList)

                        // brands of category 3 are cached under the "-100" key
                        val mulDataList = arrayListOf<IndexBrandBean>()
                        dataList.forEach {
                            if (it.category==3){
                                mulDataList.add(it)
                            }
                        }
                        mBrandData[mPlatformId.toString() + mIndustry+"-100"] = mulDataList

                    }
                    mView?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.showNetEmpty()
                    mView?.hideLoading()
                }
            }))
            // The loading view is shown only on the network path. The cached path below only hides
            // it.
            mView?.showLoading()
        }else{
            // With false, the view keeps what it already shows and only loading is dismissed.
            if (isRefreshUi) {
                mView?.setBrandData(data)
            }
            mView?.hideLoading()
        }

    }

    /**
     * Type 1 searches the category-3 list and any other type searches the full list. Blank text
     * returns the cached ArrayList object itself, so changes the caller makes to it also change
     * the cache.
     */
    override fun filterList(type:Int,text: String): ArrayList<IndexBrandBean>?{
        return if (text.isBlank()) {
            if (type==1){
                mBrandData[mPlatformId.toString() + mIndustry+"-100"]
            }else{
                mBrandData[mPlatformId.toString() + mIndustry]

            }
        } else {
            val allBrands = if (type==1){
                mBrandData[mPlatformId.toString() + mIndustry+"-100"]
            }else{
                mBrandData[mPlatformId.toString() + mIndustry]
            }
            text.lowercase(Locale.getDefault()).let {
                // For example, platform 5, industry "abc", type 1 and text "Ab" give the key
                // "5|abc|1|ab".
                val key = mPlatformId.toString() + "|" + mIndustry + "|" + type + "|" + it
                // containsKey treats a stored null as a hit, so such a result is returned without
                // filtering again.
                if(mBrandHistoryData.containsKey(key)){
                    mBrandHistoryData[key]
                }else{
                    // Case-insensitive substring match on name, and the result is cached under the
                    // platform, industry, type and lowercased text once the brand list is loaded.
                    val result = allBrands?.filter { item -> item.name?.lowercase(Locale.getDefault())?.contains(it) ?: false } as? ArrayList<IndexBrandBean>
                    if (allBrands != null) mBrandHistoryData[key] = result
                    result
                }
            }
        }
    }

}
