/*
 * Binds brand search results into list rows: the brand name, up to four preview images from
 * lastBlogList, and a subscribe button. Two flags choose the row background, and each setter
 * redraws every row. Tapping the button puts it into the loading state and passes the item to the
 * listener. Only convert sets the selected or unselected state, so the button stays loading until
 * its row is bound again.
 */
package com.talravel.aidata.mvp.zhikuan.search.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

/**
 * 功能描述：品牌搜索
 */
class SearchBrandAdapter(fragment: Fragment, layoutRes:Int) :
    BaseQuickAdapter<BrandMainInfoBean, BaseViewHolder>(layoutRes) {

    var mFragment: Fragment = fragment

    private var mIsNeedGrayBg: Boolean = false
    private var mIsNeedGrayLine: Boolean = false

    fun setIsNeedGrayBg(isNeedGrayBg: Boolean) {
        mIsNeedGrayBg = isNeedGrayBg
        notifyDataSetChanged()
    }

    /**
     * The parameter name says background, but it sets the gray-line flag.
     */
    fun setIsNeedGrayLine(isNeedGrayBg: Boolean) {
        mIsNeedGrayLine = isNeedGrayBg
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: BrandMainInfoBean) {
        val mClItem = helper.getView<View>(R.id.mClItem)
        val mTvEnName = helper.getView<TextView>(R.id.mTvEnName)
        val mIvImg = helper.getView<ImageView>(R.id.mIvImg)
        val mIvImg2 = helper.getView<ImageView>(R.id.mIvImg2)
        val mIvImg3 = helper.getView<ImageView>(R.id.mIvImg3)
        val mIvImg4 = helper.getView<ImageView>(R.id.mIvImg4)
        val mGroup = helper.getView<View>(R.id.mGroup)
        val mLbCollect = helper.getView<LoadingButton>(R.id.mLbCollect)
        val mTvSubscribe = helper.getView<TextView>(R.id.mTvSubscribe)

        // The gray background takes priority: with both flags true, the gray-line drawable is
        // never used.
        if (mIsNeedGrayBg) {
            mClItem.setBackgroundResource(R.drawable.bg_corner_8_gray_fa_line_gray_f0_0_5_shape)
        } else if (mIsNeedGrayLine) {
            mClItem.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f0_0_5_shape)
        }else{
            mClItem.setBackgroundResource(R.drawable.bg_corner_8_white_shape)
        }

        mTvEnName.text = item.brand ?: ""

        val list = item.lastBlogList
        if (list.isNullOrEmpty()) {
            // Rows are recycled, so each ImageView is cleared to drop any image left over from an
            // earlier item.
            Glide.with(mIvImg).clear(mIvImg)
            Glide.with(mIvImg2).clear(mIvImg2)
            Glide.with(mIvImg3).clear(mIvImg3)
            Glide.with(mIvImg4).clear(mIvImg4)
            mGroup.visibility = View.GONE
        } else {
            mGroup.visibility = View.VISIBLE

            // getOrNull makes shorter lists safe. With two entries, slots 3 and 4 get null and
            // show the default banner while the group stays visible.
            val imgUrl1 = list.getOrNull(0)?.mainUrl
            val imgUrl2 = list.getOrNull(1)?.mainUrl
            val imgUrl3 = list.getOrNull(2)?.mainUrl
            val imgUrl4 = list.getOrNull(3)?.mainUrl

            if (imgUrl1.isNullOrBlank()) {
                Glide.with(mIvImg)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(mIvImg)
            } else {
                GlideUtil.loadRoundedImage(imgUrl1, mIvImg, AppUtils.dp2px(120F), AppUtils.dp2px(4F))
            }

            if (imgUrl2.isNullOrBlank()) {
                Glide.with(mIvImg2)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(mIvImg2)
            } else {
                // Unlike the other three slots, the second slot passes 400dp instead of 120dp as
                // its first size argument.
                GlideUtil.loadRoundedImage(imgUrl2, mIvImg2, AppUtils.dp2px(400F), AppUtils.dp2px(4F))
            }

            if (imgUrl3.isNullOrBlank()) {
                Glide.with(mIvImg3)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(mIvImg3)
            } else {
                GlideUtil.loadRoundedImage(imgUrl3, mIvImg3, AppUtils.dp2px(120F), AppUtils.dp2px(4F))
            }

            if (imgUrl4.isNullOrBlank()) {
                Glide.with(mIvImg4)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(mIvImg4)
            } else {
                GlideUtil.loadRoundedImage(imgUrl4, mIvImg4, AppUtils.dp2px(120F), AppUtils.dp2px(4F))
            }

        }

        val currentSubscribed = item.currentSubscribed
        // Only the value 1 counts as subscribed. Null or any other value shows the unsubscribed
        // state.
        if (currentSubscribed == 1) { //已订阅
            mTvSubscribe.visibility = View.VISIBLE
            mLbCollect.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            mTvSubscribe.visibility = View.GONE
            mLbCollect.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }

        // The listener is set again on every bind so that a recycled button acts on the item it
        // now shows.
        mLbCollect.setOnClickListener {
            mLbCollect.changeStatus(LoadingButton.STATUS_LOADING)
            mOnSubscribeClick?.invoke(item)
        }
    }

    /**
     * While this is null, a tap only puts the button into the loading state.
     */
    private var mOnSubscribeClick: ((BrandMainInfoBean) -> Unit)? = null

    fun setOnSubscribeChangeListener(function: (BrandMainInfoBean) -> Unit) {
        mOnSubscribeClick = function
    }
}
