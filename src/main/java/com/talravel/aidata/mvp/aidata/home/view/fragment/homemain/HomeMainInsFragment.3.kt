package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainBigQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.InsBindDetailActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.XhsBindDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.FashionTopicActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus

/**
 * Home feed fragment whose filter bar and quick-entry area are laid out per platform, keyed on
 * mPresenter.mPlatformId. In the mappings below, 11 stands for "INS" and 37 for "小红书".
 */
class HomeMainInsFragment : BasePictureFragment<InsTrendListPresent>(),
    InsTrendListContract.View, OnHomeBannerShowListener {
    private lateinit var mBinding: FragmentHomeMainBaseBinding
    private var mHomeMainSnapQuickEntryAdapter: HomeMainSnapQuickEntryAdapter? = null
    /**
     * Starts at 0, so a tap on the info text skips the dialog and navigates directly until this is
     * raised above zero.
     */
    private var freeCount = 0

    /**
     * Must run after mBinding is assigned, because reading the lateinit property earlier throws.
     * It relies on mPresenter.mPlatformId already being set, since every branch below keys on it.
     */
    private fun initQuickEntry() {

        mBinding.mClFilter.mTvInfo.setOnClickListener {
            // With free uses left, the user chooses in a dialog first. With none left, navigation
            // happens at once with the flag false.
            if (freeCount > 0) {
                MailSampleDialog(it.context, freeCount) { _, clickType ->
                    if (clickType) {
                        // The confirm choice opens the mail dialog instead of navigating. It
                        // clears hasShowToday so that flag only reflects the other choice.
                        MailSampleDialogUtils.hasConfirm.value = true
                        MailSampleDialogUtils.hasShowToday.value = false
                        getMHomeFunctionDelegate().showMailDialog()
                    } else {
                        // The other choice marks the dialog as shown today and spends one free
                        // use. The reduced count goes only to MailSampleDialogUtils.freeCount,
                        // while this field and the navigateToHomePack argument keep the value from
                        // before the decrement.
                        MailSampleDialogUtils.hasShowToday.value = true
                        MailSampleDialogUtils.hasConfirm.value = false
                        MailSampleDialogUtils.freeCount.value = freeCount - 1
                        // This selection is written out again in the no-free-use path below, so
                        // both copies must change together. Platform 37 with mTypeStatus "50"
                        // gives "50", otherwise "125". Any other platform with mTypeStatus "11"
                        // gives "46", otherwise "25".
                        val url = if (mPresenter.mPlatformId == 37) {
                            if (mTypeStatus == "50") {
                                "50"
                            } else {
                                "125"
                            }
                        } else {
                            if (mTypeStatus == "11") {
                                "46"
                            } else {
                                "25"
                            }
                        }
                        // requireParentFragment throws IllegalStateException when this fragment is
                        // not hosted inside another fragment.
                        navigateToHomePack(
                            this.requireParentFragment(),
                            url,
                            true,
                            freeCount
                        )
                    }
                }.show(this)
            } else {
                // Must match the selection in the dialog path above.
                val url = if (mPresenter.mPlatformId == 37) {
                    if (mTypeStatus == "50") {
                        "50"
                    } else {
                        "125"
                    }
                } else {
                    if (mTypeStatus == "11") {
                        "46"
                    } else {
                        "25"
                    }
                }
                navigateToHomePack(
                    this.requireParentFragment(),
                    url,
                    false,
                    freeCount
                )
            }
        }



        //快捷板块
        if (mPresenter.mPlatformId == 11 || mPresenter.mPlatformId == 37) {
            // Only platforms 11 and 37 page their quick entries. They get a horizontal
            // LinearLayoutManager further down, and the listener reads it only when scrolling
            // stops. attachToRecyclerView throws IllegalStateException if the list already has a
            // different fling listener.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(mBinding.mRvQuickEntry)
            mBinding.mRvQuickEntry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The listener can fire before a layout manager is set, so a null manager
                        // just ends the callback.
                        when (mBinding.mRvQuickEntry.layoutManager ?: return) {
                            is LinearLayoutManager -> {
                                val layoutManager =
                                    mBinding.mRvQuickEntry.layoutManager as LinearLayoutManager
                                val pos = layoutManager.findFirstVisibleItemPosition()
                                // The indicator has two marks: the first page lights the first
                                // one, and any later first-visible position lights the second.
                                if (pos == 0) {
                                    mBinding.mViewSlipOne.visibility = View.VISIBLE
                                    mBinding.mViewSlipTwo.visibility = View.INVISIBLE
                                } else {
                                    mBinding.mViewSlipOne.visibility = View.INVISIBLE
                                    mBinding.mViewSlipTwo.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
        }
        // First pass: builds the quick-entry area and filter labels for each platform. Ids without
        // a branch show "最新发布" and hide the quick-entry card.
        when (mPresenter.mPlatformId) {
            41 -> {
                mBinding.mCvQuickEntry.visibility = View.GONE
                mBinding.mClFilter.mTvRankType.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRankType.text = "精选"
                mBinding.mClFilter.mTvRankType.textSize = 16f
                mBinding.mClFilter.mClBaseRank.setBackgroundColor(
                    AppUtils.resource.getColor(R.color.white)
                )
            }

            11 -> {
                mBinding.mClFilter.mTvRank.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRank.text = "推荐"
                mBinding.mClFilter.mTvInfo.visibility = View.VISIBLE
                //不支持切换板块
                mBinding.mClFilter.mIconRank.visibility = View.GONE
                mBinding.mClFilter.tvChoose.visibility = View.GONE
                mBinding.mClFilter.tvIconChoose.visibility = View.GONE
                // The click callback receives the item label. An empty label is ignored before any
                // tracking or navigation.
                mHomeMainSnapQuickEntryAdapter =
                    HomeMainSnapQuickEntryAdapter(
                        clickItemStatus = {
                            if (it == "") {
                                return@HomeMainSnapQuickEntryAdapter
                            }
                            val event = if (it == "INS排行榜") {
                                "排行榜"
                            } else {
                                it
                            }
                            val map = hashMapOf<String, String>()
                            map["exclusive_features"] = event
                            BuriedPointUtil.buriedPoint(
                                context, "home_ins_icon_click",
                                "首页_INS_功能icon点击", map
                            )
                            TrackLogManager.sendZhiyiNewTrackLog(
                                /*event = */5400003,
                                /*bussinessType = */"home",
                                firstModeName = when (mPresenter.mPlatformId) {
                                    11 -> "INS"
                                    37 -> "小红书"
                                    else -> ""
                                },
                                exclusiveFeaturesField = it
                            )
                            when (it) {
                                "博主库" -> {
                                    val intent = Intent(activity, LibManageActivity::class.java)
                                    intent.putExtra("platform", "INS博主")
                                    startActivity(intent)
                                }
                                "找品牌" -> {
                                    //跳转找品牌
                                    val intent = Intent(activity, FindBrandActivity::class.java)
                                    // FindBrandActivity is told the platform through the
                                    // "platformId" extra. Without the extra it is started with no
                                    // platform hint, as in the 38/44/51 branch.
                                    intent.putExtra("platformId", 11)
                                    startActivity(intent)
                                }
                                "设计要素" -> {
                                    val intent = Intent(activity, TopListActivity::class.java)
                                    intent.putExtra("platformId", 11)
                                    startActivity(intent)
                                }
                                "时尚话题" -> {
                                    startActivity(Intent(activity, FashionTopicActivity::class.java))
                                }
                                "博主合辑" -> {
                                    navigateToBloggerPack("INS博主")
                                }
                                "款式库" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        11 -> "INS"
                                        37 -> "小红书"
                                        else -> ""
                                    }
                                    val intent = Intent(activity, PicLibManageActivity::class.java)
                                    intent.putExtra("platform", platformId)
                                    intent.putExtra("id", mPresenter.mPlatformId)
                                    startActivity(intent)
                                }
                                "监控台" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        11 -> "INS帖子"
                                        37 -> "小红书"
                                        else -> ""
                                    }
                                    // Switching the home tab goes through the default EventBus.
                                    // Only subscribers registered at post time receive
                                    // HomePageSelectEvent.
                                    EventBus.getDefault().post(
                                        HomePageSelectEvent(
                                            2,
                                            "博主",
                                            platformId
                                        )
                                    )
                                }
                                "排行榜" -> {
                                    // The list is selected by the id argument; platform 37 posts
                                    // 37 with "热门笔记榜".
                                    EventBus.getDefault().post(
                                        HomeSelectionPageSelectEvent(
                                            "榜单",
                                            /*id = */11,
                                            "帖子",
                                            "热门帖子榜"
                                        )
                                    )
                                }
                                "我的INS" -> {
                                    // The binding flag is read at click time with a default of
                                    // false, so a fresh install goes to AccountBindActivity.
                                    val bind: Boolean by SpUserInfoUtils("ins_bind", false)
                                    if (bind) {
                                        activity?.startActivity(InsBindDetailActivity::class.java)
                                    } else {
                                        // mContext!! throws NullPointerException if the fragment
                                        // has no context when tapped.
                                        AccountBindActivity.start(mContext!!, 1)
                                    }
                                }
                                "自定义" -> {
                                    //首页INS自定义栏目选择的点击事件
                                    getMHomeFunctionDelegate().showSortDialog()
                                }

                            }
                        }
                    )
                // The layout manager must be a LinearLayoutManager for the page indicator listener
                // above to update.
                mBinding.mRvQuickEntry.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                mBinding.mRvQuickEntry.adapter = mHomeMainSnapQuickEntryAdapter
                // Runs only after mHomeMainSnapQuickEntryAdapter is assigned.
                getMHomeFunctionDelegate().processFunctionData()
            }
            37 -> {
                mBinding.mClFilter.mTvRank.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRank.text = "推荐"
                mBinding.mClFilter.mTvInfo.visibility = View.VISIBLE
                //不支持切换板块
                mBinding.mClFilter.mIconRank.visibility = View.GONE
                mBinding.mClFilter.tvChoose.visibility = View.GONE
                mBinding.mClFilter.tvIconChoose.visibility = View.GONE
                mHomeMainSnapQuickEntryAdapter =
                    HomeMainSnapQuickEntryAdapter(
                        clickItemStatus = {
                            if (it == "") {
                                return@HomeMainSnapQuickEntryAdapter
                            }
                            TrackLogManager.sendZhiyiNewTrackLog(
                                /*event = */5400003,
                                /*bussinessType = */"home",
                                firstModeName = when (mPresenter.mPlatformId) {
                                    11 -> "INS"
                                    37 -> "小红书"
                                    else -> ""
                                },
                                exclusiveFeaturesField = it
                            )
                            val map = hashMapOf<String, String>()
                            map["exclusive_features"] = it
                            BuriedPointUtil.buriedPoint(
                                context, "home_xiaohongshu_icon_click",
                                "首页_小红书_功能icon点击", map
                            )
                            when (it) {
                                "博主库" -> {
                                    val intent = Intent(activity, LibManageActivity::class.java)
                                    intent.putExtra("platform", "小红书博主")
                                    startActivity(intent)
                                }
                                "设计要素" -> {
                                    // Unlike platform 11, no "platformId" extra is passed here.
                                    val intent = Intent(activity, TopListActivity::class.java)
                                    startActivity(intent)
                                }
                                "博主合辑" -> {
                                    navigateToBloggerPack("小红书博主")
                                }
                                "款式库" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        11 -> "INS"
                                        37 -> "小红书"
                                        else -> ""
                                    }
                                    val intent = Intent(activity, PicLibManageActivity::class.java)
                                    intent.putExtra("platform", platformId)
                                    intent.putExtra("id", mPresenter.mPlatformId)
                                    startActivity(intent)
                                }
                                "排行榜" -> {
                                    EventBus.getDefault().post(
                                        HomeSelectionPageSelectEvent(
                                            "榜单",
                                            /*id = */37,
                                            "帖子",
                                            "热门笔记榜"
                                        )
                                    )
                                }
                                "我的小红书" -> {
                                    // Same pattern as "我的INS", keyed on "xhs_bind" and bind type 5
                                    // instead of 1.
                                    val bind: Boolean by SpUserInfoUtils("xhs_bind", false)
                                    if (bind) {
                                        activity?.startActivity(XhsBindDetailActivity::class.java)
                                    } else {
                                        AccountBindActivity.start(mContext!!, 5)
                                    }
                                }
                                "监控台" -> {
                                    val platformId = when (mPresenter.mPlatformId) {
                                        11 -> "INS帖子"
                                        37 -> "小红书"
                                        else -> ""
                                    }
                                    EventBus.getDefault().post(
                                        HomePageSelectEvent(
                                            2,
                                            "博主",
                                            platformId
                                        )
                                    )
                                }
                                "自定义" -> {
                                    getMHomeFunctionDelegate().showSortDialog()
                                }

                            }
                        }
                    )
                mBinding.mRvQuickEntry.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                mBinding.mRvQuickEntry.adapter = mHomeMainSnapQuickEntryAdapter
                getMHomeFunctionDelegate().processFunctionData()
            }

            // These platforms show the two large entries only with design permission. Without it,
            // both the quick-entry card and the large-entry list are hidden.
            38, 44, 51 -> {
                //检查是否有图片设计权限
                if (AppUtils.checkHasZkDesignAuth()) {
                    val typeList = ArrayList<String>()
                    typeList.add("找品牌")
                    typeList.add("设计要素")
                    val quickAdapter = HomeMainBigQuickEntryAdapter()
                    quickAdapter.setOnItemClickListener { _, _, position ->
                        val item = quickAdapter.data[position]
                        when (item) {
                            "找品牌" -> {
                                if (mPresenter.mPlatformId == 26) {
                                    val intent =
                                        Intent(activity, FindBrandActivity::class.java)
                                    intent.putExtra("platformId", 26)
                                    startActivity(intent)

                                } else if (mPresenter.mPlatformId == 25) {
                                    startActivity(Intent(activity, FindBrandActivity::class.java))
                                } else {
                                    startActivity(Intent(activity, FindBrandActivity::class.java))
                                }

                            }
                            "设计要素" -> {
                                val intent =
                                    Intent(activity, TopListActivity::class.java)
                                startActivity(intent)
                            }

                        }
                    }
                    // Two columns, one per entry in typeList.
                    mBinding.mRvBigQuickEntry.layoutManager =
                        GridLayoutManager(context, 2)
                    mBinding.mRvBigQuickEntry.adapter = quickAdapter
                    mBinding.mRvBigQuickEntry.visibility = View.VISIBLE
                    mBinding.mLlSlip.visibility = View.GONE
                    // The data is set after the adapter is attached, so the grid shows it on the
                    // next layout pass.
                    quickAdapter.setNewData(typeList)
                    mBinding.mClFilter.mTvRank.textSize = 16f
                    mBinding.mCvQuickEntry.visibility = View.GONE
                } else {
                    mBinding.mCvQuickEntry.visibility = View.GONE
                    mBinding.mRvBigQuickEntry.visibility = View.GONE
                }
            }
            // The span count below equals typeList.size, so the three entries sit in one row.
            50 -> {
                //监控台、博主库和画板库
                val typeList = ArrayList<String>()
                typeList.add("监控台")
                typeList.add("博主库")
                typeList.add("画板库")
                val quickAdapter = HomeMainBigQuickEntryAdapter()
                quickAdapter.setOnItemClickListener { _, _, position ->
                    val item = quickAdapter.data[position]
                    when (item) {
                        "品牌库" -> {
                            EventBus.getDefault()
                                .post(
                                    HomePageSelectEvent(
                                        1,
                                        "品牌库",
                                        "",
                                        "",
                                        ""
                                    )
                                )
                        }
                        "博主库" -> {
                            val platformId = when (mPresenter.mPlatformId) {
                                11 -> "INS"
                                37 -> "小红书"
                                else -> ""
                            }
                            val intent = Intent(activity, LibManageActivity::class.java)
                            // The prefix uses the same 11/37 mapping as elsewhere. Any other id
                            // gives an empty prefix, so the extra is just "博主".
                            intent.putExtra("platform", "${platformId}博主")
                            startActivity(intent)
                        }
                        "监控台" -> {
                            val platformId = when (mPresenter.mPlatformId) {
                                11 -> "INS"
                                37 -> "小红书"
                                else -> ""
                            }
                            EventBus.getDefault().post(
                                HomePageSelectEvent(
                                    2,
                                    "博主",
                                    "${platformId}帖子"
                                )
                            )
                        }
                    }
                }
                mBinding.mRvBigQuickEntry.visibility = View.VISIBLE
                // Tied to typeList.size; adding an entry adds a column.
                mBinding.mRvBigQuickEntry.layoutManager =
                    GridLayoutManager(context, typeList.size)
                mBinding.mRvBigQuickEntry.adapter = quickAdapter
                mBinding.mCvQuickEntry.visibility = View.GONE
                mBinding.mLlSlip.visibility = View.GONE
                quickAdapter.setNewData(typeList)

            }
            else -> {
                mBinding.mClFilter.mTvRankType.visibility = View.VISIBLE
                mBinding.mClFilter.mTvRankType.text = "最新发布"
                mBinding.mClFilter.mTvRankType.textSize = 16f
                mBinding.mCvQuickEntry.visibility = View.GONE
            }
        }
        // The filter bar is shown for every platform. Its contents were set in the first pass and
        // may be overridden below.
        mBinding.mClFilter.mClBaseRank.visibility = View.VISIBLE
        // Second pass for platforms other than 11 and 37. It can overwrite text set above, for
        // example mTvRank for 38, 44, 51 and 50. mRankStatus is set to "25" for 38, 44 and 51 and
        // to "30" for 50; other ids leave it unchanged.
        if (mPresenter.mPlatformId != 11 && mPresenter.mPlatformId != 37) {
            when {
                mPresenter.mPlatformId == 41 -> {
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                    // Setting a listener, even an empty one, makes the view clickable, so taps on
                    // it are consumed here.
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                }
                mPresenter.mPlatformId == 38 -> {
                    mBinding.mClFilter.mTvRank.text = "最新发布"
                    mPresenter.mRankStatus = "25"
                    // Same as above: taps on the rank view are consumed without opening anything.
                    mBinding.mClFilter.mViewRank.setOnClickListener {
                    }
                    mBinding.mClFilter.mViewRank.visibility = View.VISIBLE
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                }
                mPresenter.mPlatformId == 44 || mPresenter.mPlatformId == 51 -> {
                    mBinding.mClFilter.mTvRank.text = "最新发布"
                    mPresenter.mRankStatus = "25"
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == 39 -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == 43 -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == 42 -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == 48 -> {
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                    mBinding.mClFilter.mTvRank.visibility = View.GONE
                    mBinding.mClFilter.mIconRank.visibility = View.GONE
                }
                mPresenter.mPlatformId == 50 -> {
                    mBinding.mClFilter.mTvRank.text = "精选"
                    // Platform 50 labels the rank row "精选" and uses "30", unlike the "25" used for
                    // 38, 44 and 51.
                    mPresenter.mRankStatus = "30"
                    mBinding.mClFilter.mViewRank.setOnClickListener {

                    }
                    mBinding.mClFilter.mViewRank.visibility = View.VISIBLE
                    mBinding.mClFilter.mViewChoose.setOnClickListener {
                    }
                }
                else -> {
                }
            }
        }
    }
}
