/*
 * Builds the pages of a banner ViewPager that never runs out going forward. Each page shows a
 * bean's title, a coloured corner block and up to seven product images in a fixed grid. When the
 * pager asks instantiateItem for a position, the adapter wraps that position onto mData and
 * inflates a new view. It then sizes the view's slots from mMinWidth and mMaxWidth, starts Glide
 * loads tied to mFragment and adds the view to the container. destroyItem later removes that same
 * view.
 */
package com.talravel.aidata.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.opt.model.OptBannerBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.RoundImageView

/**
 * mData must hold at least one bean before the pager asks for a page, since instantiateItem
 * divides by its size. click receives the wrapped data index and the bean, not the raw pager
 * position.
 */
open class OptBannerPagerAdapter(data: ArrayList<OptBannerBean>, fragment: Fragment, minWidth: Int, maxWidth: Int, click: (Int, OptBannerBean) -> Unit) : PagerAdapter() {

    var mLayoutInflater: LayoutInflater = fragment.layoutInflater
    var mFragment: Fragment = fragment
    var mData: ArrayList<OptBannerBean> = data
    var mMinWidth: Int = minWidth
    var mMaxWidth: Int = maxWidth
    var mClick: (Int, OptBannerBean) -> Unit = click

    /**
     * instantiateItem returns the inflated page view itself as the key, so a page matches only its
     * own view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // The count is effectively unbounded, so swiping forward never reaches a last page; the
        // modulo in instantiateItem turns each position into a real index.
        return Int.MAX_VALUE
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create
        // all pages, so changes to mData reach pages that were already built.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager is endless, so map the position back onto the real data
        val newPosition = position % mData.size
        val view = mLayoutInflater.inflate(R.layout.item_vp_opt_banner, null)
        val optBannerBean = mData[newPosition]
        // Only the first seven items are shown, one per image slot; a null dataList leaves every
        // slot without an image.
        val dataList = optBannerBean.dataList?.take(7)
        view.findViewById<TextView>(R.id.tvTitle).text = optBannerBean.title
        // The corner colour depends on the wrapped index: 1 is green, 2 is purple, and 0 or 3 and
        // higher are blue. With 5 beans, position 7 wraps to 2 and is purple.
        when(newPosition){
            1->view.findViewById<View>(R.id.viewLeftTop).background = ContextCompat.getDrawable(App.instance, R.drawable.opt_banner_green_bg)
            2->view.findViewById<View>(R.id.viewLeftTop).background = ContextCompat.getDrawable(App.instance, R.drawable.opt_banner_purple_bg)
            else->view.findViewById<View>(R.id.viewLeftTop).background = ContextCompat.getDrawable(App.instance, R.drawable.opt_banner_blue_bg)
        }

        // The corner block and the top-right image get the large square size mMaxWidth; the seven
        // other slots get mMinWidth.
        view.findViewById<View>(R.id.viewLeftTop).updateLayoutParams {
            this.width = mMaxWidth
            this.height = mMaxWidth
        }

        view.findViewById<RoundImageView>(R.id.ivLeftBottom).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<RoundImageView>(R.id.ivBottomLeft).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<RoundImageView>(R.id.ivCenterTop).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<RoundImageView>(R.id.ivCenterCenter).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<RoundImageView>(R.id.ivCenterBottom).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<RoundImageView>(R.id.ivBottomRight).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<View>(R.id.ivRightBottom).updateLayoutParams {
            this.width = mMinWidth
            this.height = mMinWidth
        }

        view.findViewById<RoundImageView>(R.id.ivRightTop).updateLayoutParams {
            this.width = mMaxWidth
            this.height = mMaxWidth
        }

        // Any Glide request on the eight image slots is cancelled before new loads start; slots
        // with no matching item keep no image.
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivRightTop))
        Glide.with(mFragment).clear(view.findViewById<View>(R.id.ivRightBottom))
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivBottomRight))
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivCenterBottom))
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivCenterCenter))
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivCenterTop))
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivBottomLeft))
        Glide.with(mFragment).clear(view.findViewById<RoundImageView>(R.id.ivLeftBottom))
        // Index 0 fills the large top-right slot with size argument 120, and indices 1 to 6 fill
        // small slots with 60; all use a 4 dp corner radius converted to pixels.
        dataList?.forEachIndexed { index, competitorGoodsBean ->
            when(index){
                0->{
                    GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 120, view.findViewById(R.id.ivRightTop), AppUtils.dp2px(4f))
                }
                1->GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 60, view.findViewById(R.id.ivCenterTop), AppUtils.dp2px(4f))
                2->GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 60, view.findViewById(R.id.ivCenterCenter), AppUtils.dp2px(4f))
                3->GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 60, view.findViewById(R.id.ivLeftBottom), AppUtils.dp2px(4f))
                4->GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 60, view.findViewById(R.id.ivBottomLeft), AppUtils.dp2px(4f))
                5->GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 60, view.findViewById(R.id.ivCenterBottom), AppUtils.dp2px(4f))
                6->GlideUtil.loadRoundedFormatDpImageWithDef(mFragment, competitorGoodsBean.picUrl, 60, view.findViewById(R.id.ivBottomRight), AppUtils.dp2px(4f))
            }
        }

        view.setOnClickListener {
            // The wrapped index is passed, so the caller can use it directly on mData.
            mClick.invoke(newPosition, optBannerBean)
        }
        // The adapter must attach the view to the container itself before returning it as the page
        // key.
        container.addView(view)
        return view
    }
}
