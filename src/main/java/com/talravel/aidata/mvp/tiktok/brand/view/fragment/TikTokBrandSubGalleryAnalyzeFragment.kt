/*
 * Shows a brand's videos as a two-column grid under a header with summary counts, a row of
 * date-range tabs and a rank selector, and loads more pages as the list scrolls. The brand arrives
 * through the fragment arguments and is handed to the presenter in initWidget. After that, every
 * user choice (a rank entry, a preset tab or a custom date result) becomes a setRankType or
 * setRangeData call, and the presenter answers through onGalleryListSuc, onGetGalleryInfoSuccess
 * and onGetGalleryListError. The rank label exists twice, in the pinned title bar and in the
 * header, so a selection updates both, and the scroll listener decides when the pinned bar is
 * shown. mRange and mIsRestoringPreset are shared by the tab listener, setCustomText and
 * onActivityResult, while the presenter's mMap is read back for the current publish dates and
 * passed to the search screen.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.util.DensityUtil
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubGalleryAnalyzeContract
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGalleryAnalyzePresenter
import com.talravel.aidata.mvp.tiktok.brand.view.manager.RoundedCornerManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class TikTokBrandSubGalleryAnalyzeFragment : BaseInjectFragment<TikTokBrandSubGalleryAnalyzePresenter>(), TikTokBrandSubGalleryAnalyzeContract.View {

    /**
     * Created in initHostVideoAdapter; it is lateinit, so every view callback below assumes
     * initWidget has already run.
     */
    private lateinit var mVideoAdapter: MonitorVideoAdapter
    /**
     * Inflated header holding the stats, the date tabs and the second rank label; it is nullable,
     * so header updates go through ?.let and are skipped while it is absent.
     */
    private var mHeaderView: View? = null
    /**
     * Built in initDropDownPopupManager; the rank click listeners only touch it when tapped, so
     * they can be attached before or after it exists.
     */
    private lateinit var mDropDownPopupManager: SimpleRankPopupManager
    /**
     * Read from the arguments in initWidget; it falls back to an empty string when the argument is
     * missing.
     */
    private var mBrand = ""

    companion object {

        const val BRAND = "brand"


        /**
         * Stores the brand in the arguments bundle rather than a field, because fragment arguments
         * are restored when the system recreates the fragment.
         */
        fun newInstance(brand: String): TikTokBrandSubGalleryAnalyzeFragment {
            val fragment = TikTokBrandSubGalleryAnalyzeFragment()
            val args = Bundle()
            args.putString(BRAND, brand)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler1
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Day count of the last preset tab (1, 3, 7, 15, 30 or 90), passed as the third setRangeData
     * argument; a custom date result reuses whatever value is left here.
     */
    private var mRange = 30

    // True while setCustomText re-checks a preset, so the check listener does not reload the
    // range already shown.
    private var mIsRestoringPreset = false

    /**
     * Loads the rank entries from the string array and wires the popup so that a pick marks the
     * entry selected, sends the request and copies the label to both the pinned bar and the
     * header. It needs the fragment view, so it runs from initWidget, and it shows the first entry
     * as the initial label.
     */
    private fun initDropDownPopupManager() {
        val rankList = resources.getStringArray(R.array.array_tiktok_host_video_rank).toList()
        val callback = object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                mDropDownPopupManager.setSelect(position)
                requestGalleryByRank(rankList[position])
                view!!.findViewById<TextView>(R.id.mTvRank).text = rankList[position]
                mHeaderView?.let { it.findViewById<TextView>(R.id.mTvRank).text = rankList[position] }

            }

            // The collapse is tied to dismissal, so the arrow returns on every way the popup
            // closes, including taps outside it, not only on item picks.
            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    //框消失收起按钮
                    showExpandOrShrinkAnimation(false)
                }
            }
        }
        mDropDownPopupManager = SimpleRankPopupManager(mContext!!, callback)
        mDropDownPopupManager.setAdapterData(rankList)
        view!!.findViewById<TextView>(R.id.mTvRank).text = rankList[0]

    }

    /**
     * 排名的展开收起动画
     */
    private fun showExpandOrShrinkAnimation(isExpand: Boolean) {
        // The pinned bar's arrow is animated only while that bar is visible; the header's arrow is
        // animated whenever the header exists.
        if (view!!.findViewById<ConstraintLayout>(R.id.mClTitles).visibility == View.VISIBLE) {
            AnimationUtil.setRankAnimation(view!!.findViewById(R.id.mTvRank), view!!.findViewById(R.id.mIvDown), isExpand)
        }
        if (mHeaderView != null) {
            AnimationUtil.setRankAnimation(mHeaderView!!.findViewById(R.id.mTvRank), mHeaderView!!.findViewById(R.id.mIvDown), isExpand)

        }
    }

    /**
     * Reads the brand and passes it to the presenter before building the list, header and rank
     * popup, then wires the pinned bar's rank tap, the sticky-title scroll check and the search
     * button.
     */
    override fun initWidget() {
        super.initWidget()
        mBrand = arguments?.getString(BRAND) ?: ""
        mPresenter.setBrand(mBrand)

        initHostVideoAdapter()
        initDropDownPopupManager()
        RoundedCornerManager.addTopRoundedCorner(view!!.findViewById(R.id.mCl), R.drawable.shape_left_top_right_top_8dp, DensityUtil.dp2px(10f))
        // The pinned bar's tap anchors the popup on mClTitles and starts the expand animation; the
        // dismiss listener set in configWindows plays the collapse.
        view!!.findViewById<View>(R.id.mViewRank).setOnClickListener {//下拉框数据源切换
            mDropDownPopupManager.showPopupWindow(view!!.findViewById(R.id.mClTitles))
            showExpandOrShrinkAnimation(true)
        }

        //列表滑动监听
        view!!.findViewById<RecyclerView>(R.id.mRvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Pins the title bar once the header's mViewSlip marker has scrolled above the list's
            // top edge. For example, with the list top at screen y 300 and the marker at y 280,
            // 280 < 300, so mClTitles becomes visible; scrolling back until the marker is at y 300
            // or more hides it again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取最后一位分隔view的位置
                val loc1 = IntArray(2)//loc1[0] 是x坐标 loc1[1]是y坐标

                // Both positions are taken in screen coordinates, so the comparison does not
                // depend on how the header is nested inside the list.
                mHeaderView?.findViewById<View>(R.id.mViewSlip)?.getLocationOnScreen(loc1)
                //获取列表控件的位置
                val listLoc = IntArray(2)
                view!!.findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(listLoc)
                if (loc1[1] < listLoc[1]) {
                    view!!.findViewById<ConstraintLayout>(R.id.mClTitles).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<ConstraintLayout>(R.id.mClTitles).visibility = View.GONE

                }
            }
        })

        //搜索按钮
        view!!.findViewById<View>(R.id.mViewSearch).setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "shopDetailVideo")
            intent.putExtra("type", "video")
            // Posts the presenter's current query map as a sticky event before starting the search
            // screen, so the event is still delivered if the search screen registers after the
            // post; the header's search button repeats this same sequence.
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }

    /**
     * 根据选中的排名设置排序类型
     */
    private fun requestGalleryByRank(item: String) {
        // Re-reads the same string array as initDropDownPopupManager, so the indexes below match
        // the popup's positions.
        val rankList = resources.getStringArray(R.array.array_tiktok_host_video_rank).toList()
        mHeaderView?.findViewById<TextView>(R.id.mTvRank)?.text = item

        // Positions 0 and 1 share the first value 1, 2 and 3 share 3, and 4 onward share 5, while
        // the second value alternates 1 then 0. For example, the entry at position 3 sends
        // setRankType(3, 0), and an item not in the array gives index -1, which falls to
        // setRankType(5, 0).
        when (rankList.indexOf(item)) {
            0 -> mPresenter.setRankType(1, 1, )
            1 -> mPresenter.setRankType(1, 0, )
            2 -> mPresenter.setRankType(3, 1, )
            3 -> mPresenter.setRankType(3, 0, )
            4 -> mPresenter.setRankType(5, 1,)
            else ->mPresenter.setRankType(5,0)
        }
    }

    /**
     * Sets up the header copy of the rank control: the first entry becomes the label, and a tap
     * opens the same popup anchored on the header's mClTitle view, with the same expand animation
     * as the pinned bar.
     */
    private fun initRank(view:View) {
        val rankList = resources.getStringArray(R.array.array_tiktok_host_video_rank).toList()
        view.findViewById<TextView>(R.id.mTvRank).text = rankList[0]

        view.findViewById<View>(R.id.mViewRank).setOnClickListener {//下拉框数据源切换
            mDropDownPopupManager.showPopupWindow(view.findViewById(R.id.mClTitle))
            showExpandOrShrinkAnimation(true)
        }


    }

    private fun initHostVideoAdapter() {
        // The header is inflated before it is handed to the adapter; the list uses a two-column
        // grid.
        mVideoAdapter = MonitorVideoAdapter(this)
        mVideoAdapter.mType = "3"
        initHeaderView()
        mVideoAdapter.addHeaderView(mHeaderView)
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(activity, 2)
        view!!.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = mVideoAdapter
        view!!.findViewById<RecyclerView>(R.id.mRvList).background = AppUtils.getDrawable(R.color.gray_fb)

        // A missing item or a blank videoId shows a toast instead of opening the detail screen, so
        // VideoDetailActivity only receives a non-empty id from here.
        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val tiktokBaseVideoBean = mVideoAdapter.getItem(position)
            if (tiktokBaseVideoBean == null || tiktokBaseVideoBean.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
            } else {
                startActivity(Intent(activity, VideoDetailActivity::class.java).apply {
                    putExtra("id", tiktokBaseVideoBean?.videoId?:"")
                })
            }
        }
        // The empty view is registered but disabled at first, so nothing empty shows before the
        // first response; setHeaderAndEmpty keeps the header visible alongside the empty view once
        // it is enabled.
        setEmptyView()
        mVideoAdapter.setHeaderAndEmpty(true)
        // Load-more calls getGalleryList(false) on the presenter; onGalleryListSuc then appends or
        // ends paging based on the page number it receives.
        mVideoAdapter.setOnLoadMoreListener({
            mPresenter.getGalleryList(false)
        }, view!!.findViewById<RecyclerView>(R.id.mRvList))
        mVideoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = (adapter.data[position] as TiktokBaseVideoBean)
            mTikTokGalleryCollectManager?.showCollectDialog(bean.videoId ?: "", bean.coverUrl ?: "")
            true
        }
    }


    /**
     * 无数据时需要显示的内容
     */
    private fun setEmptyView() {
        // Inflated without a parent; the title line is hidden and only the tips string is shown.
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mVideoAdapter.setEmptyView(view)
        mVideoAdapter.isUseEmpty(false)
    }

    private fun initHeaderView() {
         mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_host_video, null)
         mHeaderView?.let {
             initRank(it)
             it.findViewById<TextView>(R.id.mTvProductNum).text = "合作作品数"
             // Runs after mHeaderView is assigned, because initDateRank reaches the tabs through
             // mHeaderView.
             initDateRank()
             //搜索按钮
             it.findViewById<View>(R.id.mViewSearch).setOnClickListener {
                 val intent = Intent(activity, TikTokSearchActivity::class.java)
                 intent.putExtra("enterType", "shopDetailVideo")
                 intent.putExtra("type", "video")
                 val event = ListSearchBaseMapEvent()
                 event.anyMap = mPresenter.mMap
                 EventBus.getDefault().postSticky(event)
                 startActivity(intent)
             }
         }
    }

    private fun initDateRank() {
        mHeaderView?.let {
            // Month is marked checked before the group listener is attached, so this initial state
            // does not reach the presenter; the quarter tab is hidden while the other presets are
            // shown.
            it.findViewById<RadioButton>(R.id.mRbMonth).isChecked=true
            it.findViewById<RadioButton>(R.id.mRbYesterday).isChecked=false
            it.findViewById<RadioButton>(R.id.mRbHalfMonth).visibility=View.VISIBLE
            it.findViewById<RadioButton>(R.id.mRbCustom).visibility=View.VISIBLE
            it.findViewById<RadioButton>(R.id.mRbThreeDays).visibility=View.VISIBLE
            it.findViewById<RadioButton>(R.id.mRbQuarter).visibility=View.GONE
            //打开自定义日期选择
            mHeaderView!!.findViewById<RadioButton>(R.id.mRbCustom)!!.setOnClickListener {
                val intent = Intent(mActivity, DatePickerActivity::class.java).apply {
                    putExtra("isTiktok", true)
                    putExtra("startDate", mPresenter.mMap["publishStartDate"] as? String ?: "")
                    putExtra("endDate", mPresenter.mMap["publishEndDate"] as? String ?: "")
                }
                startActivityForResult(intent, ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET)
                mActivity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }

        //tab的监听
        mHeaderView?.let {
            val mRgTime = it.findViewById<RadioGroup>(R.id.mRgTime)
            // Each preset first resets the custom tab through setCustomText, then records its day
            // count in mRange and asks the presenter to reload a range that ends yesterday. For
            // example, tapping half month sets mRange to 15 and sends DateUtils.getDate(-15) as
            // the start. setCustomText does not read mRange, so whether mRange is set before or
            // after that call makes no difference.
            mRgTime?.setOnCheckedChangeListener { group, checkedId ->
                if (mIsRestoringPreset) return@setOnCheckedChangeListener
                when (checkedId) {
                    R.id.mRbYesterday -> {
                        setCustomText("", "")
                        mRange = 1
                        mPresenter.setRangeData(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate(),mRange)
                    }
                    R.id.mRbMonth -> {
                        setCustomText("", "")
                        mRange = 30
                        mPresenter.setRangeData(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate(),mRange)

                    }
                    R.id.mRbHalfMonth -> {
                        setCustomText("", "")
                        mRange = 15
                        mPresenter.setRangeData(DateUtils.getDate(-mRange), DateUtils.getYesterdayDate(),mRange)
                    }
                    R.id.mRbQuarter -> {
                        mRange = 90
                        setCustomText("", "")
                        mPresenter.setRangeData(DateUtils.getNinetyBeforeDate(), DateUtils.getYesterdayDate(),mRange)
                    }
                    R.id.mRbThreeDays-> {
                        mRange = 3
                        setCustomText("", "")
                        mPresenter.setRangeData(DateUtils.getDate(-mRange), DateUtils.getYesterdayDate(),mRange)


                    }
                    R.id.mRbWeek-> {
                        mRange = 7
                        setCustomText("", "")
                        mPresenter.setRangeData(DateUtils.getSevenBeforeDate(), DateUtils.getYesterdayDate(),mRange)


                    }
                }
            }
        }

         //进来默认最近30天
        mHeaderView?.let {
            // The listener is already attached here, so if check changes the selection, the month
            // branch runs and loads the 30-day range.
            val mRgTime = it.findViewById<RadioGroup>(R.id.mRgTime)
            mRgTime?.check(R.id.mRbMonth)
        }
    }

    //日期选择返回的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET) {
            //获取到开始时间和 结束时间
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing extra becomes an empty string; if both dates come back empty,
                // setCustomText takes its reset path instead of showing a date label.
                val startDate = data.getStringExtra("startDate") ?: ""
                val endDate = data.getStringExtra("endDate") ?: ""
                setCustomText(startDate, endDate)
                // A custom range reuses the current mRange value rather than working out a day
                // count from the two dates.
                mPresenter.setRangeData(startDate, endDate, mRange)

            } else if (view!!.findViewById<RadioButton>(R.id.mRbCustom).text == "自定义") {
                // The picker was closed without a result while the custom tab still has its
                // default label, so the preset tab whose start date matches the presenter's
                // current one is checked again.
                setCustomText("", "")
            }
        }
    }

    /**
     * 设置自定义日期tab的文字
     */
    private fun setCustomText(startDate: String, endDate: String) {
        // Builds the custom tab label from the two dates: equal non-empty dates give one full
        // date, dates in the same year give the start with its year and the end without, and dates
        // in different years give both in full. When both are empty, the label is reset and the
        // preset matching the current range is checked again.
        var content:String ?
        if (startDate == endDate) {
            if (startDate=="") {
                //恢复自定义tab
                if (view!!.findViewById<RadioButton>(R.id.mRbCustom).text == "自定义" &&
                    !view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked) {
                    // Nothing to reset: the label is already the default and the custom tab is not
                    // selected.
                    return
                }
                // Reads the start date the presenter still holds; the preset branches call this
                // method before setRangeData, so at that point it is the previous range.
                val startTime = mPresenter.mMap["publishStartDate"] ?: ""
                val endTime =mPresenter.mMap["publishEndDate"] ?: ""
                content = "自定义"
                mIsRestoringPreset = true
                // Compares the stored start date with each preset's start. For example, a start
                // equal to DateUtils.getDate(-7) checks the week tab and unchecks custom, while an
                // empty or unmatched start checks nothing, so only the label changes.
                when (startTime) {
                    DateUtils.getDate(-1) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbYesterday).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    DateUtils.getDate(-3) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbThreeDays).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    DateUtils.getDate(-7) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbWeek).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    DateUtils.getDate(-15) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbHalfMonth).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    DateUtils.getDate(-30) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbMonth).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    "" -> {
                    }
                }
                // Cleared only after all the isChecked changes above, so every listener call they
                // trigger is skipped.
                mIsRestoringPreset = false
            } else
                content = DateUtils.transDateTitle(startDate)
        } else if (DateUtils.transYearTitle(startDate) == DateUtils.transYearTitle(endDate)) {
            //同一年
            content = "${DateUtils.transDateTitle(startDate)} - ${DateUtils.transNoYearDateTitle(endDate)}"
        } else {
            //跨年
            content = "${DateUtils.transDateTitle(startDate)} - ${DateUtils.transDateTitle(endDate)}"
        }

        // The custom tab's text is replaced on every path that reaches here, including the reset
        // to the default label.
        view!!.findViewById<RadioButton>(R.id.mRbCustom).text = content
        if (content != "自定义") {
            // A real date label is followed by a smooth scroll of the tab row to the x offset
            // given by its maxScrollAmount, posted with a 100 ms delay rather than run at once.
            AppUtils.runOnUIDelayed({
                view!!.findViewById<HorizontalScrollView>(R.id.mHSv)
                        .smoothScrollTo(view!!.findViewById<HorizontalScrollView>(R.id.mHSv).maxScrollAmount, 0)
            }, 100)
        }
    }

    override fun loadData() {
        super.loadData()
        // Initial request for the range from DateUtils.getMonthBeforeDayDate to yesterday, sent
        // with mRange at its default of 30 unless a tab has already changed it.
        mPresenter.setRangeData(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate(), mRange)

    }

    //********************* viewInterface ******************************
    override fun onGalleryListSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?) {
        // An empty first page clears the list, and any empty page turns on the empty view and ends
        // load-more, so paging stops. A non-empty first page replaces the data, later pages are
        // appended, and load-more stays open. For example, pageNo 3 with 20 items appends them and
        // calls loadMoreComplete.
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
            }
            mVideoAdapter.isUseEmpty(true)
            mVideoAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(list)
            } else {
                mVideoAdapter.addData(list)
            }
            mVideoAdapter.isUseEmpty(false)
            mVideoAdapter.loadMoreComplete()
        }
    }

    override fun onGetGalleryInfoSuccess(result: TiktokShopVideoInfoBean, range: Int) {
        // Fills the four header counters, each formatted by NumberUtils.getNumber and then turned
        // into a spannable; nothing happens when the header is absent.
        mHeaderView?.let {
            //视频数据
            it.findViewById<SaleNumberTextView>(R.id.mTvVideoNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.videoNum ))
            it.findViewById<SaleNumberTextView>(R.id.mTvLikeNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.likeNum ))
            it.findViewById<SaleNumberTextView>(R.id.mTvCommentNum).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.commentNum ))
            it.findViewById<SaleNumberTextView>(R.id.mTvVideoTranspond).text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.forwardNum ))
        }
    }

    /**
     * On error the empty view is enabled and load-more is ended, while any rows already loaded
     * stay in place.
     */
    override fun onGetGalleryListError() {
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.loadMoreEnd()
    }
    //********************* viewInterface ******************************
}
