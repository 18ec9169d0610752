package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.support.PackAnnounceDelegate
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainRecentAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class HomeMainInsFragment: BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View, OnHomeBannerShowListener {

    private lateinit var mBinding: FragmentHomeMainBaseBinding
    private lateinit var mHomeMainSnapQuickEntryAdapter: HomeMainSnapQuickEntryAdapter
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding
    private var mWindow: PopupWindow? = null
    private var shouldRefreshRecentPacks = true

    // Platform 37 announces with "1", every other platform with "0"
    private val mPackAnnounceDelegate by lazy {
        // The flag is computed once, on first access, from the platform at that time. Later
        // changes to mPlatformId are not picked up.
        PackAnnounceDelegate(
            when (mPresenter.mPlatformId) {
                11 -> "0"
                37 -> "1"
                else -> "0"
            }
        )
    }

    private val mHomeFunctionDelegate by lazy {
        HomeFunctionDelegate(
            requireContext(),
            mBinding.mRvQuickEntry,
            object : HomeFunctionDelegate.Register {
            }
        )
    }


    /**
     * IDs already passed to recordViewBlog. The list only grows while this fragment lives.
     */
    private val mViewIdHistory = ArrayList<String>()
    /**
     * Furthest fully visible adapter position reached so far. It only increases.
     */
    private var mMaxLastPosition = 0
    private var mMinLastPosition = 0
    var mIsFirstLoad = false

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBaseBinding::bind)
        mBinding = binding
    }

    /**
     * Returns 999 until the presenter exists, so callers can ask before initWidget without
     * touching mPresenter.
     */
    val platformId: Int
        get() = if (this.mIsInitPresenter) {
            this.mPresenter.mPlatformId
        } else {
            999
        }

    private lateinit var mHomeMainRecentAdapter: HomeMainRecentAdapter
    private lateinit var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter

    private fun initRecentShopAdapter() {
        mHomeMainRecentAdapter = HomeMainRecentAdapter()
        mBinding.mClRecent.mRvRecentList.layoutManager = GridLayoutManager(activity, 4)
        mBinding.mClRecent.mRvRecentList.adapter = mHomeMainRecentAdapter
        mHomeMainRecentAdapter.setOnItemClickListener { _, _, position ->
            val item = mHomeMainRecentAdapter.data[position] as RecentItemBean
            if (item.type == RecentItemBean.DataType.XHS_BLOGGER || item.type == RecentItemBean.DataType.INS_BLOGGER) {
                val xhsIntent = Intent(mActivity, BloggerDetailActivity::class.java)
                // INS bloggers open with type 11 and XHS bloggers with 37, the same ids used as
                // platform ids in this class.
                xhsIntent.putExtra("type", if (item.type == RecentItemBean.DataType.INS_BLOGGER) 11 else 37)
                xhsIntent.putExtra("bloggerId", item.id)
                startActivity(xhsIntent)
            } else {
                val error = resources.getString(R.string.system_error)
                ToastUtils.showToast(error)
            }
        }
    }

    /**
     * This getter has a side effect. It rewrites mPresenter.mGender to "女装" for gender/platform
     * pairs the branches exclude: "童" or "鞋" on 39/48, "鞋" on 44, "童" on 51.
     */
    fun getTitle(): String {
        if (mIsInitPresenter) {
            if ((mPresenter.mGender.contains("童") || mPresenter.mGender.contains("鞋")) && (mPresenter.mPlatformId == 39 || mPresenter.mPlatformId == 48)) {
                mPresenter.mGender = "女装"
            } else if (mPresenter.mGender.contains("鞋") && mPresenter.mPlatformId == 44) {
                mPresenter.mGender = "女装"
            } else if (mPresenter.mGender.contains("童") && mPresenter.mPlatformId == 51) {
                mPresenter.mGender = "女装"
            }
            return mPresenter.mGender
        }
        return "女装"
    }

    fun scrollToTop() {
        // The list is scrolled only when it has data, but the container is always reset.
        if (mPictureAdapter?.data?.isNotEmpty() == true) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        mBinding.mCl.scrollTo(0, 0)
    }

    override fun initWidget() {
        EventBus.getDefault().register(this)
        val argument = arguments
        // Without arguments the platform defaults to 11. With arguments but no "type" key, getInt
        // yields 0.
        val i = if (argument == null) {
            11
        } else {
            argument.getInt("type")
        }
        // The platform must be set before super.initWidget(). The lazy mPackAnnounceDelegate also
        // reads it on first use, at attach below.
        mPresenter.mPlatformId = i
        super.initWidget()
        if (i == 11 || i == 37) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            val into = IntArray(2)
                            val findLastCompletelyVisibleItemPositions =
                                mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
                            findLastCompletelyVisibleItemPositions.findLastCompletelyVisibleItemPositions(
                                into
                            )
                            // 得到最后一个可见
                            if (mMaxLastPosition < (if (into[1] > into[0]) into[1] else into[0])) {
                                mMaxLastPosition = if (into[1] > into[0]) into[1] else into[0]
                            }
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            val into = IntArray(2)
                            val findLastCompletelyVisibleItemPositions =
                                mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
                            findLastCompletelyVisibleItemPositions.findLastCompletelyVisibleItemPositions(
                                into
                            )
                            // 得到最后一个可见
                            if (mMaxLastPosition < (if (into[1] > into[0]) into[1] else into[0])) {
                                mMaxLastPosition = if (into[1] > into[0]) into[1] else into[0]
                            }
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            val into = IntArray(2)
                            val findLastCompletelyVisibleItemPositions =
                                mBinding.mRvList.layoutManager as StaggeredGridLayoutManager
                            findLastCompletelyVisibleItemPositions.findLastCompletelyVisibleItemPositions(
                                into
                            )
                            // 得到最后一个可见
                            if (mMaxLastPosition < (if (into[1] > into[0]) into[1] else into[0])) {
                                mMaxLastPosition = if (into[1] > into[0]) into[1] else into[0]
                            }
                            // On each idle, items from mMinLastPosition to the furthest position
                            // seen so far are reported once, and mViewIdHistory filters out IDs
                            // already sent. Example: min 0, max 7 reports items 0..7; the next
                            // idle at max 12 rescans 7..12, and item 7 is skipped because its ID
                            // is already in the history.
                            if (mMinLastPosition < mMaxLastPosition) {
                                val trendIdList = ArrayList<String>()
                                for (index in mMinLastPosition..mMaxLastPosition) {
                                    mPictureAdapter?.let {
                                        if (it.data.size > index) {
                                            val mData = it.data[index] as BasePictureBean
                                            val trendId = mData.imageGroupEntityId
                                            if (!mViewIdHistory.contains(trendId)) {
                                                // A null ID is never recorded or added to history,
                                                // so it is checked again on every later pass.
                                                if (trendId != null) {
                                                    trendIdList.add(trendId)
                                                }
                                                Log.d("mViewIdHistoryINDEX", "${index}/${trendId}")
                                            }
                                        }
                                    }
                                }
                                if (trendIdList.size > 0) {
                                    (mPresenter as InsTrendListPresent).recordViewBlog(trendIdList)
                                }
                                mViewIdHistory.addAll(trendIdList)
                                // The next pass starts at the old maximum, not one past it. This
                                // is harmless only because the history check drops the repeat.
                                mMinLastPosition = mMaxLastPosition
                            }
                        }
                    }
                }
            })
            mBinding.mClFilter.mTvTips.visibility = View.VISIBLE
        }
        setEmptyView()
        mBinding.mCl.bindingId(R.id.mClSort)
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        mBinding.mSwList.setOnRefreshListener {
            // A pull-to-refresh restarts paging from 0 and clears the sort before reloading both
            // recent bloggers and the first page.
            mPresenter.mStart = 0
            mPresenter.mSortValues = null
            mPresenter.getRecentBloggerDetailList()
            mPresenter.getFirstPictureList(false)
        }
        initQuickEntry()
        initRecentShopAdapter()
        setFilterNum()

        mPackAnnounceDelegate.attach(this)
        mPackAnnounceDelegate.registerResultCallback(object : PackAnnounceDelegate.OnResultCallback {
            override fun onPacksRefresh() {
                refreshAnnouncePackWidget()
            }
        })
    }

}
