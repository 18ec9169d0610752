/*
 * Pairs a presenter that edits a sample with a view that receives the results. Images are uploaded
 * by position within a shared list, then the field map is submitted with the already uploaded
 * pictures and an optional sample id. Category, sample, member and label lookups each report back
 * through their own callback, and the final upload reports only a boolean.
 */
package com.talravel.aidata.mvp.goodidea.sample.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean

import java.util.ArrayList
import java.util.HashMap

interface UploadSampleContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadCategoryList()
        fun getSample(sampleId: String, sampleCode: String)

        /**
         *   上传样本
         */
        fun uploadSample(
            alreadyUploadPicList: List<ImgUrl>?,
            hashMap: HashMap<String, String>,
            sampleId: String?
        )

        /**
         * Both image callbacks echo back the same list and position, so the view knows which entry
         * the result belongs to.
         */
        fun uploadImg(list: ArrayList<ImgUrl>, position: Int)
        /**
         * This has an empty default body; unless it is overridden, calling it does nothing and
         * onGetMemberSuccess is never reached.
         */
        fun getMemberList() {

        }
        fun getSampleLabelList()
    }

    interface View : BaseContract.BaseView {
        fun onUploadReturn(isSuc: Boolean)

        fun onListResultSuc(list: java.util.ArrayList<FliterDataBean>?)
        fun onListResultError(list: java.util.ArrayList<FliterDataBean>?)
        fun onUploadImgSuc(list: java.util.ArrayList<ImgUrl>, position: Int)
        fun onUploadImgFail(list: java.util.ArrayList<ImgUrl>, position: Int)

        fun onSampleInfoReturn(bean: SamplePicInfoBean?)

        fun onGetMemberSuccess(result: java.util.ArrayList<MemberInfoBean>?) {

        }

        fun onGetSampleLabelSuc(bean: SampleLabelBean?)

    }
}
