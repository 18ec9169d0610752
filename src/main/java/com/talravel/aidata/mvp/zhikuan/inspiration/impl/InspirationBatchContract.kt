package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.base.BasePictureContract

interface InspirationBatchContract {
    interface Presenter<T> : BasePictureContract.Presenter<T> {
        /**
         * Unlike BatchImg in AddIntoInspirationContract, this one takes no inspirationId.
         */
        fun BatchImg(isSelectAll: Boolean,idList:ArrayList<String>, operateType:Int)

        /**
         * Saves the pictures of urlList one at a time, starting at index.
         */
        fun downloadSinglePic(urlList: ArrayList<String>, index: Int)
    }

    interface View : BasePictureContract.View {
        fun downloadSuc()

        fun onBatchImgSuc(result: Any?, operateType: Int)
    }
}
