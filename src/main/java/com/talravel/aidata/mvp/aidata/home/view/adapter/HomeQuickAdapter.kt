/*
 * Binds each string item to a row with the text as its title and an icon chosen by exact text
 * match, and sends taps on the row's container back through the onClick callback with that text.
 * convert runs for every bound row and hands icon choice to getIcon. getIcon resets the image and
 * animation views each time, then shows either a Glide-loaded drawable or, for one label, a
 * looping Lottie animation started through setComposition.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class HomeQuickAdapter(fragment: Fragment, layoutRes: Int, onClick: (name: String) -> Unit) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    var mOnClick = onClick
    var mFragment = fragment

    /**
     * A null item shows an empty title, sends "" to the callback, and gets the default icon.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        val tvTitle = helper.getView<TextView>(R.id.mTvTitle)
        tvTitle.text = item ?: ""
        val ivType = helper.getView<ImageView>(R.id.mIvType)
        getIcon(ivType, item, helper)
        // The listener is set again on every bind, so it captures the item of the current bind and
        // not one from an earlier use of this holder.
        helper.getView<ConstraintLayout>(R.id.mCLlType).setOnClickListener {
            mOnClick(item ?: "")
        }
    }

    private fun getIcon(view: ImageView, name: String?, helper: BaseViewHolder) {
        val animationView = helper.getView<LottieAnimationView>(R.id.mAnimationView)
        // Visibility is reset first because holders are reused, and one may still be showing the
        // animation from its previous item.
        animationView.visibility = View.GONE
        view.visibility = View.VISIBLE
        // Matching is on the exact string, so any null or unknown name falls to else, which loads
        // the same drawable as the monitor label.
        when (name) {
            "电商品牌" -> Glide.with(view).load(R.drawable.icon_brand_labrary).into(view)
            "最近浏览" -> Glide.with(view).load(R.drawable.icon_history).into(view)
            "新品雷达" -> Glide.with(view).load(R.drawable.icon_radar).into(view)
            "时尚图库" -> Glide.with(view).load(R.drawable.icon_find_pic).into(view)
            "智能搜图" -> Glide.with(view).load(R.drawable.icon_img_search).into(view)
            "分类找款" -> Glide.with(view).load(R.drawable.icon_type_search).into(view)
            "排行榜" -> Glide.with(view).load(R.drawable.icon_top).into(view)
            "趋势报告" -> Glide.with(view).load(R.drawable.icon_trend_port).into(view)
            "选款助手" -> Glide.with(view).load(R.drawable.icon_choose_helper).into(view)
            "找店铺" -> Glide.with(view).load(R.drawable.icon_shop_selected).into(view)
            "监控台" -> Glide.with(view).load(R.drawable.icon_monitor).into(view)
            "知款" -> {
                // this entry shows a Lottie animation instead of a static icon
                view.visibility = View.INVISIBLE
                // INVISIBLE rather than GONE keeps the image's layout space, so the animation sits
                // where the icon would have been.
                animationView.visibility = View.VISIBLE
                setComposition(animationView)
            }
            else -> Glide.with(view).load(R.drawable.icon_monitor).into(view)
        }
    }
    /**
     * Restarts the animation from progress 0 at normal speed and loops it, with a hardware layer
     * set while it plays that the end listener clears.
     */
    private fun setComposition(view: LottieAnimationView) {
        view.progress = 0F
        view.loop(true)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Clears listeners from earlier binds so that repeated binds of the same view do not stack
        // copies of the end listener.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        view.speed = 1F
        view.playAnimation()
    }
}
