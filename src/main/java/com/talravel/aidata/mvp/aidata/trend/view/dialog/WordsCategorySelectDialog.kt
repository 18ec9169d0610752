/*
 * Shows a bottom dialog whose vertical RecyclerView lists strings. Tapping a row marks it as
 * selected in the adapter, reports the row's string and index, and closes the dialog. initView
 * creates an empty adapter, and the constructor's list only reaches the screen through initRv,
 * which must run after initView. refreshViewProperty sets the list height from the row count, with
 * a cap near 80% of the screen height.
 */
package com.talravel.aidata.mvp.aidata.trend.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogHotWordDateSelectBinding
import com.talravel.aidata.mvp.aidata.trend.view.adapter.WordsCategoryAdapter
import com.talravel.aidata.utils.AppUtils

class WordsCategorySelectDialog(
    context: Context,
    private var mList: ArrayList<String>,
    private var mSelectPosition: Int,
    private var mOnSelect: (String, Int) -> Unit
) : BaseBottomDialog<DialogHotWordDateSelectBinding>(
    context,
    R.layout.dialog_hot_word_date_select,
    { layoutInflater -> DialogHotWordDateSelectBinding.inflate(layoutInflater) }
) {

    // This stays null until initView assigns it.
    private var mRvList: RecyclerView? = null

    private lateinit var mAdapter: WordsCategoryAdapter

    override fun initView(rootView: View) {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvList = mBinding.mRvList

        mAdapter = WordsCategoryAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.mSelectedPosition = position
            mAdapter.notifyDataSetChanged()
            // The string is read from the adapter's own data, so it matches the row that was
            // tapped.
            mOnSelect.invoke(mAdapter.data[position] as String, position)
            dismiss()
        }
        mBinding.mRvList.adapter = mAdapter
    }

    // Example with a 2000 px screen, where 24 dp is 72 px and 53 dp is 159 px: (2000 − 72) × 0.8 /
    // 159 = 9.7, which truncates to 9. A list of 9 or fewer rows gets a height of 159 px per row,
    // and a longer list gets 1600 px.
    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // 列表高度最多占屏幕的 80%，条目少时按条目数计算高度
        if (mAdapter.data.size <= ((AppUtils.getScreenHeight() - AppUtils.dp2px(24f)) * 0.8 / AppUtils.dp2px(53f)).toInt()
        ) {
            (mRvList?.layoutParams as ViewGroup.LayoutParams).height = AppUtils.dp2px(53f) * mAdapter.data.size
        } else {
            (mRvList?.layoutParams as ViewGroup.LayoutParams).height = (AppUtils.getScreenHeight() * 0.8).toInt()
        }
        // All rows are rebound again 100 ms after the height is set, not right away.
        mRvList?.postDelayed({
            mRvList?.adapter?.notifyDataSetChanged()
        }, 100)
    }

    // A null position keeps the earlier mSelectPosition. Calling this before initView throws,
    // because mAdapter is lateinit.
    fun initRv(list: ArrayList<String>, position: Int? = null) {
        mList = list
        if (position != null) {
            mSelectPosition = position
        }
        mAdapter.mSelectedPosition = mSelectPosition
        mAdapter.setNewData(mList)
        // The list is resized only when mRoot already exists.
        mRoot?.let { refreshViewProperty(it) }
    }
}
