package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager(val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

  private lateinit var mContentView: View

  private var mGoodsDateAdapter: GoodsDateAdapter? = null
  private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
  private var mGoodsLengthAdapter: GoodsDateAdapter? = null
  private var mGoodsAgeAdapter: GoodsDateAdapter? = null

  private var mPresenter: GoodsBaseFilterPresenter? = null
  /**
   * Holds rootCategoryId, yearSeason, length, age, startDate and endDate; an empty string means
   * the filter is unlimited.
   */
  private var mParamsMap = HashMap<String, String>()
  private var mYearSeasonData = ArrayList<String>()
  private var mLengthData = ArrayList<String>()
  private var mAgeData = ArrayList<String>()

  private fun initYearSeason() {
    val inflater = mActivity.layoutInflater
    val contentView = inflater.inflate(R.layout.layout_base_filter_zk,
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))
    // Year-season options load on the first tap only; once the list has items, further taps do
    // nothing.
    mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setOnClickListener {
      if (!mYearSeasonData.isEmpty()) {
        return@setOnClickListener
      }
      // A root category must be chosen first, because the options are fetched per category.
      if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
        ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
        return@setOnClickListener
      }
      // The blank check above ensures the value is non-null here.
      mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
    }
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    mGoodsYearSeaonAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
    mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
      val title = (adapter.data[position] as String)
      // Tapping the current choice returns early, so no redraw or text update happens.
      if (title == mParamsMap["yearSeason"]) {
        return@setOnItemClickListener
      }
      // The "不限" option is stored as an empty value rather than its label.
      mParamsMap["yearSeason"] = if (title == "不限") {
        ""
      } else {
        title
      }
      mGoodsYearSeaonAdapter?.select(title)
      mGoodsYearSeaonAdapter?.notifyDataSetChanged()
      setYearSeasonText()
    }
    // An empty id is passed when no category has been chosen yet.
    initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
  }

  private fun initLength() {
    val inflater = mActivity.layoutInflater
    val contentView = inflater.inflate(R.layout.layout_base_filter_zk,
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
    initLengthData()
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    mGoodsLengthAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mLengthData)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
    mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, position ->
      val title = (adapter.data[position] as String)
      if (title == mParamsMap["length"]) {
        return@setOnItemClickListener
      }
      mParamsMap["length"] = if (title == "不限") {
        ""
      } else {
        title
      }
      mGoodsLengthAdapter?.select(title)
      mGoodsLengthAdapter?.notifyDataSetChanged()
      setLengthText()
    }
  }

  private fun initAge() {
    val inflater = mActivity.layoutInflater
    val contentView = inflater.inflate(R.layout.layout_base_filter_zk,
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))
    // Age options load on the first tap only, and they also need a root category.
    mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setOnClickListener {
      if (!mAgeData.isEmpty()) {
        return@setOnClickListener
      }
      if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
        ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
        return@setOnClickListener
      }
      mPresenter?.getAgeData(mParamsMap["rootCategoryId"]!!)
    }
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    mGoodsAgeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mAgeData)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsAgeAdapter
    mGoodsAgeAdapter?.setOnItemClickListener { adapter, _, position ->
      val title = (adapter.data[position] as String)
      // This compares against the adapter's selected title rather than the map entry.
      if (title == mGoodsAgeAdapter?.mTitle) {
        return@setOnItemClickListener
      }
      mParamsMap["age"] = if (title == "不限") {
        ""
      } else {
        title
      }
      mGoodsAgeAdapter?.select(title)
      mGoodsAgeAdapter?.notifyDataSetChanged()
      setAgeText()
    }
  }

  private fun initDate() {
    val inflater = mActivity.layoutInflater
    val contentView: View = inflater.inflate(R.layout.layout_one_line_filter,
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
    (contentView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams).height =
        AppUtils.dp2px(144f)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    val dates = ArrayList<String>()
    // The order of this array must match the position checks below: 0 is the last seven days, 1 is
    // fifteen days back, 2 is last month and 3 is the custom picker.
    dates.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
    mGoodsDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, dates)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
    mGoodsDateAdapter?.setOnItemClickListener { _, _, position ->
      if (dates[position] == mGoodsDateAdapter?.mTitle && position != 2) {
        resetDate()
        return@setOnItemClickListener
      }
      // Position 3 opens the custom date picker; the others set a preset range ending yesterday
      if (position == 3) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
        val intent = Intent(mActivity, DatePickerActivity::class.java)
        intent.putExtra("startDate", mParamsMap["startDate"])
        intent.putExtra("endDate", mParamsMap["endDate"])
        // The chosen dates come back to the host activity's onActivityResult under request code
        // 200, so this manager's map is not updated here.
        mActivity.startActivityForResult(intent, 200)
        mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
      } else {
        if (position == 2) {
          mParamsMap["startDate"] = DateUtils.getLastMonthDate()
          mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else if (position == 1) {
          mParamsMap["startDate"] = DateUtils.getDate(-15)
          mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else {
          mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
          mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        }
      }
      setDateText()
    }
    // This shows the initial label from whatever dates are already in the map.
    setDateText()
  }

  private fun showView() {
    // The view slides up from one full height of itself below its place to its final position.
    val translateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1.0f,
        Animation.RELATIVE_TO_SELF, 0f)
    translateAnimation.duration = 500
    // The view is made visible before the animation starts so the slide can be seen.
    mContentView.visibility = View.VISIBLE
    translateAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }
    })
    mContentView.startAnimation(translateAnimation)
  }

}
