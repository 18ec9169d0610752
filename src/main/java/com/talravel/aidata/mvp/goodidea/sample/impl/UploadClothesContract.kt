/*
 * Pairs a presenter that loads category lists, sample info, members, process steps and labels with
 * a view that receives each of them through its own callback. Category loading reports both
 * success and error with a nullable list of filter data, and sample info arrives with a start
 * value next to the list.
 */
package com.talravel.aidata.mvp.goodidea.sample.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean

import java.util.ArrayList

interface UploadClothesContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadCategoryList()
        fun getSampleInfo(id: String, inspirationId: String, isShowLoading: Boolean)

        /**
         * 获取负责人列表
         */
        fun getMemberList() {

        }

        fun getSampleProcessList()
        fun getSampleLabelList()

    }

    interface View : BaseContract.BaseView {
        fun onListResultSuc(list: java.util.ArrayList<FliterDataBean>?)
        fun onListResultError(list: java.util.ArrayList<FliterDataBean>?)
        fun onGetSample(start: Int, list: ArrayList<SamplePicInfoBean>?)
        fun onShowSampleAmount(num: Int)

        fun onGetMemberSuccess(result: java.util.ArrayList<MemberInfoBean>?) {

        }

        fun onGetSampleProcessListSuccess(list: ArrayList<SampleProcessBean>)
        fun onGetSampleLabelSuc(bean: SampleLabelBean?)
    }
}
