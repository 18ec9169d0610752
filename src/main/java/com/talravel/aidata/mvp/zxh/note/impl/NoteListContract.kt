/*
 * Defines the MVP contract for a paged note list. The presenter keeps group, rank and gender
 * settings and loads the first or next page. The view gets the total count and each page with its
 * number.
 */
package com.talravel.aidata.mvp.zxh.note.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean

interface NoteListContract{

    interface View: BaseContract.BaseView {

        fun onShowTotalDataCount(totalCount: Int)

        fun onGetDataListSuc(pageNo: Int, result: List<ZxhBaseNoteBean>)

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun getFirstList(isShowLoading: Boolean)

        fun getNextList()

        fun setGroupId(groupId:String)

        fun setRank(map: Map<String, Any?>)

        fun setGender(gender: List<String>)

    }

}
