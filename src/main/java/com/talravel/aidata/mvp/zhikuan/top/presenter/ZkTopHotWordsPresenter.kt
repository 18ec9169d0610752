/*
 * Loads TOP hot-word pages of 100 and passes each page to the view together with the start offset
 * it was requested with. Setters for rank status, gender and date store one filter each and reload
 * from the first page, while other calls to getHotWordsList page forward.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopHotWordsContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZkTopHotWordsPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BaseTopPresenter<ZkTopHotWordsContract.View>(),
    ZkTopHotWordsContract.Presenter<ZkTopHotWordsContract.View> {

    var mRankStatus: Int = 1
    var mType: Int = 1
    private var mStart: Int = 0//	列表起始位置
    var mGender: String = ""


    /*获取小红书TOP热搜词*/
    override fun getHotWordsList(isShowLoading: Boolean) {
        // A loading request restarts at 0, and any other call advances by the page size, so
        // successive calls request 0, 100 and 200.
        if (isShowLoading) {
            mStart = 0
        } else {
            mStart += 100
        }
        // Captured so the callback reports the offset of this request even if mStart moves on
        // before the response arrives.
        val start = mStart

        val param = HashMap<String, Any>()
        param["type"] = mType
        param["gender"] = mGender
        param["rankStatus"] = mRankStatus
        param["pageSize"] = 100
        param["start"] = mStart
        saveAccessPath(param)

        mRetrofitHelper.getXhsTopHotWordsList(
            mStart,
            100,
            mGender,
            mRankStatus,
            mType,
            getConfigHeaders()
        ).compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<XhsTopHotWordsBean>>>(
                    mView, isShowLoading
                ) {
                override fun onSuccess(response: BaseResponse<BasePageResponse<XhsTopHotWordsBean>>) {
                    // Any response not marked success, including one with a null flag, reaches the
                    // view as a null list for the same offset.
                    if (response.success == true) {
                        // The offset sent with the request is reported back with its page.
                        this@ZkTopHotWordsPresenter.mView?.onGetHotWordsList(start, response.result?.resultList)
                    } else {
                        this@ZkTopHotWordsPresenter.mView?.onGetHotWordsList(start, null)
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * Each setter changes one filter and reloads from offset 0 with loading shown.
     */
    override fun setRankStatus(rankStatus: Int) {
        mRankStatus = rankStatus
        getHotWordsList(true)
    }

    override fun setGender(gender: String) {
        mGender = gender
        getHotWordsList(true)
    }

    override fun setDate(date: Int) {
        mType = date
        getHotWordsList(true)
    }
}
