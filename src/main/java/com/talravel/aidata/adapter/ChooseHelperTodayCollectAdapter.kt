/*
 * Binds each today-collect card by passing its picture URL and size to
 * AppUtils.setRadiusPvLayParams, which receives a fixed card width and an 8dp radius.
 */
package com.talravel.aidata.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseTodayCollectListBean
import com.talravel.aidata.utils.AppUtils

class ChooseHelperTodayCollectAdapter(layoutRes: Int) :
    BaseQuickAdapter<ChooseTodayCollectListBean, BaseViewHolder>(layoutRes) {

    /**
     * Half of the screen width left after 47dp of margins; for example, a 1080 px screen with 141
     * px of margins gives about 469 px.
     */
    var mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(47f)).div(2)

    override fun convert(helper: BaseViewHolder?, item: ChooseTodayCollectListBean?) {
        if (item == null || helper == null) return
        val imageView = helper.itemView.findViewById<ImageView>(R.id.mIvPicture)
        AppUtils.setRadiusPvLayParams(
            imageView,
            item.mainUrl ?: "",
            item.width ?: 0,
            item.height ?: 0,
            mWidth,
            AppUtils.dp2px(8f)
        )
    }
}
