/*
 * A narrower upload pair: the presenter uploads images by position and submits the field map
 * without a sample id, and it also loads the process step list, which the view receives in
 * showSampleProcessListSuccess.
 */
package com.talravel.aidata.mvp.goodidea.sample.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl

import java.util.ArrayList
import java.util.HashMap

interface UploadSampleContract2 {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         *   上传样本
         */
        fun uploadSample(
            alreadyUploadPicList: List<ImgUrl>?,
            hashMap: HashMap<String, String>
        )

        fun uploadImg(list: ArrayList<ImgUrl>, position: Int)
        fun getSampleProcessList()
    }

    interface View : BaseContract.BaseView {
        fun onUploadReturn(isSuc: Boolean)
        fun onUploadImgSuc(list: java.util.ArrayList<ImgUrl>, position: Int)
        fun onUploadImgFail(list: java.util.ArrayList<ImgUrl>, position: Int)
        /**
         * The list is non-null here, so implementations need no null check.
         */
        fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>)

    }
}
