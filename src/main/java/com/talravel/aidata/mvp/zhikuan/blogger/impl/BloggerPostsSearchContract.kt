/*
 * Picture-list contract whose presenter also accepts search keywords through a setter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.base.BasePictureContract

interface BloggerPostsSearchContract {

    interface View : BasePictureContract.View

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun setSearchParams(keyWords:String)
    }
}
