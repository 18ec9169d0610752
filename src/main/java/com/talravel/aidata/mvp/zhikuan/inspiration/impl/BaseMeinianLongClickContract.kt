/*
 * Pairs the requests a picture's long-click actions can make with the View callbacks that carry
 * back their results. These requests are downloading, marking, uploading a sample, removing or
 * moving a blog, and fetching the sample process list. Both interfaces build on the shared
 * BaseContract types.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import java.util.ArrayList
import java.util.HashMap

interface BaseMeinianLongClickContract {

    interface View : BaseContract.BaseView {
        /**
         * Reports back the same group id, status and count that markPic was given.
         */
        fun markPicSuc(imageGroupEntityId: String, markStatus: Int, markTimes: Int)

        //初始化列表
        fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>)

        fun onSucToDismiss()

        //创建样衣
        fun onCreateSampleReturn(sampleId: String, result: Boolean)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun startDownload(urlList: ArrayList<String>)

        /**
         * Takes the three values that markPicSuc reports back, plus the owning inspirationId and a
         * nullable isRecall flag.
         */
        fun markPic(inspirationId: String, imageGroupEntityId: String, markStatus: Int, markTimes: Int, isRecall: Boolean?)

        fun uploadSample(hashMap: HashMap<String, String>)

        /**
         * Both blogId and inspirationId may be null, but collectId is always required.
         */
        fun removeBlogfromInspiration(blogId: String?, inspirationId: String?, collectId: String)

        fun editBlogFormSubInspiration(blogId: String, fromInspirationId: String, toInspirationId: String, collectId: String)

        //获取样衣流程集合
        fun getSampleProcessList()
    }

}
