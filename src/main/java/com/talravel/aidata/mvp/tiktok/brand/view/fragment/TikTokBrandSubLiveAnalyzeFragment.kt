/*
 * Shows a brand's live-stream analysis: a header with a date-range selector, four summary totals
 * and a sort selector, above a paged list of lives that opens a live's detail page when tapped.
 * Each user choice (brand, date range, sort codes) is first stored in the presenter, and then a
 * reload is requested. The presenter answers through onGetLiveInfoSuccess, onGetLiveListSuccess or
 * onGetLiveListError, which fill the header and the adapter. The header is inflated on its own and
 * added as an adapter header, while a pinned copy of the sort and search bar (mClTitles) appears
 * once the header scrolls above the top of the list. mIsRestoringPreset is shared between
 * setCustomText and the radio-group listener, so that re-checking a preset does not start a second
 * reload.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubLiveAnalyzeContract
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubLiveAnalyzePresenter
import com.talravel.aidata.mvp.tiktok.brand.view.manager.RoundedCornerManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.view.adapter.ShopDetailLiveAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_tiktok_shop_detail_live.*
import kotlinx.android.synthetic.main.header_tiktok_shop_detail_live.*
import kotlinx.android.synthetic.main.header_tiktok_shop_detail_live.view.*
import org.greenrobot.eventbus.EventBus

class TikTokBrandSubLiveAnalyzeFragment : BaseInjectFragment<TikTokBrandSubLiveAnalyzePresenter>(),
    TikTokBrandSubLiveAnalyzeContract.View {

    /**
     * These three are assigned only in initWidget, so any code that reads them must run after it.
     */
    private lateinit var mDropDownPopupManager: SimpleRankPopupManager
    private lateinit var mHeaderView: View
    private lateinit var mLiveAdapter: ShopDetailLiveAdapter

    /**
     * Popup positions index this list, and requestLiveAnalyzeByRank matches on the exact text, so
     * a changed label must be changed in both places. The trailing numbers are the (rankStatus,
     * rankType) pair that each label sends to the presenter.
     */
    private val mRankList: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            add("开播时间降序")//1 1
            add("开播时间升序")//1 0

            add("合作直播销量降序")//3 1
            add("合作直播销量升序")//3 0

            add("合作直播销售额降序")//4 1
            add("合作直播销售额升序")//4 0
        }
    }

    /**
     * Holds the sort label on screen; it is set at init and on each popup pick, together with the
     * two sort TextViews.
     */
    private var mRankType = ""

    // True while setCustomText re-checks a preset, so the check listener does not reload the
    // range already shown.
    private var mIsRestoringPreset = false

    override fun getLayoutId() =
        R.layout.fragment_tiktok_shop_detail_live

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this@TikTokBrandSubLiveAnalyzeFragment)
    }

    override fun initWidget() {
        super.initWidget()
        RoundedCornerManager.addTopRoundedCorner(mCl, R.drawable.shape_left_top_right_top_8dp, 0)
        // The brand comes from newInstance. If it is missing or blank, a toast is shown and the
        // method returns before the presenter, header, list or popup are set up.
        val brand = arguments?.getString(BRAND, "")
        if (brand.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        // This runs only once the brand check passes, and it calls again with
        // DensityUtil.dp2px(10f) in place of the 0 used above.
        RoundedCornerManager.addTopRoundedCorner(
            mCl,
            R.drawable.shape_left_top_right_top_8dp,
            DensityUtil.dp2px(10f)
        )

        mPresenter.setBrand(brand)
        // The default codes (1, 1) match mRankList[0], which is the label shown at init.
        mPresenter.setRankType(1, 1)

        mHeaderView =
            layoutInflater.inflate(R.layout.header_tiktok_shop_detail_live, null)
        // Both search entries do the same thing. The presenter's current params are posted as a
        // sticky event before the activity starts, so the search screen can read them after it
        // subscribes.
        mHeaderView.mViewSearch.setOnClickListener {
            var intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "brandDetailLive")
            intent.putExtra("type", "live")
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.getParam()
            EventBus.getDefault().postSticky(event)
            startActivity(intent)

        }
        mViewSearchs.setOnClickListener {
            var intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "brandDetailLive")
            intent.putExtra("type", "live")
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.getParam()
            EventBus.getDefault().postSticky(event)
            startActivity(intent)

        }

        // The month preset is the default. The quarter button is hidden, so its 90-day branch
        // below runs only if that button is made visible.
        mHeaderView.mRbMonth.isChecked = true
        mHeaderView.mRbYesterday.isChecked = false
        mHeaderView.mRbHalfMonth.isVisible = true
        mHeaderView.mRbCustom.isVisible = true
        mHeaderView.mRbThreeDays.isVisible = true
        mHeaderView.mRbQuarter.isVisible = false
        mHeaderView.mRbCustom.setOnClickListener {
            // The strip scrolls only when the button's right edge lies past the screen width and
            // past the current scrollX, which brings an off-screen button into view.
            if (mHeaderView.mRbCustom.right > AppUtils.getScreenWidth()) {
                if (mHeaderView.mRbCustom.right > mHeaderView.mHSv.scrollX) {
                    mHeaderView.mHSv.scrollTo(mHeaderView.mRbCustom.right, 0)
                }
            }
            // The picker is seeded with the presenter's current range, and its result comes back
            // to onActivityResult under this request code.
            val intent = Intent(mActivity, DatePickerActivity::class.java)
            intent.putExtra("startDate", mPresenter.mStartData)
            intent.putExtra("endDate", mPresenter.mEndData)
            intent.putExtra("isTiktok", true)
            startActivityForResult(intent, ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET)
            mActivity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

        }
        mHeaderView.mRgTime
            .setOnCheckedChangeListener { group, checkedId ->
                if (mIsRestoringPreset) return@setOnCheckedChangeListener
                when (checkedId) {
                    R.id.mRbYesterday -> {
                        // Each preset first resets the custom label and then loads its range. The
                        // range count passed on is 1, 3, 7, 15, 30 or 90 here, while a custom
                        // range passes -1.
                        setCustomText("", "")
                        changeFirstList(
                            DateUtils.getYesterdayDate(),
                            DateUtils.getYesterdayDate(),
                            1
                        )
                    }
                    R.id.mRbThreeDays -> {
                        setCustomText("", "")
                        changeFirstList(
                            DateUtils.getDate(-3),
                            DateUtils.getYesterdayDate(),
                            3
                        )
                    }
                    R.id.mRbWeek -> {
                        setCustomText("", "")
                        changeFirstList(
                            DateUtils.getSevenBeforeDate(),
                            DateUtils.getYesterdayDate(),
                            7
                        )
                    }
                    R.id.mRbHalfMonth -> {
                        setCustomText("", "")
                        changeFirstList(
                            DateUtils.getDate(-15),
                            DateUtils.getYesterdayDate(),
                            15
                        )
                    }
                    R.id.mRbMonth -> {
                        setCustomText("", "")
                        if (mHeaderView.mRbMonth.right > AppUtils.getScreenWidth()) {
                            if (mHeaderView.mRbMonth.right > mHeaderView.mHSv.scrollX) {
                                mHeaderView.mHSv.scrollTo(mHeaderView.mRbMonth.right, 0)
                            }
                        }
                        changeFirstList(
                            DateUtils.getMonthBeforeDayDate(),
                            DateUtils.getYesterdayDate(),
                            30
                        )
                    }

                    R.id.mRbQuarter -> {
                        if (mHeaderView.mRbQuarter.right > AppUtils.getScreenWidth()) {
                            if (mHeaderView.mRbQuarter.right > mHeaderView.mHSv.scrollX) {
                                mHeaderView.mHSv.scrollTo(mHeaderView.mRbQuarter.right, 0)
                            }
                        }
                        setCustomText("", "")
                        changeFirstList(
                            DateUtils.getNinetyBeforeDate(),
                            DateUtils.getYesterdayDate(),
                            90
                        )
                    }
                }
            }
        // This selects the month preset in the group.
        mHeaderView.mRgTime.check(R.id.mRbMonth)
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Screen y positions are compared here. For example, if mViewSlip is at y 300 and
                // the list's top is at y 400, the slip has scrolled past the top, so the pinned
                // bar is shown; otherwise the bar is gone.
                val headerLocation = IntArray(2)
                mHeaderView.mViewSlip.getLocationOnScreen(headerLocation)

                val location = IntArray(2)
                mRvList.getLocationOnScreen(location)

                if (headerLocation[1] < location[1]) {
                    mClTitles.isVisible = true
                } else {
                    mClTitles.isGone = true
                }
            }
        })
        // The header is added before the adapter is attached to the list.
        mLiveAdapter = ShopDetailLiveAdapter(this)
        mLiveAdapter.addHeaderView(mHeaderView)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mLiveAdapter
        mRvList.background = AppUtils.getDrawable(R.color.gray_fb)

        // Null bean fields are sent to the detail screen as empty strings.
        mLiveAdapter.setOnItemClickListener { _, _, position ->
            val bean = mLiveAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", bean?.liveId ?: "")
            intent.putExtra("title", bean?.liveTitle ?: "")
            intent.putExtra("coverUrl", bean?.coverUrl ?: "")
            startActivity(intent)
        }
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).isVisible = false
        emptyView.findViewById<TextView>(R.id.mTvNoPicture)
            .text = getString(R.string.recommend_empty_tips)
        // The empty view is configured but switched off until a list response arrives, so that the
        // list is not shown as empty during the first load. setHeaderAndEmpty keeps the header
        // visible alongside the empty view.
        mLiveAdapter.emptyView = emptyView
        mLiveAdapter.isUseEmpty(false)
        mLiveAdapter.setHeaderAndEmpty(true)
        initDropDownPopupManager()

        mRankType = mRankList[0]
        mHeaderView.mTvType.text = mRankType
        mTvTypes.text = mRankType

        // The header entry and the pinned entry open the same popup, each anchored under its own
        // bar, and both flip their arrows.
        mHeaderView.mTvType.setOnClickListener {

            mDropDownPopupManager.showPopupWindow(mHeaderView.mViewBottomLine)
            showExpandOrShrinkAnimation(true)

        }
        mViewTypeClicks.setOnClickListener {

            //显示下拉框 排名
            mDropDownPopupManager.showPopupWindow(mClTitles)
            //开启箭头动画
            showExpandOrShrinkAnimation(true)

        }

        // Load-more passes false to request the next page, unlike the reload paths, which pass
        // true.
        mLiveAdapter.setOnLoadMoreListener(
            { mPresenter.getLiveList(false) }, mRvList
        )
    }

    /**
     * This maps a label to (rankStatus, rankType) and reloads. For example, "合作直播销售额升序" gives (4,
     * 0). Text that matches no label does nothing.
     */
    private fun requestLiveAnalyzeByRank(item: String) {
        when (item) {
            "合作直播销量升序" -> {
                changeRankType(3, 0)
            }
            "合作直播销量降序" -> {
                changeRankType(3, 1)
            }
            "合作直播销售额升序" -> {
                changeRankType(4, 0)
            }
            "合作直播销售额降序" -> {
                changeRankType(4, 1)
            }
            "开播时间升序" -> {
                changeRankType(1, 0)
            }
            "开播时间降序" -> {
                changeRankType(1, 1)
            }
            else -> {

            }
        }
    }

    //排名下拉框设置
    private fun initDropDownPopupManager() {
        // mContext!! throws if the fragment has no context at this point.
        mDropDownPopupManager = SimpleRankPopupManager(mContext!!, object :
            SimpleRankPopupManager.OnDropDownPopupCallback {
            // A pick marks the row, reloads with the mapped codes, and then updates both visible
            // labels.
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                //标记选中
                mDropDownPopupManager.setSelect(position)
                //设置选中排序
                val item = mRankList[position]
                requestLiveAnalyzeByRank(item)
                mRankType = item
                mTvTypes.text = item
                mHeaderView.mTvType.text = item
            }

            override fun configWindows(window: PopupWindow) {
                //监听关闭事件
                window.setOnDismissListener {
                    showExpandOrShrinkAnimation(false)
                }
            }
        })
        // The labels go to the adapter in mRankList order, so a clicked position maps back to the
        // same label.
        mDropDownPopupManager.setAdapterData(mRankList)

        mTvTypes.text = mRankList[0]
    }

    //展开/收起箭头动画
    private fun showExpandOrShrinkAnimation(isExpand: Boolean) {
        // The pinned arrow animates only while its bar is visible; the header arrow always
        // animates.
        if (mClTitles.isVisible) {
            AnimationUtil.setRankAnimation(mTvTypes, mTvIconDowns, isExpand)
        }
        AnimationUtil.setRankAnimation(mHeaderView.mTvType, mHeaderView.mTvIconDown, isExpand)
    }

    //改变排行
    private fun changeRankType(rankStatus: Int, rankType: Int) {
        // The codes are set before the reload, so the first page comes back in the new order.
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getLiveList(true)

    }

    /**
     * The range is stored first so that both requests use it. The summary and the first page of
     * the list are requested together.
     */
    private fun changeFirstList(startDate: String, endDate: String, range: Int) {
        mPresenter.setRangeData(startDate, endDate)
        mPresenter.getLiveInfo(range)
        mPresenter.getLiveList(true)
    }

    /**
     * The initial load uses the same dates and range (30) as the month preset.
     */
    override fun loadData() {
        changeFirstList(
            DateUtils.getMonthBeforeDayDate(),
            DateUtils.getYesterdayDate(),
            30
        )
    }

    /**
     * Null totals become 0 before formatting, and the sale amount uses the amount formatter rather
     * than the number formatter.
     */
    override fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean, range: Int) {
        mHeaderView.mTvLiveNum.setNumberText(NumberUtils.getNumber(result.liveNum ?: 0))
        mHeaderView.mTvGoodsNum.setNumberText(NumberUtils.getNumber(result.itemNum ?: 0))
        mHeaderView.mTvSale.setNumberText(NumberUtils.getNumber(result.saleVolume ?: 0))
        mHeaderView.mTvSaleAmount.setNumberText(
            NumberUtils.getAmountNumber(result.saleAmount ?: 0)
        )

    }

    override fun onGetLiveListSuccess(
        pageNo: Int,
        resultList: ArrayList<TiktokBaseLiveBean>?
    ) {
        // For an empty result, the first page clears the list, while a later page keeps the rows
        // already loaded. In both cases the empty view is enabled and load-more is ended.
        if (resultList.isNullOrEmpty()) {
            if (pageNo == 1) {
                mLiveAdapter.setNewData(null)
            }
            mLiveAdapter.isUseEmpty(true)
            mLiveAdapter.loadMoreEnd()
            return
        }
        // Page 1 replaces the data and later pages are appended.
        if (pageNo == 1) {
            mLiveAdapter.setNewData(resultList)
        } else {
            mLiveAdapter.addData(resultList)
        }
        mLiveAdapter.isUseEmpty(false)
        mLiveAdapter.loadMoreComplete()
    }

    /**
     * On error, load-more is marked complete rather than ended, so further load-more requests can
     * still be made.
     */
    override fun onGetLiveListError() {
        mLiveAdapter.isUseEmpty(true)
        mLiveAdapter.loadMoreComplete()
    }

    /**
     * Text containing 万 or 亿 is passed through changeNumberSignSpannableString, and any other text
     * is shown unchanged.
     */
    private fun TextView.setNumberText(text: String) {
        this.text = when {
            text.contains("万") || text.contains("亿") -> {
                AppUtils.changeNumberSignSpannableString(text)
            }
            else -> {
                text
            }
        }
    }

    /**
     * This builds the custom button's label. Two different dates give "start - end", and the end
     * drops its year when both dates share a year title. Two equal non-empty dates give a single
     * date. Two empty strings reset the label to "自定义".
     */
    private fun setCustomText(startDate: String, endDate: String) {
        val text = when {
            startDate != endDate -> {
                when {
                    DateUtils.transYearTitle(startDate) == DateUtils.transYearTitle(
                        endDate
                    ) -> {
                        "${DateUtils.transDateTitle(startDate)} - ${DateUtils.transNoYearDateTitle(
                            endDate
                        )}"
                    }
                    else -> {
                        "${DateUtils.transDateTitle(startDate)} - ${DateUtils.transDateTitle(
                            endDate
                        )}"
                    }
                }
            }
            else -> {
                when (startDate) {
                    "" -> {
                        // If the label already reads "自定义" and the custom button is unchecked, no
                        // custom range was active, so there is nothing to restore.
                        if (mRbCustom.text == "自定义" && !mRbCustom.isChecked) {
                            return
                        }
                        // The presenter's stored start is compared with DateUtils.getDate at -1,
                        // -3, -7, -15 and -30. The matching preset is checked and custom is
                        // unchecked, all under the guard. When nothing matches, every check is
                        // left as it is.
                        val start = mPresenter.mStartData
                        val end = mPresenter.mEndData
                        mIsRestoringPreset = true
                        when (start) {
                            DateUtils.getDate(-1) -> {
                                mRbYesterday.isChecked = true
                                mRbCustom.isChecked = false
                            }
                            DateUtils.getDate(-3) -> {
                                mRbThreeDays.isChecked = true
                                mRbCustom.isChecked = false
                            }
                            DateUtils.getDate(-7) -> {
                                mRbWeek.isChecked = true
                                mRbCustom.isChecked = false
                            }
                            DateUtils.getDate(-15) -> {
                                mRbHalfMonth.isChecked = true
                                mRbCustom.isChecked = false
                            }
                            DateUtils.getDate(-30) -> {
                                mRbMonth.isChecked = true
                                mRbCustom.isChecked = false
                            }
                            "" -> {

                            }
                        }
                        mIsRestoringPreset = false

                        "自定义"
                    }
                    else -> {
                        DateUtils.transDateTitle(startDate)
                    }
                }
            }
        }
        mRbCustom.text = text
        // For a real date label, after 100 ms the strip smooth-scrolls to its maximum so that the
        // custom button is in view.
        if ("自定义" != text) {
            AppUtils.runOnUIDelayed({
                mHSv.smoothScrollTo(mHSv.maxScrollAmount, 0)
            }, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Missing extras become empty strings, which setCustomText handles as the reset
                // case.
                val startDate = data.getStringExtra("startDate") ?: ""
                val endDate = data.getStringExtra("endDate") ?: ""
                setCustomText(startDate, endDate)
                // A custom range sends -1 as its range count.
                changeFirstList(startDate, endDate, -1)
            } else if (mRbCustom.text == "自定义") {
                setCustomText("", "")
            }
        }
    }

    companion object {
        const val BRAND = "brand"

        /**
         * This stores the brand under BRAND, which is where initWidget reads it from.
         */
        fun newInstance(brand: String): TikTokBrandSubLiveAnalyzeFragment {
            val fragment = TikTokBrandSubLiveAnalyzeFragment()
            val bundle = Bundle().apply {
                putString(BRAND, brand)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
