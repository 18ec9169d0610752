/*
 * Binds live-session rows: cover, host name and avatar, title, start time, and sales volume and
 * amount. Watcher and goods counts are added when enabled. Images load through the fragment given
 * to the constructor. Two flags change the rows: setIsNeedHideShadow swaps backgrounds and padding
 * and redraws every row, while mIsShowBottomTag turns on the two bottom counts.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBaseLiveBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class MonitorLiveAdapter(fragment: Fragment) :
    BaseQuickAdapter<TiktokBaseLiveBean, BaseViewHolder>(R.layout.item_base_live) {
    private var mFragment: Fragment
    /**
     * Read only in convert, and setting it does not notify the adapter, so set it before rows are
     * bound or refresh afterwards.
     */
    var mIsShowBottomTag: Boolean = false
    private var mIsNeedHideShadow = false

    init {
        mFragment = fragment
    }

    /**
     * Stores the flag and calls notifyDataSetChanged so every visible row is bound again with the
     * new backgrounds.
     */
    fun setIsNeedHideShadow(isNeedHideShadow: Boolean) {
        mIsNeedHideShadow = isNeedHideShadow
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TiktokBaseLiveBean?) {
        ItemBaseLiveBinding.bind(helper.itemView).run {
            // When set, the outer layout gets a new background with 5dp side and 12dp bottom
            // padding, and the inner card gets its own background drawable.
            if (mIsNeedHideShadow) {
                mLl.setBackgroundResource(R.drawable.bg_translate_color)
                mLl.setPadding(
                    AppUtils.dp2px(5f),
                    AppUtils.dp2px(0f),
                    AppUtils.dp2px(5f),
                    AppUtils.dp2px(12f)
                )
                mCl.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f0_1_shape)
            }
            GlideUtil.loadRoundedImage(
                mFragment,
                item?.coverUrl,
                mIvLive,
                AppUtils.dp2px(4f)
            )

            mTvLiveHostName.text = item?.streamerBus?.userName ?: ""

            // An empty URL loads the default header, which also replaces a recycled row's request.
            GlideUtil.loadBloggerCircle(mFragment, item?.streamerBus?.avatar, mIvLiveHost)

            mTvLiveName.text = item?.liveTitle ?: ""
            mTvLiveTime.text = "开播时间 ${DateUtils.formatToYMDHM(item?.startTime)}"

            // A null volume or amount is formatted as "0". The 0.85f goes with the text into
            // changeNumberSignSpannableString.
            mTvSale.text = AppUtils.changeNumberSignSpannableString(
                NumberUtils.getNumber(item?.saleVolume ?: "0"), 0.85f
            )
            mTvSaleAmount.text = AppUtils.changeNumberSignSpannableString(
                NumberUtils.getAmountNumber(item?.saleAmount ?: "0"), 0.85f
            )
            if (mIsShowBottomTag) {
                mTvLiveWatcherNum.visibility = View.VISIBLE
                mTvLiveGoodsNum.visibility = View.VISIBLE

                // The watcher count comes from the nested douyinLive object. Safe calls pass null
                // to getNumber when that object is missing.
                mTvLiveWatcherNum.text =
                    "直播观众数：${NumberUtils.getNumber(item?.douyinLive?.totalUser)}"

                mTvLiveGoodsNum.text = "直播商品数：${NumberUtils.getNumber(item?.onShelfGoodsNum)}"
            }
        }
    }
}
