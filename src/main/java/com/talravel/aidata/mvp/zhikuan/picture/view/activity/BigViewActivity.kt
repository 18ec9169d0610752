/*
 * Runs once in initWidget: the blogger comes from the starting intent and fills an avatar loaded
 * with GlideUtil, a name line and an introduction line. The window is made transparent over the
 * status bar before that.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.GlideUtil

/**
 * A blogger's avatar at full size with name and introduction; any tap closes it.
 * Extra IMG_DATA: the blogger (PictureDetailBean.InsDataDTO.BloggerObj).
 */
class BigViewActivity : BaseActivity() {

    companion object {
        const val IMG_DATA = "img_data"
    }

    override fun getLayoutId(): Int = R.layout.activity_big_view

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
    }

    override fun initWidget() {
        super.initWidget()
        // A missing extra, or one of another type, yields null; the page still opens, with blank
        // texts and a null image URL handed to GlideUtil.
        val blogger = intent.getSerializableExtra(IMG_DATA) as? PictureDetailBean.InsDataDTO.BloggerObj
        GlideUtil.loadImage(this, blogger?.headImg, findViewById<ImageView>(R.id.mIvBig))
        // fullName is used only when nickName is null, so an empty nickName still wins and shows a
        // blank name.
        findViewById<TextView>(R.id.mTvName).text = blogger?.nickName ?: blogger?.fullName ?: ""
        findViewById<TextView>(R.id.mTvIntroduction).text = blogger?.introduction ?: ""
        // The root and the image each get their own listener, so a tap on either finishes the
        // activity.
        findViewById<ConstraintLayout>(R.id.mClRoot).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.mIvBig).setOnClickListener { finish() }
    }
}
