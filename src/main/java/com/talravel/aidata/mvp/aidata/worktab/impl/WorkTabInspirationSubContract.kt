/*
 * Contract for uploading pictures into an inspiration. The presenter queues file paths under an id
 * and can stop or continue. The view gets progress counts, an end signal and per-file errors.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface WorkTabInspirationSubContract {
    interface View:BaseContract.BaseView{
        fun onChangeText(number: Int,total: Int)
        fun onChangeEnd()
        /**
         * Carries the same file path, inspiration id and position that continueUpload takes.
         */
        fun onChangeTextError(filePath: String, inspirationId: String, position: Int, number: Int, total: Int)
    }


    interface Presenter<T>:BaseContract.BasePresenter<T>{
        fun continueUpload(filePath: String,inspirationId: String,position: Int)
        fun stopUpload()
        fun addUploadPicList(list: ArrayList<String>, id: String)

    }
}
