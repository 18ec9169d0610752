/*
 * Shows one level of a property tree as a selectable list, in single or multi mode. Each row's
 * state comes from comparing the set of leaf values under it with mSelectIds. A row is fully
 * selected when all its leaves are chosen, partly selected when some are, and otherwise shows an
 * empty circle. The arrow icon hands the row's children to the page-change callback so the caller
 * can show the next level. The choose icon reports the tapped item through the select callback.
 * selectList replaces the selection and rebinds every row.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemChoosePropertyFilterBinding
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class PropertyChooseAdapter(isMulti: Boolean) : BaseQuickAdapter<TeamPropertyBean.ChildItem, BaseViewHolder>(R.layout.item_choose_property_filter) {
    private var mIsMulti = isMulti
    /**
     * Receives a row's children when its arrow is tapped; it is not called for rows without
     * children.
     */
    private var mSetPageChangeFunction: ((ArrayList<TeamPropertyBean.ChildItem>?) -> Unit)? = null
    private var mSelectFunction: ((TeamPropertyBean.ChildItem?) -> Unit)? = null
    /**
     * Selected leaf values, compared against the result of getAllRootItem; changed only through
     * selectList.
     */
    private var mSelectIds = arrayListOf<String>()

    fun setFunction(function: (ArrayList<TeamPropertyBean.ChildItem>?) -> Unit) {
        mSetPageChangeFunction = function
    }

    fun setSelectFunction(function: (TeamPropertyBean.ChildItem?) -> Unit) {
        mSelectFunction = function
    }

    override fun convert(helper: BaseViewHolder, item: TeamPropertyBean.ChildItem) {
        val mBinding = ItemChoosePropertyFilterBinding.bind(helper.itemView)
        if (mIsMulti) {
            mBinding.mIvChoose.visibility = View.VISIBLE
            mBinding.mViewPadding.visibility = View.VISIBLE
        } else {
            mBinding.mIvChoose.visibility = View.GONE
            mBinding.mViewPadding.visibility = View.GONE
        }
        val rootValueList = arrayListOf<String>()
        // Example: a row with leaf children A (rootValue "x") and B (no rootValue, value "B")
        // yields ["x", "B"].
        rootValueList.addAll(getAllRootItem(item.value ?: "", item))
        if (item.childItems.isNullOrEmpty()) {
            mBinding.mIconNext.visibility = View.GONE
        } else {
            mBinding.mIconNext.visibility = View.VISIBLE
        }
        mBinding.mIconNext.setOnClickListener {
            if (mSetPageChangeFunction != null && !item.childItems.isNullOrEmpty()) {
                mSetPageChangeFunction?.invoke(item.childItems)
            }
        }
        if (mIsMulti) {
            mBinding.mIvChoose.setOnClickListener { mSelectFunction?.invoke(item) }
        }
        mBinding.mTvProperty.text = item.value.orEmpty()
        // Fully selected when all leaf values are selected; "不限" counts as selected while nothing is chosen
        if (mSelectIds.containsAll(rootValueList) || (!mIsMulti && mSelectIds.contains(item.value)) || (mSelectIds.isEmpty() && item.value == "不限")) {
            // The early return skips the partial and unselected styling below.
            if (mIsMulti) {
                mBinding.mIvChoose.setPadding(0, 0, 0, 0)
                Glide.with(mBinding.mIvChoose).load(R.drawable.icon_selected).into(mBinding.mIvChoose)
            } else {
                mBinding.mTvProperty.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
            }
            return
        }
        // Continuing the example, mSelectIds ["x"] does not contain "B", so the row shows the
        // partial icon.
        val filterList = rootValueList.filter { mSelectIds.contains(it) }
        if (filterList.isNotEmpty()) {
            mBinding.mTvProperty.setTextColor(AppUtils.resource.getColor(R.color.black_21))
            mBinding.mIvChoose.setPadding(0, 0, 0, 0)
            Glide.with(mBinding.mIvChoose).load(R.drawable.icon_part_selected).into(mBinding.mIvChoose)
        } else {
            mBinding.mTvProperty.setTextColor(AppUtils.resource.getColor(R.color.black_21))
            // The empty circle gets 2dp padding; the other states reset it to 0 because rows are
            // recycled.
            mBinding.mIvChoose.setPadding(AppUtils.dp2px(2f), AppUtils.dp2px(2f), AppUtils.dp2px(2f), AppUtils.dp2px(2f))
            Glide.with(mBinding.mIvChoose).load(R.drawable.bg_circle_line_1_gray_cc_shape).into(mBinding.mIvChoose)
        }
    }

    fun selectList(list: ArrayList<String>) {
        // In single mode, if the new list holds more than one value, a toast is
        // shown and the new list is ignored.
        if (!mIsMulti && list.size > 1) {
            ToastUtils.showToast(mContext.resources.getString(R.string.system_error))
            return
        }
        // List equality compares contents, so an unchanged selection skips the full refresh.
        if (mSelectIds == list) return
        mSelectIds.clear()
        mSelectIds.addAll(list)
        notifyDataSetChanged()
    }

    // Collects the leaf values below the item, using rootValue and falling back to value
    fun getAllRootItem(parentValue: String, item: TeamPropertyBean.ChildItem): ArrayList<String> {
        val rootValueList = ArrayList<String>()
        if (item.childItems.isNullOrEmpty()) {
            if (item.rootValue.isNullOrEmpty()) {
                rootValueList.add(item.value ?: "")
            } else rootValueList.add(item.rootValue ?: "")
        } else item.childItems?.forEach { rootValueList.addAll(getAllRootItem("$parentValue^${it.value}", it)) }
        return rootValueList
    }
}
