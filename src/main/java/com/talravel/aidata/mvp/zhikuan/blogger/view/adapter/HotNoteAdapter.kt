/*
 * Renders a ranked hot list where each row shows its rank, the entity name and its linked note
 * count. The rank comes from the row's adapter position, so it follows list order rather than any
 * field of the item.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot

class HotNoteAdapter() :
    BaseQuickAdapter<XhsNoteHot.Result, BaseViewHolder>(R.layout.item_blogger_hot_words) {
    override fun convert(helper: BaseViewHolder, item: XhsNoteHot.Result) {
        // Position 0 becomes rank 1; a holder with no position reports -1, giving rank 0, which
        // falls to the default style.
        val mRankNumber = helper.adapterPosition + 1
        helper.setText(R.id.tvRankNumber, mRankNumber.toString())
            .setText(R.id.tvCategoryName, item.entityName)
            .setText(R.id.tvRelativeNotes, "关联笔记 ${item.blogNum}")
        //排名1-3需求设置颜色
        val color = Color.parseColor("#FF212121")
        val backgroundColor: Int
        val tvRankNumberColor: Int
        // Ranks 1 to 3 each get their own badge drawable and text colour; every other rank shares
        // the default pair.
        when (mRankNumber) {
            1 -> {
                backgroundColor = R.drawable.shop_detail_category_number_purple_shape
                tvRankNumberColor = Color.parseColor("#FF9730E0")
            }
            2 -> {
                backgroundColor = R.drawable.shop_detail_category_number_blue_shape
                tvRankNumberColor = Color.parseColor("#FF2F54EB")
            }
            3 -> {
                backgroundColor = R.drawable.shop_detail_category_number_green_shape
                tvRankNumberColor = Color.parseColor("#FF1AD295")
            }
            else -> {
                backgroundColor = R.drawable.shop_detail_category_number_gray_shape
                tvRankNumberColor = Color.parseColor("#FF212121")
            }
        }
        val textView = helper.getView<TextView>(R.id.tvRankNumber)
        textView.setTextColor(tvRankNumberColor)
        // Both style values are set on every bind because rows are recycled, so a top-three style
        // would otherwise stay on a lower row.
        textView.background = ContextCompat.getDrawable(mContext, backgroundColor)
    }
}
