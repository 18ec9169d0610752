/*
 * Binds inspiration libraries to rows that show a name, a cover, a selection mark, a sub-library
 * entry and a cooperation icon. selectId stores the chosen id and redraws the whole list, and each
 * bind compares the row's id against it to set the mark. Tapping the sub-library entry calls the
 * function passed to the constructor with that row's bean.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * @param layoutRes 布局
 * @param isShowSubList 是否显示子灵感库入口，默认显示
 * @param function 子列表点击事件
 *
 */
class UploadInspirationSelectAdapter(layoutRes: Int, isShowSubList: Boolean? = true, function: (InspirationBean) -> Unit)
    : BaseQuickAdapter<InspirationBean, BaseViewHolder>(layoutRes) {

    private var mIsShowSubList = isShowSubList
    private var mSelectedId = ""
    private var mFunction = function

    override fun convert(helper: BaseViewHolder, item: InspirationBean) {
        bindView(helper, item)
    }

    /**
     * The list is redrawn only when the id changes, so repeated calls with the same id do nothing.
     */
    fun selectId(id: String) {
        if (mSelectedId != id) {
            mSelectedId = id
            notifyDataSetChanged()
        }
    }

    private fun bindView(helper: BaseViewHolder, item: InspirationBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.name
        // A null id is compared as an empty string.
        helper.itemView.findViewById<TextView>(R.id.mTvSelected).isSelected = (mSelectedId == (item.id ?: ""))

//        封面图兼容
        var path = if (item.coverImgUrl.isNullOrEmpty()) {
            item.lastBlogList?.getOrNull(0)?.mainUrl ?: ""
        } else {
            item.coverImgUrl
        }
        GlideUtil.loadRoundedImage(path, helper.itemView.findViewById(R.id.mIvCover), null, AppUtils.dp2px(4f), R.drawable.def_pic_empty)

//        子灵感库判断
        if (item.childInspirations.isNullOrEmpty() || mIsShowSubList == false) {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubNext).visibility = View.GONE
            helper.itemView.findViewById<View>(R.id.mViewNext).visibility = View.GONE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubNext).visibility = View.VISIBLE
            helper.itemView.findViewById<View>(R.id.mViewNext).visibility = View.VISIBLE
            helper.itemView.findViewById<View>(R.id.mViewNext).setOnClickListener {
                mFunction.invoke(item)
            }
        }

//        是否协作灵感库判断
        if (item.cooperation == 0) {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconGroup).visibility = View.GONE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconGroup).visibility = View.VISIBLE
        }
    }

}
