/*
 * Shows a guide dialog whose cover image and two description lines depend on type, with a button
 * that opens AuthCompareDialog. onCreate sizes the window and makes its background transparent,
 * wires the close and check buttons, and then fills the content by matching type against three
 * fixed strings.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.dialog_all_auth_guide.*

class AllAuthGuideDialog(private val mActivity: Activity, val type: String) : Dialog(mActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_all_auth_guide)
        //设置宽度和高度
        val params = window?.attributes
        if (params != null) {
            // Makes the window 40dp narrower than the screen. For example, a 1080 px screen at 3x
            // density gives 1080 - 120 = 960 px.
            params.width = (AppUtils.getScreenWidth() - AppUtils.dp2px( 40f))
        }
        val params1 = window?.attributes
        if (params1 != null) {
            params1.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        mIconClose.setOnClickListener {
            dismiss()
        }

        mTvCheck.setOnClickListener {
            // mActivity is passed on so the comparison dialog can start activities and show
            // fragments. It is shown before this dialog is dismissed.
            AuthCompareDialog(mActivity).show()
            dismiss()
        }

        // Any other type leaves the layout's default image and texts in place.
        when(type){
            "看趋势" -> {
                Glide.with(context).load(R.drawable.bg_all_auth_guide_trend).into(mIvCover)
                mTvDesOne.text = "电脑端支持查看更全面的行业趋势信息"
                mTvDesTwo.text = "对比分析不同价格带的销售额分布、洞察行业预售数据等"
            }
            "店铺详情" -> {
                Glide.with(context).load(R.drawable.bg_all_auth_guide_shop).into(mIvCover)
                mTvDesOne.text = "电脑端支持查看更全面的店铺信息"
                mTvDesTwo.text = "从评价、类目、属性、价格等维度分析店铺销量分布"
            }
            "商品详情" -> {
                Glide.with(context).load(R.drawable.bg_all_auth_guide_goods).into(mIvCover)
                mTvDesOne.text = "电脑端支持查看更全面的商品数据信息"
                mTvDesTwo.text = "查看商品所有买家秀并支持一键导出"
            }
        }
    }
}
