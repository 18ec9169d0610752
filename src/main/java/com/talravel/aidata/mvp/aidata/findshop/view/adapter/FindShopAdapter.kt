/*
 * Binds each FindShopModel to an item_find_shop row: background, logo, a title with an optional
 * Tmall icon, fans and rank, a follow button or an add-monitor entry, shop tags or a
 * recommendation line, and up to four goods thumbnails. Follow and add-monitor clicks go to the
 * listener set through setOnSubscribeChangeListener. Thumbnail clicks go to mFunction with a slot
 * index. crawlImportantStatus equal to exactly 0 switches a row into monitor mode, where every
 * thumbnail reports POSITION_SHOP_DETAIL. mIsNeedGrayBg is shared by all rows, and changing it
 * rebinds the whole list.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.changeVisibleState

/**
 * mType is compared with two literal tab names to decide whether the recommendation line can show;
 * mFunction receives the clicked item and a thumbnail index 0 to 3 or POSITION_SHOP_DETAIL.
 */
class FindShopAdapter(
    var mFragment: Fragment,
    private val mType: String,
    private val mFunction: (FindShopModel, Int) -> Unit
) : BaseQuickAdapter<FindShopModel, BaseViewHolder>(R.layout.item_find_shop) {
    /**
     * Stays null until a listener is set, and clicks do nothing in that case; the listener is read
     * at click time, so setting it after binding still works.
     */
    private var mOnSubscribeClick: ((FindShopModel) -> Unit)? = null
    private var mIsNeedGrayBg = false

    fun setOnSubscribeChangeListener(function: (FindShopModel) -> Unit) {
        mOnSubscribeClick = function
    }

    /**
     * notifyDataSetChanged is needed because convert reads the flag only while binding, so rows
     * already on screen would keep the old background.
     */
    fun setIsNeedGrayBg(isNeedGrayBg: Boolean) {
        mIsNeedGrayBg = isNeedGrayBg
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: FindShopModel) {
        val clRoot = helper.getView<View>(R.id.clRoot)
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        val tvShopName = helper.getView<TextView>(R.id.tvShopName)
        val tvFans = helper.getView<TextView>(R.id.tvFans)
        val tvRank = helper.getView<TextView>(R.id.tvRank)
        val btnFollow = helper.getView<LoadingButton>(R.id.btnFollow)
        val ivFollowed = helper.getView<TextView>(R.id.ivFollowed)
        val llAddMonitor = helper.getView<View>(R.id.llAddMonitor)
        val tvItemCount = helper.getView<TextView>(R.id.tvItemCount)
        val ivOne = helper.getView<ImageView>(R.id.ivOne)
        val ivTwo = helper.getView<ImageView>(R.id.ivTwo)
        val ivThree = helper.getView<ImageView>(R.id.ivThree)
        val ivFour = helper.getView<ImageView>(R.id.ivFour)
        val mViewFourMask = helper.getView<View>(R.id.mViewFourMask)
        val rvTags = helper.getView<RecyclerView>(R.id.rvTags)
        val mLlRecommend = helper.getView<LinearLayout>(R.id.mLlRecommend)
        val mTvRecommendShopName = helper.getView<TextView>(R.id.mTvRecommendShopName)
        val mClImg = helper.getView<View>(R.id.clImg)
        val mVFourCenter = helper.getView<View>(R.id.mVFourCenter)
        val mTvGoodsAll = helper.getView<TextView>(R.id.mTvGoodsAll)

        if (mIsNeedGrayBg) {
            clRoot.setBackgroundResource(R.drawable.bg_corner_8_gray_fa_line_gray_f0_0_5_shape)
        } else {
            clRoot.setBackgroundResource(R.drawable.bg_white_corner_8_line_gray_f0_0_5_shape)
        }

        GlideUtil.loadRoundedImage(mFragment, item.logoUrl, ivHeader, AppUtils.dp2px(4f))
        // A null isTmall counts as false, so no icon is added.
        tvShopName.text = buildShopTitle(item.shopName, item.isTmall == true)
        // A null fansCount shows as "0" with the same suffix.
        tvFans.text = "${item.fansCount ?: "0"}粉丝"
        tvRank.text = item.rankDesc
        tvRank.changeVisibleState(!item.rankDesc.isNullOrBlank())
        if (item.follow == true) {
            btnFollow.changeStatus(LoadingButton.STATUS_SELECTED)
            ivFollowed.visibility = View.VISIBLE
        } else {
            btnFollow.changeStatus(LoadingButton.STATUS_UNSELECTED)
            ivFollowed.visibility = View.GONE
        }
        // True for null or any non-zero value, so only a status of exactly 0 shows the add-monitor
        // entry; for example, 2 shows the follow button.
        if (item.crawlImportantStatus == null || item.crawlImportantStatus != 0) {
            llAddMonitor.visibility = View.GONE
            btnFollow.visibility = View.VISIBLE
            btnFollow.setOnClickListener {
                mOnSubscribeClick?.invoke(item)
                // The spinner appears only when following; an item that is already followed stays
                // selected until a later bind sets its state from item.follow.
                if (item.follow != true) {
                    btnFollow.changeStatus(LoadingButton.STATUS_LOADING)
                }
            }
        } else {
            llAddMonitor.visibility = View.VISIBLE
            llAddMonitor.setOnClickListener {
                mOnSubscribeClick?.invoke(item)
            }
            btnFollow.visibility = View.GONE
        }
        // The fourth-image mask, its centre view and the goods-all label are shown on every row,
        // whatever the data.
        mViewFourMask.changeVisibleState(true)
        mVFourCenter.changeVisibleState(true)
        mTvGoodsAll.changeVisibleState(true)

        tvItemCount.text = NumberUtils.getNumber(item.totalItemCount)
        // Each thumbnail reports its own index 0 to 3, or POSITION_SHOP_DETAIL in monitor mode;
        // these listeners are set even when the image block is hidden.
        ivOne.setOnClickListener {
            if (item.crawlImportantStatus == null || item.crawlImportantStatus != 0) {
                mFunction.invoke(item, 0)
            } else {
                mFunction.invoke(item, POSITION_SHOP_DETAIL)
            }
        }
        ivTwo.setOnClickListener {
            if (item.crawlImportantStatus == null || item.crawlImportantStatus != 0) {
                mFunction.invoke(item, 1)
            } else {
                mFunction.invoke(item, POSITION_SHOP_DETAIL)
            }
        }
        ivThree.setOnClickListener {
            if (item.crawlImportantStatus == null || item.crawlImportantStatus != 0) {
                mFunction.invoke(item, 2)
            } else {
                mFunction.invoke(item, POSITION_SHOP_DETAIL)
            }
        }
        ivFour.setOnClickListener {
            if (item.crawlImportantStatus == null || item.crawlImportantStatus != 0) {
                mFunction.invoke(item, 3)
            } else {
                mFunction.invoke(item, POSITION_SHOP_DETAIL)
            }
        }

        val shopType = item.shopType
        val shopStyle = item.shopStyle
        if (shopType.isNullOrBlank() && shopStyle.isNullOrBlank()) {
            rvTags.visibility = View.GONE
        } else {
            // Both fields are '#'-separated lists merged in order; for example, shopType "A#B"
            // with shopStyle "C" gives tags A, B, C, and a trailing '#' adds an empty tag.
            val tagList = ArrayList<String>()
            if (!shopType.isNullOrBlank()) {
                tagList.addAll(shopType.split("#"))
            }
            if (!shopStyle.isNullOrBlank()) {
                tagList.addAll(shopStyle.split("#"))
            }
            if (tagList.size > 0) {
                // A new tags adapter and layout manager are created on every bind, so a recycled
                // row never shows the previous item's tags.
                val tagsAdapter = FindShopTagsAdapter()
                rvTags.layoutManager = LinearLayoutManager(mFragment.context, LinearLayoutManager.HORIZONTAL, false)
                rvTags.adapter = tagsAdapter
                rvTags.visibility = View.VISIBLE
                tagsAdapter.setNewData(tagList)
            } else {
                rvTags.visibility = View.GONE
            }
        }

        // The recommendation line replaces the tags, and only when sourceShopName is non-null and
        // mType is one of the two literal values.
        if (item.sourceShopName != null && (mType == "推荐" || mType == "潜力")) {
            rvTags.visibility = View.GONE
            mLlRecommend.visibility = View.VISIBLE
            mTvRecommendShopName.text = item.sourceShopName
        } else {
            mLlRecommend.visibility = View.GONE
        }

        //商品
        if (item.topNewItemList.isNullOrEmpty()) {
            mClImg.visibility = View.GONE
        } else {
            mClImg.visibility = View.VISIBLE
            // Sizes are set before the images load so that every thumbnail is square and the four
            // fit one row.
            val imageSize = resolveGoodsImageSize(mClImg)
            applyGoodsImageSize(imageSize, ivOne, ivTwo, ivThree, ivFour)
            // getOrNull lets a list shorter than four leave the missing slots null, and those
            // slots get the gray placeholder below.
            val shopImg1 = item.topNewItemList?.getOrNull(0)?.picUrl
            val shopImg2 = item.topNewItemList?.getOrNull(1)?.picUrl
            val shopImg3 = item.topNewItemList?.getOrNull(2)?.picUrl
            val shopImg4 = item.topNewItemList?.getOrNull(3)?.picUrl

            if (shopImg1.isNullOrBlank()) {
                // A blank URL still gets a load into the view, so a recycled view drops the image
                // from its previous item.
                Glide.with(ivOne).load(AppUtils.getDrawable(R.color.gray_f2)).into(ivOne)
            } else {
                GlideUtil.loadRoundedImage(
                    shopImg1,
                    ivOne,
                    imageSize,
                    AppUtils.dp2px(4f)
                )
            }

            if (shopImg2.isNullOrBlank()) {
                Glide.with(ivTwo).load(AppUtils.getDrawable(R.color.gray_f2)).into(ivTwo)
            } else {
                GlideUtil.loadRoundedImage(
                    shopImg2,
                    ivTwo,
                    imageSize,
                    AppUtils.dp2px(4f)
                )
            }

            if (shopImg3.isNullOrBlank()) {
                Glide.with(ivThree).load(AppUtils.getDrawable(R.color.gray_f2)).into(ivThree)
            } else {
                GlideUtil.loadRoundedImage(
                    shopImg3,
                    ivThree,
                    imageSize,
                    AppUtils.dp2px(4f)
                )
            }

            if (shopImg4.isNullOrBlank()) {
                Glide.with(ivFour).load(AppUtils.getDrawable(R.color.gray_f2)).into(ivFour)
            } else {
                GlideUtil.loadRoundedImage(
                    shopImg4,
                    ivFour,
                    imageSize,
                    AppUtils.dp2px(4f)
                )
            }
        }
    }

    /**
     * Appends one space and lays an ImageSpan over it; for example, "Shop" becomes "Shop " with
     * the icon on index 4 to 5, and a null name gives the icon alone on index 0 to 1.
     */
    private fun buildShopTitle(shopName: String?, isTmall: Boolean): CharSequence {
        val safeName = shopName.orEmpty()
        if (!isTmall) return safeName
        val drawable = createTmallDrawable() ?: return safeName
        return SpannableStringBuilder(safeName).apply {
            append(" ")
            val start = length - 1
            val end = length
            val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Bounds must be set for ImageSpan to draw the icon at 14dp square; requireContext throws if
     * the fragment is not attached.
     */
    private fun createTmallDrawable(): Drawable? {
        val sizePx = AppUtils.dp2px(14f)
        val baseDrawable = ContextCompat.getDrawable(mFragment.requireContext(), R.drawable.icon_tmaill)
            ?: return null
        return baseDrawable.apply {
            setBounds(0, 0, sizePx, sizePx)
        }
    }

    /**
     * Before the first layout the container width is 0, so an estimate from the screen width is
     * used. For example, on a 1080 px screen where 32, 20 and 5 dp come to 96, 60 and 15 px: 1080
     * - 96 - 60 = 924, then (924 - 45) / 4 = 219 px per image.
     */
    private fun resolveGoodsImageSize(container: View): Int {
        val horizontalPadding = AppUtils.dp2px(32f)
        val itemContentPadding = AppUtils.dp2px(10f) + AppUtils.dp2px(10f)
        val spacing = AppUtils.dp2px(5f) * 3
        val fallbackWidth = AppUtils.screenWidth - horizontalPadding - itemContentPadding
        val parentWidth = if (container.width > 0) container.width else fallbackWidth
        return ((parentWidth - spacing) / 4f).toInt()
    }

    /**
     * Layout params are reassigned only when the size differs, so an unchanged bind does not
     * request a new layout.
     */
    private fun applyGoodsImageSize(size: Int, vararg imageViews: ImageView) {
        imageViews.forEach { imageView ->
            val params = imageView.layoutParams
            if (params.width != size || params.height != size) {
                params.width = size
                params.height = size
                imageView.layoutParams = params
            }
        }
    }

    companion object {
        /**
         * -1 lies outside the thumbnail indices 0 to 3, so a receiver can tell a monitor-mode
         * click from an image click.
         */
        const val POSITION_SHOP_DETAIL = -1
    }
}
