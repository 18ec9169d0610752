package com.talravel.aidata.mvp.zhikuan.findpicture.present

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import javax.inject.Inject

class FindPicturePresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<FindPictureContract.View>(), FindPictureContract.Presenter<FindPictureContract.View> {

    override fun getCategoryList(gender: String?, onResult: (String?, List<ChildrenBean>?) -> Unit) {
        NetworkUtils.getZkCategoryByGender(gender ?: "", mView, true) {
            it.forEach {
                // Each non-null children list gets a "不限" entry with a null id at index 0, so it
                // also receives parentName below.
                it.children?.add(0, ChildrenBean(null, "不限"))
                it.children?.forEach { child ->
                    child.parentName = it.name ?: ""
                }
            }
            // The view may detach before the response arrives, and the result is then dropped.
            if (mView != null) {
                onResult(gender, it)
            }
        }?.let { addSubscribe(it) }
    }
}
