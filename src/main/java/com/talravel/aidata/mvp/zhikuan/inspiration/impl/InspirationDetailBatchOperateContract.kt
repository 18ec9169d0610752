/*
 * Declared as a class that holds only the nested View and Presenter interfaces. It covers paging a
 * detail screen's pictures and running batch operations on them. The presenter keeps a request
 * parameter map through its getter and setter.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import java.util.ArrayList

class InspirationDetailBatchOperateContract {

    interface View : BaseContract.BaseView {
        /**
         * hasNotMore is true when no further page exists.
         */
        fun onLoadMoreResult(data: MutableList<BasePictureBean>?, hasNotMore: Boolean, isOriginListHasData: Boolean)

        fun onBatchImgSuc(result: Any?, operateType: Int, parentId: String?, name: String?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Selects either all pictures or those in idList. The operateType passed here comes back
         * in onBatchImgSuc. Callers may omit the parameters that have defaults, but
         * implementations cannot redeclare those defaults.
         */
        fun BatchImg(isSelectAll: Boolean, idList: ArrayList<String>, operateType: Int, targetInspirationId: String? = null, clearData: Boolean? = false, map: Map<String, Any?>?, inspirationName: String? = null, inspirationId: String?)

        fun loadMorePicItems()

        fun setRequestParams(params: Map<String, Any?>?)

        fun getRequestParams(): Map<String, Any?>?
    }
}
