/*
 * Loads a blogger group list for a given source type and saves a group order, both through
 * RetrofitHelper calls run with rxSchedulerHelper and a BaseSubscriber. Each subscription is
 * handed to addSubscribe from RxPresenter. Results reach the attached view only through mView,
 * which may be null.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageBloggerContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import javax.inject.Inject

class GroupManageBloggerPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :RxPresenter<GroupManageBloggerContract.View>(),
    GroupManageBloggerContract.Presenter<GroupManageBloggerContract.View> {

    override fun getBloggerGroupList(sourceType: Int) {
        mRetrofit.getBloggerGroupList(sourceType,"0")
            .compose(rxSchedulerHelper())
            .subscribeWith(object: BaseSubscriber<BaseResponse<BloggerGroupListBean>>(mView,true){

                // A response with success true but a null result calls no view method. Any success
                // value other than true, including null, shows errorDesc and then calls
                // onBloggerGroupListError.
                override fun onSuccess(mData: BaseResponse<BloggerGroupListBean>) {
                    if(mData.success == true){
                        mData.result?.let { mView?.onBloggerGroupListSuc(it) }
                    }else{
                        mView?.showError(mData.errorDesc)
                        mView?.onBloggerGroupListError()
                    }

                }
            }).apply {
                addSubscribe(this)
            }
    }

    override fun saveGroupIndex(requestBody: RequestBody) {
        mRetrofit.saveGroupIndex(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                // Only a failed save reaches the view; a successful save has no callback, so the
                // view gets no confirmation.
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if(mData.success != true){
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

}
