package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import java.util.ArrayList

/**
 * The inspiration page of the inspiration home: the inspiration's header and its picture list.
 */
interface InspirationDetailPictureContract {

    interface View : BasePictureContract.View {

        fun initInsPirationInfo(bean: InspirationDetailBean?)

        /** The filter data of the choose panel arrived. */
        fun onListResultSuc(list: ArrayList<FliterDataBean>?)

        fun onListResultError(list: ArrayList<FliterDataBean>?)

        /** The picture's mark changed to markStatus. */
        fun onChangeMark(imageGroupEntityId: String, markStatus: Int)

        /** The share link of the inspiration. */
        fun onLinkSuc(link: String?)

        fun onGenderListResultSuc(bean: ItemTreeValueBean)

        fun onGenderListResultError(bean: ItemTreeValueBean)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {

        fun loadInspirationInfo()

        fun loadCategoryList()

        fun getLink()

        /** "1" newest first, "2" earliest first; reloads the list. */
        fun setRank(rank: String)

        fun markPic(inspirationId: String, imageGroupEntityId: String, markStatus: Int)

        fun removeBlogfromInspiration(imageGroupEntityId: String?, inspirationId: String)
    }
}
