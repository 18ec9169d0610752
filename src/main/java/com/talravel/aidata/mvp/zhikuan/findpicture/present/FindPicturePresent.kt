/*
 * Fetches the find-picture category tree for a gender and the screen's filter data. The category
 * tree goes to a caller-supplied callback, and the filter data goes to the view. Each subscription
 * is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import javax.inject.Inject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.utils.rxSchedulerHelper

class FindPicturePresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<FindPictureContract.View>(), FindPictureContract.Presenter<FindPictureContract.View> {

    override fun getCategoryList(gender: String?, onResult: (String?, List<ChildrenBean>?) -> Unit) {
        // A null gender is sent as an empty string, but the callback receives the original
        // argument.
        NetworkUtils.getZkCategoryByGender(gender ?: "", mView, true) {
            it.forEach {
                // Inserts a "不限" entry with a null id at index 0 of each category's children.
                // Categories whose children list is null are skipped.
                it.children?.add(0, ChildrenBean(null, "不限"))
                // This runs after the insertion, so the "不限" entry also gets parentName, which is
                // "" when the parent has no name.
                it.children?.forEach { child ->
                    child.parentName = it.name ?: ""
                }
            }
            // The callback is skipped once the view is detached.
            if (mView != null) {
                onResult(gender, it)
            }
        }?.let { addSubscribe(it) }
    }

    /**
     * Loads the filter data of the find-picture screen; the "性别" item carries the categories.
     */
    fun loadCategoryList() {
        addSubscribe(mRetrofitHelper.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {
                        mView?.onListResultSuc(mData.result)
                    } else {
                        // A failed response still passes its result, which may be null.
                        mView?.onListResultError(mData.result)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A network error always reports null.
                    mView?.onListResultError(null)
                }
            }))
    }
}
