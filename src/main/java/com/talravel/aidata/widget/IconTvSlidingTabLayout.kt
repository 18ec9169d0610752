package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R

/**
 * The shop detail tab row. The new-goods tab (the second) carries a sign with the number of new
 * goods until the sign is turned off.
 */
class IconTvSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The tab of the new goods. */
        private const val NEW_GOODS_TAB_POSITION = 1
    }

    private var mShopId: String? = null
    private var mShowNewSign = true
    private var mNewGoodsItem = 0

    override fun getItemLayoutId(): Int = R.layout.layout_tiktok_goods_detail_sliding_tab

    /**
     * The shop the tabs belong to; a different shop starts with its sign shown again.
     */
    fun setShopId(shopId: String?) {
        if (mShopId != shopId) {
            mShopId = shopId
            mShowNewSign = true
            mNewGoodsItem = 0
        }
    }

    /**
     * Shows or hides the new-goods sign; takes effect with notifyDataSetChanged.
     */
    fun setShowNewSign(showNewSign: Boolean) {
        mShowNewSign = showNewSign
    }

    /**
     * The number of new goods shown in the sign (0 shows none); takes effect with
     * notifyDataSetChanged.
     */
    fun setMNewGoodsItem(newGoodsItem: Int) {
        mNewGoodsItem = newGoodsItem
        if (newGoodsItem > 0) {
            mShowNewSign = true
        }
    }

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        item.findViewById<TextView>(R.id.mTvBest)?.let { sign ->
            val show = position == NEW_GOODS_TAB_POSITION && mShowNewSign && mNewGoodsItem > 0
            sign.text = if (mNewGoodsItem > 99) "99+" else mNewGoodsItem.toString()
            sign.setTextColor(Color.parseColor("#FFFF7272"))
            sign.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
