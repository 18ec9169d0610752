/*
 * Shows a bottom dialog that lists label and content rows parsed from plain strings under a title.
 * The rows and the list height are rebuilt on every onStart and configuration change, so they are
 * reapplied each time the dialog is shown.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.DialogShopDetailQuestionBinding
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopInfoAdapter
import com.talravel.aidata.utils.AppUtils

class DataQuestionDialog(
    context: Context,
    private val contentList: List<String>,
    private val title: String = "数据指标",
) : BaseBottomDialog<DialogShopDetailQuestionBinding>(
    context, R.layout.dialog_shop_detail_question,
    DialogShopDetailQuestionBinding::inflate
) {

    private var mTopInfoAdapter: TopInfoAdapter? = null

    override fun initView(rootView: View) {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mTopInfoAdapter = TopInfoAdapter()
        mBinding.mRvList.adapter = mTopInfoAdapter
    }

    override fun onStart() {
        super.onStart()
        initInfo()
        mBinding.mTvTitle.text = title
    }

    /**
     * Parsing: "A：B" gives label "A" and content "B". A string with no full-width colon becomes
     * both label and content unchanged. Rows are set only once initView has created the adapter.
     */
    fun initInfo() {
        mTopInfoAdapter?.let { self ->
            // Each entry is "label：content"; split at the full-width colon
            self.setNewData(contentList.map { item ->
                item.split("：").let { splitList ->
                    TopInfoModel(splitList[0], item.replace("${splitList[0]}：", ""))
                }
            })
        }
        // Caps the list at 60% of the screen height below the status bar. For example, a 2000 px
        // screen with a 100 px status bar gives 1140 px.
        mBinding.mRvList.setMaxHeight(((AppUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(context)) * 0.6).toFloat())
    }

    /**
     * Re-running initInfo makes the height cap follow the new screen size.
     */
    override fun onConfigChangeCallback() {
        super.onConfigChangeCallback()
        initInfo()
    }
}
