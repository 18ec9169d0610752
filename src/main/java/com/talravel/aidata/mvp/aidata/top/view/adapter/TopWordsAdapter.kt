/*
 * Binds each hot-word entry into one row of a ranked list. convert writes the keyword and, only
 * when the type given at construction is "1", shows the size and direction of the rank change.
 * showRank numbers the row from the holder's adapter position, so the rank shown follows list
 * order rather than any field of the item. The first three positions also get a rank image.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.utils.AppUtils
import kotlin.math.abs

class TopWordsAdapter(fragment: Fragment, type: String) : BaseQuickAdapter<HotWordsModel, BaseViewHolder>(R.layout.item_top_words) {

    var mFragment: Fragment = fragment

    /**
     * Only "1" shows the count and rank-change views; any other value hides all three views in
     * convert.
     */
    var mType: String = type

    override fun convert(helper: BaseViewHolder, item: HotWordsModel) {
        showRank(helper)
        val mTvWords = helper.getView<TextView>(R.id.mTvWords)
        val mTvCount = helper.getView<TextView>(R.id.mTvCount)
        val mTvChangePosition = helper.getView<TextView>(R.id.mTvChangePosition)
        val mIconChangePosition = helper.getView<IconFontTextView>(R.id.mIconChangePosition)
        mTvWords.text = item.keyWord
        if (mType=="1"){
            mTvCount.visibility=View.VISIBLE
            mTvChangePosition.visibility=View.VISIBLE
            // A null or zero reduceRank is treated as "no change", so the row shows "-" and hides
            // the arrow icon.
            if (item.reduceRank==null||item.reduceRank==0){
                mTvChangePosition.text="-"
                mIconChangePosition.visibility=View.GONE
            }else{
                mIconChangePosition.visibility=View.VISIBLE
                // Only the magnitude is printed, and the sign picks the icon below. For example,
                // reduceRank -3 shows "3" with the down icon.
                mTvChangePosition.text = abs(item.reduceRank!!).toString()
                // Positive values get the up icon in red, and negative values get the down icon in
                // blue. Zero never reaches this point because of the check above.
                if (item.reduceRank!! > 0) {
                    mIconChangePosition.text = AppUtils.getString(R.string.icon_top_up)
                    mIconChangePosition.setTextColor(
                        AppUtils.getColor(
                            R.color.red_fa573f
                        )
                    )
                } else {
                    mIconChangePosition.text = AppUtils.getString(R.string.icon_top_down)
                    mIconChangePosition.setTextColor(
                        AppUtils.getColor(
                            R.color.blue_2f54eb
                        )
                    )
                }
            }

        }else{
            mTvCount.visibility=View.GONE
            mIconChangePosition.visibility=View.GONE
            mTvChangePosition.visibility=View.GONE
        }
    }

    /**
     * Both number views get the same zero-padded text. The position then decides which one is
     * visible, and whether the logo is shown.
     */
    private fun showRank(helper: BaseViewHolder) {
        val mTvNumber = helper.getView<TextView>(R.id.mTvNumber)
        val mTvNumber2 = helper.getView<TextView>(R.id.mTvNumber2)
        val mIvLogo=helper.getView<ImageView>(R.id.mIvLogo)
        // The position is 0-based, so 1 is added before padding. Position 0 shows "01", position 8
        // shows "09" and position 9 shows "10".
        mTvNumber.text = if (helper.adapterPosition + 1 >9) "${helper.adapterPosition + 1}" else "0${helper.adapterPosition + 1}"
        mTvNumber2.text = if (helper.adapterPosition + 1 >9) "${helper.adapterPosition + 1}" else "0${helper.adapterPosition + 1}"
        // Rows 1 to 3 load their own rank drawable and show mTvNumber over a background drawable.
        // Every later row hides the logo and mTvNumber and shows mTvNumber2. Each branch sets all
        // three visibilities, so a recycled view never keeps the look of a top-three row.
        when (helper.adapterPosition+1) {
            1 -> {
                mIvLogo.visibility=View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(mIvLogo)
                mTvNumber.visibility=View.VISIBLE
                mTvNumber2.visibility=View.INVISIBLE
                mTvNumber.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                mIvLogo.visibility=View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(mIvLogo)
                mTvNumber.visibility=View.VISIBLE
                mTvNumber2.visibility=View.INVISIBLE
                mTvNumber.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                mIvLogo.visibility=View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(mIvLogo)
                mTvNumber.visibility=View.VISIBLE
                mTvNumber2.visibility=View.INVISIBLE
                mTvNumber.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else->{
                // INVISIBLE rather than GONE keeps the logo's space in the layout, so text stays
                // aligned with the top-three rows.
                mIvLogo.visibility=View.INVISIBLE
                mTvNumber.visibility=View.INVISIBLE
                mTvNumber2.visibility=View.VISIBLE
            }
        }
    }
}
