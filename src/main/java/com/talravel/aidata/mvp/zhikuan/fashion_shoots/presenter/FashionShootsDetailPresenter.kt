/*
 * Loads one fashion-shoot article in two requests: its header info by article id, and a paged
 * picture list whose JSON body is built from the shared mParam map. init must run before either
 * request, because both read mArticleId, which is empty until then. getRequestFlow rewrites the
 * paging and id fields on each call. Keys that other code adds to mParam, such as the view's
 * column filters, are never cleared here, so they go out with every later page.
 */
package com.talravel.aidata.mvp.zhikuan.fashion_shoots.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.impl.FashionShootsDetailContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.Flowable
import javax.inject.Inject

class FashionShootsDetailPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : BasePicturePresenter<FashionShootsDetailContract.View>(mRetrofitHelper), FashionShootsDetailContract.Presenter<FashionShootsDetailContract.View> {
    /**
     * Public so the view can add filter keys; entries outlive a single request.
     */
    var mParam = HashMap<String, Any?>()
    private var mArticleId: String = ""

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>? {
        // A null cursor removes the key, so a value left from an earlier call is not sent again.
        if (mSortValues != null) {
            mParam["sortValues"] = mSortValues
        } else {
            mParam.remove("sortValues")
        }
        mParam["start"] = mStart
        // Fixed values sent with every page request.
        mParam["pageSize"] = 20
        mParam["platformId"] = 47
        mParam["articleId"] = mArticleId
        val v = GsonUtil.mGson.toJson(mParam)
        val mediaType = NetworkUtils.buildJsonMediaType(v)
        // toMap takes a copy, so later edits to mParam do not change the cached parameters.
        mFinalRequestParamsCached = mParam.toMap()
        return mRetrofitHelper.getBlogTrendList(mediaType, configHeaders)
    }

    override fun init(articleId: String) {
        mArticleId = articleId
    }

    override fun getFashionShootsInfo() {
        mRetrofitHelper.getFashionShootsDetailInfo(mArticleId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePictureBean.FashionMasterpieceDataDTO>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePictureBean.FashionMasterpieceDataDTO>) {
                    // Both branches hand the result to the view, so the screen still fills in and
                    // loads its list on failure; result may then be null.
                    if (mData.success == true) {
                        mView?.onInfoReturnSuc(mData.result)
                    } else {
                        mData.errorDesc?.let {
                            ToastUtils.showToast(it)
                        }
                        mView?.onInfoReturnSuc(mData.result)
                    }
                }
            }).run {
                // Registers the subscription with the base presenter.
                addSubscribe(this)
            }
    }

}
