/*
 * Builds the paged picture-list request for one brand's detail screen and fetches that brand's
 * info block. init stores the brand, season and selected brand id that both getRequestFlow and
 * getBrandInfo read, so it must run before either one. getRequestFlow is the hook the base picture
 * presenter calls for each page. It refills the shared mParam map from these fields plus the
 * inherited paging offset and sort values, then caches a copy of the final parameters.
 * getBrandInfo sends its own separate map and hands the result to the view.
 */
package com.talravel.aidata.mvp.zhikuan.brand.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class BrandDetailPresent @Inject constructor(
        private val mRetrofitHelper: RetrofitHelper
) : BasePicturePresenter<BrandDetailContract.View>(mRetrofitHelper)
        , BrandDetailContract.Presenter<BrandDetailContract.View> {

    /**
     * Reused for every page request, so the optional keys labelMatrix and sortValues are removed
     * when unset; otherwise a value from an earlier request would stay in later bodies. It is
     * public, so any extra key a caller puts here is sent as well.
     */
    var mParam = HashMap<String, Any?>()
    //品牌名
    private var mBrandName = ""
    //季节
    private var mSeason = ""
    //选中的品牌Id
    private var mSelectBrandId = ""
    //性别
    var mGender = ""

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        if (mGender != ""){
            // Nested as a list of lists: a gender value "G" is sent as [["G"]].
            val tagList = arrayListOf<ArrayList<String>>(arrayListOf(mGender))
            mParam["labelMatrix"] = tagList
        }else{
            mParam.remove("labelMatrix")
        }
        mParam["sourceType"] = 3
        mParam["brand"] = mBrandName
        if (mSortValues != null){
            mParam["sortValues"] = mSortValues
        }else{
            mParam.remove("sortValues")
        }
        mParam["season"] = mSeason
        // mStart comes from the base presenter's paging, while the page size is fixed at 20 here.
        mParam["start"] = mStart
        mParam["pageSize"] = 20
        mParam["platformId"] = 9
        mParam["selectBrandId"] = mSelectBrandId //品牌Id
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        // Copied only after every key is set, so the cache matches the body just sent and is not
        // changed when mParam is refilled for the next page.
        mFinalRequestParamsCached = mParam.toMap()
        return mRetrofitHelper.getBlogTrendList(body, getConfigHeaders())
    }

    override fun init(brand: String, season: String, selectBrandId: String) {
        mBrandName = brand
        mSeason = season
        mSelectBrandId = selectBrandId
    }

    override fun getBrandInfo() {
        // Built fresh on each call and independent of mParam, so the gender, sort and paging keys
        // never reach this request.
        val infoMap = HashMap<String, Any>()
        infoMap["brand"] = mBrandName
        infoMap["season"] = mSeason
        infoMap["selectBrandId"] = mSelectBrandId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(infoMap))
        val flowable = mRetrofitHelper.getBrandInfo(body)
                .compose(rxSchedulerHelper())
        val disposable = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BrandInfoBean>>(mView, true){
            override fun onSuccess(mData: BaseResponse<BrandInfoBean>) {
                if (mData.success == true){
                    mView?.onInfoReturnSuc(mData.result)
                }else{
                    mView?.onInfoReturnSuc(mData.result)
                }
            }
        })
        // Registered with the presenter so the subscription is tracked with the others it holds.
        addSubscribe(disposable)
    }
}
