/*
 * Shows a bottom dialog with a title, a tips line and a vertical list of TopInfoModel rows.
 * initView, called through BaseBottomDialog, creates the adapter that initInfo fills, so initInfo
 * must run after it; if it runs earlier, the safe call skips the list.
 */
package com.talravel.aidata.mvp.aidata.top.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogTopInfoBinding
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopInfoAdapter
import com.talravel.aidata.utils.AppUtils

class TopInfoBottomDialog(context: Context) : BaseBottomDialog<DialogTopInfoBinding>(
    context, R.layout.dialog_top_info,
    DialogTopInfoBinding::inflate
) {
    private var mTopInfoAdapter: TopInfoAdapter ?= null

    override fun initView(rootView: View) {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mTopInfoAdapter = TopInfoAdapter()
        mBinding.mRvList.adapter = mTopInfoAdapter
    }

    override fun refreshViewProperty(rootView: View) {
    }

    /**
     * An empty title shows the fixed default heading and makes the tips visible. A non-empty title
     * hides the tips with INVISIBLE, which keeps their space. When isTiktok is true, the tips
     * become GONE in both cases and their space is removed; null and false behave the same.
     */
    fun initInfo(title: String, list: ArrayList<TopInfoModel>, isTiktok : Boolean ?= false) {
        if (title.isNotEmpty()){
            mBinding.mTvStartTitle.text = title
            mBinding.mTvBottomTips.visibility = View.INVISIBLE
        }else{
            mBinding.mTvStartTitle.text = "在所选范围内"
            mBinding.mTvBottomTips.visibility = View.VISIBLE
        }
        if (isTiktok == true){
            mBinding.mTvBottomTips.visibility = View.GONE
        }
        mTopInfoAdapter?.setNewData(list)
        // Caps the list at 300dp in pixels, so long lists scroll inside the dialog.
        mBinding.mRvList.maxHeight = AppUtils.dp2px(300f)
    }
}
