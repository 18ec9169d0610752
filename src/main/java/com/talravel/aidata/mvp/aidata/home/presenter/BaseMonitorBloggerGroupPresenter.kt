/*
 * Loads the groups a blogger belongs to and saves a new set of group memberships for that blogger,
 * reporting results to the attached view. Both requests go through the shared Retrofit helper, are
 * composed with rxSchedulerHelper, and hand their disposables to addSubscribe so the base
 * presenter keeps them. A response with success not true goes to the view's failure callback or a
 * failure toast instead of the success path.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseMonitorBloggerGroupContract
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils

class BaseMonitorBloggerGroupPresenter : RxPresenter<BaseMonitorBloggerGroupContract.View>(), BaseMonitorBloggerGroupContract.Presenter<BaseMonitorBloggerGroupContract.View> {


    /**
     * Read once, when the presenter is constructed, from the API component on App.instance.
     */
    var mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun getRecommendGroup(bloggerId: String, sourceType: String) {
        val o = mRetrofit.getBloggerGroupList(bloggerId, sourceType).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BloggerInGroupBean>>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BloggerInGroupBean>>) {
                        if (mData.success == true) {
                            // The bloggerId is passed back with the list, and the list is null
                            // when the response has no result.
                            mView?.onGetGroupSuc(bloggerId, mData.result?.resultList)
                        } else {
                            mView?.onGetGroupFail(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(o)
    }

    override fun addIntoGroup(bloggerId: String, sourceType: String, groupIds: ArrayList<String>) {
        // Joins the ids with commas and then trims the trailing one, so ["7", "9"] builds "7,9,"
        // and becomes "7,9". An empty list leaves "", which is still sent as bloggerGroupIds.
        var groupId = ""
        groupIds.forEach {
            groupId += "$it,"
        }
        if (groupId.length > 1) {
            groupId = groupId.substring(0, groupId.length - 1)
        }
        val map = HashMap<String, String>()
        map["bloggerGroupIds"] = groupId
        map["sourceType"] = sourceType
        map["bloggerId"] = bloggerId
        // The three string entries are serialised into one JSON object, which becomes the request
        // body.
        val assemblyMap = GsonUtil.mGson.toJson(map)
        val toRequestBody = NetworkUtils.buildJsonMediaType(assemblyMap)
        val o = mRetrofit.editBloggerGroup(toRequestBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "设置分组成功", true)
                            mView?.onAddIntoGroupSuc()
                        } else {
                            // Shows errorDesc when present and the fallback text otherwise. The
                            // third argument is true only when errorDesc is null or empty.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc
                                    ?: "设置分组失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                        }
                    }

                })
        addSubscribe(o)
    }

}
