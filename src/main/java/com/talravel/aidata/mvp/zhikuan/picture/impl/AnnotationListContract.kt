/*
 * Declares a smaller presenter and view pair for an annotation list, with loading and deleting but
 * none of the detail screen's edit or loading flags.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import java.util.HashMap

interface AnnotationListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getPicAnnotationList(type: String, mainUrl: String, targetId: String)

        fun deleteAnnotation(type: String, map: HashMap<String, String>)
    }

    interface View : BaseContract.BaseView {
        fun onGetPicAnnotationListSuc(bean: PicAnnotationBean)
        /**
         * collectId and id are nullable, so the view must cope with their absence.
         */
        fun onDeleteAnnotationListSuc(mainUrl: String, collectId: String?, id: String?)
    }
}
