/*
 * Defines the MVP contract for a note's overview. The presenter loads the overview, which is shown
 * as host data info items plus the detail bean, and it loads trends for a type and a date item.
 */
package com.talravel.aidata.mvp.zxh.note.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean

interface ZxhNoteDetailOverViewContract {

    interface View: BaseContract.BaseView{

        fun onShowOverViewInfo(list: MutableList<HostDataInfoBean>)

        fun onShowOtherViewInfo(bean: ZxhNoteDetailInfoBean)

        /**
         * Receives the trend points with a type, a date string and a total value that may be null.
         */
        fun onShowTrendList(list: MutableList<ZxhNoteDetailTrendBean>, type: String, date: String, totalValue: String?)

    }

    interface Presenter<in T>: BaseContract.BasePresenter<T>{

        fun getOverViewInfo()

        fun getDataTrend(type: String, item: DateBean)

    }

}
