/*
 * Shows the top-level monitor categories. The two rows whose text matches the blogger or brand
 * string resource also get a nested horizontal row of platform labels, drawn by
 * HomeMonitorSubTypeAdapter and built from permission checks. The selected title and sub-title are
 * held here; setTitle and setSubTitle each redraw the whole list, giving the sub-title to the
 * selected category's nested adapter and clearing it in the others. Taps on a nested label change
 * nothing here: the callback gets the category and the tapped label, or an empty label when that
 * one is already selected, and must call setTitle and setSubTitle itself for the view to change.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter.monitor

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.item_home_monitor_type.view.*

class HomeMonitorTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_monitor_type) {

    // Null until setFunction is called, so label taps before that do nothing because the invoke is
    // null-safe.
    private var mFunction: ((String, String) -> Unit)? = null

    // Public, so assigning it directly does not trigger a redraw, unlike setTitle.
    var mSelectedTitle = ""

    private var mSelectedSubTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        if (item == mSelectedTitle) {
            helper.itemView.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            helper.itemView.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }
        helper.itemView.mTvTitle.text = item
        helper.itemView.vLine.visibility = View.GONE
        // Compares against localized resource strings, so only rows whose text equals the blogger
        // or brand string get nested labels; every other row hides mRvTag.
        if (item == AppUtils.getResource().getString(R.string.blogger) || item == AppUtils.getResource().getString(R.string.brand)) {
            helper.itemView.mRvTag.visibility = View.VISIBLE
            val list: MutableList<String> = mutableListOf()
            if (item == AppUtils.getResource().getString(R.string.blogger)) {
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                    list.add("INS帖子")
                }
                if (AppUtils.checkHasVisibleXhsAuth()) {
                    list.add("小红书")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                    list.add("INS商品")
                }
            } else {
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                    list.add("秀场")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                    list.add("品牌预售")
                }
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                    list.add("得物")
                }
            }
            // The divider is shown only when at least one label passed its permission check.
            if (list.size > 0) {
                helper.itemView.vLine.visibility = View.VISIBLE
            }
            // Views are recycled, so each view creates its nested adapter once and then reuses it.
            // Later binds replace its data, selection and click listener, so a reused view never
            // keeps the previous category's labels or state.
            if (helper.itemView.mRvTag.adapter == null) {
                val adapter = HomeMonitorSubTypeAdapter()
                helper.itemView.mRvTag.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                helper.itemView.mRvTag.adapter = adapter
                adapter.setNewData(list)
                if (item == mSelectedTitle) {
                    adapter.setSubTitle(mSelectedSubTitle)
                } else {
                    adapter.setSubTitle("")
                }
                adapter.setOnItemClickListener { _, _, position ->
                    val subTitle = adapter.data[position]
                    // Both fields are read at tap time, not bind time, so a second tap on the
                    // selected label of the selected category reports an empty sub-title.
                    if (subTitle == mSelectedSubTitle && mSelectedTitle == item) {
                        //取消选中状态
                        mFunction?.invoke(item, "")
                    } else {
                        mFunction?.invoke(item, subTitle)
                    }
                }
            } else {
                val adapter = helper.itemView.mRvTag.adapter as HomeMonitorSubTypeAdapter
                adapter.setNewData(list)
                if (item == mSelectedTitle) {
                    adapter.setSubTitle(mSelectedSubTitle)
                } else {
                    adapter.setSubTitle("")
                }
                adapter.setOnItemClickListener { _, _, position ->
                    val subTitle = adapter.data[position]
                    if (subTitle == mSelectedSubTitle && mSelectedTitle == item) {
                        //取消选中状态
                        mFunction?.invoke(item, "")
                    } else {
                        mFunction?.invoke(item, subTitle)
                    }
                }
            }
        } else {
            helper.itemView.mRvTag.visibility = View.GONE
        }
        // Hides the bottom separator only on the last row; with four items, positions 0 to 2 show
        // it and 3 hides it.
        helper.itemView.mViewLine.visibility = if (helper.adapterPosition != data.size - 1) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        if (title == mSelectedTitle) return
        mSelectedTitle = title
        notifyDataSetChanged()
    }

    fun setSubTitle(title: String) {
        if (title == mSelectedSubTitle) return
        mSelectedSubTitle = title
        notifyDataSetChanged()
    }

    fun setFunction(function: (String, String) -> Unit) {
        mFunction = function
    }
}
