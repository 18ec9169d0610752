/*
 * Builds the site picture screen: it adds a rank drop-down to the outer filter bar and hosts a
 * picture list as the sub-fragment. createViewByViewBinding hooks the filter stub so that
 * mFilterBinding is bound when the stub inflates. initWidget then wires the drop-downs, so the
 * stub must already be inflated by then. The first time the rank drop-down expands, it builds a
 * popup list once and keeps it. Picking an entry pushes an "otherParams" map carrying "rankStatus"
 * into mOutFilterController.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.LayoutFindPictureSiteFilterBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSitePicListPresenter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView

/**
 * 站点图
 */
class FindPictureSitePicFilterFragment : BaseOuterFilterFragment() {
    /**
     * Set only by the inflate listener. Because it is lateinit, any read before the stub inflates
     * throws.
     */
    private lateinit var mFilterBinding: LayoutFindPictureSiteFilterBinding
    /**
     * Stays null until the first rank expand, then the same window is reused.
     */
    private var mTypeWindow: PopupWindow? = null
    /**
     * Bound at the same moment mTypeWindow is created, so it is only usable while that window
     * exists.
     */
    private lateinit var mTypeWindowBinding: PopWindowRankMenuListBinding
    /**
     * Created with the fragment, so the highlighted entry is kept across shows of the popup.
     */
    private val mTypeAdapter = BaseRankAdapter()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The listener has to be in place before the stub inflates, or mFilterBinding is never
        // assigned.
        mOutFilterController.mFilterViewStub.setOnInflateListener { _, inflated ->
            mFilterBinding = LayoutFindPictureSiteFilterBinding.bind(inflated)
        }
    }

    override fun initWidget() {
        super.initWidget()
        initRank()
        initIndustry()
    }

    /**
     * The default rankStatus "1" is the same value the list sends for position 0 ("精选"). This
     * matches the entry that initTypeRv highlights first.
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        fragment?.setFilterResult("otherParams", mapOf("rankStatus" to "1"))
    }

    private fun initIndustry() {
        mFilterBinding.mDpIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showIndustryPopWindow()
            }

            override fun onShrink() {

            }

        })
    }

    private fun initRank() {
        mFilterBinding.mDpRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showTypePopWindow()
            }

            override fun onShrink() {

            }

        })
    }

    private fun showTypePopWindow() {
        if (mTypeWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
                ?: return
            mTypeWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mTypeWindowBinding = PopWindowRankMenuListBinding.bind(view)
            initTypeRv(mTypeWindowBinding)
            // The drop-down collapses however the popup closes, so its expanded state follows the
            // popup.
            mTypeWindow?.setOnDismissListener { mFilterBinding.mDpRank.shrink() }
            mTypeWindowBinding.mRankCl.setOnClickListener { mTypeWindow?.dismiss() }
            mTypeWindow?.isOutsideTouchable = true
            // Making the popup focusable lets it take key events while it is open, such as the
            // back key.
            mTypeWindow?.isFocusable = true
        }
        // The highlight is synced with the drop-down's current text on every show, not only when
        // the popup is built.
        mTypeAdapter.select(mFilterBinding.mDpRank.getContent().toString())

        val location = IntArray(2)
        mFilterBinding.mDpRank.getLocationOnScreen(location)

        // The window fills the screen from the top, so this top padding pushes the list down to
        // the drop-down's position. For example, a drop-down at screen y 300 with a 72px status
        // bar gives 228px of padding.
        mTypeWindowBinding.mRankCl.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        mTypeWindow?.showAtLocation(mFilterBinding.mDpRank, Gravity.TOP, 0, 0)
    }

    private fun initTypeRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        view.mRvRank.adapter = mTypeAdapter
        // The order of this list fixes how positions map to entries: 0 is "精选" and 1 is "最新".
        val list = arrayListOf<String>().apply {
            add("精选")
            add("最新")
        }
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            mTypeWindow?.dismiss()
            mTypeAdapter.select(list[position])
            // Position 1 sends "80" and any other position sends "1".
            mOutFilterController.setFilterResult("otherParams", mapOf("rankStatus" to if (position == 1) "80" else "1"))
        }
        mTypeAdapter.setNewData(list)
        mTypeAdapter.select("精选")
        // The list height is capped at 80% of the screen minus three 44dp rows. For example, a
        // 2000px screen with 44dp at 132px gives 1600 − 396 = 1204px.
        view.mRvRank.maxHeight = AppUtils.screenHeight * 0.8f - AppUtils.dp2px(44f) * 3
    }

    /**
     * Builds the list fragment with a trial-limit flag, a list config and a site-picture
     * presenter. All of these are set before the fragment is returned.
     */
    override fun createSubFragment(): BaseFragment {
        val picListFragment = HomeZhiKuanPicListFragment()
        val bundle = Bundle()
        //启用免费试用功能
        bundle.putBoolean("enable_trial_limit", true)
        val config = ZxhBaseListFragment.Config().also {
            it.rvTopDpPadding = -1 //站点图距父容器顶部间距
        }
        bundle.putParcelable("extra_key_config", config)
        //构件批量处理配置
        config.batchOpDataPackConfig = BatchOpDataPackConfig(HomeZhiKuanPicListFragment::class.java)
        picListFragment.setChildPresenter(HomeSitePicListPresenter())
        picListFragment.arguments = bundle
        return picListFragment
    }

    /**
     * This is the layout that LayoutFindPictureSiteFilterBinding binds when the stub inflates.
     */
    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_find_picture_site_filter
    }

    private fun showIndustryPopWindow() {

    }


}
