/*
 * Shows a paged, sortable list of hosts for one brand, filtered by a date range. It reads the
 * brand and title from the fragment arguments, and the title selects the rank labels, the adapter
 * type and part of the sort codes. The quick-range radio buttons, the custom date picker and the
 * rank popup all change the presenter's map or sort, and the presenter then reports each page back
 * through onHostDataSuc. mMap keeps the active range so that repeated requests are skipped and the
 * custom button's label can be rebuilt. initWidget must finish before any handler runs, because
 * the handlers use mAdapter, mDropDownPopupManager and the view.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.content.Intent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailHostSubContract
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailHostSubPresenter
import com.talravel.aidata.mvp.tiktok.shop.view.adapter.ShopDetailHostAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus

class TiktokBrandSubHostAnalyzeListFragment : BaseInjectFragment<ShopDetailHostSubPresenter>(),
    ShopDetailHostSubContract.View {
    /**
     * Holds the active range under the keys "startDate" and "endDate". It stays empty until the
     * first setDate call and is copied into the presenter's own map on every change.
     */
    private val mMap = HashMap<String, String>()

    private var mTitle = ""
    /**
     * mTitle is also handed to the presenter as mType. Its comparison against the live title
     * string picks the rank labels, the adapter type and the sort codes used for the volume and
     * like labels.
     */
    private var mBrand = ""
    /**
     * Holds the label of the sort currently chosen in the popup. It starts as the first entry of
     * the rank list.
     */
    private var mRankType = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_base
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    private lateinit var mAdapter: ShopDetailHostAdapter

    override fun initWidget() {
        super.initWidget()
        mBrand = arguments?.getString("brand") ?: ""
        // Both presenter fields are set before any request is made, because loadData and the radio
        // listener depend on them.
        mPresenter.mBrand = mBrand
        mTitle = arguments?.getString("title") ?: ""
        mPresenter.mType = mTitle
        initHostAdapter()

        initDropDownPopupManager()

        // These checks are set before the group listener is registered, so checking the month
        // button here starts no request. The first request comes from loadData instead.
        view!!.findViewById<RadioButton>(R.id.mRbAll).isChecked = false
        view!!.findViewById<RadioButton>(R.id.mRbAll).visibility = View.GONE
        view!!.findViewById<RadioButton>(R.id.mRbMonth).isChecked = true
        view!!.findViewById<RadioButton>(R.id.mRbYesterday).isChecked = false
        view!!.findViewById<RadioButton>(R.id.mRbHalfMonth).visibility = View.VISIBLE
        view!!.findViewById<RadioButton>(R.id.mRbCustom).visibility = View.VISIBLE
        view!!.findViewById<RadioButton>(R.id.mRbThreeDays).visibility = View.VISIBLE
        view!!.findViewById<RadioButton>(R.id.mRbWeek).visibility = View.VISIBLE
        view!!.findViewById<RadioButton>(R.id.mRbQuarter).visibility = View.GONE
        view!!.findViewById<HorizontalScrollView>(R.id.mHSv).visibility = View.VISIBLE

        // Clicks on the custom button open the date picker. The picker gets the current range, and
        // the result comes back in onActivityResult under the same request code.
        view!!.findViewById<RadioButton>(R.id.mRbCustom).setOnClickListener {
            // Scroll the custom button into view when it lies beyond the screen edge
            if (view!!.findViewById<RadioButton>(R.id.mRbCustom).right > AppUtils.getScreenWidth()
                && view!!.findViewById<RadioButton>(R.id.mRbCustom).right > view!!.findViewById<HorizontalScrollView>(
                    R.id.mHSv
                ).scrollX
            ) {
                view!!.findViewById<HorizontalScrollView>(R.id.mHSv).scrollTo(
                    view!!.findViewById<RadioButton>(R.id.mRbCustom).right, 0
                )
            }
            val intent = Intent(mActivity, DatePickerActivity::class.java)
            intent.putExtra("startDate", mMap["startDate"])
            intent.putExtra("endDate", mMap["endDate"])
            intent.putExtra("isTiktok", true)
            startActivityForResult(intent, ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET)
            mActivity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }

        // Every preset first calls setCustomText with empty strings so the custom button goes back
        // to its default label, then applies a range that ends yesterday. Ids without a branch,
        // such as the custom button, do nothing here.
        view!!.findViewById<RadioGroup>(R.id.mRgTime).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.mRbWeek -> {
                    setCustomText("", "")
                    setDate(DateUtils.getSevenBeforeDate(), DateUtils.getYesterdayDate())
                }
                R.id.mRbThreeDays -> {
                    setCustomText("", "")
                    setDate(DateUtils.getDate(-3), DateUtils.getYesterdayDate())
                }
                R.id.mRbMonth -> {
                    // This is the same scroll-into-view check as the custom button uses. It brings
                    // the month button into sight when it is checked programmatically from
                    // setCustomText.
                    if (view!!.findViewById<RadioButton>(R.id.mRbMonth).right > AppUtils.getScreenWidth()
                        && view!!.findViewById<RadioButton>(R.id.mRbMonth).right > view!!.findViewById<HorizontalScrollView>(
                            R.id.mHSv
                        ).scrollX
                    ) {
                        view!!.findViewById<HorizontalScrollView>(R.id.mHSv).scrollTo(
                            view!!.findViewById<RadioButton>(R.id.mRbMonth).right, 0
                        )
                    }
                    setCustomText("", "")
                    setDate(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate())
                }
                R.id.mRbHalfMonth -> {
                    setCustomText("", "")
                    setDate(DateUtils.getDate(-15), DateUtils.getYesterdayDate())
                }
                R.id.mRbYesterday -> {
                    setCustomText("", "")
                    setDate(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate())
                }

            }
        }

        view!!.findViewById<TextView>(R.id.mTvChoose).visibility = View.GONE
        view!!.findViewById<IconFontTextView>(R.id.mTvIconChoose).visibility = View.GONE

        view!!.findViewById<View>(R.id.mViewSearch).setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "shopDetailHost")
            intent.putExtra("type", "host")
            // The presenter's map is posted as a sticky event before the search screen starts.
            // EventBus keeps a sticky event and delivers it to subscribers that register later.
            EventBus.getDefault()
                .postSticky(ListSearchBaseMapEvent().apply { anyMap = mPresenter.mMap })
            startActivity(intent)
        }

        // Opens the rank popup under the title bar and plays the expand animation. The popup's
        // dismiss listener, set in configWindows, plays the shrink animation.
        view!!.findViewById<View>(R.id.mViewRank).setOnClickListener {
            mDropDownPopupManager.showPopupWindow(view!!.findViewById(R.id.mClTitle))
            showExpandOrShrinkAnimation(true)
        }

    }

    override fun loadData() {
        // Requests the last 30 days up to yesterday. The date that setCustomText compares for the
        // month button also comes from getDate(-30).
        setDate(DateUtils.getDate(-30), DateUtils.getYesterdayDate())
    }

    /**
     * Turns a popup label into a presenter sort. The first argument is "0" for labels ending in 升序
     * and "1" for labels ending in 降序 or for the latest-cooperation label. The second argument
     * picks the field: 4 for sales amount, 2 for product count, 1 for latest, and 3 or 5 for
     * volume and likes depending on mTitle. A label that matches no branch leaves the sort
     * unchanged.
     */
    private fun requestLiveAnalyzeByRank(item: String) {
        when (item) {
            "合作直播销售额升序" -> {
                mPresenter.setSort("0", "4")
            }
            "合作直播销售额降序" -> {
                mPresenter.setSort("1", "4")
            }
            "合作直播销量升序" -> {
                mPresenter.setSort("0", if (mTitle == "直播合作") "3" else "5")
            }
            "合作直播销量降序" -> {
                mPresenter.setSort("1", if (mTitle == "直播合作") "3" else "5")
            }
            "合作点赞数升序" -> {
                mPresenter.setSort("0", if (mTitle == "直播合作") "3" else "5")
            }
            "合作点赞数降序" -> {
                mPresenter.setSort("1", if (mTitle == "直播合作") "3" else "5")
            }
            "最新合作" -> {
                mPresenter.setSort("1", "1")
            }
            "合作商品数升序" -> {
                mPresenter.setSort("0", "2")
            }
            "合作商品数降序" -> {
                mPresenter.setSort("1", "2")
            }
        }
    }

    private lateinit var mDropDownPopupManager: SimpleRankPopupManager

    private fun initDropDownPopupManager() {
        // The live title selects the live label array, and any other title selects the video
        // array. Element 0 is read without a check, so the chosen array must not be empty.
        val rankList = if (mTitle == "直播合作") {
            resources.getStringArray(R.array.array_tiktok_brand_detail_host_live_rank)
                .toList()
        } else {
            resources.getStringArray(R.array.array_tiktok_brand_detail_host_video_rank)
                .toList()
        }
        mRankType = rankList[0]
        mDropDownPopupManager =
            SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
                // position indexes the same rankList that was passed to setAdapterData, so the
                // label and the highlighted row always match.
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mDropDownPopupManager.setSelect(position)
                    val data = rankList[position]
                    requestLiveAnalyzeByRank(data)
                    mRankType = data
                    view!!.findViewById<TextView>(R.id.mTvRank).text = data
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(false)
                    }
                }

            })
        mDropDownPopupManager.setAdapterData(rankList)
        view!!.findViewById<TextView>(R.id.mTvRank).text = rankList[0]
    }

    private fun showExpandOrShrinkAnimation(isExpand: Boolean) {
        val tv = view!!.findViewById<TextView>(R.id.mTvRank)
        val icon = view!!.findViewById<IconFontTextView>(R.id.mIconRank)
        AnimationUtil.setRankAnimation(tv, icon, isExpand)
    }

    /**
     * The adapter type is "1" for the live title and "2" otherwise. Tapping a row opens the host
     * detail screen with that row's streamerId.
     */
    private fun initHostAdapter() {
        mAdapter = ShopDetailHostAdapter(this)
        mAdapter.mType = if (mTitle == "直播合作") "1" else "2"
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager =
            LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }
        setEmptyView()
        // The empty view stays hidden until a response arrives, so an empty list is not shown
        // while the first page is still loading.
        mAdapter.isUseEmpty(false)
        // Load-more calls getHostList(false), while setDate calls getHostList(true) to start the
        // list again.
        mAdapter.setOnLoadMoreListener({ mPresenter.getHostList(false) },
            view!!.findViewById<RecyclerView>(R.id.mRvList))
    }

    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
            getString(R.string.recommend_empty_tips)
        mAdapter.emptyView = emptyView
        mAdapter.isUseEmpty(false)
    }

    /**
     * Page 1 replaces the data, and a later page is appended. An empty page 1 clears the list and
     * shows the empty view. An empty later page keeps the rows already shown, and in both empty
     * cases loadMoreEnd stops further paging.
     */
    override fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokBaseHostBean>?) {
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) mAdapter.setNewData(null)
            mAdapter.isUseEmpty(true)
            mAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1)
                mAdapter.setNewData(list)
            else
                mAdapter.addData(list)
            mAdapter.isUseEmpty(false)
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Returns early when both dates already match mMap, so choosing the same range again sends no
     * request. Otherwise it updates both maps and asks the presenter for the list with true.
     */
    fun setDate(startDate: String, endDate: String) {
        if (mMap["startDate"] == startDate && mMap["endDate"] == endDate) {
            return
        }
        mMap["startDate"] = startDate
        mMap["endDate"] = endDate
        mPresenter.mMap["startDate"] = startDate
        mPresenter.mMap["endDate"] = endDate
        mPresenter.getHostList(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET) {
            // -1 is Activity.RESULT_OK. The dates are applied first so that setCustomText formats
            // the range that is now active.
            if (-1 == resultCode && data != null) {
                val st = data.getStringExtra("startDate") ?: ""
                val et = data.getStringExtra("endDate") ?: ""
                setDate(st, et)
                setCustomText(st, et)

            } else if (view!!.findViewById<RadioButton>(R.id.mRbCustom).text == "自定义") {
                setCustomText("", "")
            }
        }
    }

    /**
     * Builds the custom button's label. With both dates empty, it either returns early, when the
     * custom button is unchecked and shows its default label, or checks the preset whose start
     * date equals mMap's start date and keeps the default label. One date, or two equal dates,
     * gives a single date title. Two different dates give "start - end", and the end drops its
     * year when transYearTitle matches for both.
     */
    private fun setCustomText(st: String, et: String) {
        val text = if (st == et) {
            if (st == "") {
                if (view!!.findViewById<RadioButton>(R.id.mRbCustom).text == "自定义" &&
                    !view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked) {
                    return
                }
                val s = mMap["startDate"] ?: ""
                val e = mMap["endDate"]

                when {
                    // Checking a preset here fires the RadioGroup listener, which calls
                    // setCustomText and setDate again. setDate returns early when the range is
                    // unchanged.
                    s == DateUtils.getDate(-1) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbYesterday).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    s == DateUtils.getDate(-3) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbThreeDays).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false

                    }
                    s == DateUtils.getDate(-7) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbWeek).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    s == DateUtils.getDate(-15) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbHalfMonth).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    s == DateUtils.getDate(-30) -> {
                        view!!.findViewById<RadioButton>(R.id.mRbMonth).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.mRbCustom).isChecked = false
                    }
                    s == "" -> {

                    }
                }
                "自定义"
            } else {
                DateUtils.transDateTitle(st)
            }
        } else {
            if (DateUtils.transYearTitle(st) == DateUtils.transYearTitle(et)) {
                DateUtils.transDateTitle(st) + " - " + DateUtils.transNoYearDateTitle(et)
            } else {
                DateUtils.transDateTitle(st) + " - " + DateUtils.transDateTitle(et)
            }
        }
        view!!.findViewById<RadioButton>(R.id.mRbCustom).text = text
        if (text != "自定义") {
            // A date label is usually longer than the default one, so after 100 ms the strip
            // scrolls to its end to bring the custom button into view.
            AppUtils.runOnUIDelayed({
                view!!.findViewById<HorizontalScrollView>(R.id.mHSv).apply {
                    smoothScrollTo(maxScrollAmount, 0)
                }
            }, 100)
        }
    }

}
