/*
 * Declares the presenter and view pair for an annotation detail screen. The presenter loads,
 * deletes and saves annotations or uploads an image file, and the view methods receive the
 * results. Three presenter calls and two view callbacks take a nullable isNeedExitEdit flag.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import java.util.HashMap

interface AnnotationDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        /**
         * isShowLoading defaults to true, while isNeedExitEdit has no default and must be passed,
         * possibly as null.
         */
        fun getPicAnnotationList(
            type: String,
            mainUrl: String,
            targetId: String,
            isNeedExitEdit: Boolean?,
            isShowLoading: Boolean? = true
        )

        fun deleteAnnotation(type: String, map: HashMap<String, String>, isNeedExitEdit: Boolean?)

        fun uploadImg(
            filePath: String
        )

        /**
         * Here isNeedExitEdit defaults to false, so a save call may omit both flags.
         */
        fun saveAnnotation(
            type: String,
            map: HashMap<String, String>,
            isNeedExitEdit: Boolean? = false,
            isShowLoading: Boolean? = true
        )
    }

    interface View : BaseContract.BaseView {
        fun onGetPicAnnotationListSuc(bean: PicAnnotationBean, isNeedExitEdit: Boolean?)

        fun onDeleteAnnotationSuc(mainUrl: String, collectId: String?, id: String?)

        fun onUploadImgSuc(url: String)

        fun onModifyAnnotationListSuc(
            mainUrl: String,
            collectId: String?,
            id: String?,
            isNeedExitEdit: Boolean? = false
        )

    }
}
