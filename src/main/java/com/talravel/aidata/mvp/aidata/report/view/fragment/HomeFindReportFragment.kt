/*
 * Runs a discovery screen that has a collapsing header, a top banner carousel and two tabbed pages
 * in a ViewPager. initWidget sizes the status-bar area and ties the AppBarLayout offset to the
 * header's visibility and to a bottom view's margin. It also builds the tabs for
 * FindReportFragment and FindInspirationFragment. loadData asks the presenter for banners, and the
 * success callback passes them through transToBannerDataBean into useBanner, which draws
 * indicators through setSlipView. mPosition holds the current tab index, which picks the exposure
 * event that sendViewEvent records.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment

import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.youth.banner.listener.OnPageChangeListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.BaseWebActivity
import com.talravel.aidata.mvp.aidata.report.impl.ReportListContract
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.BannerDataBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.SearchReportActivity
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportBannerAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.TrackLogManager

import kotlinx.android.synthetic.main.activity_trend_report.*

import org.greenrobot.eventbus.EventBus

class HomeFindReportFragment : BaseInjectFragment<ReportListPresenter>(), ReportListContract.View {

    /**
     * Mirrors the list last passed to useBanner; the banner page listener reads it by position to
     * update indicators and the background image.
     */
    private val mBannerList = ArrayList<BannerDataBean>()
    private val mFragment = ArrayList<Fragment>()
    private var mBannerAdapter: ReportBannerAdapter? = null
    /**
     * Current tab index, written by both the tab-select and the page-change listeners; 0 means the
     * report tab in sendViewEvent, and any other value means the inspiration tab.
     */
    var mPosition = 0

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the view, so presenter results such as
        // onReporterBannerListSuc are delivered here.
        mPresenter.attachView(this)
    }

    fun scrollToTop() {
        // Fully expands the AppBarLayout so the header is shown again; setPage calls this before
        // switching tabs.
        mAbl.setExpanded(true)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trend_report
    }

    override fun initWidget() {
        super.initWidget()
        // The status-bar height serves as top padding and as minimum height, so the collapsed row
        // stays below the system bar; mViewStatus gets the same height as a backdrop.
        mLlScroll.setPadding(0, StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        mLlScroll.minimumHeight = StatusBarUtil.getStatusBarHeight(requireContext())
        (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(requireContext())
        mViewSearch.setOnClickListener {
            startActivity(Intent(activity, SearchReportActivity::class.java))
        }

        // The offset i is 0 when expanded and grows negative as the bar collapses. With
        // totalScrollRange 600, i = -600 hides mLlScroll and turns the status backdrop white. The
        // visibility checks let each branch run only once per change, not on every offset tick.
        mAbl.addOnOffsetChangedListener { _, i ->
            if (Math.abs(i) >= mAbl.totalScrollRange && mLlScroll.visibility == View.VISIBLE) {
                mLlScroll.visibility = View.INVISIBLE
                mViewStatus.setBackgroundResource(R.color.white)
            } else if (Math.abs(i) < mAbl.totalScrollRange && mLlScroll.visibility != View.VISIBLE) {
                mLlScroll.visibility = View.VISIBLE
                mViewStatus.setBackgroundResource(R.color.black_00_00)
            }
            // Keeps mViewBottom moving with the header: its top margin is 259dp minus the scrolled
            // distance. If dp2px(259F) gives 777 and i is -200, the margin becomes 577. Past 259dp
            // of scroll the margin is no longer updated and keeps its last value.
            if (AppUtils.dp2px(259F) - Math.abs(i) >= 0) {
                val layoutParams = mViewBottom.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = AppUtils.dp2px(259F) - Math.abs(i)
                mViewBottom.layoutParams = layoutParams
            }
        }

        val titles = resources.getStringArray(R.array.array_find_report)
        mFragment.add(FindReportFragment())
        mFragment.add(FindInspirationFragment())
        val adapter = FragmentAdapter(childFragmentManager, titles, mFragment, false)
        mVp.adapter = adapter
        mStl.setViewPager(mVp, titles)
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching.
        mVp.setOffscreenPageLimit(2)
        mStl.onPageSelected(0)
        // The first title is bolded by hand because no select callback has run for the initial
        // tab.
        mStl.getTitleView(0).paint.isFakeBoldText = true
        mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Bolds only the tapped title and clears bold from all the others.
                for (i in 0 until adapter.getSize()) {
                    mStl.getTitleView(i).paint.isFakeBoldText = (position == i)
                }
                mPosition = position
            }

        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping updates mPosition, fires the exposure event and bolds the new title. The
            // search entry views are hidden only on the page whose title equals the
            // inspiration-collection title and shown on every other page.
            override fun onPageSelected(position: Int) {
                mPosition = position
                sendViewEvent()
                mStl.getTitleView(position).paint.isFakeBoldText = true
                if (titles[position] == "官方灵感集") {
                    mIvSearch.visibility = View.GONE
                    mTvSearch.visibility = View.GONE
                    mViewSearch.visibility = View.GONE
                } else {
                    mIvSearch.visibility = View.VISIBLE
                    mTvSearch.visibility = View.VISIBLE
                    mViewSearch.visibility = View.VISIBLE
                }
            }
        })
        // Records exposure for the starting page, because the page listener does not fire for the
        // initial item.
        sendViewEvent()
    }

    /**
     * Position 0 logs the industry-report event; any other position logs the inspiration event.
     */
    fun sendViewEvent() {
        // 行业报告曝光
        if (mPosition == 0) {
            BuriedPointUtil.buriedPoint(activity, "found_report_page", "发现页_行业报告")
        } else {
            // 灵感集曝光
            BuriedPointUtil.buriedPoint(activity, "found_inspiration_page", "发现页_官方灵感集")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null list becomes an empty one, and useBanner then hides the whole banner area.
     */
    override fun onReporterBannerListSuc(list: ArrayList<BannerBean>?) {
        useBanner(transToBannerDataBean(list))
    }

    override fun onReporterListSuc(start: Int, list: ArrayList<ReportModel>?) {

    }

    override fun loadData() {
        super.loadData()
        // Requests banners; the result arrives asynchronously in onReporterBannerListSuc.
        mPresenter.getReportBannerList()
    }

    /*********************************banner start**********************************/

    // Keeps at most 5 banners; the shown title is the part after the last '/'
    private fun transToBannerDataBean(list: ArrayList<BannerBean>?): ArrayList<BannerDataBean> {
        // Null fields become empty strings. The type is "report" when fileUrl ends with ".pdf" and
        // "link" otherwise. Items after the fifth are skipped, but the loop still visits them.
        val bannerList = ArrayList<BannerDataBean>()
        list?.let {
            for (item in it) {
                if (bannerList.size < 5)
                    bannerList.add(
                        BannerDataBean(
                            item.fileUrl ?: "",
                            item.reportId ?: "",
                            item.title ?: "",
                            item.picUrl ?: "",
                            if (item.fileUrl != null && item.fileUrl!!.endsWith(".pdf")) "report" else "link",
                            "",
                            item.reportKey
                        ).apply{
                            var titleStr = item.title ?: ""
                            item.title?.let {
                                val index = it.lastIndexOf("/")
                                // "Reports/Auto" becomes "Auto". "Reports/" keeps the full title,
                                // because index + 1 equals the length, and a title with no '/' is
                                // unchanged.
                                if (index != -1 && index + 1 < it.length) {
                                    titleStr = it.substring(index + 1, it.length)
                                }
                            }
                            this.title = titleStr
                        }
                    )
            }
        }
        return bannerList
    }

    /**
     * For totals 1 to 5, the first total indicators are made INVISIBLE so they keep their space,
     * and the rest become GONE; then only the indicator at position becomes VISIBLE. For example,
     * total 3 and position 1 leaves one and three invisible, two visible, and four and five gone.
     * A total of 0 or more than 5 hides the banner and the indicator row instead.
     */
    private fun setSlipView(total: Int, position: Int) {
        when (total) {
            1 -> {
                mViewSlipOne.visibility = View.INVISIBLE
                mViewSlipTwo.visibility = View.GONE
                mViewSlipThree.visibility = View.GONE
                mViewSlipFour.visibility = View.GONE
                mViewSlipFive.visibility = View.GONE
            }
            2 -> {
                mViewSlipOne.visibility = View.INVISIBLE
                mViewSlipTwo.visibility = View.INVISIBLE
                mViewSlipThree.visibility = View.GONE
                mViewSlipFour.visibility = View.GONE
                mViewSlipFive.visibility = View.GONE
            }
            3 -> {
                mViewSlipOne.visibility = View.INVISIBLE
                mViewSlipTwo.visibility = View.INVISIBLE
                mViewSlipThree.visibility = View.INVISIBLE
                mViewSlipFour.visibility = View.GONE
                mViewSlipFive.visibility = View.GONE
            }
            4 -> {
                mViewSlipOne.visibility = View.INVISIBLE
                mViewSlipTwo.visibility = View.INVISIBLE
                mViewSlipThree.visibility = View.INVISIBLE
                mViewSlipFour.visibility = View.INVISIBLE
                mViewSlipFive.visibility = View.GONE
            }
            5 -> {
                mViewSlipOne.visibility = View.INVISIBLE
                mViewSlipTwo.visibility = View.INVISIBLE
                mViewSlipThree.visibility = View.INVISIBLE
                mViewSlipFour.visibility = View.INVISIBLE
                mViewSlipFive.visibility = View.INVISIBLE
            }
            else -> {
                mTopBanner.visibility = View.GONE
                mLlSign.visibility = View.GONE
                return
            }
        }

        // A position outside 0..4 leaves every indicator invisible.
        when (position) {
            0 -> {
                mViewSlipOne.visibility = View.VISIBLE
            }
            1 -> {
                mViewSlipTwo.visibility = View.VISIBLE
            }
            2 -> {
                mViewSlipThree.visibility = View.VISIBLE
            }
            3 -> {
                mViewSlipFour.visibility = View.VISIBLE
            }
            4 -> {
                mViewSlipFive.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An empty list clears mBannerList, hides the banner, the indicators and the padding, and
     * returns early. Otherwise the adapter and its listeners are built only on the first non-empty
     * call, and later calls just replace the data.
     */
    private fun useBanner(list: ArrayList<BannerDataBean>) {
        mBannerList.clear()
        if (list.size == 0) {
            mTopBanner.visibility = View.GONE
            mLlSign.visibility = View.GONE
            mViewPadding.visibility = View.GONE
            return
        } else {
            mViewPadding.visibility = View.VISIBLE
            mLlSign.visibility = View.VISIBLE
            mTopBanner.visibility = View.VISIBLE
        }
        mBannerList.addAll(list)
        if (mBannerAdapter == null) {
            mBannerAdapter = ReportBannerAdapter(requireActivity(), null)
            mTopBanner.addBannerLifecycleObserver(this@HomeFindReportFragment).setAdapter(mBannerAdapter)
            mTopBanner.setLoopTime(3000)
            mTopBanner.setBannerRound(8F)
            mTopBanner.isAutoLoop(true)
            mTopBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // The size comes from mBannerList, and getOrNull skips positions that the
                    // current list does not contain.
                    setSlipView(mBannerList.size, position)
                    // A reload with an empty list hides the banner but leaves its auto loop running.
                    mBannerList.getOrNull(position)?.let {
                        GlideUtil.loadImage(this@HomeFindReportFragment, it.imageUrl, mIvBg)
                    }
                }

            })
            // Report items open PdfViewerActivity with the title, content as url, id and reportKey
            // extras; any other type opens BaseWebActivity with only the url.
            mBannerAdapter?.setOnBannerListener { data, position ->
                TrackLogManager.sendZhiyiNewTrackLog(5400004, "find", title = data.title)
                if (data.type == "report") {
                    val intent = Intent(activity, PdfViewerActivity::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("url", data.content)
                    intent.putExtra("id", data.id)
                    intent.putExtra("reportKey", data.reportKey)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, BaseWebActivity::class.java)
                    intent.putExtra("url", data.content)
                    startActivity(intent)
                }
            }
            mTopBanner.setBannerGalleryEffect(12, 12, 8, 1f)
        }
        // Both branches set the data, show the first indicator and load the first image, which is
        // safe because the empty case has already returned. Only lists of two or more also call
        // setCurrentItem(1, false).
        if (mBannerList.size >= 2) {
            mTopBanner.setStartPosition(0)
            mBannerAdapter?.setDatas(list)
            setSlipView(mBannerList.size, 0)
            GlideUtil.loadImage(this, list[0].imageUrl, mIvBg)
            mTopBanner.setCurrentItem(1, false)
        } else {
            mTopBanner.setStartPosition(0)
            mBannerAdapter?.setDatas(list)
            setSlipView(mBannerList.size, 0)
            GlideUtil.loadImage(this, list[0].imageUrl, mIvBg)
        }
    }

    /**
     * Expands the header, switches to the given tab without animation, then removes the "subPage"
     * and "page" preference entries.
     */
    fun setPage(position: Int) {
        scrollToTop()
        mVp.setCurrentItem(position, false)
        SpUserInfoUtils.clearPreference("subPage")
        SpUserInfoUtils.clearPreference("page")
    }
}
