/*
 * Loads pages of similar-picture results for the view, 20 items per page. getData either resets
 * the item offset mStart to 0 and fetches page 1, or advances it by 20 and fetches the page
 * derived from it. Both paths serialize the shared mParam map, which is public and never cleared,
 * as the JSON body. The next-page path remembers the last item's sortValues and, on failure, winds
 * mStart back so the next call asks for the same page again. mStart is passed to the view with
 * each result, so 0 marks a first page.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSimilarContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class GoodsSimilarPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<GoodsSimilarContract.View>(), GoodsSimilarContract.Presenter<GoodsSimilarContract.View> {

    /**
     * Item offset of the latest requested page, kept as a multiple of 20 by getData; the page
     * number sent is mStart / 20 + 1, so 40 means page 3.
     */
    private var mStart: Int = 0

    /**
     * Set only by the next-page path, from the last item of a non-empty page; a first-page load
     * neither sets nor clears it.
     */
    var mSortValues: List<String>? = null

    private var mId = ""

    /**
     * The fixed keys are overwritten on every request, and any other keys a caller puts here are
     * sent as they stand.
     */
    var mParam = hashMapOf<String, Any>()

    override fun setId(id: String) {
        mId = id
    }

    override fun getData(isShowLoading: Boolean?) {
        when {
            // Both false and null take the next-page branch.
            isShowLoading == true -> {
                mStart = 0
                getFirstPage()
            }
            else -> {
                //每页新增20条，下一页请求参数的start加20
                mStart += 20
                getNextPage()
            }
        }
    }

    private fun getNextPage() {
        mParam["type"] = 1
        // Gson writes this as a JSON array holding 8.
        mParam["platformIdList"] = arrayOf(8)
        mParam["rankStatus"] = "0"
        mParam["sortOrderStatus"] = "0"
        mParam["searchType"] = "0"
        // Only this path sets mergeBlogStatus, and because the map is reused the key is still
        // present on later first-page requests.
        mParam["mergeBlogStatus"] = 0
        val param = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        // The page number comes from the offset, so after one next-page call mStart is 20 and page
        // 20 / 20 + 1 = 2 is requested.
        addSubscribe(mRetrofit.getAlikePicPage(param, mStart / 20 + 1, 20, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                        if (mData.success == true) {
                            // 仅在有数据时更新sortValues，空页保留上一次的值
                            if (!mData.result?.resultList.isNullOrEmpty()) {
                                mSortValues = mData.result!!.resultList?.lastOrNull()?.sortValues
                            }
                            mView?.onGetGoodsListSuccess(mStart, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(mStart, mData.errorDesc)
                            // Runs after the view is told, so the view sees the failed offset; the
                            // next getData(false) adds 20 back and requests the same page again.
                            mStart -= 20
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A transport or parse failure gets the same wind-back before the base
                        // class handles the error.
                        mStart -= 20
                        super.onError(e)
                    }
                }))
    }

    private fun getFirstPage() {
        mParam["type"] = 1
        mParam["platformIdList"] = arrayOf(8)
        mParam["rankStatus"] = "0"
        mParam["sortOrderStatus"] = "0"
        mParam["searchType"] = "0"
        val param = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        // The page is fixed at 1 here, matching mStart, which getData has just reset to 0.
        addSubscribe(mRetrofit.getAlikePicPage(param, 1, 20, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(mStart, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(mStart, mData.errorDesc)
                        }
                    }
                }))
    }
}
