/*
 * Loads the data for a design detail screen through RetrofitHelper and passes the results to the
 * view. initName must set mName before loadDesignInfo requests the design info for that name.
 * getBrandTypeList only caches the cleaned brand types in mBrandTypeList and does not notify the
 * view. loadCategoryList chains a second request for the "女鞋" category tree, which is sent only
 * after the filter data succeeds. Each subscription is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.design.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.design.impl.DesignDetailContract
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandTypeBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class DesignDetailPresent @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<DesignDetailContract.View>(), DesignDetailContract.Presenter<DesignDetailContract.View> {

    /**
     * Empty by default; loadDesignInfo sends whatever value it holds at call time.
     */
    var mName: String = ""
    var mType: String? = null
    /**
     * Stays null until getBrandTypeList succeeds; after that it holds only non-blank brand types.
     */
    var mBrandTypeList:List<String>? = null
    override fun loadDesignInfo() {
        val disposable = mRetrofit.getDesignInfo(mName)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<DesignInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<DesignInfoBean>) {
                    // When success is not true, no view callback is made here.
                    if (mData.success == true) {
                        mView?.initDesignInfo(mData.result)
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun getBrandTypeList() {
        val disposable = mRetrofit.getBrandTypeList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<BrandTypeBean>>(mView, false) {
                override fun onSuccess(mData: BaseListResponse<BrandTypeBean>) {
                    // For example, brand types "A", " " and null give ["A"].
                    val list = arrayListOf<String>()
                    mData.result?.forEach {
                        it.brandType?.let{
                            if (it.isNotBlank()){
                                list.add(it)
                            }
                        }

                    }
                    // Replaces the whole list on each successful response instead of merging into
                    // it.
                    mBrandTypeList = list
                }
            })
        addSubscribe(disposable)
    }



    /**
     * Loads the category filter data, then, on success, the shoes category tree.
     */
    override fun loadCategoryList() {
        val disposable = mRetrofit.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {
                        // The gender tree request starts only inside this success branch, so a
                        // failed filter load never triggers it.
                        mView?.onListResultSuc(mData.result)
                        loadGenderList()
                    } else {
                        // On failure, the result is still handed to the view together with the
                        // error description.
                        mView?.onListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    private fun loadGenderList() {
        // The category argument is fixed, so this request always asks for the same tree.
        val disposable = mRetrofit.getGenderCategoryList("女鞋")
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ItemTreeValueBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                    // Unlike loadCategoryList, this also treats a null result as an error.
                    if (mData.success == true && mData.result != null) {
                        mView?.onGenderListResultSuc(mData.result)
                    } else {
                        mView?.onGenderListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun initName(name: String) {
        // Only stores the name; nothing loads until loadDesignInfo is called.
        this.mName = name
    }

}
