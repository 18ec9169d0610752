/*
 * Shows a brand's pictures in a two-column staggered feed, with a rank menu and a filter dialog
 * that both drive the presenter's query. initPresenter copies the fragment arguments into the
 * presenter. initWidget then builds the header: its rank labels depend on the presenter's platform
 * id, and its filter button opens mFilterFragment. Each rank choice becomes a status code passed
 * to changeRankStatus, and each filter result is written into mPresenter.mParam before
 * getFirstPictureList reloads. When the isEmpty argument is set, both paths skip the presenter and
 * end the adapter on its empty view, while setFilterNum keeps the filter badge and the empty-view
 * text in step.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentBrandMainInsDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.brand.view.activity.OnTopTextChangeListener
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.ins.BrandInsDataFetcher
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.ins.BrandInsItemRegister
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.ins.BrandInsParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.filter_ease.core.base.FilterDialogFragment

import java.util.ArrayList
import java.util.LinkedHashMap
import com.talravel.aidata.network.support.ApiConstants

/**
 * Serves as the presenter's view and also as an OnTopTextChangeListener, whose setTopView restyles
 * the header bar.
 */
class BrandInsPictureDetailFragment : BasePictureFragment<FindPictureDetailPresent>(), FindPictureDetailContract.View,OnTopTextChangeListener {

    private lateinit var mBinding: FragmentBrandMainInsDetailBinding
    /**
     * Set from the "isEmpty" argument. While true, loadData and the filter callback never query
     * the presenter; they show the empty view and end load-more instead.
     */
    var isEmpty = false
    /**
     * Built lazily on the first showPopWindow call and reused afterwards, so mWindowsBinding is
     * only valid once this is non-null.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Rank labels filled by initRb. The same list is handed to the rank adapter, so a click
     * position indexes both.
     */
    private val mRankList: ArrayList<String> = ArrayList()
    private lateinit var mWindowsBinding: PopWindowRankMenuListBinding
    private var mIsTop = false

