package com.talravel.aidata.mvp.aidata.lib.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.lib.impl.OptHotTagGoodsContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 款式库-淘系全部: loads the Taobao goods page by page with the params the page built, saves the
 * quick-access path on request, and keeps the params of the last request so the batch screen can
 * load the same list.
 */
class OptHotTagGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<OptHotTagGoodsContract.View>(),
    OptHotTagGoodsContract.Presenter<OptHotTagGoodsContract.View> {

    /**
     * Extra values saved with the quick-access path, such as the names of the chosen categories.
     */
    val mOtherParams: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The params of the last request (or of the restored batch list); null before the first one.
     */
    var mFinalRequestParamsCached: Map<String, Any?>? = null

    override fun getGoodsData(pageNo: Int, map: Map<String, Any>, savePath: Boolean) {
        mFinalRequestParamsCached = map.toMap()
        if (savePath) {
            QuickAccessManager.save((mView as? IPagePath)?.getAbsolutePagePath() ?: "", map, mOtherParams)
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // Only the first page shows the loading view; later pages load under the list footer.
        val subscriber = mRetrofit.getGoodsAll(body, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, pageNo == 1) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsDataSuccess(pageNo, mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsDataError(pageNo, e.message)
                }
            })
        // A newer page or filter cancels the request still running.
        addSubscribeWithCancel(subscriber)
    }

    /**
     * Takes over the params of the list the batch screen returns; the page keeps its own page
     * number. A list that is not the source keeps its params.
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any?>, isSourceList: Boolean) {
        if (!isSourceList) return
        mFinalRequestParamsCached = params
    }

    override fun initCategoryData(mRootCategoryId: String, data: String): ArrayList<CategoryBean> {
        // The cached category JSON wins over the data passed in; the list is parsed fresh on each
        // call, so the "不限" entries added below never pile up.
        val categoryBeanList = GsonUtil.mGson.fromJson<ArrayList<CategoryBean>>(
            GoodsFilterPresenter.mCategoryListData ?: data,
            object : TypeToken<ArrayList<CategoryBean>>() {}.type
        )
        categoryBeanList.forEach {
            it.second?.add(0, CategoryBean.Second(null, "不限"))
        }
        return categoryBeanList
    }
}
