/*
 * Runs sample detail requests through the injected RetrofitHelper, applies rxSchedulerHelper to
 * each one and hands the results to the attached view. Every subscription goes to addSubscribe so
 * that RxPresenter holds it. Each response is judged by its success flag; a failure either shows a
 * toast or goes to a view error callback. Status updates use a separate subscriber, which reloads
 * the detail and the dynamic list on success.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.sample.impl.SampleDetailContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

class SampleDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<SampleDetailContract.View>(), SampleDetailContract.Presenter<SampleDetailContract.View> {
    /**
     * This only delegates to AppUtils.downloadMainUrl, so no subscription is added and no view
     * callback fires.
     */
    override fun downloadPicture(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    override fun reFreshData(sampleId: String) {
        val disposable: Disposable = mRetrofit.querySampleDetailInfo(sampleId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<SamplePicInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<SamplePicInfoBean>) {
                    // A null success flag fails this comparison and is treated as failure.
                    if (mData.success == true) {
                        mView?.onFreshDataSuc(mData.result)
                    } else {
                        // Only this error code maps to onDataNotExist. Any other failure shows
                        // errorDesc as a toast if it is present, then still calls onFreshDataSuc
                        // with null.
                        if (mData.errorCode == "SAMPLE_CLOTHING_ERROR_0011") {
                            //样本不存在
                            mView?.onDataNotExist()
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                            mView?.onFreshDataSuc(null)
                        }

                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun deleteSample(sampleId: String) {
        val disposable = mRetrofit.deleteSampleInfo(sampleId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "删除成功", true)
                        mView?.onDeleteSampleSuc()
                    } else {
                        // A null errorDesc falls back to the fixed message. An empty errorDesc is
                        // shown as it is, while the third argument is true for both null and
                        // empty.
                        ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData?.errorDesc  ?: "删除失败，请稍后再试"
                            ,  mData?.errorDesc.isNullOrEmpty())
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun getSampleDynamicList(id: String) {
        val disposable = mRetrofit.checkBlogCollectInfo(id, "2")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<CheckBlogCollectInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<CheckBlogCollectInfoBean>) {
                    if (mData.success == true) {
                        mView?.onGetSampleDynamicListSuc(mData.result)
                    } else {
                        // Failures here go to showError instead of a toast, and errorDesc may be
                        // null.
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun updateSampleStatus(sampleId: String, op: Int) {
        // op is sent as a string under stepStatus; for example, op 3 becomes "3".
        val map = hashMapOf("sampleId" to sampleId, "stepStatus" to op.toString())
        // The map is serialized with the shared Gson instance and wrapped as a JSON request body.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val disposable = mRetrofit.updateSampleStatus(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(UpdateSampleStatusSubscriber(this, sampleId, mView))
        addSubscribe(disposable)
    }
}
