/*
 * Defines the MVP contract for a note detail page. The presenter loads the detail info for the
 * view and can add a history entry.
 */
package com.talravel.aidata.mvp.zxh.note.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean

interface ZxhNoteDetailContract {

    interface View: BaseContract.BaseView{

        fun onShowDetailInfo(result: ZxhNoteDetailInfoBean)

    }

    interface Presenter<in T>: BaseContract.BasePresenter<T>{

        fun getDetailInfo()

        fun addNewHistory()

    }
}
