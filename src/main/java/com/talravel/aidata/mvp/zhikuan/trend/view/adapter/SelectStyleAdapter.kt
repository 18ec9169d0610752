/*
 * Shows style tag strings, each with an icon whose glyph depends on mSelectStatus and whose
 * visibility depends on mEditStatus. Both flags are plain fields with no refresh of their own, so
 * bound rows change only after the caller refreshes the adapter.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AppUtils

class SelectStyleAdapter(): BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_select_style) {

    /**
     * 0 picks the close icon; any other value picks the add icon.
     */
    var mSelectStatus = 0
    /**
     * While false, every row's icon is hidden, whatever mSelectStatus chose.
     */
    var mEditStatus = false

    override fun convert(helper: BaseViewHolder, item: String?) {

        val mTvTags = helper.itemView.findViewById<TextView>(R.id.mTvTags)
        val mIconSelect = helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelect)

        mTvTags.text = item

        if (mSelectStatus == 0){
            mIconSelect.visibility = View.VISIBLE
            mIconSelect.text = AppUtils.getResource().getText(R.string.icon_zk_close)
            mTvTags.setBackgroundColor(AppUtils.getResource().getColor(R.color.gray_f7))
            mTvTags.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }else{
            mIconSelect.visibility = View.VISIBLE
            mIconSelect.text = AppUtils.getResource().getText(R.string.icon_add)
            mTvTags.setBackgroundColor(AppUtils.getResource().getColor(R.color.gray_f7))
            mTvTags.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }

        if (!mEditStatus){
            mIconSelect.visibility = View.GONE
        }else{

            // In edit mode, "日系", "欧美" and "韩系" hide their icon and switch to the gray_fa
            // background and gray_ad text. All other values keep the colors set above.
            when(item){
                "日系","欧美","韩系" -> {
                    mIconSelect.visibility = View.GONE
                    mTvTags.setBackgroundColor(AppUtils.getResource().getColor(R.color.gray_fa))
                    mTvTags.setTextColor(AppUtils.getResource().getColor(R.color.gray_ad))
                }
            }

        }

    }
}
