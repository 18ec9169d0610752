/*
 * Declares the profile screen: the presenter loads user info, uploads an image file and updates
 * any subset of fields. The view binds the fields and reports upload and update results.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import java.io.File

interface UserProfileContract {
    interface View: BaseContract.BaseView {
        /**
         * sex arrives as an Int here, while updateUserInfo takes it as a String.
         */
        fun bindData(avatar: String?, name: String?, sex: Int?, city: String?, profession: String?, comment: String?)
        fun onUploadError(s: String? = null)
        fun onUpdateSuccess(string: String)
        fun onUpdateError(errorDesc: String? = null)
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T> {
        fun getUserInfo()
        fun uploadImage(file: File)
        /**
         * Every field defaults to null, so a call can name just the fields it changes.
         */
        fun updateUserInfo(avatar: String? = null, name: String? = null, sex: String? = null, city:String? = null, profession:String? = null, comment:String? = null)
        fun bindLocalInfo()
    }

}
