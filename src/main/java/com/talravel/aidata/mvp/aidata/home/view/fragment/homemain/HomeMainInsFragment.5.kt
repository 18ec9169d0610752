package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * Home page fragment for Ins pictures: the filter count display, the rank pop-up window
 * with its list, and the adapter, decoration, layout and long-click setup.
 */
class HomeMainInsFragment:BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View,
    OnHomeBannerShowListener {

    private lateinit var mBinding: FragmentHomeMainBaseBinding

    private var mPopWindowBinding: PopWindowRankMenuListBinding? = null

    private var mWindow: PopupWindow? = null

    fun onChooseTypeResult(paramsMap: Map<String, Any>) {
        // Identical filter params skip both the reload and the filter-count refresh.
        if (paramsMap == mChooseResultParams) {
            return
        }
        // Both maps are cleared before copying, so a new choice replaces the previous filters
        // entirely instead of merging with them.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(paramsMap)
        mPresenter.mParam.putAll(paramsMap)
        val labelMatrix = ArrayList<Any>()
        // The label matrix is built from the params before "categoryList" is added and
        // "category_datas" is removed, so it still sees the raw category data.
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
        // A missing or non-map "category_datas" becomes an empty map, so "categoryList" is always
        // set; the raw key is then removed from the request params but kept in
        // mChooseResultParams.
        mPresenter.mParam["categoryList"] =
            CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? Map<String, Any> ?: emptyMap())
        mPresenter.mParam.remove("category_datas")
        mPresenter.mParam["labelMatrix"] = labelMatrix
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }


    private fun setFilterNum() {
        // Before the filter fragment exists, the count is treated as 0 and the badge is hidden.
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (num != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = num.toString()
        setEmptyView()
    }

    private fun showPopWindow() {
        // The window and its rank list are built on first use only; later calls reuse them, so
        // initRankRv runs once.
        if (mWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(contentView)
            initRankRv(mPopWindowBinding!!)

            mWindow?.setOnDismissListener {
                mView?.invalidate()
                AnimationUtil.setRankAnimation(
                    mBinding.mClFilter.mTvRank,
                    mBinding.mClFilter.mIconRank,
                    false
                )
            }

            mPopWindowBinding!!.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }


            // Outside touches and focus let the window be dismissed, which runs the listener that
            // reverses the rank animation.
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }
        // Top padding is the list's screen Y minus the status bar height, e.g. list at 300px with
        // a 60px bar gives 240px, so the menu content starts level with the list top.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        mPopWindowBinding?.mRankCl?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        AnimationUtil.setRankAnimation(
            mBinding.mClFilter.mTvRank,
            mBinding.mClFilter.mIconRank,
            true
        )
        mWindow?.showAtLocation(
            mBinding.mSwList,
            Gravity.TOP,
            0,
            0
        )
    }

    private fun initRankRv(viewBinding: PopWindowRankMenuListBinding) {
        val rankList = ArrayList<String>()
        if (mPresenter.mPlatformId == 50) {
            rankList.add("精选")
            rankList.add("最新发布")
            rankList.add("收藏最多")
            rankList.add("点赞最多")
        } else {
            rankList.add("最新发布")
            rankList.add("销量降序")
            rankList.add("评论数降序")
        }
        viewBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val rankAdapter = BaseRankAdapter()
        viewBinding.mRvRank.adapter = rankAdapter
        rankAdapter.also {
            it.setOnItemClickListener { _, _, position ->
                mWindow?.dismiss()
                // Tapping the already selected entry only closes the window without reloading.
                if (position == it.mSelectedPosition) return@setOnItemClickListener
                // "最新发布" maps to a different code on platform 50; "收藏最多" and "点赞最多" set a code
                // only on platform 50, the only platform whose list contains them.
                when (it.data[position]) {
                    "精选" -> mPresenter.mRankStatus = "30"
                    "最新发布" -> if (mPresenter.mPlatformId == 50){
                        mPresenter.mRankStatus = "1"
                    }else{
                        mPresenter.mRankStatus = "25"
                    }
                    "销量降序" -> mPresenter.mRankStatus = "26"
                    "评论数降序" -> mPresenter.mRankStatus = "27"
                    "收藏最多" -> if (mPresenter.mPlatformId == 50){
                        mPresenter.mRankStatus = "70"
                    }
                    "点赞最多" -> if (mPresenter.mPlatformId == 50){
                        mPresenter.mRankStatus = "71"
                    }
                }
                mBinding.mClFilter.mTvRank.text = it.data[position]
                mPresenter.getFirstPictureList(true)
                it.mSelectedPosition = position
                it.notifyDataSetChanged()
            }
            // Index 0, the first entry for either platform, starts selected.
            it.mSelectedPosition = 0
            it.setNewData(rankList)
        }
    }


    override fun createAdapter(): BasePictureAdapter? {
        mPresenter.mPlatformId
        return ZkBasePictureAdapter(
            requireActivity(),
            R.layout.item_base_zk_picture
        ).also {
            it.setPreLoadNumber(10)
            // The guide shows only when the "isLoad" argument is true; a missing argument counts
            // as false.
            it.setIsShowGuide(arguments?.getBoolean("isLoad") ?: false)
        }
    }

    override fun createItemDecoration(): RecyclerItemDecoration =
        RecyclerItemDecoration(72, AppUtils.dp2px(5f))

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Two vertical columns of varying item heights.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            if ((mPictureAdapter as ZkBasePictureAdapter).isShowGuide()){
                // The marker is appended with a comma separator, and the contains check stops it
                // from being added twice.
                var guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")){
                    guide += "guide_history_item,"
                    mPictureAdapter?.notifyDataSetChanged()
                }
            }
            BasePictureDialog(requireContext(), { mPictureAdapter },
                { mPictureAdapter }, {
                }, false, isShowBatch = true).apply {
                setShowUnLike {
                }
                setOnPicSearch {
                }
                setShowBatch {

                }
                setOnShowListener {
                    onOnDialogStatusChanged(true)
                }
                setOnDismissListener {
                    onOnDialogStatusChanged(false)
                }
                show()
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

}
