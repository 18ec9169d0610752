/*
 * Declares the presenter and view pair for a picture shown inside an inspiration. The presenter
 * fetches detail and comment counts, downloads, marks pictures, uploads samples, and moves or
 * removes a picture between inspirations. It also checks bloggers, collect info and links. Unlike
 * PictureDetailContract, every view method here is abstract, so an implementing view must define
 * all twelve.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import java.util.ArrayList
import java.util.HashMap

interface InspirationPictureDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * shareUrl follows two defaulted parameters and has no default itself, so a caller that
         * skips inspirationId or isRefresh has to pass shareUrl by name.
         */
        fun getPictureDetail(unionId: String?, blogId: String?, inspirationId: String? = null, isRefresh: Boolean? = false, shareUrl: String?)

        fun getBlogCommentCount()

        fun startDownload(urlList: ArrayList<String>)

        fun removeBlogfromInspiration(imageGroupEntityId: String?, id: String, collectId: String)

        /**
         * markStatus and markTimes are plain Ints, while isRecall and isReStart are nullable, so
         * callers may pass null for either.
         */
        fun markPic(
            inspirationId: String,
            imageGroupEntityId: String,
            markStatus: Int,
            markTimes: Int,
            isRecall: Boolean?,
            isReStart: Boolean?
        )

        fun uploadSample(hashMap: HashMap<String, String>)

        fun getItemSkuInfo(inspirationId: String, entityId: String)

        fun getSampleProcessList()

        fun getBlogInspirationList(blogId: String?)

        fun movePicIntoInspiration(blogId: String?, fromInspirationId: String, toInspirationId: String)

        fun checkBloggerDetailInfo(bloggerId: String, platformId: Int)

        fun checkBlogCollectInfo(id: String)

        fun checkLink(link: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?)
        fun onGetSKUDetailSuccess(result: InspirationPicStyleBean?)
        fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>)
        fun onGetPicCommentNum(num: Int)
        fun onRefreshDetailSuccess(result: java.util.ArrayList<PictureDetailBean>?)
        fun onCreateSampleReturn(sampleId: String, result: Boolean)
        fun onChangeSuc(id: String, inspirationId: String, collectId: String, changeType: String)
        fun onGetBlogInspirationList(list: ArrayList<BlogInspirationBean>?)
        /**
         * bloggerId and platformId mirror the parameters of checkBloggerDetailInfo, and status may
         * be null.
         */
        fun onCheckBloggerDetailInfoReturn(bloggerId: String, status: Int?, platformId: Int)
        fun oncheckBlogCollectInfoSuc(result: ArrayList<CheckBlogCollectInfoBean>?)
        fun onShowNoAuth(tips: String?)
        fun onCheckLinkResult(link: String, bean: CheckUrlBean?)
    }
}
