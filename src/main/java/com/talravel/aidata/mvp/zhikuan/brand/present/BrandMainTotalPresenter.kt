/*
 * Supplies the brand overview screen with three separate lists: related reports, related bloggers
 * and a four-picture preview. Reports and bloggers are cached in the presenter after a load. Later
 * calls return the cache without a request, even when relateId differs, while an empty or null
 * result is not kept and is fetched again. The picture request is always sent fresh. Its filter
 * depends on platformId and on mBloggerIdList, which callers fill beforehand. A response whose
 * success is not true reaches the view's success callback as null.
 */
package com.talravel.aidata.mvp.zhikuan.brand.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandMainTotalContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class BrandMainTotalPresenter @Inject constructor(
        private val mRetrofitHelper: RetrofitHelper
) : RxPresenter<BrandMainTotalContract.View>()
        ,BrandMainTotalContract.Presenter<BrandMainTotalContract.View>{

    private var mBrandRelatedBloggerBean: BrandRelatedBloggerBean? = null
    /**
     * Emptiness means not loaded, so a successful but empty report list triggers a new request on
     * every call.
     */
    private var mReportList = ArrayList<ReportModel>()
    /**
     * Used only as a filter for platform 11, and only when it is not empty. It is public and
     * filled by the caller.
     */
    var mBloggerIdList = ArrayList<String>()

    override fun getReportList(relateId: String) {
        // The cache check ignores relateId, so reports for the first id are returned for any later
        // id.
        if (mReportList.isNotEmpty()){
            mView?.onGetReportListSuc(mReportList)
            return
        }
        val param = HashMap<String, Any>()
        param["pageNo"] = 1
        param["pageSize"] = 10
        param["rankStatus"] = "2"
        param["relateType"] = "6"
        param["relateId"] = relateId
        val disposable = mRetrofitHelper
                .getTrendReport(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ReportModel>>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<ReportModel>>) {
                        if (mData.success == true){
                            // Cleared before filling so a repeated response cannot duplicate
                            // entries.
                            mReportList.clear()
                            mData.result?.resultList?.let {
                                mReportList.addAll(it)
                            }
                            // The view receives the response list itself, not the cached copy.
                            mView?.onGetReportListSuc(mData.result?.resultList)
                        }else{
                            mView?.onGetReportListSuc(null)
                        }
                    }
                })
        addSubscribe(disposable)
    }

    override fun getBloggerList(relateId: String) {
        // Like the report cache, this ignores relateId.
        if (mBrandRelatedBloggerBean != null){
            mView?.onGetBloggerListSuc(mBrandRelatedBloggerBean)
            return
        }
        val disposable = mRetrofitHelper
                .getZkBrandRelateBloggerList(relateId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BrandRelatedBloggerBean>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<BrandRelatedBloggerBean>) {
                        if (mData.success == true){
                            // A null result is stored as null, so the next call requests again.
                            mBrandRelatedBloggerBean = mData.result
                            mView?.onGetBloggerListSuc(mBrandRelatedBloggerBean)
                        }else{
                            mView?.onGetBloggerListSuc(null)
                        }
                    }
                })
        addSubscribe(disposable)
    }

    override fun getPictureList(brand: String, platformId: String) {
        val param = mutableMapOf<String, Any>()
        param["pageSize"] = 4
        param["pageNo"] = 1
        param["brand"] = brand
        param["gender"] = ""
        // platformId must be decimal text, because toInt throws NumberFormatException otherwise.
        // Numeric ids other than 2, 9, 11, 37 and 38 get no sourceType key.
        when(platformId.toInt()){
            2,9,37,38 ->{
                // Maps 2, 9 and 38 to 3 and 37 to 5; for example, "37" sends sourceType 5.
                param["sourceType"] = when(platformId.toInt()){
                    2,9 -> {
                        3
                    }
                    37 -> {
                        5
                    }
                    38 -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            }
            11 -> {
                param["sourceType"] = 1
                // With an empty id list the key is left out entirely rather than sent as an empty
                // array.
                if (mBloggerIdList.toList().isNotEmpty()){
                    param["bloggerIdList"] = mBloggerIdList.toList()
                }
            }
        }
        param["qualityFlag"] = 0
        // "25" is used only for platform 38; every other platform sends "1".
        param["rankStatus"] = if (platformId == "38"){
            "25"
        }else{
            "1"
        }
        // Sent as the original string, whereas sourceType and the paging values are numbers.
        param["platformId"] = platformId
        val flowable : Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>
                = mRetrofitHelper.getBlogTrendList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)))
                .compose(rxSchedulerHelper())
        val disposable = flowable
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                        if (mData.success == true){
                            mView?.onGetPicListSuc(mData.result?.resultList)
                        }else{
                            mView?.onGetPicListSuc(null)
                        }
                    }
                })
        addSubscribe(disposable)
    }
}
