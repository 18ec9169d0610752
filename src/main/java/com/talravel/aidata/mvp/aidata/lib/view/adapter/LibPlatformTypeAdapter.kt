/*
 * Binds platform rows, coloring each title by selection and permission, and shows a horizontal
 * sub-tag list for permitted rows. Taps on a title or a sub-tag are passed to the setFunction
 * callback as (item, subTag, hasAuth). The adapter never changes its own selection on a tap, so
 * the caller must call setTitle, which redraws every row. Each row view creates its nested
 * HomeMonitorSubTypeAdapter once and reuses it on later bindings.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.HomeMonitorSubTypeAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils

class LibPlatformTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_platform) {

    private var mFunction: ((String, String, Boolean) -> Unit)? = null

    /**
     * This field is public, so assigning it directly skips notifyDataSetChanged. setTitle is the
     * path that redraws.
     */
    var mSelectedTitle = ""
    private var mSelectedSubTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {

        // Permission is looked up for each item name. Any name not listed gets false, which hides
        // the sub-tags and shows the inactive marker unless the row is selected.
        val hasAuth = when (item) {
            "INS博主" -> {
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
            }
            "抖音作品" -> {
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
            }

            "抖音达人" -> {
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
            }
            "小红书博主" -> {
                AppUtils.checkHasVisibleXhsAuth()
            }
            "抖音店铺" -> {
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
            }
            "淘系店铺" -> {
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
            }
            else -> {
                false
            }
        }
        // The marker is reset first because row views are recycled. Without this, a marker from an
        // earlier binding would stay visible.
        helper.itemView.findViewById<TextView>(R.id.mTvUnActive).visibility = View.GONE
        // Selection is checked before permission, so a selected row without permission is blue and
        // shows no inactive marker.
        if (item == mSelectedTitle) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
        } else if (!hasAuth) {
            helper.itemView.findViewById<TextView>(R.id.mTvUnActive).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.resource.getColor(R.color.gray_ad))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.resource.getColor(R.color.black_21))
        }
        if (hasAuth) {
            helper.itemView.findViewById<RecyclerView>(R.id.mRvTag).visibility = View.VISIBLE
            val tagList = arrayListOf<String>()
            when (item) {
                "抖音" -> {
                    tagList.add("今日")
                }
                "淘系" -> {
                    tagList.add("新品")
                    tagList.add("热销")
                    tagList.add("活动")
                }
                "抖音达人" -> {
                    tagList.add("直播达人")
                    tagList.add("作品达人")
                }
                "淘系店铺" -> {
                    // The first tag is added only when at least one Taobao category's first id is
                    // in the supported industry list. The second tag is always added.
                    val mTagList = CategoryUtils.mTaobaoCategory.filter { mBean ->
                        CategoryUtils.mTaobaoFindShopSupportIndustryList.any { it == mBean.first?.id }
                    }
                    if (mTagList.isNotEmpty()) {
                        tagList.add("精选")
                    }
                    tagList.add("飙升")
                }
                else -> {
                }
            }
            // A null adapter means this row view is being bound for the first time. Later bindings
            // only replace the data, sub-title and listener.
            if (helper.itemView.findViewById<RecyclerView>(R.id.mRvTag).adapter == null) {
                val mSubTypeAdapter = HomeMonitorSubTypeAdapter()
                helper.itemView.findViewById<RecyclerView>(R.id.mRvTag).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                helper.itemView.findViewById<RecyclerView>(R.id.mRvTag).adapter = mSubTypeAdapter

                mSubTypeAdapter.setNewData(tagList)
                // Only the selected row highlights its sub-tag. Other rows are cleared so that
                // recycled views don't keep an old highlight.
                if (item == mSelectedTitle) {
                    mSubTypeAdapter.setSubTitle(mSelectedSubTitle)
                } else {
                    mSubTypeAdapter.setSubTitle("")
                }
                mSubTypeAdapter.setOnItemClickListener { _, _, position ->
                    val tag = mSubTypeAdapter.data[position]
                    // Tapping the sub-tag that is already selected on the selected row sends an
                    // empty sub-tag, which acts as a deselect.
                    if (tag == mSelectedSubTitle && mSelectedTitle == item) {
                        mFunction?.invoke(item, "", hasAuth)
                    } else {
                        mFunction?.invoke(item, tag, hasAuth)
                    }
                }
            } else {
                val mSubTypeAdapter = helper.itemView.findViewById<RecyclerView>(R.id.mRvTag).adapter as HomeMonitorSubTypeAdapter
                mSubTypeAdapter.setNewData(tagList)

                if (item == mSelectedTitle) {
                    mSubTypeAdapter.setSubTitle(mSelectedSubTitle)
                } else {
                    mSubTypeAdapter.setSubTitle("")
                }
                // The listener is set again on every binding so that it reports this row's item
                // and hasAuth, not those of the row the view last held.
                mSubTypeAdapter.setOnItemClickListener { _, _, position ->
                    val tag = mSubTypeAdapter.data[position]
                    if (tag == mSelectedSubTitle && mSelectedTitle == item) {
                        mFunction?.invoke(item, "", hasAuth)
                    } else {
                        mFunction?.invoke(item, tag, hasAuth)
                    }
                }
            }
        } else {
            helper.itemView.findViewById<RecyclerView>(R.id.mRvTag).visibility = View.GONE
        }

        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item
        // A title tap always sends an empty sub-tag, even without permission, and passes hasAuth
        // so the caller can decide what to do.
        helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle).setOnClickListener {
            mFunction?.invoke(item, "", hasAuth)
        }
        // adapterPosition hides the divider on the last row only.
        helper.itemView.findViewById<View>(R.id.mViewLine).visibility = if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String, subTitle: String) {
        // Nothing is redrawn when both values are unchanged.
        if (title != mSelectedTitle || subTitle != mSelectedSubTitle) {
            mSelectedTitle = title
            mSelectedSubTitle = subTitle
            notifyDataSetChanged()
        }
    }

    fun setFunction(function: (String, String, Boolean) -> Unit) {
        mFunction = function
    }
}
