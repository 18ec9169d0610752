/*
 * Shows four pages of ChooseHelperCollectAllFragment in a ViewPager with a matching tab strip.
 * Each page gets a "type" argument taken from its title's position. The same titles array feeds
 * both the adapter and the tab strip, so tabs and pages line up by index.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.AcivityChooseHelperCollectListBinding
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCollectAllFragment

/**
 * 选款助手：今日的选中、采购、精选与采集列表，一类一页。
 */
class ChooseHelperCollectListActivity : BaseActivity() {

    private val mBinding by viewBinding(AcivityChooseHelperCollectListBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.acivity_choose_helper_collect_list
    }

    override fun initWidget() {
        super.initWidget()
        // The list type of each page: 1 选中, 2 采购, 3 精选, 4 采集.
        val titles = arrayOf("选中", "采购", "精选", "采集")
        // index + 1 makes the types start at 1: the first title, at index 0, gets type 1 and the
        // last, at index 3, gets type 4.
        val fragments = titles.mapIndexed { index, _ ->
            ChooseHelperCollectAllFragment().apply {
                arguments = Bundle().apply { putInt("type", index + 1) }
            } as Fragment
        }
        mBinding.mVp.adapter = FragmentAdapter(supportFragmentManager, titles, fragments, false)
        // With four pages and a limit of 4, every page stays within the limit of any other page,
        // so no page is torn down when the user swipes.
        mBinding.mVp.offscreenPageLimit = titles.size
        // Called after the adapter is set, so the tab strip is bound to a pager that already has
        // its pages.
        mBinding.mSrlList.setViewPager(mBinding.mVp, titles)
    }
}
