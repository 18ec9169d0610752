package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainRecentAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class HomeMainInsFragment : BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View
, OnHomeBannerShowListener {

    private lateinit var mBinding: FragmentHomeMainBaseBinding

    private val mViewIdHistory = ArrayList<String>()

    private var mMinLastPosition = 0
    private var mMaxLastPosition = 0

    private lateinit var mHomeMainRecentAdapter: HomeMainRecentAdapter
    // Removes at most one card, the last one whose group id matches. With no match the index stays
    // -1 and the list is left untouched.
    override fun onUnLikeSuc(imageGroupEntityId: String) {
        ToastUtils.showToast(getString(com.talravel.aidata.R.string.unlike_suc_tips))
        var index = -1
        getMPictureAdapter()?.data?.forEachIndexed { i, item ->
            if (item.imageGroupEntityId == imageGroupEntityId) {
                index = i
            }
        }

        // Checks the size again so a list that shrank since the scan cannot cause an out-of-range
        // remove.
        if (index >= 0 && (getMPictureAdapter()?.data?.size ?: -1) > index) {
            getMPictureAdapter()?.data?.removeAt(index)
            getMPictureAdapter()?.notifyDataSetChanged()
        }
    }

    override fun onGetRecentBloggerDetailSuc(list: ArrayList<RecentItemBean>?) {
        // A null or empty list hides the recent strip and gives the sort bar a 5dp top gap in its
        // place.
        if (list.isNullOrEmpty()) {
            mBinding.mClRecent.root.visibility = View.GONE
            mBinding.mClSort.setPadding(0, AppUtils.dp2px(5f), 0, 0)
        } else {
            mBinding.mClSort.setPadding(0, 0, 0, 0)
            mBinding.mClRecent.root.visibility = View.VISIBLE
            mHomeMainRecentAdapter.setNewData(list)
        }

    }

    override fun onNewListResult(data: MutableList<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {

        hideFragmentLoadingAll()
        super.onNewListResult(data, noMore, isNotTrueEmpty)

        // Reports the posts that became visible since the last report as viewed
        AppUtils.runOnUIDelayed({
            // Only reports when the parent's selected tab title agrees with this fragment's
            // platform id, so a fragment that is not on screen records nothing.
            if ((((parentFragment as? HomeMainFragment)?.getCurrentTitle()
                    ?: "") == "INS" && mPresenter.getMPlatformId() == 11)
                || (((parentFragment as? HomeMainFragment)?.getCurrentTitle()
                    ?: "") == "小红书" && mPresenter.getMPlatformId() == 37)
            ) {
                // Scanning always starts from position 0. Items already sent are filtered by
                // mViewIdHistory, not by position.
                mMinLastPosition = 0
                // The array holds one slot per span, so this assumes a two-column grid. The layout
                // manager throws if the array is shorter than its span count.
                val lastPositions = IntArray(2)
                (mBinding.mRvList.layoutManager as StaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(
                    lastPositions
                )
                mMaxLastPosition = if (lastPositions[1] > lastPositions[0]) lastPositions[1] else lastPositions[0]

                val hasList = java.util.ArrayList<String>()

                getMPictureAdapter()?.let {
                    // If nothing is fully visible both slots are -1, and the range 0 until 0 is
                    // empty.
                    for (i in mMinLastPosition until (mMaxLastPosition + 1)) {
                        if (it.data.size > i) {
                            // A null id becomes "", which is reported once and then stays in the
                            // history.
                            val imageEntityId = it.data[i].imageGroupEntityId ?: ""
                            if (mViewIdHistory.contains(imageEntityId).not()) {
                                hasList.add(imageEntityId)
                                Log.d("mViewIdHistoryINDEX", "$i/$imageEntityId")
                            }
                        }
                    }
                }

                if (hasList.size > 0) {
                    mPresenter.recordViewBlog(hasList)
                    // Ids enter the history only after they are sent, so each id is recorded at
                    // most once per fragment instance.
                    mViewIdHistory.addAll(hasList)
                    mMinLastPosition = mMaxLastPosition
                }
            }

        }, 300L)
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }


    private fun showEmpty() {
        if (AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(mPresenter.getMPlatformId()))) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
            mBinding.mSwList.isEnabled = true
        } else {
            // The overlay is built only while it is hidden, so repeated calls do not reload the
            // image or reset its size.
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE) {
                var params = mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams
                params.height = AppUtils.getScreenHeight() - AppUtils.dp2px(189f)
                if (mPresenter.getMPlatformId() == 37 && AppUtils.checkHasVisibleXhsAuth().not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_xhs)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()
                } else if (mPresenter.getMPlatformId() == 11 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_ins)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.getMPlatformId() == 41 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_ins_item)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.getMPlatformId() == 38 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_dewu)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.getMPlatformId() == 39 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_jiepai)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()

                } else if (mPresenter.getMPlatformId() == 50 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest").not()) {
                    Glide.with(requireContext())
                        .load(R.drawable.bg_home_main_detail_pinterest_no_auth)
                        .into(mBinding.mIncludeNoAuth.mIvNoAuth)
                    (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).height =
                        (AppUtils.getScreenWidth() * 1890 / 1080f).toInt()
                }
                params.height = mBinding.mClParent.measuredHeight

                mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener { onNoAuthClick(it) }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
                // Pull-to-refresh and the top and sort bars stay off while the no-auth overlay
                // covers the list.
                mBinding.mSwList.isEnabled = false
                mBinding.mLlTop.visibility = View.GONE
                mBinding.mClSort.visibility = View.GONE
            }
        }
    }

}
