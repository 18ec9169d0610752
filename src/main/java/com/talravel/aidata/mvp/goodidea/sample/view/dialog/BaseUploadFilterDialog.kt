/*
 * Bottom sheet that lists string options in a three-column grid, sizes the list to its rows, and
 * reports the tapped option through mOnSelect before closing. initView builds the adapter, so
 * setData needs initView to have run first. setData swaps in a new list and marks the title as
 * selected, then resizes the list only when the root view exists.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBottomFilterBinding
import com.talravel.aidata.utils.AppUtils

class BaseUploadFilterDialog(private val mActivity: Activity, private val mOnSelect: (String, Int) -> Unit) : BaseBottomDialog<DialogBottomFilterBinding>(mActivity, R.layout.dialog_bottom_filter, DialogBottomFilterBinding::inflate) {
    private var mRv: RecyclerView? = null
    private lateinit var mAdapter: BaseTypeAdapter
    private var mTitleView: TextView? = null
    override fun initView(rootView: View) {
        mBinding.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val list: ArrayList<String> = ArrayList()
        mRv = this.mBinding.mRvFliter
        mAdapter = BaseTypeAdapter(null, R.layout.item_goods_choose_text, list).apply {
            mBinding.mRvFliter.adapter = this
            setOnItemClickListener { _, _, position ->
                var data = mAdapter.data[position] as String
                // Tapping the entry equal to the adapter's title does nothing and leaves the sheet
                // open.
                if (data == mAdapter.mTitle) return@setOnItemClickListener
                // "不限" means no restriction and is passed on as an empty value
                if (data == "不限") {
                    data = ""
                }
                mAdapter.select(data)
                mOnSelect(data, position)
                dismiss()
            }
        }
        mTitleView = mBinding.mTvTitle
        mBinding.mTvClose.setOnClickListener {
            dismiss()
        }
    }

    fun setData(title: String, list: ArrayList<String>) {
        mAdapter.select(title)
        mAdapter.setNewData(list)
        mRoot?.also {
            refreshViewProperty(it)
        }
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // Rows are counted as items / 3 + 1 by integer division, so 7 items give 3 rows and 6
        // items also give 3.
        val dataCount = mAdapter.data.size / 3 + 1
        (mRv?.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = AppUtils.getScreenWidth()
            // With 3 rows the height is 3 * 48dp + 40dp = 184dp, unless 3 * 48dp + 71dp passes 80%
            // of the screen height; in that case it is capped at 80% of the screen less 31dp.
            height = if ((dataCount * AppUtils.dp2px(48f) + AppUtils.dp2px(71f)) > AppUtils.getScreenHeight() * 0.8) {
                ((AppUtils.getScreenHeight() * 0.8).toInt() - AppUtils.dp2px(31f))
            } else {
                (dataCount * AppUtils.dp2px(48f) + AppUtils.dp2px(40f))
            }
        }
    }

    fun setTitle(title: String) {
        mTitleView?.text = title
    }
}
