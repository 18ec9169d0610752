/*
 * Binds each row of a host search list. Every bind loads the avatar, name and fan count, and picks
 * the badge from the enterprise and verified flags. It then fills four label and value pairs
 * chosen by mTitle, and sets the follow button from isFollowed. A click on the button passes the
 * item to the callback from setOnSubscribeChangeListener and shows the loading state. The selected
 * or unselected state is set again only when the row is next bound, and setIsNeedHideShadow
 * triggers that rebind for all rows.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokSearchHostBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton

class TiktokSearchHostAdapter(private var mFragment: Fragment) :
    BaseTiktokAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.item_tiktok_search_host) {

    /**
     * Stays null until setOnSubscribeChangeListener is called; until then a click still shows
     * loading but nobody is told.
     */
    private var mOnSubscribeClick: ((TiktokBaseHostBean) -> Unit)? = null
    /**
     * Only a true value changes the backgrounds in convert; false leaves them as they are.
     */
    private var mIsNeedHideShadow: Boolean = false
    /**
     * Chooses which metric set convert shows; setting it does not rebind rows, so it should be set
     * before data is shown.
     */
    var mTitle: String = ""

    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean?) {
        val binding = ItemTiktokSearchHostBinding.bind(helper.itemView)
        if (mIsNeedHideShadow) {
            binding.mLl.setBackgroundResource(R.drawable.bg_translate_color)
            binding.mCl.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f0_1_shape)
        }
        (GlideUtil.loadUserCircle(
            mFragment,
            item?.avatar,
            binding.mIvHost
        ))
        binding.mTvHostName.text = item?.userName ?: ""
        binding.mTvFansNum.text = "粉丝数：${NumberUtils.getNumber(item?.fansNum)}"
        // Enterprise wins over verified: with both flags "1" only the blue icon is loaded. Any
        // other value, null included, hides the badge.
        if (item?.douyinStreamerDO?.enterprise == "1") {
            Glide.with(mContext)
                .load(R.drawable.icon_host_rank_v_blue)
                .into(binding.mIvSign)
            binding.mIvSign.visibility = View.VISIBLE
        } else if (item?.douyinStreamerDO?.isVerified == "1") {
            Glide.with(mContext)
                .load(R.drawable.icon_host_rank_v_yellow)
                .into(binding.mIvSign)
            binding.mIvSign.visibility = View.VISIBLE
        } else {
            binding.mIvSign.visibility = View.GONE
        }

        // The exact title strings are compared; any other value, the empty default included, takes
        // the last branch.
        if (mTitle == "直播达人") {
            binding.mTvFirst.text = "月客单价"
            binding.mTvSecond.text = "月直播销量"
            binding.mTvThird.text = "月直播商品"
            binding.mTvFourth.text = "月直播销售额"

            // The four value views are fixed slots paired with mTvFirst to mTvFourth, so their ids
            // do not describe what each mode puts in them.
            binding.mTvMonthLivesNum.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getAmountNumber(
                        item?.douyinStreamerDO?.pricePerCust ?: "0"
                    )
                )
            binding.mTvMonthLivesSale.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(
                        item?.douyinStreamerDO?.monthLiveSaleVolume ?: "0"
                    )
                )
            binding.mTvMonthVideosNum.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(
                        item?.douyinStreamerDO?.monthLiveGoodsNum ?: "0"
                    )
                )
            binding.mTvMonthLike.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getAmountNumber(
                        item?.douyinStreamerDO?.monthLiveSaleAmount.toString()
                    )
                )
        } else if (mTitle == "作品达人") {
            binding.mTvFirst.text = "月作品数"
            binding.mTvSecond.text = "月作品点赞数"
            binding.mTvThird.text = "月带货作品数"
            binding.mTvFourth.text = "月作品评论数"

            binding.mTvMonthLivesNum.text =
                AppUtils.changeNumberSignSpannableString(item?.douyinStreamerDO?.monthProductNum.let {
                    NumberUtils.getNumber(
                        it ?: "0"
                    )
                })
            binding.mTvMonthLivesSale.text =
                AppUtils.changeNumberSignSpannableString(item?.douyinStreamerDO?.monthProductLikeNum.let {
                    NumberUtils.getNumber(
                        it ?: "0"
                    )
                })
            binding.mTvMonthVideosNum.text =
                AppUtils.changeNumberSignSpannableString(item?.douyinStreamerDO?.monthHasGoodsProductNum.let {
                    NumberUtils.getNumber(
                        it ?: "0"
                    )
                })
            binding.mTvMonthLike.text =
                AppUtils.changeNumberSignSpannableString(
                    item?.douyinStreamerDO?.monthProductCommentNum.let {
                        NumberUtils.getNumber(
                            it ?: "0"
                        )
                    })
        } else {
            binding.mTvMonthLivesNum.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(item?.douyinStreamerDO?.monthHasGoodsLiveNum ?: "0")
                )
            // LinkMovementMethod routes touches to clickable spans in the text; in this branch
            // only this view gets it.
            binding.mTvMonthLivesNum.movementMethod = LinkMovementMethod.getInstance()
            binding.mTvMonthLivesSale.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(item?.douyinStreamerDO?.monthLiveSaleVolume ?: "0")
                )
            binding.mTvMonthVideosNum.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(item?.douyinStreamerDO?.monthProductNum ?: "0")
                )
            binding.mTvMonthLike.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(item?.douyinStreamerDO?.monthProductLikeNum ?: "0")
                )
        }

        // A null item or a null isFollowed counts as not followed.
        val isSelect = item?.isFollowed == true
        val tvSubscribe = binding.mTvSubscribe
        if (isSelect) {
            binding.mIconDown.visibility = View.VISIBLE
            tvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            binding.mIconDown.visibility = View.GONE
            tvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        // The listener is set again on each bind so that it captures this row's item, not one from
        // an earlier use of the recycled view.
        tvSubscribe.setOnClickListener {
            // A null item makes the click do nothing; the button is not set to loading.
            if(item != null){
                mOnSubscribeClick?.invoke(item!!)
                // Loading stays until the row is bound again with an updated isFollowed.
                tvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
            }
        }
    }

    /**
     * Replaces any earlier callback; rows already bound use the new one, because their listeners
     * read the field at click time.
     */
    fun setOnSubscribeChangeListener(onSubscribeClick: (TiktokBaseHostBean) -> Unit) {
        mOnSubscribeClick = onSubscribeClick
    }

    fun setIsNeedHideShadow(isNeedHideShadow: Boolean) {
        mIsNeedHideShadow = isNeedHideShadow
        // Rebinds every row so that the visible items pick up the new background.
        notifyDataSetChanged()
    }
}
