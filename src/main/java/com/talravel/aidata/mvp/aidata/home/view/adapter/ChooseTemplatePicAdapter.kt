/*
 * Binds template pictures into a grid cell. Each convert passes the picture's URL and size, a
 * column width and a corner radius to AppUtils.setRadiusPvLayParams. It then hides the contrast,
 * trends, shadow and selected-count overlays that the shared item layout also carries.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean
import com.talravel.aidata.utils.AppUtils

class ChooseTemplatePicAdapter :
    BaseQuickAdapter<ChooseTemplatePicBean, BaseViewHolder>(R.layout.item_base_zk_picture) {

    override fun convert(helper: BaseViewHolder, item: ChooseTemplatePicBean) {
        val zkPicView = helper.getView<ImageView>(R.id.mBivZkPic)
        val mViewContrastImg = helper.getView<View>(R.id.mViewContrastImg)
        val mViewTrendsImg = helper.getView<View>(R.id.mViewTrendsImg)
        // This id comes from the filter_ease module's R class, not the app's own R.
        val mViewShadow = helper.getView<View>(com.talravel.filter_ease.R.id.mViewShadow)
        val mTvSelectedNumber = helper.getView<View>(R.id.mTvSelectedNumber)

        // Null URL or size are passed as "" and 0. The width is half of the screen width minus
        // 15dp; for example, a 1080px screen where 15dp is 45px gives (1080 - 45) / 2 = 517 by
        // integer division.
        AppUtils.setRadiusPvLayParams(
            zkPicView,
            item.picUrl ?: "",
            item.width ?: 0,
            item.height ?: 0,
            (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2,
            AppUtils.dp2px(4f)
        )

        mViewContrastImg.visibility = View.GONE
        mViewTrendsImg.visibility = View.GONE
        mViewShadow.visibility = View.GONE
        mTvSelectedNumber.visibility = View.GONE

    }
}
