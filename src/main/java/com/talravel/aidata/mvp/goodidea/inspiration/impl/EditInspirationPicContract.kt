/*
 * Declares the view and presenter interfaces for editing an inspiration picture: uploading images,
 * loading picture details, SKU info, tags, team properties and members, and submitting changes as
 * prebuilt request bodies. The View receives each result through a typed callback, and upload
 * outcomes are split into success and failure.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import okhttp3.RequestBody

interface EditInspirationPicContract {
    interface View : BaseContract.BaseView {

        /**
         * The success and failure callbacks carry the same list, position and edit flag, so the
         * view can find the image however the upload ends. entityId defaults to null.
         */
        fun onUploadImgSuc(list: ArrayList<ImgUrl>, position: Int, isEditPic: Boolean, entityId: String? = null)
        fun onUploadImgFail(list: ArrayList<ImgUrl>, position: Int, isEditPic: Boolean, entityId: String? = null)
        fun onUploadReturn(isSuc: Boolean)
        fun onGetSKUDetailSuccess(result: InspirationPicStyleBean?)
        fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?)
        fun onGetTagSuccess(result: ArrayList<PicTagBean>?)

        fun onGetPropertyBeanSuc(list: ArrayList<TeamPropertyBean>?)

        fun onMemberListSuc(bean: ArrayList<MemberInfoBean>?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        //上传图片
        fun uploadImg(list: ArrayList<ImgUrl>, position: Int, isEditBlog: Boolean? = false)

        //获取图片的详细信息
        fun getPicInfo(unionId: String, blogId: String, inspirationId: String)

        fun getItemSkuInfo(inspirationId: String, entityId: String)

        fun getPicTags(entityId: String)

        fun getPropertyList(gender: String)

        /**
         * Callers build the okhttp RequestBody themselves, so the presenter receives the payload
         * already encoded.
         */
        fun addIntoInspiration(requestBody: RequestBody)
        fun uploadPicStyleInfo(requestBody: RequestBody)

        fun getMemberList()
    }
}
