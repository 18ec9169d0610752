/*
 * Binds one color filter option. The row shows the option's name, a selection tick, and a circle
 * filled with the option's averageHue. White and non-color options get an outline line so the
 * swatch stays visible. The tick's text color is picked by perceived brightness so it contrasts
 * with the swatch.
 */
package com.talravel.filter_ease.core.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.getIntColor
import com.talravel.aidata.common.widget.CircleView
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterColorBean

class ColorFilterTypeAdapter : BaseFilterTypeAdapter(R.layout.adapter_color_filter_type) {

    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        val mIconSelected = helper.getView<TextView>(R.id.mIconSelected)
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mViewLine = helper.getView<View>(R.id.mViewLine)
        val mIvCircle = helper.getView<CircleView>(R.id.mIvCircle)
        mTvTitle.text = item.itemName
        mTvTitle.isSelected = item.isSelected
        mIconSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        val bean = item.item
        // Any item that is not a FilterColorBean goes to the else branch and is drawn the same way
        // as a white swatch.
        if (bean is FilterColorBean) {
            val rgbString = (bean as? FilterColorBean)?.averageHue?.takeIf { it.isNotBlank() } ?: "#FFFFFF"
            // uppercase makes a lowercase "#ffffff" count as white too, so the outline line shows
            // for it.
            if (rgbString.uppercase() == "#FFFFFF") {
                mViewLine.visibility = View.VISIBLE
            } else {
                mViewLine.visibility = View.GONE
            }
            // A null or blank averageHue is drawn as white, matching the white check above.
            mIvCircle.setmBgColor(Color.parseColor(rgbString))
            // Channels are read from fixed positions, so this expects the "#RRGGBB" form; for
            // example, "#3366CC" gives r=51, g=102, b=204.
            val r = rgbString.substring(1, 3).toInt(16).toDouble()
            val g = rgbString.substring(3, 5).toInt(16).toDouble()
            val b = rgbString.substring(5, 7).toInt(16).toDouble()

            // Perceived brightness: dark icon on light colors, white icon on dark colors
            val sum = r * 0.299 + g * 0.587 + b * 0.114
            // For #3366CC the sum is 51*0.299+102*0.587+204*0.114 ≈ 98.4, so the tick is white.
            // Mid grey #808080 gives exactly 128, which is not above 128, so its tick is also
            // white.
            if (sum > 128) {
                mIconSelected.setTextColor(mContext.getIntColor( R.color.black_21))
            } else {
                mIconSelected.setTextColor(mContext.getIntColor( R.color.white))
            }
        } else {
            mIvCircle.setmBgColor(Color.parseColor("#FFFFFF"))
            mViewLine.visibility = View.VISIBLE
            mIconSelected.setTextColor(mContext.getIntColor( R.color.black_21))
        }

    }

}