    override fun getLayoutId(): Int = R.layout.fragment_brand_main_ins_detail

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBrandMainInsDetailBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        initHeaderView()
        mBinding.mTvChoose.text = resources.getString(com.talravel.aidata.R.string.icon_filter)
        setFilterNum()
    }

    override fun loadData() {
        // With isEmpty set, the feed is closed at once: the empty view is enabled and load-more is
        // ended without any request.
        if (isEmpty){
            mPictureAdapter?.isUseEmpty(true)
            mPictureAdapter?.loadMoreEnd()
            return
        }
        // Maps the current header label to a rank status code. Only these two labels start a load
        // here; any other label text leads to no request.
        when (mBinding.mTvRank.text) {
            "精选" -> {
                mPresenter.changeRankStatus("0")
            }
            "最新发布" -> {
                // "最新发布" sends "25" on the DEWU platform and "1" on every other platform; the same
                // rule is used in the rank menu click handler.
                if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
                    mPresenter.changeRankStatus("25")
                } else {
                    mPresenter.changeRankStatus("1")
                }
            }
        }
    }

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // The second argument is 5dp converted to pixels for the current screen density.
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // The type argument is compared with the ins_trend string resource, and only a match calls
        // init with 11.
        if (arguments?.getString("type") == getString(R.string.ins_trend)){
            mPresenter.init(11)
        }
        // Gender defaults to "不限" when the title argument is absent.
        mPresenter.mGender = arguments?.getString("title") ?: "不限"
        isEmpty = arguments?.getBoolean("isEmpty")?:false
        // Seeds an empty labelMatrix so the parameter exists before any filter has been applied.
        mPresenter.mParam.put("labelMatrix", ArrayList<Any>())
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        // A missing bloggerIdList is passed on as an empty list rather than null.
        mPresenter.initList(arguments?.getStringArrayList("bloggerIdList")?: ArrayList())
    }

    private fun initHeaderView() {
        initRb()
        mBinding.mViewCommentInfoMore.visibility = View.GONE
        mBinding.mViewNews.visibility = View.GONE
        mBinding.mTvChoose.text = resources.getString(com.talravel.aidata.R.string.icon_filter)
        // Each click builds a fresh seed map of gender and platform id for the dialog. The
        // callback runs with the dialog's chosen parameter map.
        mBinding.mViewChoose.setOnClickListener {
            val initData = LinkedHashMap<String, Any>()
            initData["gender"] = mPresenter.mGender
            initData["platformId"] = mPresenter.mPlatformId
            mFilterFragment.setFilterData(initData) {
                //过滤无效结果，防止没有修改过滤器会重刷新数据
                if (it == mChooseResultParams) {
                    return@setFilterData
                }

                // Both maps are replaced rather than merged, so keys the user cleared in the
                // dialog do not linger from an earlier result.
                mChooseResultParams.clear()
                mPresenter.mParam.clear()
                mChooseResultParams.putAll(it)
                mPresenter.mParam.putAll(it)
                val labelMatrix = arrayListOf<Any>()
                // labelMatrix is derived from the just-copied parameters, so it must run after
                // putAll and before category_datas is removed.
                QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
                mPresenter.mParam["labelMatrix"] = labelMatrix
                mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(
                    mChooseResultParams["category_datas"] as? Map<String, List<String>>
                        ?: emptyMap())
                // category_datas is removed only from the presenter map. mChooseResultParams keeps
                // the raw dialog result, so the equality check above still compares like with like
                // on the next submit.
                mPresenter.mParam.remove("category_datas")
                // setFilterNum runs first because its setEmptyView call turns the empty view off.
                // Enabling it afterwards leaves the empty view showing.
                if (isEmpty){
                    setFilterNum()
                    mPictureAdapter?.isUseEmpty(true)
                    mPictureAdapter?.loadMoreEnd()
                    return@setFilterData
                }
                // The list is reloaded first, and then the badge and the empty-view text are
                // refreshed from the new selection count.
                mPresenter.getFirstPictureList(true)
                setFilterNum()
            }.show(childFragmentManager, filterName)
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Swaps in the brand-specific item register, data fetcher and parameter converter on the
        // dialog after the base class has set it up.
        mFilterFragment.setFilterItemRegister(BrandInsItemRegister())
            .setDataFetcher(BrandInsDataFetcher())
            .setDataParamsConvert(BrandInsParamsConvert())
    }
    /**
     * 设置过滤器数量及空页面条件
     */
    fun setFilterNum() {
        // Counts as zero until the filter dialog has been initialised, which hides the badge on
        // first display.
        val num = if (isFilterInit()) {mFilterFragment.getFilterSelectedNum()} else {0}
        Log.d("setFilterNum  num --:", "$num")
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = num.toString()
        // Must follow the visibility change above, because setEmptyView chooses its text from the
        // badge's visibility.
        setEmptyView()
    }

    private fun showPopWindow()
    {

        if(mWindow == null) {
            val menuView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)

            // The popup fills the whole parent. Its root mRankCl acts as a dimmed backdrop that
            // dismisses the popup on tap, and the rank list sits inside it.
            val bind = PopWindowRankMenuListBinding.bind(menuView!!)
            mWindowsBinding = bind
            mWindow = PopupWindow(
                menuView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initRankRv(mWindowsBinding)
            // Dismissal by any route (item click, backdrop tap or outside touch) collapses the
            // arrow icon that animateExpand rotated open.
            mWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(mBinding.mIconRank)
            }
            mWindowsBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }

        val location = IntArray(2)
        // Recomputed on every show because the list may have moved. For example, a list top at
        // y=400 with a 60px status bar gives a top padding of 340px, so the menu starts where the
        // list begins.
        mBinding.mRvList.getLocationOnScreen(location)
        mWindowsBinding.mRankCl.setPadding(0, location[1]-StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        AnimationUtil.animateExpand(mBinding.mIconRank)
        mWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(activity)

        val rankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = rankAdapter
        rankAdapter.setOnItemClickListener { _, _, position ->
                mWindow?.dismiss()
                if (position == rankAdapter.mSelectedPosition) {
                    return@setOnItemClickListener
                }

                val rankName = mRankList[position]
                // Jumps to the top only when items exist, so a new ordering is seen from its
                // start.
                if (!mPictureAdapter?.data.isNullOrEmpty())
                    mBinding.mRvList?.scrollToPosition(0)
                var rankStatus = ""
                when (rankName) {
                    "精选" -> {
                        rankStatus = "0"
                        mPresenter.changeRankStatus(rankStatus)

                    }
                    "最新发布" -> {
                        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
                            rankStatus = "25"
                        }else{
                            rankStatus = "1"
                        }
                        mPresenter.changeRankStatus(rankStatus)

                    }
                    "评论数降序" -> {
                        // The comment-count rank maps to "3" on INS, "27" on DEWU and "21" on any
                        // other platform.
                        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                            rankStatus = "3"
                        } else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
                            rankStatus = "27"
                        } else {
                            rankStatus = "21"
                        }
                        mPresenter.changeRankStatus(rankStatus)

                    }
                    "点赞数降序" -> {
                        // The like-count rank maps to "2" on INS and "20" elsewhere.
                        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                            rankStatus = "2"
                        } else {
                            rankStatus = "20"
                        }
                        mPresenter.changeRankStatus(rankStatus)

                    }
                    "销量降序" -> {
                        // The sales rank sends a code only on DEWU, the only platform whose menu
                        // lists it.
                        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
                            rankStatus = "26"
                            mPresenter.changeRankStatus(rankStatus)
                        }

                    }
                    "收藏量降序" -> {
                        // The favourites rank sends a code only on XHS, the only platform whose
                        // menu lists it.
                        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                            rankStatus = "22"
                            mPresenter.changeRankStatus(rankStatus)
                        }

                    }

                }
                // The header label and the adapter's selected position are updated for any label,
                // and that label then drives the mapping in loadData on later loads.
                mBinding.mTvRank.text = rankAdapter.data[position]
                rankAdapter.setPosition(position)

            }
        rankAdapter.setNewData(mRankList)
    }
    private fun initRb() {
        mBinding.mTvRank.setOnClickListener {
            showPopWindow()
        }
        // Reads mPresenter.mPlatformId, so the presenter's platform must already be set when
        // initWidget runs. Every platform starts on "最新发布".
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
            mRankList.add("最新发布")
            mRankList.add("销量降序")
            mRankList.add("评论数降序")
            mBinding.mTvRank.text = "最新发布"
        } else {
            mRankList.add("最新发布")
            mRankList.add("点赞数降序")
            mRankList.add("评论数降序")
            // XHS gets a fourth entry, the favourites rank.
            if (ApiConstants.PLATFORM_ID_XHS == mPresenter.mPlatformId) {
                mRankList.add("收藏量降序")
            }
            mBinding.mTvRank.text = "最新发布"
        }
    }
    private fun setEmptyView() {
        // A new empty view is inflated on each call and replaces the adapter's previous one.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val bind = LayoutBaseEmptyBinding.bind(emptyView)

        // A hidden badge means no filter is selected, so a generic tip is shown; otherwise a title
        // and detail text about the filters are shown.
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            bind.mTvNoPictureTitle.visibility = View.GONE
            bind.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            bind.mTvNoPictureTitle.visibility = View.VISIBLE
            bind.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            bind.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(emptyView)
        // Keeps the empty view switched off until loadData or the filter callback enables it for
        // the isEmpty case.
        mPictureAdapter?.isUseEmpty(false)
    }
    override fun setTopView(isTop: Boolean) {
        mIsTop = isTop
        // When isTop is true, the bar turns white with dark text and the rank label gains 20dp of
        // left padding. Otherwise the bar takes the black_00_00 colour with white text and no
        // padding.
        if (isTop){
            mBinding.mTvRank.setTextColor(resources.getColor(R.color.black_21))
            mBinding.mIconRank.setTextColor(resources.getColor(R.color.black_21))
            mBinding.mTvChoose.setTextColor(resources.getColor(R.color.black_21))
            mBinding.tvChoose.setTextColor(resources.getColor(R.color.black_21))
            mBinding.mTvRank.setPadding(AppUtils.dp2px(20f), 0, 0, 0)
            mBinding.mClBar.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.mCl.setBackgroundColor(resources.getColor(R.color.white))
        }else{
            mBinding.mCl.setBackgroundColor(resources.getColor(R.color.black_00_00))
            mBinding.mTvRank.setPadding(0, 0, 0, 0)
            mBinding.mTvChoose.setTextColor(resources.getColor(R.color.white))
            mBinding.tvChoose.setTextColor(resources.getColor(R.color.white))
            mBinding.mTvRank.setTextColor(resources.getColor(R.color.white))
            mBinding.mIconRank.setTextColor(resources.getColor(R.color.white))
            mBinding.mClBar.setBackgroundColor(resources.getColor(R.color.black_00_00))
        }
    }
    override fun enablePageTrialLimit(): Boolean {
        return false
    }

    override fun getFilterName()="淘系品牌-INS风向"
}
