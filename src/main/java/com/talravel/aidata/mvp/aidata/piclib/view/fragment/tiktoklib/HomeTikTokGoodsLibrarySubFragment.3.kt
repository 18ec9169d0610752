package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.widget.IconFontTextView

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
    HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {

    internal lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    private var mRankWindow: PopupWindow? = null
    private var mRecordDateWindow: PopupWindow? = null
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    internal var mTitle = ""

    internal var mMap = hashMapOf<String, String>()
    private var mRecordAdapter = BaseRankAdapter()
    private var mRecordDateList = arrayListOf<String>()

    internal fun processChooseParams(mMap: HashMap<String, String>) {
        // Reads the mMap parameter, not the field of the same name. A missing key stores null.
        mPresenter.mOtherParams["zy_include_time"] = mMap["first_record_type"]
        mPresenter.mOtherParams["zy_statistics_time"] = mMap["sort_date_type"]

        // Only the 热销 and 实时 tabs carry a sort date range.
        if (mTitle == "热销" || mTitle == "实时") {
            mPresenter.mSortStartDate = mMap.getStringValue("sortStartDate")
            mPresenter.mSortEndDate = mMap.getStringValue("sortEndDate")
            // Switches to the hourly query and adapter type 4 only when both bounds are non-empty.
            if (mTitle == "实时" && mPresenter.mSortStartDate != "" && mPresenter.mSortEndDate != "") {
                mPresenter.mQueryType = "GoodsLibraryHour"
                mGoodsAdapter.mType = "4"
            }
        }

        // Amounts and prices are sent to the server multiplied by 100
        if (!mMap["maxPrice"].isNullOrEmpty()) {
            // Values are sent as integers times 100: "12" becomes "1200". A non-numeric value
            // sends "0". The math is Int, so inputs above 21474836 wrap around.
            mPresenter.mMap["maxPrice"] = ((mMap["maxPrice"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["minSaleAmount"].isNullOrEmpty()) {
            mPresenter.mMap["minSaleAmount"] =
                ((mMap["minSaleAmount"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["maxSaleAmount"].isNullOrEmpty()) {
            mPresenter.mMap["maxSaleAmount"] =
                ((mMap["maxSaleAmount"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["minSaleAmountTotal"].isNullOrEmpty()) {
            mPresenter.mMap["minSaleAmountTotal"] =
                ((mMap["minSaleAmountTotal"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["maxSaleAmountTotal"].isNullOrEmpty()) {
            mPresenter.mMap["maxSaleAmountTotal"] =
                ((mMap["maxSaleAmountTotal"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["minPrice"].isNullOrEmpty()) {
            mPresenter.mMap["minPrice"] = ((mMap["minPrice"]?.toIntOrNull() ?: 0) * 100).toString()
        }
    }

    private fun initRecordDateRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mRecordAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRecordAdapter
        mRecordAdapter.setOnItemClickListener { _, _, index ->
            mRecordDateWindow?.dismiss()

            val startDate = mPresenter.mRecordStartDate ?: ""
            val endDate = mPresenter.mRecordEndDate ?: ""

            // Position 6 opens the date picker with request code 216. The filter is not changed
            // here, and the current range is passed as extras.
            if (index == 6) {
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("isTiktok", true)
                intent.putExtra("startDate", startDate)
                intent.putExtra("endDate", endDate)
                activity?.startActivityForResult(intent, 216)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
                return@setOnItemClickListener
            } else {
                // Tapping the preset that is already selected does nothing and skips the reload.
                if (index == mRecordAdapter.mSelectedPosition) {
                    return@setOnItemClickListener
                } else {
                    this.view!!.findViewById<TextView>(R.id.mTvRecordDate).text = mRecordDateList[index]
                    // Every preset range ends yesterday. For example, 近3天 runs from getDate(-3) to
                    // getDate(-1), which is three days without today. A label not listed here
                    // leaves the presenter dates unchanged.
                    when (mRecordDateList[index]) {
                        "不限" -> {
                            mPresenter.mRecordStartDate = ""
                            mPresenter.mRecordEndDate = ""
                            mMap.remove("minFirstRecordDate")
                            mMap.remove("maxFirstRecordDate")
                        }
                        "昨日" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-1)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近3天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-3)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近7天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-7)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近15天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-15)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近30天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-30)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                    }
                    // Runs for every branch, so the map always mirrors the presenter dates before
                    // the reload.
                    mMap["minFirstRecordDate"] = mPresenter.mRecordStartDate
                    mMap["maxFirstRecordDate"] = mPresenter.mRecordEndDate
                    getGoodsData(true, true)
                }
            }
        }
        mRecordAdapter.setNewData(mRecordDateList)
    }

    //选择日期后改变“收录时间”
    fun setRecordDate(startDate: String, endDate: String) {
        // The same range as the current one returns early, which avoids a second reload.
        if (mMap["minFirstRecordDate"] == startDate && mMap["maxFirstRecordDate"] == endDate) {
            return
        }
        mMap["minFirstRecordDate"] = startDate
        mMap["maxFirstRecordDate"] = endDate
        mPresenter.mRecordStartDate = startDate
        mPresenter.mRecordEndDate = endDate

        // These indices must follow the order of mRecordDateList: 0 is unlimited, 1 to 5 are the
        // presets, and 6 is a custom range. The same order is assumed by the click handler, where
        // index 6 is custom.
        var index = 0
        if (startDate == "" && endDate == "") {
            index = 0
        } else if (startDate == DateUtils.getDate(-1) && endDate == DateUtils.getDate(-1)) {
            index = 1
        } else if (startDate == DateUtils.getDate(-3) && endDate == DateUtils.getDate(-1)) {
            index = 2
        } else if (startDate == DateUtils.getDate(-7) && endDate == DateUtils.getDate(-1)) {
            index = 3
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getDate(-1)) {
            index = 4
        } else if (startDate == DateUtils.getDate(-30) && endDate == DateUtils.getDate(-1)) {
            index = 5
        } else {
            index = 6
        }
        when (index) {
            0 -> view!!.findViewById<TextView>(R.id.mTvRecordDate).text = "收录时间"
            // A custom range is shown as start + "至" + end.
            6 -> view!!.findViewById<TextView>(R.id.mTvRecordDate).text = "$startDate" + "至" + endDate
            else -> view!!.findViewById<TextView>(R.id.mTvRecordDate).text =
                mRecordDateList.getOrNull(index) ?: "收录时间"
        }

        getGoodsData(true, true)
    }

    private fun showRankPopWindow() {
        val location = IntArray(2)
        // Pads the popup so its content starts at the list's top edge. The popup is measured from
        // the screen top without the status bar. A list at y=300 with a 72px bar gives 228px of
        // padding.
        view!!.findViewById<SwipeRefreshLayout>(R.id.mSwList).getLocationOnScreen(location)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClRankBg)
            ?.setPadding(
                0,
                location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
                0,
                0
            )
        AnimationUtil.setRankAnimation(
            view!!.findViewById<TextView>(R.id.mTvRank),
            view!!.findViewById<IconFontTextView>(R.id.mIconRankDown),
            true
        )
        // Highlights the entry matching the current rank label. This applies only to the tabs
        // built by initHotGroup.
        if (mTitle == "热销" || mTitle == "实时") {
            mWorkTabTypeAdapter.select(view!!.findViewById<TextView>(R.id.mTvRank).text.toString())
        }
        mRankWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvDataList), Gravity.TOP, 0, 0)
    }

    private fun initRankRv() {
        // The window is built only once, so the 热销/实时 choice of group is fixed at the first call.
        if (mRankWindow == null) {
            // This local view shadows the fragment's view, which is why the dismiss listener uses
            // this.view.
            val view = layoutInflater.inflate(R.layout.layout_tiktok_goods_lib_rank, null)

            mRankWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (mTitle == "热销" || mTitle == "实时") {
                initHotGroup()
            } else {
                initGroup()
            }

            // Every way of closing the window resets the rank arrow animation.
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    this.view!!.findViewById<TextView>(R.id.mTvRank),
                    this.view!!.findViewById<IconFontTextView>(R.id.mIconRankDown),
                    false
                )
            }
            view?.findViewById<ConstraintLayout>(R.id.mClRankBg)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            // Focusable, together with outside-touchable, lets outside taps and the back key
            // dismiss the window.
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

    }



}
