/*
 * Shows a placeholder empty-state screen whose title comes from the "title" argument, followed by
 * a fixed second line.
 */
package com.talravel.aidata.mvp.aidata.common.feature

import androidx.core.view.isVisible
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding

class V283PendingFeatureFragment : BaseFragment() {

    private lateinit var mBinding: LayoutBaseEmptyBinding

    override fun createViewByViewBinding() {
        val binding by viewBinding(LayoutBaseEmptyBinding::bind)
        mBinding = binding
    }

    /**
     * Reads mBinding, so createViewByViewBinding must assign it first, or the lateinit read
     * throws. A missing or blank "title" falls back to a default label.
     */
    override fun initWidget() {
        super.initWidget()
        val title = arguments?.getString("title").orEmpty()
        mBinding.mTvNoPictureTitle.isVisible = true
        mBinding.mTvNoPictureTitle.text = title.ifBlank { "功能待接入" }
        mBinding.mTvNoPicture.text = "接口待确认，当前已预留客户端入口"
    }

    override fun getLayoutId(): Int = R.layout.layout_base_empty
}
