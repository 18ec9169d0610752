package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the gallery filter panels and writes each choice into mParamsMap, which is the map passed
 * in, so the caller sees every change. An empty string means no filter for that key.
 */
class TikTokGalleryChooseManager(
    val mActivity: Activity,
    private var mParamsMap: HashMap<String, String>,
    private val mAvoidResultManager: AvoidResultManager
) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    /**
     * Must be assigned before any init or set function runs, because each one looks up its
     * FilterItemView inside it.
     */
    private lateinit var mContentView: View

    private var mDateAdapter: BaseTypeAdapter? = null

    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null


    /**
     * Builds the field label from the two bounds. Both blank gives "". Only max "100" gives
     * "100以下", only min "100" gives "100以上", and 100 and 200 give "100-200".
     */
    private fun setTodayLikeCount() {
        val min = mParamsMap["minLikeNumToday"]
        val max = mParamsMap["maxLikeNumToday"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() -> if (!max.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(max)}以下")
            }
            max.isNullOrBlank() -> builder.append("${NumberUtils.getNumberWithoutPoint(min)}以上")
            // Equal bounds show one number rather than a range such as "100-100".
            min == max -> builder.append(NumberUtils.getNumberWithoutPoint(min))
            else -> builder.append("${NumberUtils.getNumberWithoutPoint(min)}-${NumberUtils.getNumberWithoutPoint(max)}")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).setValue(builder.toString())
    }

    private fun initTodayLikeData(): List<SaleBean> {
        val list = ArrayList<SaleBean>()

        list.add(SaleBean("", "", "不限"))
        // In each entry the first value is the upper bound and the second the lower bound, as the
        // labels show. An empty value leaves that side open.
        list.add(SaleBean("50", "", "50以下"))
        list.add(SaleBean("100", "50", "50-100"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("500", "200", "200-500"))
        list.add(SaleBean("1000", "500", "500-1000"))
        list.add(SaleBean("5000", "1000", "1000-5000"))
        list.add(SaleBean("", "5000", "5000以上"))

        return list
    }


    /**
     *  初始化是否带货
     */
    private fun initIsVideoGoods() {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // the lookups below search inside that container.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()

        list.add("不限")
        list.add("带货")
        list.add("未带货")

        mIsVideoGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoGoodsAdapter
        mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val strItem = adapter.data[position] as String

            // Tapping the current choice is ignored, so a second tap cannot deselect an option.
            if (strItem == mIsVideoGoodsAdapter?.mTitle) return@setOnItemClickListener

            // The field label stays empty while 不限 is chosen.
            val presell = if (strItem == "不限") "" else strItem

            // 不限 maps to "" (no filter), 带货 to "1" and 未带货 to "0".
            val params = when (list.indexOf(strItem)) {
                0 -> ""
                1 -> "1"
                2 -> "0"
                else -> ""
            }
            mParamsMap["hasSaleGoods"] = params

            mIsVideoGoodsAdapter?.select(strItem)
            setIsVideoText(presell)
        }

        setIsVideoText("")

    }

    private fun setIsVideoText(isVideoGoods: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(isVideoGoods)
    }

    private fun resetIsVideo() {
        // "" is the same value that 不限 writes.
        mParamsMap["hasSaleGoods"] = ""
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }

    private fun initPublishDate() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )

        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(180f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tiktok_gallery_publish_sate))

        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter

        mDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val strItem = adapter.data[position] as String

            // A second tap on the selected preset clears the range. 自定义 is exempt, so it always
            // reopens the picker with the current range.
            if (strItem == mDateAdapter?.mTitle && !TextUtils.equals("自定义", strItem)) {
                resetDate()
                return@setOnItemClickListener
            }

            if (TextUtils.equals("自定义", strItem)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["minPublishTime"])
                intent.putExtra("endDate", mParamsMap["maxPublishTime"])
                intent.putExtra("isContainToday", true)
                intent.putExtra("isTiktok", true)

                mAvoidResultManager.startForResult(intent, 106, PublishDateResultCallback(this))

                // Called right after the launch so the pop animation applies to the picker.
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            } else if (TextUtils.equals("近30天", strItem)) {
                // Every preset except 今天 ends at yesterday.
                mParamsMap["minPublishTime"] = DateUtils.getLastMonthDate()
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("近15天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getDate(-15)
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("近7天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getSevenBeforeDate()
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("近3天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getDate(-3)
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("昨天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getYesterdayDate()
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("今天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getTodayDate()
                mParamsMap["maxPublishTime"] = DateUtils.getTodayDate()
            } else {
                // Any entry not handled above clears the range.
                mParamsMap["minPublishTime"] = ""
                mParamsMap["maxPublishTime"] = ""
            }

            setDateText()
        }

        // Starts with an empty range and an empty label.
        resetDate()

    }

    private fun resetDate() {
        mParamsMap["minPublishTime"] = ""
        mParamsMap["maxPublishTime"] = ""
        setDateText()
    }

    private fun setDateText() {
        val min = mParamsMap["minPublishTime"] ?: ""
        val max = mParamsMap["maxPublishTime"] ?: ""
        val builder = StringBuilder()
        val strItem = when {
            // These checks must match the presets written in the click handler, so a preset range
            // selects its chip again. A range that matches none of them falls to 自定义 and shows
            // "min至max", or a single date when min equals max.
            min == DateUtils.getTodayDate() && max == DateUtils.getTodayDate() -> {
                builder.append("今天")
                "今天"
            }
            min == DateUtils.getYesterdayDate() && max == DateUtils.getYesterdayDate() -> {
                builder.append("昨天")
                "昨天"
            }
            min == DateUtils.getDate(-3) && max == DateUtils.getYesterdayDate() -> {
                builder.append("近3天")
                "近3天"
            }
            min == DateUtils.getSevenBeforeDate() && max == DateUtils.getYesterdayDate() -> {
                builder.append("近7天")
                "近7天"
            }
            min == DateUtils.getDate(-15) && max == DateUtils.getYesterdayDate() -> {
                builder.append("近15天")
                "近15天"
            }
            min == DateUtils.getLastMonthDate() && max == DateUtils.getYesterdayDate() -> {
                builder.append("近30天")
                "近30天"
            }
            min == "" && max == "" -> ""
            else -> {
                if (min == max) {
                    builder.append(min)
                } else {
                    builder.append(min)
                    builder.append("至")
                    builder.append(max)
                }
                "自定义"
            }
        }
        mDateAdapter?.select(strItem)
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(builder.toString())
    }

    /**
     * 初始化监控达人
     */
    private fun initMonitorHostList() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()

        list.add("不限")
        list.add("只看监控达人")
        list.add("不看监控达人")

        mIsMonitorHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorHostAdapter
        mIsMonitorHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val strItem = adapter.data[position] as String

            if (strItem == mIsMonitorHostAdapter?.mTitle) return@setOnItemClickListener

            val params = when (list.indexOf(strItem)) {
                0 -> ""
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            // Runs before isMonitorHost is written, so nothing resetFilterData does to mParamsMap
            // can overwrite the choice made here.
            resetFilterData()

            mParamsMap["isMonitorHost"] = params
            mIsMonitorHostAdapter?.select(strItem)

            mIsMonitorHostAdapter?.select(strItem)
            setMonitorHostText(strItem)
        }
    }
}
