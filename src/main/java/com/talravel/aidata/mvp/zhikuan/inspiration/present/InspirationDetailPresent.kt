/*
 * Presenter for the inspiration detail screen. Each action sends one request through mRetrofit,
 * composes it with rxSchedulerHelper(), subscribes with a BaseSubscriber and registers it with
 * addSubscribe. When the response's success flag is true, it passes the result to a view callback;
 * otherwise it usually shows errorDesc. init stores the id, and most later calls send it, so init
 * must run first. Creating or moving a child inspiration reloads the detail on success.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.ArrayList
import javax.inject.Inject

/**
 * The inspiration detail screen: loads the inspiration by id (or by share link, mUrl, for a
 * visitor), and deletes, leaves, pins, shares and moves it.
 */
class InspirationDetailPresent @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<InspirationDetailContract.View>(),
    InspirationDetailContract.Presenter<InspirationDetailContract.View> {

    /**
     * Id of the inspiration shown. It stays "" until init runs, and until then exit, create, move,
     * link, top and share requests would all send an empty id.
     */
    var mId: String = ""

    /** The share link the screen was opened with; used instead of the id when not empty. */
    var mUrl: String? = ""

    /** "findInspiration" for an official inspiration opened from the find page, else "". */
    var mFindType: String? = ""

    /**
     * Only stores the id and sends no request, so the screen still has to call
     * loadInspirationInfo.
     */
    override fun init(id: String) {
        mId = id
    }

    override fun loadInspirationInfo() {
        // A non-empty mUrl wins over mId. For example, mUrl "" and mId "12" loads by id "12". The
        // `?: ""` is needed because the mutable property cannot be smart-cast after the check.
        val request = if (!mUrl.isNullOrEmpty()) {
            mRetrofit.getInspirationDetailByUrl(mUrl ?: "")
        } else {
            mRetrofit.getInspirationDetail(mId)
        }
        addSubscribe(request
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                    // Comparing with true makes a null success flag count as a failure, so the
                    // else branch runs.
                    if (mData.success == true) {
                        mView?.initInspirationInfo(mData.result)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    /**
     * Hands the list straight to AppUtils, with no request and no presenter state involved.
     */
    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    /**
     * Deletes the id passed in, which need not be mId. On success the view is told through
     * onDeleteInspirationSuc.
     */
    override fun deleteInspiration(inspirationId: String) {
        addSubscribe(mRetrofit.deleteInspiration(inspirationId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        mView?.onDeleteInspirationSuc()
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    /**
     * Leaves the collaboration; the screen closes as after a delete.
     */
    override fun exitInspiration() {
        // Leaves the inspiration with id mId. On success it reuses onDeleteInspirationSuc, so the
        // view reacts to leaving exactly as it does to a delete.
        addSubscribe(mRetrofit.exitInspiration(mId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("已退出协作")
                        mView?.onDeleteInspirationSuc()
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    /**
     * Creates a child inspiration of this one named name, holding blogId when one is given.
     */
    override fun createSubInspiration(blogId: String?, name: String?) {
        // JSON body: the new child's parent is the inspiration shown (mId), and it carries the
        // given name.
        val map = hashMapOf<String, Any?>()
        map["parentId"] = mId
        map["name"] = name
        // blogIdList is sent only for a non-empty blogId. With blogId "" or null the key is left
        // out entirely.
        if (!blogId.isNullOrEmpty()) {
            map["blogIdList"] = arrayListOf(blogId)
        }
        addSubscribe(mRetrofit.createSubInspiration(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("创建成功")
                        // Reloads the detail so the view receives data that includes the new
                        // child.
                        loadInspirationInfo()
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    /**
     * Moves this (child) inspiration under targetId; parentId is its current parent.
     */
    override fun moveChildInspiration(parentId: String?, targetId: String?) {
        val map = hashMapOf<String, Any?>()
        // The inspiration shown is the child being moved. parentId may be null, and a null
        // targetId is sent as "".
        map["childInspirationId"] = mId
        map["parentId"] = parentId
        addSubscribe(mRetrofit.moveChildInspiration(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)), targetId ?: "")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("移动成功")
                        // Reloads the detail so the view shows the new position.
                        loadInspirationInfo()
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    override fun getLink() {
        addSubscribe(mRetrofit.getShareLink(mId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        mView?.onLinkSuc(mData.result)
                    }
                }
            }))
    }

    override fun checkLink(link: String) {
        addSubscribe(mRetrofit.checkUrl(link)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<CheckUrlBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<CheckUrlBean>) {
                    // Passes the checked link back together with the result so the view knows
                    // which link the answer is for.
                    if (mData.success == true) {
                        mView?.onCheckLinkResult(link, mData.result)
                    } else {
                        // On failure this shows a toast only when errorDesc is non-null, rather
                        // than calling showError.
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                    }
                }
            }))
    }

    override fun setTop(isSetTop: Boolean) {
        // One flag picks the set or cancel endpoint, and the same flag picks the toast text and is
        // echoed to onSetTopSuc.
        val request = if (isSetTop) mRetrofit.setInspirationTop(mId) else mRetrofit.cancelInspirationTop(mId)
        addSubscribe(request
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast(if (isSetTop) "置顶成功" else "已取消置顶")
                        mView?.onSetTopSuc(isSetTop)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    override fun editShareStatus(shareStatus: Int, inspirationId: String?) {
        // A null inspirationId falls back to mId. On success the requested shareStatus is echoed
        // to onEditShareStatus.
        addSubscribe(mRetrofit.editShareStatus(inspirationId ?: mId, shareStatus)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onEditShareStatus(shareStatus)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }
}
