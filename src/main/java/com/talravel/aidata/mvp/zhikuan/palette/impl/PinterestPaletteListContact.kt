/*
 * MVP contract for the paged palette list, extending the blogger-library list contract so
 * presenter and view carry its shared members too.
 */
package com.talravel.aidata.mvp.zhikuan.palette.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.BaseBloggerLibListContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean

interface PinterestPaletteListContact {
    interface View : BaseBloggerLibListContract.View {
        fun onGetPaletteListSuccess(list: List<PinterestPaletteBean>, isLoadMore: Boolean)

    }

    interface Presenter<T : BaseContract.BaseView?> : BaseBloggerLibListContract.Presenter<T> {
        /**
         * Defaults to true, so a call with no argument requests a first page.
         */
        fun getPaletteList(isRefresh: Boolean=true)
    }
}
