/*
 * Drives a full-screen sheet of host search filters. Each collapsible FilterItemView gets a list,
 * a grid or a pair of min/max boxes inflated into its content area, and every pick writes request
 * parameters into one shared string map. The constructor attaches the presenter, builds the
 * blurred backdrop, the controls and the accordion listeners in a fixed order, requests the area
 * and MCN lists, then slides the sheet in. Presenter callbacks fill the area and MCN lists. show()
 * reloads a saved map into every control with the text watchers detached. The right button hides
 * the sheet and passes the map to the callback; the left button resets every filter.
 */
package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MCNFilterAdapter
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.ViewGroup
import android.widget.TextView
import com.talravel.aidata.common.widget.NesRecyclerView
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton

import android.widget.ScrollView
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

/**达人库--搜索*/
@SuppressLint("SetTextI18n")
class TiktokLibHostChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (HashMap<String, String>) -> Unit
) : TiktokBaseManagerImpl,
    TiktokBaseManagerContract.View {

    /**
     * Current filter state, keyed by request parameter names such as fansLower, province or mcnId.
     * Every click handler, text watcher and reset writes here, and the set*Text methods read it
     * back to build row labels. The same map object is handed to mFunction on confirm. show()
     * replaces it with a fresh map, so a map given to an earlier callback is not written by later
     * sessions.
     */
    private var mParamsMap = HashMap<String,String>()
    /**
     * Receives mParamsMap when the right button is confirmed. It is set in the constructor and
     * replaced on every show(), so the most recent caller gets the result.
     */
    private var mFunction: (HashMap<String, String>) -> Unit
    /**
     * Serves as inflater source and adapter context for every filter body, and supplies the window
     * that initRootView snapshots for the blurred backdrop.
     */
    private val mActivity: Activity
    /**
     * Root of the sheet. It is lateinit and only assigned in onViewCreate, so any code that reads
     * it, including addStatusListener, showView and every set*Text method, must run after that
     * call in init.
     */
    private lateinit var mContentView: View
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Flat area/province pairs. showFromAreaListSuccess appends to it and keeps a 不限 placeholder
     * at index 0; onFromAreaSuc replaces its contents only when the new list is non-empty.
     */
    private val mAreaBean = ArrayList<TiktokFromAreaBean>()
    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null
    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? = null
    private var mIsMCNAdapter: MCNFilterAdapter? = null
    /**
     * Blurred snapshot of the activity window shown behind the sheet. dismiss() recycles it after
     * clearing the ImageView that displays it.
     */
    private var mBlur: Bitmap? = null
    //价格
    private var mPriceAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    //关联店铺数
    private var mRelateShopNumAdapter: GoodsSaleCountAdapter? = null
    private var mRelateShopNumData: ArrayList<SaleBean>? = null
    //关联品类数
    private var mRelateCategoryNumAdapter: GoodsSaleCountAdapter? = null
    /**
     * Each watcher carries the type code that afterTextChanged dispatches on: 3 and 4 feed
     * savePrice, 5 and 6 feed saveRelateShopNum, 7 and 8 feed saveRelateCategoryNum. show()
     * removes and re-adds these exact instances, so they have to stay fields; a new instance could
     * not be removed later.
     */
    private var mPriceMinTextListener: TextChangedListener = TextChangedListener(3)
    private var mPriceMaxTextListener: TextChangedListener = TextChangedListener(4)
    private var mRelateShopNumMinTextListener: TextChangedListener = TextChangedListener(5)
    private var mRelateShopNumMaxTextListener: TextChangedListener = TextChangedListener(6)
    private var mRelateCategoryNumMinTextListener: TextChangedListener? = TextChangedListener(7)
    private var mRelateCategoryNumMaxTextListener: TextChangedListener? = TextChangedListener(8)
    private var mRelateCategoryNumData: ArrayList<SaleBean>? = null
    private var mLivesNumData: ArrayList<PriceBean>? = null
    private var mLivesNumAdapter: BaseTypeAdapter? = null
    ///直播销量
    private var mLiveSaleVolumeData: ArrayList<PriceBean>? = null
    private var mLiveSaleVolumeAdapter: BaseTypeAdapter? = null
    ///直播销售额
    private var mLiveSaleAmountAdapter: BaseTypeAdapter? = null
    private var mLiveSaleAmountData: ArrayList<PriceBean>? = null
    /**
     * Codes 1 and 2 route the fan count boxes to saveSaleCount; show() detaches and reattaches
     * this pair like the others.
     */
    private var mSaleCountMinTextListener:TextChangedListener?=TextChangedListener(1)
    private var mSaleCountMaxTextListener:TextChangedListener?=TextChangedListener(2)
    private var mFansCount:List<SaleBean>?=null
    private var mFansCountAdapter: GoodsSaleCountAdapter?=null
    private var mFansFromAreaAdapter: FromAreaAdapter? = null
    private var mIsNewsHostAdapter: BaseTypeAdapter? = null
    private var mShopWindowAdapter: BaseTypeAdapter? = null
    /**
     * Shown and hidden by showLoading and hideLoading while the presenter requests run.
     */
    private var mViewLoading: View? = null
    //是否店播号
    private var mIsShopHostAdapter: BaseTypeAdapter? = null
    //是否知意推荐
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    //性别
    private var mHostGenderAdapter: BaseTypeAdapter? = null
    //粉丝性别
    private var mFansGenderAdapter: BaseTypeAdapter? = null
    /**
     * 粉丝年龄分布
     */
    private var mFansAgeAdapter: BaseTypeAdapter? = null
    /**
     * 是否品牌官方
     */
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null
    /**
     * 是否低粉热销
     */
    private var mLowFansHotSaleAdapter: BaseTypeAdapter? = null
    /**
     * 是否低粉爆赞
     */
    private var mLowFansHotLikeAdapter: BaseTypeAdapter? = null
    //筛选项，key 为 collapseOtherItem 使用的序号（1 ~ 25）
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * The order matters. The presenter is attached first, initRootView fills mFiItems from the
     * passed view, onViewCreate sets mContentView and inflates every filter body, and only then
     * can the accordion listeners be added and the data requests start.
     */
    init {
        mFunction = function
        mActivity = activity
        // Entries are copied one by one, so later edits to mParamsMap never write into the map the
        // caller passed in; a null map leaves the filter state empty.
        paramsMap?.forEach { (t, u) ->
            mParamsMap[t] = u
        }
        initPresenter()
        // Works from the view argument, not mContentView, because mContentView is not assigned
        // until the next call.
        initRootView(view)
        // Assigns mContentView and creates every adapter; addStatusListener and showView below
        // read mContentView and would fail on the lateinit field if called earlier.
        onViewCreate(view)
        addStatusListener()
        // The area and MCN requests are sent only after the adapters exist, so their success
        // callbacks always have an adapter to fill.
        mPresenter?.getFromAreaList()
        mPresenter?.getMCNList()
        showView()
    }

    /**
     * Passes straight through to the inherited behaviour and adds nothing of its own.
     */
    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        super.showCoopBrandList(list)
    }

    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        super.showCoopShopList(list)
    }

    /**
     * Fills the host area first-level list from the presenter result. The first area becomes both
     * the displayed value and the regionFirst parameter, and each entry is also copied into
     * mAreaBean as an area/province pair. An empty or null list changes nothing.
     */
    override fun showFromAreaListSuccess(list: List<TiktokFromAreaBean>) {
        super.showFromAreaListSuccess(list)
        if (!list.isNullOrEmpty()) {
            // A missing area name falls back to an empty string here and in regionFirst, so
            // neither ends up holding null.
            val area = list[0].area ?: ""
            mContentView.findViewById<FilterItemView>(R.id.mFiHostArea)
                .setValue(area, false)
            mParamsMap["regionFirst"] = list[0].area ?: ""
            mHostAreaFirstAdapter?.data?.clear()
            mHostAreaSecondAdapter?.data?.clear()
            val firstList = ArrayList<String>()
            list.forEach {
                val title = it.area ?: ""
                firstList.add(title)
                mAreaBean.add(TiktokFromAreaBean().apply {
                    area = it.area
                    province = it.province
                })
            }
            // 不限 is put in front only after the loop, so it becomes index 0 of the adapter data
            // without being one of the areas read from the list. Example: areas [A, B] become [不限,
            // A, B], and 不限 is then selected.
            firstList.add(0, "不限")
            mHostAreaFirstAdapter?.setNewData(firstList)
            mHostAreaFirstAdapter?.select(firstList[0])
            // Position 0 is forced only when no second-level region is stored, so a saved
            // regionSecond keeps whatever choice the adapter already holds.
            if (mParamsMap["regionSecond"].isNullOrBlank())
                mHostAreaFirstAdapter?.setChoosePosition(0)

            // The placeholder is added only when absent, so a repeated callback does not stack
            // more than one 不限 entry at the front of mAreaBean.
            val bean = mAreaBean.find { temp -> temp.area == "不限" }
            if (bean == null) {
                mAreaBean.add(0, TiktokFromAreaBean().apply {
                    area = "不限"
                })
            }
        }
    }

    /**
     * Puts the MCN list into the MCN adapter and into the item's key/value map, then replays a tap
     * on the first entry so the map and label follow the same path as a user click. A null or
     * empty list changes nothing.
     */
    override fun showMCNListSuccess(list: List<MCNBean>?, initPosition: Int?) {
        super.showMCNListSuccess(list, initPosition)
        if (!list.isNullOrEmpty()) {
            mIsMCNAdapter?.setNewData(list)

            // Each name is used both as key and as display value in the item's map.
            val titleArray = Array(list.size) { index ->
                list[index].name
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMCN)
                .setKVMap(titleArray, titleArray, false)
            // Calls the click handler set in initIsMCN directly, with a null item view; that
            // handler ignores the view. If the first entry's id already equals the adapter's
            // selected id, the handler returns without touching the map.
            mIsMCNAdapter?.onItemClickListener?.onItemClick(mIsMCNAdapter, null, 0)
        }
    }

    private fun resetFanAge() {
        mParamsMap["fansAge"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge)
            .setValue("不限")
    }

    /**
     * Removes the key, whereas tapping 不限 in initFansGender stores an empty string; show() turns
     * both into an empty label.
     */
    private fun resetFansGender() {
        mParamsMap.remove("fansGenderName")
        mFansGenderAdapter?.select("")
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender)
            .setValue("不限")
    }

    private var mVideoNumData: ArrayList<PriceBean>? = null
    /**
     * Video count presets. Each entry gives the upper bound, then the lower bound, then the label
     * shown in the list; an empty bound leaves that side open, and the first entry, with both
     * empty, stands for no limit.
     */
    private fun initVideoData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("5000", "", "5000以下"))
        list.add(PriceBean("10000", "5000", "5000-1万"))
        list.add(PriceBean("50000", "10000", "1万-5万"))
        list.add(PriceBean("100000", "50000", "5万-10万"))
        list.add(PriceBean("500000", "100000", "10万-50万"))
        list.add(PriceBean("1000000", "500000", "50万-100万"))
        list.add(PriceBean("", "1000000", "100万以上"))
        return list
    }

    private var mVideoNumAdapter: BaseTypeAdapter? = null
    /**
     * Inflates the shared single-column list layout into the video count item. A tapped position
     * is mapped back into mVideoNumData, so the label list and the data list must keep the same
     * length and order.
     */
    private fun initVideoNum() {
        mVideoNumData = initVideoData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiVideoNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mVideoNumData?.forEach {
            list.add(it.title)
        }
        mVideoNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mVideoNumAdapter
        // Starts with no row highlighted; show() later reapplies the saved range through
        // setVideoNumText.
        mVideoNumAdapter?.select("")
        mVideoNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mVideoNumData!![position]
            // Tapping the range already stored does nothing. After a reset both keys hold empty
            // strings, so tapping 不限 then matches and is ignored. If the keys were never set, null
            // differs from the empty bounds and the tap goes through.
            if (bean.minPrice == mParamsMap["videoNumMin"] && bean.maxPrice == mParamsMap["videoNumMax"])
                return@setOnItemClickListener

            // Both bounds are written on every tap, so a preset never keeps a stale bound from the
            // previous choice; a missing bound is stored as an empty string.
            mParamsMap["videoNumMin"] = bean.minPrice ?: ""
            mParamsMap["videoNumMax"] = bean.maxPrice ?: ""
            mVideoNumAdapter?.select(list[position])
            setVideoNumText()
        }
    }

    /**
     * Builds the row label from the stored bounds. Only a min gives min以上; only a max gives max以下;
     * equal bounds give one number; otherwise it gives min-max; with neither set the label is
     * empty. Each number passes through NumberUtils.getNumberWithoutPoint. Example: min empty and
     * max 5000 give the formatted 5000 followed by 以下. The same text goes to select, which is also
     * passed row titles on click.
     */
    private fun setVideoNumText() {
        val min = mParamsMap["videoNumMin"]
        val max = mParamsMap["videoNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mVideoNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiVideoNum).setValue(builder.toString())
    }

    private fun resetVideoCommentsNum() {
        mParamsMap["videoCommentsNumMin"] = ""
        mParamsMap["videoCommentsNumMax"] = ""
        setVideoCommentsNumText()
    }

    private var mVideoCommentsNumData: ArrayList<PriceBean>? = null
    private fun initVideoCommentsData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("1", "", "1以下"))
        list.add(PriceBean("5", "1", "1-5"))
        list.add(PriceBean("50", "5", "5-50"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("500", "100", "100-500"))
        list.add(PriceBean("1000", "500", "500-1000"))
        list.add(PriceBean("", "1000", "1000以上"))
        return list
    }

    private var mCommentsNumAdapter: BaseTypeAdapter? = null
    private fun initVideoCommentsNum() {
        mVideoCommentsNumData = initVideoCommentsData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiCommentsNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mVideoCommentsNumData?.forEach {
            list.add(it.title)
        }
        mCommentsNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCommentsNumAdapter
        mCommentsNumAdapter?.select("")
        mCommentsNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mVideoCommentsNumData!![position]
            if (bean.minPrice == mParamsMap["videoCommentsNumMin"] && bean.maxPrice == mParamsMap["videoCommentsNumMax"])
                return@setOnItemClickListener

            mParamsMap["videoCommentsNumMin"] = bean.minPrice ?: ""
            mParamsMap["videoCommentsNumMax"] = bean.maxPrice ?: ""
            mCommentsNumAdapter?.select(list[position])
            setVideoCommentsNumText()
        }
    }

    private fun setVideoCommentsNumText() {
        val min = mParamsMap["videoCommentsNumMin"]
        val max = mParamsMap["videoCommentsNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mCommentsNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentsNum)
            .setValue(builder.toString())
    }

    private fun resetForwardNum() {
        mParamsMap["forwardNumMin"] = ""
        mParamsMap["forwardNumMax"] = ""
        setForwardNumText()
    }

    private var mForwardNumData: ArrayList<PriceBean>? = null
    /**
     * Forward count presets in the same upper, lower, label order, from 1以下 up to the open-ended
     * 1000以上.
     */
    private fun initForwardData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("1", "", "1以下"))
        list.add(PriceBean("5", "1", "1-5"))
        list.add(PriceBean("50", "5", "5-50"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("500", "100", "100-500"))
        list.add(PriceBean("1000", "500", "500-1000"))
        list.add(PriceBean("", "1000", "1000以上"))
        return list
    }

    private var mForwardNumAdapter: BaseTypeAdapter? = null
    /**
     * Same pattern as initVideoNum, writing forwardNumMin and forwardNumMax; the left button
     * clears this item through resetForwardNumText.
     */
    private fun initForwardNum() {
        mForwardNumData = initForwardData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiForwardNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mForwardNumData?.forEach {
            list.add(it.title)
        }
        mForwardNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mForwardNumAdapter
        mForwardNumAdapter?.select("")
        mForwardNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mForwardNumData!![position]
            // A repeat tap on the stored range is ignored, exactly as in the video count list.
            if (bean.minPrice == mParamsMap["forwardNumMin"] && bean.maxPrice == mParamsMap["forwardNumMax"])
                return@setOnItemClickListener

            mParamsMap["forwardNumMin"] = bean.minPrice ?: ""
            mParamsMap["forwardNumMax"] = bean.maxPrice ?: ""
            mForwardNumAdapter?.select(list[position])
            setForwardNumText()
        }
    }

    /**
     * Same label rules as setVideoNumText. Example: min 50 and max 100 give the two formatted
     * numbers joined by a dash, and a min of 1000 alone gives the formatted 1000 followed by 以上.
     */
    private fun setForwardNumText() {
        val min = mParamsMap["forwardNumMin"]
        val max = mParamsMap["forwardNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mForwardNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardNum)
            .setValue(builder.toString())
    }

    /**
     * Empties both score bounds and rebuilds the label, which then reads empty and clears the
     * highlight.
     */
    private fun resetHostScore() {
        mParamsMap["minScore"] = ""
        mParamsMap["maxScore"] = ""
        setHostScoreText()
    }

    private var mHostScoreData: ArrayList<PriceBean>? = null
    /**
     * Score presets. The decimal strings are kept exactly as written because setHostScoreText
     * prints them raw. There is no open top range; the last preset ends at 5.0.
     */
    private fun initHostScoreData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("4.0", "", "4.0及以下"))
        list.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        list.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        list.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        list.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        list.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return list
    }

    private var mHostScoreAdapter: BaseTypeAdapter? = null
    /**
     * Unlike most of the single lists, no initial select("") is made here; the first highlight
     * comes from setHostScoreText when show() runs.
     */
    private fun initHostScore() {
        mHostScoreData = initHostScoreData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiHostScore
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mHostScoreData?.forEach {
            list.add(it.title)
        }
        mHostScoreAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostScoreAdapter
        mHostScoreAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mHostScoreData!![position]
            // The same range tapped twice is ignored; otherwise both score keys are replaced
            // together.
            if (bean.minPrice == mParamsMap["minScore"] && bean.maxPrice == mParamsMap["maxScore"])
                return@setOnItemClickListener

            mParamsMap["minScore"] = bean.minPrice ?: ""
            mParamsMap["maxScore"] = bean.maxPrice ?: ""
            mHostScoreAdapter?.select(list[position])
            setHostScoreText()
        }
    }

    /**
     * Prints the raw strings instead of going through NumberUtils, so the label reproduces the
     * preset titles exactly. Example: min 4.2 and max 4.4 give 4.2-4.4, equal to a title, so that
     * row is highlighted. Max 4.0 alone gives 4.0及以下, matching the second row. A min with no max
     * gives min以上, which no preset carries.
     */
    private fun setHostScoreText() {
        val min = mParamsMap["minScore"]
        val max = mParamsMap["maxScore"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(min)
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(max)
                    builder.append("及以下")
                }
            }
            min == max -> {
                builder.append(min)
            }
            else -> {
                builder.append(min)
                builder.append("-")
                builder.append(max)
            }
        }
        mHostScoreAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).setValue(builder.toString())
    }

    /**
     * Left-button reset for the like count: both keys become empty strings, and setLikeNumText
     * then empties the label and the highlight.
     */
    private fun resetLikeNumText() {
        mParamsMap["likeNumMin"] = ""
        mParamsMap["likeNumMax"] = ""
        setLikeNumText()
    }

    private var mLikeNumData: ArrayList<PriceBean>? = null
    /**
     * Like count presets in the upper, lower, label order, from 5000以下 to the open-ended 100万以上.
     */
    private fun initLikeData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("5000", "", "5000以下"))
        list.add(PriceBean("10000", "5000", "5000-1万"))
        list.add(PriceBean("50000", "10000", "1万-5万"))
        list.add(PriceBean("100000", "50000", "5万-10万"))
        list.add(PriceBean("500000", "100000", "10万-50万"))
        list.add(PriceBean("1000000", "500000", "50万-100万"))
        list.add(PriceBean("", "1000000", "100万以上"))
        return list
    }

    private var mLikeNumAdapter: BaseTypeAdapter? = null
    /**
     * Same list pattern as initVideoNum, writing likeNumMin and likeNumMax.
     */
    private fun initLikeNum() {
        mLikeNumData = initLikeData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiLikeNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mLikeNumData?.forEach {
            list.add(it.title)
        }
        mLikeNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLikeNumAdapter
        mLikeNumAdapter?.select("")
        mLikeNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mLikeNumData!![position]
            if (bean.minPrice == mParamsMap["likeNumMin"] && bean.maxPrice == mParamsMap["likeNumMax"])
                return@setOnItemClickListener

            mParamsMap["likeNumMin"] = bean.minPrice ?: ""
            mParamsMap["likeNumMax"] = bean.maxPrice ?: ""
            mLikeNumAdapter?.select(list[position])
            setLikeNumText()
        }
    }

    /**
     * Same label rules as setVideoNumText. Example: min 10000 and max 50000 give the two formatted
     * values joined by a dash.
     */
    private fun setLikeNumText() {
        val min = mParamsMap["likeNumMin"]
        val max = mParamsMap["likeNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mLikeNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeNum).setValue(builder.toString())
    }

    /**
     * Price presets. The ¥ sign lives in the labels, and setPriceText adds it again when it builds
     * the row label.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "¥50以下"))
        list.add(PriceBean("100", "50", "¥50-100"))
        list.add(PriceBean("200", "100", "¥100-200"))
        list.add(PriceBean("300", "200", "¥200-300"))
        list.add(PriceBean("500", "300", "¥300-500"))
        list.add(PriceBean("1000", "500", "¥500-1000"))
        list.add(PriceBean("1500", "1000", "¥1000-1500"))
        list.add(PriceBean("", "1500", "¥1500以上"))
        return list
    }

    /**
     * Inflates a preset list plus min/max boxes into the price item. Typing goes through
     * mPriceMinTextListener and mPriceMaxTextListener into savePrice, while tapping a preset
     * writes pricePerCustMin and pricePerCustMax directly.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxPrice).hint = "最高"
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = LinearLayoutManager(mActivity)
        val datas = ArrayList<String>()
        mPriceData?.forEach { bean ->
            datas.add(bean.title)
        }
        mPriceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mPriceAdapter
        mPriceAdapter?.select("")
        mPriceAdapter?.setOnItemClickListener { _, _, position ->
            val item = mPriceData!![position]
            // Ignores a tap on the range already stored, so the boxes are not cleared for nothing.
            if (item.minPrice == mParamsMap["pricePerCustMin"]&&item.maxPrice==mParamsMap["pricePerCustMax"]){
                return@setOnItemClickListener
            }
            // The boxes are cleared before the map is written. Clearing fires the watchers, which
            // call savePrice with two nulls and blank both keys. Writing the preset afterwards
            // lets it survive; in the other order the watchers would erase it.
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["pricePerCustMin"] = item.minPrice ?: ""
            mParamsMap["pricePerCustMax"] = item.maxPrice ?: ""
            mPriceAdapter?.select(datas[position])
            setPriceText()
        }
    }

    /**
     * Example: min 100 and max 200 give ¥, the formatted 100, a dash and the formatted 200. Only a
     * min gives ¥min以上, only a max gives ¥max以下, equal bounds give a single ¥value, and no bounds
     * give an empty label.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["pricePerCustMin"]
        val maxPrice = mParamsMap["pricePerCustMax"]
        val value = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                value.append("¥" + NumberUtils.getNumberWithoutPoint(minPrice))
            } else {
                value.append("¥" + NumberUtils.getNumberWithoutPoint(minPrice))
                value.append("-")
                value.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        } else if (!minPrice.isNullOrBlank()) {
            value.append("¥" + NumberUtils.getNumberWithoutPoint(minPrice))
            value.append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            value.append("¥" + NumberUtils.getNumberWithoutPoint(maxPrice))
            value.append("以下")
        }
        mPriceAdapter?.select(value.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(value.toString())
    }

    /**
     * Clearing the boxes already runs savePrice with two nulls through the watchers. The explicit
     * writes after it keep the empty state even when the watchers are not attached.
     */
    private fun resetPriceText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).setText("")
        mParamsMap["pricePerCustMin"] = ""
        mParamsMap["pricePerCustMax"] = ""
        mPriceAdapter?.select("")
        setPriceText()
    }

    /**
     * Relate shop count presets in the upper, lower, label order. There is no open top range; the
     * last preset ends at 300.
     */
    private fun initRelateShopData(): ArrayList<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("10", "", "10家以下"))
        list.add(SaleBean("50", "10", "10-50家"))
        list.add(SaleBean("100", "50", "50-100家"))
        list.add(SaleBean("150", "100", "100-150家"))
        list.add(SaleBean("200", "150", "150-200家"))
        list.add(SaleBean("300", "200", "200-300家"))
        return list
    }

    /**
     * Same structure as initPrice, but the presets sit in a 3-column grid whose height is pinned
     * to 150dp. The grid adapter highlights by a min/max pair instead of by label text.
     */
    private fun initRelateShopNum() {
        mRelateShopNumData = initRelateShopData()
        val view =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateShopNumMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateShopNumMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        // The cast assumes the RecyclerView sits directly in a ConstraintLayout inside
        // layout_goods_sale_count.
        val params = view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(150F)
        mRelateShopNumAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mRelateShopNumData)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mRelateShopNumAdapter
        mRelateShopNumAdapter?.setOnItemClickListener { _, _, position ->
            val item = mRelateShopNumData!![position]
            if (item.minSale == mParamsMap["coopShopNumMin"]&&item.maxSale==mParamsMap["coopShopNumMax"]){
                return@setOnItemClickListener
            }
            // Clearing the boxes first lets their watchers blank the keys before the preset is
            // stored, the same ordering as in initPrice.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["coopShopNumMin"] = item.minSale ?: ""
            mParamsMap["coopShopNumMax"] = item.maxSale ?: ""
            mRelateShopNumAdapter?.select(item.minSale ?: "", item.maxSale ?: "")
            setRelateShopNumText()
        }
    }

    /**
     * Labels use 家 as the unit. Example: min 10 and max 50 give 10-50家, only a min gives min家以上,
     * only a max gives max家以下. The raw, possibly null, bounds go to the grid so it can match a
     * preset pair.
     */
    private fun setRelateShopNumText() {
        val minSale = mParamsMap["coopShopNumMin"]
        val maxSale = mParamsMap["coopShopNumMax"]
        val value = StringBuilder()
        if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                value.append(NumberUtils.getNumberWithoutPoint(minSale))
                value.append("家")
            } else {
                value.append(NumberUtils.getNumberWithoutPoint(minSale))
                value.append("-")
                value.append(NumberUtils.getNumberWithoutPoint(maxSale))
                value.append("家")
            }
        } else if (!minSale.isNullOrBlank()) {
            value.append(NumberUtils.getNumberWithoutPoint(minSale))
            value.append("家以上")
        } else if (!maxSale.isNullOrBlank()) {
            value.append(NumberUtils.getNumberWithoutPoint(maxSale))
            value.append("家以下")
        }
        mRelateShopNumAdapter?.select(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).setValue(value.toString())
    }

    /**
     * Empties both boxes and keys; setRelateShopNumText then shows an empty label and passes two
     * empty bounds to the grid.
     */
    private fun resetRelateShopNumText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        mParamsMap["coopShopNumMin"] = ""
        mParamsMap["coopShopNumMax"] = ""
        mRelateShopNumAdapter?.select("", "")
        setRelateShopNumText()
    }

    /**
     * Relate category presets in the upper, lower, label order, from 3种以下 to 7-9种.
     */
    private fun initRelateCategoryData(): ArrayList<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("3", "", "3种以下"))
        list.add(SaleBean("5", "3", "3-5种"))
        list.add(SaleBean("7", "5", "5-7种"))
        list.add(SaleBean("9", "7", "7-9种"))
        return list
    }

    /**
     * Same reset sequence as resetRelateShopNumText, for the category keys.
     */
    private fun resetRelateCategoryNumText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        mParamsMap["coopCateNumMin"] = ""
        mParamsMap["coopCateNumMax"] = ""
        mRelateCategoryNumAdapter?.select("", "")
        setRelateCategoryNumText()
    }

    /**
     * Mirrors initRelateShopNum for the category count: a 3-column grid pinned to 150dp, plus
     * boxes wired to watcher codes 7 and 8.
     */
    private fun initRelateCategoryNum() {
        mRelateCategoryNumData = initRelateCategoryData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        content.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        content.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateCategoryNumMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateCategoryNumMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        val layoutParams = content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).run {
            height = AppUtils.dp2px(150F)
        }
        mRelateCategoryNumAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mRelateCategoryNumData)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mRelateCategoryNumAdapter
        mRelateCategoryNumAdapter?.setOnItemClickListener { _, _, position ->
            val saleBean = mRelateCategoryNumData!![position]
            if (saleBean.minSale == mParamsMap["coopCateNumMin"] && saleBean.maxSale == mParamsMap["coopCateNumMax"]) {
                return@setOnItemClickListener
            } else {
                // The boxes are cleared before the keys are written, so the watcher writes cannot
                // overwrite the chosen preset.
                content.findViewById<EditText>(R.id.etMinSale).setText("")
                content.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["coopCateNumMin"] = saleBean.minSale ?: ""
                mParamsMap["coopCateNumMax"] = saleBean.maxSale ?: ""
                mRelateCategoryNumAdapter?.select(saleBean.minSale ?: "", saleBean.maxSale ?: "")
                setRelateCategoryNumText()
            }
        }
    }

    /**
     * Labels use 种 as the unit. Example: min 3 and max 5 give 3-5种, and a max of 3 alone gives
     * 3种以下.
     */
    private fun setRelateCategoryNumText() {
        val minPrice = mParamsMap["coopCateNumMin"]
        val maxPrice = mParamsMap["coopCateNumMax"]
        val name = StringBuilder()

        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank())  {
            if (minPrice == maxPrice) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("种")
            } else {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("-")
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                name.append("种")
            }
        } else {
            if (!minPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("种以上")
            } else if (!maxPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                name.append("种以下")
            }
        }
        mRelateCategoryNumAdapter?.select(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).setValue(name.toString())
    }

    /**
     * Live session count presets in the upper, lower, label order, from 20以下 to the open-ended
     * 100以上.
     */
    private fun initLivesNumData(): ArrayList<PriceBean> {
        val saleCountData = ArrayList<PriceBean>()
        saleCountData.add(PriceBean("", "", "不限"))
        saleCountData.add(PriceBean("20", "", "20以下"))
        saleCountData.add(PriceBean("50", "20", "20-50"))
        saleCountData.add(PriceBean("100", "50", "50-100"))
        saleCountData.add(PriceBean("", "100", "100以上"))
        return saleCountData
    }

    /**
     * Both keys become empty strings, and the label rebuilds to empty.
     */
    private fun resetLivesNumText() {
        mParamsMap["liveNumMin"] = ""
        mParamsMap["liveNumMax"] = ""
        mLivesNumAdapter?.select("")
        setLivesNumText()
    }

    /**
     * Single-column list writing liveNumMin and liveNumMax; a tap on the stored range is ignored.
     */
    private fun initLivesNum() {
        mLivesNumData = initLivesNumData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiLivesNum).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val title = ArrayList<String>()
        mLivesNumData?.forEach { title.add(it.title) }
        mLivesNumAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, title)
        content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLivesNumAdapter
        mLivesNumAdapter?.select("")
        mLivesNumAdapter?.setOnItemClickListener { _, _, position ->
            val saleCount = mLivesNumData!![position]
            if (saleCount.minPrice == mParamsMap["liveNumMin"] && saleCount.maxPrice == mParamsMap["liveNumMax"]) {
                return@setOnItemClickListener
            } else {
                mParamsMap["liveNumMin"] = saleCount.minPrice ?: ""
                mParamsMap["liveNumMax"] = saleCount.maxPrice ?: ""
                mLivesNumAdapter?.select(title[position])
                setLivesNumText()
            }
        }
    }

    /**
     * Same label rules as setVideoNumText. Example: min 20 and max 50 give the formatted 20-50.
     */
    private fun setLivesNumText() {
        val minPrice = mParamsMap["liveNumMin"]
        val maxPrice = mParamsMap["liveNumMax"]
        val name = StringBuilder()

        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank() ) {
            if (minPrice == maxPrice) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
            } else {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("-")
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        } else {
            if (!minPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                name.append("以下")
            }
        }
        mLivesNumAdapter?.select(name.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLivesNum).setValue(name.toString())
    }

    /**
     * Comment count presets in the upper, lower, label order. initCommentsNum stores them in
     * mVideoCommentsNumData, the field its click handler indexes.
     */
    private fun initCommentsNumData(): ArrayList<PriceBean> {
        val commentCountData = ArrayList<PriceBean>()
        commentCountData.add(PriceBean("", "", "不限"))
        commentCountData.add(PriceBean("5000", "", "5000以下"))
        commentCountData.add(PriceBean("10000", "5000", "5000-1万"))
        commentCountData.add(PriceBean("50000", "10000", "1万-5万"))
        commentCountData.add(PriceBean("100000", "50000", "5万-10万"))
        commentCountData.add(PriceBean("500000", "100000", "10万-50万"))
        commentCountData.add(PriceBean("1000000", "500000", "50万-100万"))
        commentCountData.add(PriceBean("", "1000000", "100万以上"))
        return commentCountData
    }

    /**
     * Resets commentNumMin and commentNumMax to empty strings and rebuilds an empty label.
     */
    private fun resetCommentsNumText() {
        mParamsMap["commentNumMax"] = ""
        mParamsMap["commentNumMin"] = ""
        mCommentsNumAdapter?.select("")
        setCommentsNumText()
    }

    /**
     * Writes commentNumMin and commentNumMax. It assigns mCommentsNumAdapter and
     * mVideoCommentsNumData, which are the fields setCommentsNumText and resetCommentsNumText then
     * act on.
     */
    private fun initCommentsNum() {
        mVideoCommentsNumData = initCommentsNumData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiCommentNum).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // 设置评论数据
        val title = ArrayList<String>()
        mVideoCommentsNumData?.forEach {title.add(it.title) }

        mCommentsNumAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, title)
        content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCommentsNumAdapter
        mCommentsNumAdapter?.select("")
        mCommentsNumAdapter?.setOnItemClickListener { _, _, position ->
            val commentCount = mVideoCommentsNumData!![position]
            if (commentCount.minPrice == mParamsMap["commentNumMin"] && commentCount.maxPrice == mParamsMap["commentNumMax"]) {
                return@setOnItemClickListener
            } else {
                mParamsMap["commentNumMin"] = commentCount.minPrice ?: ""
                mParamsMap["commentNumMax"] = commentCount.maxPrice ?: ""
                mCommentsNumAdapter?.select(title[position])
                setCommentsNumText()
            }
        }
    }

    ////评论数量
    private fun setCommentsNumText() {
        // Same label rules as the other count lists. Example: min 50000 and max 100000 give the
        // two formatted values joined by a dash, and min 1000000 alone gives the formatted value
        // followed by 以上.
        val commentNumMin = mParamsMap["commentNumMin"]
        val commentNumMax = mParamsMap["commentNumMax"]
        val commentNum = StringBuilder()
        if (commentNumMin.isNullOrBlank() || commentNumMax.isNullOrBlank()) {
            if (!commentNumMin.isNullOrBlank()) {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMin))
                commentNum.append("以上")
            } else if (!commentNumMax.isNullOrBlank()) {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMax))
                commentNum.append("以下")
            }
        } else {
            if (commentNumMin == commentNumMax) {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMin))
            } else {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMin))
                commentNum.append("-")
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMax))
            }
        }
        mCommentsNumAdapter?.select(commentNum.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentNum).setValue(commentNum.toString())
    }

    //转发数量
    private fun initForwardNumData(): ArrayList<PriceBean> {
        val forwardNumData = ArrayList<PriceBean>()
        forwardNumData.add(PriceBean("", "", "不限"))
        forwardNumData.add(PriceBean("5000", "", "5000以下"))
        forwardNumData.add(PriceBean("10000", "5000", "5000-1万"))
        forwardNumData.add(PriceBean("50000", "10000", "1万-5万"))
        forwardNumData.add(PriceBean("100000", "50000", "5万-10万"))
        forwardNumData.add(PriceBean("500000", "100000", "10万-50万"))
        forwardNumData.add(PriceBean("1000000", "500000", "50万-100万"))
        forwardNumData.add(PriceBean("", "1000000", "100万以上"))
        return forwardNumData
    }

    /**
     * Left-button reset for the forward count item: it empties both keys, clears the highlight and
     * blanks the label.
     */
    private fun resetForwardNumText() {
        mParamsMap["forwardNumMax"] = ""
        mParamsMap["forwardNumMin"] = ""
        mForwardNumAdapter?.select("")
        setForwardNumText()
    }

    ///直播销售额
    private fun resetLiveSaleAmount() {
        // The keys are set to empty strings rather than removed; setLiveSaleAmountText then builds
        // an empty label and clears the highlight with it.
        mParamsMap["minLiveSaleAmount"] = ""
        mParamsMap["maxLiveSaleAmount"] = ""
        setLiveSaleAmountText()
    }

    /**
     * Live sales amount presets in the upper, lower, label order, from 500万以下 to the open-ended
     * 5000万以上.
     */
    private fun initLiveSaleAmountData(): ArrayList<PriceBean> {
        val liveSaleAmount = ArrayList<PriceBean>()

        liveSaleAmount.add(PriceBean("", "", "不限"))
        liveSaleAmount.add(PriceBean("5000000", "", "500万以下"))
        liveSaleAmount.add(PriceBean("10000000", "5000000", "500万-1000万"))
        liveSaleAmount.add(PriceBean("20000000", "10000000", "1000万-2000万"))
        liveSaleAmount.add(PriceBean("50000000", "20000000", "2000万-5000万"))
        liveSaleAmount.add(PriceBean("", "50000000", "5000万以上"))

        return liveSaleAmount
    }

    /**
     * 初始化直播销售额
     */
    private fun initLiveSaleAmount() {
        // The labels come from a string resource array, while the click handler indexes
        // mLiveSaleAmountData by position. The array must therefore list the same ranges, in the
        // same order, as initLiveSaleAmountData.
        mLiveSaleAmountData = initLiveSaleAmountData()
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val sourceTypeTitles = ArrayList<String>()
        val sourceTitles = AppUtils.resource.getStringArray(R.array.tiktok_array_host_live_sale_amount)
        sourceTypeTitles.addAll(sourceTitles)
        mLiveSaleAmountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, sourceTypeTitles)
        priceView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLiveSaleAmountAdapter
        mLiveSaleAmountAdapter?.select("")
        mLiveSaleAmountAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mLiveSaleAmountData!![position]
            // A tap on the stored range is ignored; otherwise both bounds are replaced and the
            // label is rebuilt.
            if (priceBean.minPrice == mParamsMap["minLiveSaleAmount"] && priceBean.maxPrice == mParamsMap["maxLiveSaleAmount"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minLiveSaleAmount"] = priceBean.minPrice ?: ""
            mParamsMap["maxLiveSaleAmount"] = priceBean.maxPrice ?: ""
            mLiveSaleAmountAdapter?.select(sourceTypeTitles[position])
            setLiveSaleAmountText()
        }
    }

    /**
     * Same label rules as the other count lists. Example: min 5000000 and max 10000000 give the
     * two formatted values joined by a dash.
     */
    private fun setLiveSaleAmountText() {
        val minLiveSaleAmount = mParamsMap["minLiveSaleAmount"]
        val maxLiveSaleAmount = mParamsMap["maxLiveSaleAmount"]
        val priceStr = StringBuilder()
        if (minLiveSaleAmount.isNullOrBlank() || maxLiveSaleAmount.isNullOrBlank()) {
            if (!minLiveSaleAmount.isNullOrBlank()) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(minLiveSaleAmount))
                priceStr.append("以上")
            } else if (!maxLiveSaleAmount.isNullOrBlank()) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(maxLiveSaleAmount))
                priceStr.append("以下")
            }
        } else {
            if (minLiveSaleAmount == maxLiveSaleAmount) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(minLiveSaleAmount))
            } else {
                priceStr.append(NumberUtils.getNumberWithoutPoint(minLiveSaleAmount))
                priceStr.append("-")
                priceStr.append(NumberUtils.getNumberWithoutPoint(maxLiveSaleAmount))
            }
        }
        mLiveSaleAmountAdapter?.select(priceStr.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).setValue(priceStr.toString())
    }

    ////直播销量
    private fun resetLiveSaleVolume() {
        // Same pattern as resetLiveSaleAmount: both volume keys become empty strings and the label
        // empties.
        mParamsMap["minLiveSaleVolume"] = ""
        mParamsMap["maxLiveSaleVolume"] = ""
        setLiveSaleVolumeText()
    }

    /**
     * Live sales volume presets in the upper, lower, label order, from 5万以下 to the open-ended
     * 50万以上.
     */
    private fun initLiveSaleData(): ArrayList<PriceBean> {
        val liveSaleVolume = ArrayList<PriceBean>()

        liveSaleVolume.add(PriceBean("", "", "不限"))
        liveSaleVolume.add(PriceBean("50000", "", "5万以下"))
        liveSaleVolume.add(PriceBean("100000", "50000", "5万-10万"))
        liveSaleVolume.add(PriceBean("200000", "100000", "10万-20万"))
        liveSaleVolume.add(PriceBean("500000", "200000", "20万-50万"))
        liveSaleVolume.add(PriceBean("", "500000", "50万以上"))

        return liveSaleVolume
    }

    /**
     * Like initLiveSaleAmount, the titles come from a resource array while taps index
     * mLiveSaleVolumeData, so both must stay aligned row for row.
     */
    private fun initLiveSale() {
        mLiveSaleVolumeData = initLiveSaleData()
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleVolume).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val sourceTypeTitles = ArrayList<String>()
        val sourceTitles = AppUtils.resource.getStringArray(R.array.tiktok_array_host_live_sale)
        sourceTypeTitles.addAll(sourceTitles)
        mLiveSaleVolumeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, sourceTypeTitles)
        priceView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLiveSaleVolumeAdapter
        mLiveSaleVolumeAdapter?.select("")
        mLiveSaleVolumeAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mLiveSaleVolumeData!![position]
            if (priceBean.minPrice == mParamsMap["minLiveSaleVolume"] && priceBean.maxPrice == mParamsMap["maxLiveSaleVolume"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minLiveSaleVolume"] = priceBean.minPrice ?: ""
            mParamsMap["maxLiveSaleVolume"] = priceBean.maxPrice ?: ""
            mLiveSaleVolumeAdapter?.select(sourceTypeTitles[position])
            setLiveSaleVolumeText()
        }
    }

    //直播带货销量选项点击
    private fun onLiveSaleVolumeItemClick(
        dateList: ArrayList<String>,
        it: BaseQuickAdapter<*, *>,
        itemView: View,
        position: Int
    ) {
        val bean = mLiveSaleVolumeData!![position]
        if (bean.minPrice == mParamsMap[TiktokLibHostChooseManager.Companion.MIN_LIVE_SALE_VOLUME] && bean.maxPrice == mParamsMap[
                TiktokLibHostChooseManager.Companion.MAX_LIVE_SALE_VOLUME
            ]){
            return
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.MIN_LIVE_SALE_VOLUME] = bean.minPrice?:""
        mParamsMap[TiktokLibHostChooseManager.Companion.MAX_LIVE_SALE_VOLUME] = bean.maxPrice?:""

        mLiveSaleVolumeAdapter?.select(dateList[position])
        setLiveSaleVolumeText()
    }

    /**
     * Reads the keys through the companion constants, whose values equal the literal keys used in
     * initLiveSale and resetLiveSaleVolume. Example: min 100000 and max 200000 give a dash-joined
     * label, and max 50000 alone gives the formatted value followed by 以下.
     */
    private fun setLiveSaleVolumeText(){
        val minValue = mParamsMap[TiktokLibHostChooseManager.Companion.MIN_LIVE_SALE_VOLUME]
        val maxValue = mParamsMap[TiktokLibHostChooseManager.Companion.MAX_LIVE_SALE_VOLUME]
        val savePriceRangeBuilder = StringBuilder()
        when{
            !minValue.isNullOrBlank() && !maxValue.isNullOrBlank() -> {
                if (minValue == maxValue){
                    savePriceRangeBuilder
                        .append(NumberUtils.getNumberWithoutPoint(minValue))

                }else{
                    savePriceRangeBuilder
                        .append(NumberUtils.getNumberWithoutPoint(minValue))
                        .append("-")
                        .append(NumberUtils.getNumberWithoutPoint(maxValue))
                }
            }
            !minValue.isNullOrBlank() -> savePriceRangeBuilder
                .append(NumberUtils.getNumberWithoutPoint(minValue))
                .append("以上")
            !maxValue.isNullOrBlank() -> savePriceRangeBuilder
                .append(NumberUtils.getNumberWithoutPoint(maxValue))
                .append("以下")
        }
        mLiveSaleVolumeAdapter?.select(savePriceRangeBuilder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleVolume).setValue(savePriceRangeBuilder.toString())
    }

    /**
     * Left-button reset for the video count item: it empties both keys, clears the highlight and
     * rebuilds an empty label.
     */
    private fun resetVideoNumText(){
        mParamsMap["videoNumMin"] = ""
        mParamsMap["videoNumMax"] = ""
        mVideoNumAdapter?.select("")
        setVideoNumText()

    }

    //粉丝数选项
    private fun initFansCountData():List<SaleBean> {
        // Fan count presets in the upper, lower, label order, from 10万以下 to the open-ended
        // 1000万以上.
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("","","不限"))
        list.add(SaleBean("100000","","10万以下"))
        list.add(SaleBean("500000","100000","10-50(万)"))
        list.add(SaleBean("1000000","500000","50-100(万)"))
        list.add(SaleBean("5000000","1000000","100-500(万)"))
        list.add(SaleBean("10000000","5000000","500-1000(万)"))
        list.add(SaleBean("","10000000","1000万以上"))
        return list
    }

    /**
     * Fan count grid plus min/max boxes. The boxes feed saveSaleCount through watcher codes 1 and
     * 2, and preset taps write fansLower and fansHigher directly.
     */
    private fun initFansCount() {
        mFansCount = initFansCountData()
        val headerView =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<FrameLayout>(R.id.flContent))
        headerView.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        headerView.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        headerView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        headerView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        headerView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mFansCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text,mFansCount)
        headerView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mFansCountAdapter
        val params = headerView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(150f)
        // Starts with the empty pair selected, the same pair the 不限 entry carries.
        mFansCountAdapter?.select("","")
        mFansCountAdapter?.setOnItemClickListener { adapter, view, position ->

            val bean = mFansCount!![position]
            // A tap on the pair already stored is ignored; keys absent from the map never equal
            // the empty bounds of 不限.
            if (bean.minSale == mParamsMap[TiktokLibHostChooseManager.Companion.FANS_LOWER] && bean.maxSale == mParamsMap[
                    TiktokLibHostChooseManager.Companion.FANS_HIGHER
                ]){
                return@setOnItemClickListener
            }
            // Clearing the boxes fires saveSaleCount, which blanks both keys, so the preset values
            // are written only afterwards.
            headerView.findViewById<EditText>(R.id.etMinSale).setText("")
            headerView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap[TiktokLibHostChooseManager.Companion.FANS_LOWER] = bean.minSale?:""
            mParamsMap[TiktokLibHostChooseManager.Companion.FANS_HIGHER] = bean.maxSale?:""

            mFansCountAdapter?.select(bean.minSale?:"",bean.maxSale?:"")
            setFansCountText()

        }
    }

    /**
     * Swaps reversed bounds before storing them. Example: typing 500 as min and 100 as max stores
     * min 100 and max 500, while the boxes keep what was typed. A null bound, from an empty or
     * non-numeric box or one beyond the Int range, is stored as an empty string.
     */
    private fun savePrice(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null && min>max){
            val temp = min
            min = max
            max = temp
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.PRICE_PER_CUST_MIN] = (min?.toString()?:"")
        mParamsMap[TiktokLibHostChooseManager.Companion.PRICE_PER_CUST_MAX] = (max?.toString()?:"")
        setPriceText()
    }

    /**
     * Same swap and null handling as savePrice, for the category count keys.
     */
    private fun saveRelateCategoryNum(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null && min>max){
            val temp = min
            min = max
            max = temp
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_CATE_NUM_MIN] = (min?.toString()?:"")
        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_CATE_NUM_MAX] = (max?.toString()?:"")
        setRelateCategoryNumText()
    }

    /**
     * Same swap and null handling as savePrice, for the relate shop count keys.
     */
    private fun saveRelateShopNum(minSale: Int?, maxSale: Int?) {

        var min = minSale
        var max = maxSale
        if (min != null && max != null && min>max){
            val temp = min
            min = max
            max = temp
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_SHOP_NUM_MIN] = (min?.toString()?:"")
        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_SHOP_NUM_MAX] = (max?.toString()?:"")
        setRelateShopNumText()
    }

    //播主粉丝数
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        // Same swap rule as savePrice, for the fan count keys. Example: min 800000 and max 200000
        // are stored as fansLower 200000 and fansHigher 800000.
        var minValue = minSale
        var maxValue = maxSale
        if (minSale != null && maxSale != null && minSale > maxSale) {
            maxValue = minSale
            minValue = maxSale
        }
        mParamsMap["fansLower"] = minValue?.toString() ?: ""
        mParamsMap["fansHigher"] = maxValue?.toString() ?: ""
        mFansCountAdapter?.select(minValue.toString(), maxValue.toString())
        setFansCountText()

    }

    /**
     * Builds the fan count label from fansLower and fansHigher. Equal bounds give one number; only
     * a min gives min以上, only a max gives max以下. For a range, both ends are first formatted with
     * the (万) suffix; see below for how the suffix is merged.
     */
    private fun setFansCountText() {
        val minSale = mParamsMap["fansLower"]
        val maxSale = mParamsMap["fansHigher"]
        val str = StringBuilder()
        when {
            !minSale.isNullOrBlank() && !maxSale.isNullOrBlank() -> {
                when {
                    minSale == maxSale -> {
                        str.append(NumberUtils.getNumberWithoutPoint(minSale))
                    }
                    else -> {
                        // When both formatted parts carry the (万) suffix, its three characters are
                        // cut from the minimum so the suffix appears once, after the maximum. When
                        // only the maximum carries it, the minimum is printed as is and the
                        // maximum is formatted again without the suffix. Otherwise both ends are
                        // formatted plainly.
                        val minStr = NumberUtils.getNumberWithoutPoint(minSale, "(万)")
                        val maxStr = NumberUtils.getNumberWithoutPoint(maxSale, "(万)")
                        if (minStr.contains("(万)") && maxStr.contains("(万)")) {
                            str.append(minStr.substring(0, minStr.length - 3))
                            str.append("-")
                            str.append(maxStr)
                        } else if (!minStr.contains("(万)") && maxStr.contains("(万)")) {
                            str.append(minStr)
                            str.append("-")
                            str.append(NumberUtils.getNumberWithoutPoint(maxSale))
                        } else {
                            str.append(NumberUtils.getNumberWithoutPoint(minSale))
                            str.append("-")
                            str.append(NumberUtils.getNumberWithoutPoint(maxSale))

                        }
                    }
                }
            }
            !minSale.isNullOrBlank() -> {
                str.append(NumberUtils.getNumberWithoutPoint(minSale))
                str.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                str.append(NumberUtils.getNumberWithoutPoint(maxSale))
                str.append("以下")
            }
            else -> {

            }
        }
        mFansCountAdapter?.select(minSale, maxSale)

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(str.toString())
    }

    /**
     * Removes both keys and clears the boxes. Clearing runs the attached watchers, which call
     * saveSaleCount and can write empty strings back, so afterwards the keys may be present and
     * empty rather than absent.
     */
    private fun resetFansCount() {
        mParamsMap.remove("fansLower")
        mParamsMap.remove("fansHigher")
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMinSale).setText("")
        mFansCountAdapter?.select("", "")
        setFansCountText()

    }

    // 来源 fansLocation
    private fun initFromArea() {
        // The fan area list starts with no data. Its entries arrive from the presenter through
        // onFromAreaSuc, which feeds the same list to the host area adapter.
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).mView
                .findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            addAll(mActivity.resources.getStringArray(R.array.array_goods_resource).toList())
        }
        mFansFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansFromAreaAdapter

        mFansFromAreaAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TiktokFromAreaBean
            val filterName = item.province
            // A tap on the province already selected is ignored.
            if (filterName == mFansFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }
            // 不限 is stored as an empty fansLocation rather than removed, while resetFansFromArea
            // removes the key; show() treats both as no selection.
            val typeValue = if (item.province.equals("不限")) "" else item.province ?: ""
            mParamsMap["fansLocation"] = typeValue
            mFansFromAreaAdapter?.selectName(typeValue)
            setFansFromArea(typeValue)
        }
        setFansFromArea("")
    }

    /**
     * A null title shows as empty.
     */
    private fun setFansFromArea(title: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).setValue(title ?: "")
    }

    /**
     * Removes the key, deselects the list and blanks the label.
     */
    private fun resetFansFromArea() {
        mParamsMap.remove("fansLocation")
        mFansFromAreaAdapter?.selectName("")
        setFansFromArea("")
    }

    /**
     * Starts with two fixed entries: an empty id for 不限 and id 0 for unsigned. The server list is
     * merged in later by onMCNDataSuc or showMCNListSuccess.
     */
    private fun initIsMCN() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMCN).mView
                .findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<MCNBean>().apply {
            add(MCNBean("", "不限"))
            add(MCNBean("0", "未签约"))
        }
        mIsMCNAdapter = MCNFilterAdapter(data)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMCNAdapter
        mIsMCNAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MCNBean
            val filterId = item.mcnId
            // A tap on the id already selected is ignored.
            if (filterId == mIsMCNAdapter?.mSelectId) {
                return@setOnItemClickListener
            }
            val typeValue = item.mcnId
            val typeText = item.mcnName
            // The empty id removes mcnId, so no MCN filter is sent. Any other id, including 0 for
            // unsigned, is stored as given.
            when (typeValue) {
                "" -> {
                    mParamsMap.remove("mcnId")
                }
                else -> {
                    mParamsMap["mcnId"] = typeValue
                }
            }

            mIsMCNAdapter?.select(typeValue)
            setIsMCNText(typeText)
        }
        // The label starts empty until a choice or show() sets it.
        setIsMCNText("")
    }

    private fun setIsMCNText(title: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiMCN).setValue(title ?: "")

    }

    /**
     * Removes mcnId and clears both the selection and the label; onMCNDataSuc also calls it when a
     * stored id is missing from the new list.
     */
    private fun resetIsMCN() {
        mParamsMap.remove("mcnId")
        mIsMCNAdapter?.select("")
        setIsMCNText("")
    }

    //新闻属性 excludeGovMedia
    private fun initIsNewsHost() {
        // Two choices. Only the second, at index 1, sets excludeGovMedia to 1; 不限 removes the key.
        // show() maps 1 back to the second label.
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsNewsHost).mView
                .findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            add("不限")
            add("隐藏新闻号")
        }
        mIsNewsHostAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsNewsHostAdapter
        mIsNewsHostAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mIsNewsHostAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // The label shows the chosen text, except 不限, which shows as empty.
            val typeValue = if (item == "不限") "" else item
            if (data.indexOf(item) == 1) {
                mParamsMap["excludeGovMedia"] = "1"
            } else {
                mParamsMap.remove("excludeGovMedia")
            }
            mIsNewsHostAdapter?.select(item)
            setIsNewsHostText(typeValue)
        }
        setIsNewsHostText("")
    }

    private fun setIsNewsHostText(title: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsNewsHost).setValue(title ?: "")
    }

    private fun resetIsNewsHost() {
        mParamsMap.remove("excludeGovMedia")
        mIsNewsHostAdapter?.select("")
        setIsNewsHostText("")
    }

    //是否开通橱窗 shopWindow
    private fun initShopWindow() {
        // Three choices mapped to shopWindow: index 1 gives 1, index 2 gives 0, and 不限 removes the
        // key. show() turns these values back into the same labels.
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopWindow)
                .mView.findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            add("不限")
            add("已开通")
            add("未开通")
        }
        mShopWindowAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopWindowAdapter
        mShopWindowAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            // A tap on the current title is ignored.
            if (item == mShopWindowAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val typeValue = if (item == "不限") "" else item
            when(data.indexOf(item)){
                1->{
                    mParamsMap["shopWindow"] = "1"
                }
                2->{
                    mParamsMap["shopWindow"] = "0"
                }
                else->{
                    mParamsMap.remove("shopWindow")
                }
            }

            mShopWindowAdapter?.select(item)
            setShopWindowText(typeValue)
        }
        setShopWindowText("")
    }

    //视窗
    private fun onShopWindowItemClick(list: ArrayList<String>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as String
        if (item == mShopWindowAdapter?.mTitle) return
        val text = if (item == "不限") {
            ""
        } else item
        when (list.indexOf(item)) {
            1 -> {
                mParamsMap["withLubanEntry"] = "1"
            }
            2 -> {
                mParamsMap["withLubanEntry"] = "0"
            }
            else -> {
                mParamsMap["withLubanEntry"] = ""
            }
        }
        mShopWindowAdapter?.select(item)
        setShopWindowText(text)
    }

    private fun setShopWindowText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopWindow).setValue(text)
    }

    /**
     * Reset removes the key entirely, as choosing "不限" does.
     */
    private fun resetShopWindow() {
        mParamsMap.remove("shopWindow")
        mShopWindowAdapter?.select("")
        setShopWindowText("")
    }

    /**
     * 初始化是否店播号
     */
    private fun initIsShopHost() {
        // Three choices mapped to isCoopShopUser as 1, 0, or an empty string for 不限. The reset
        // removes the key instead, and show() treats both as no choice.
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>("不限", "只看店播号", "不看店播号")
        mIsShopHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsShopHostAdapter
        mIsShopHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mIsShopHostAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            // The index is looked up in the local list, so the list order decides which value each
            // label sends.
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["isCoopShopUser"] = "1"
                }
                2 -> {
                    mParamsMap["isCoopShopUser"] = "0"
                }
                else -> {
                    mParamsMap["isCoopShopUser"] = ""
                }
            }
            mIsShopHostAdapter?.select(item)
            setIsShopHostText(text)
        }
        setIsShopHostText("")
    }

    private fun setIsShopHostText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).setValue(text)
    }

    private fun resetIsShopHost() {
        mParamsMap.remove("isCoopShopUser")
        mIsShopHostAdapter?.select("")
        setIsShopHostText("")
    }

    /**
     * 是否知意推荐
     */
    private fun initIsRecommend() {
        // The labels come from a resource array, and positions 1 and 2 map to isRecommend 1 and 0.
        // The texts that show() restores for those values must equal the array entries for the
        // highlight to match.
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>().apply { addAll(mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)) }
        mIsRecommendAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        mIsRecommendAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mIsRecommendAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["isRecommend"] = "1"
                }
                2 -> {
                    mParamsMap["isRecommend"] = "0"
                }
                else -> {
                    mParamsMap["isRecommend"] = ""
                }
            }
            mIsRecommendAdapter?.select(item)
            setIsRecommend(text)
        }
        setIsRecommend("")
    }

    private fun setIsRecommend(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(text)
    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    /**
     * 初始化主播性别
     */
    private fun initHostGender() {
        // Host gender: index 1 stores gender 1 and index 2 stores gender 2, and show() maps those
        // codes back to 男 and 女.
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>("不限", "男", "女")
        mHostGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostGenderAdapter
        mHostGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mHostGenderAdapter?.data?.get(position) as String
            if (item == mHostGenderAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["gender"] = "1"
                }
                2 -> {
                    mParamsMap["gender"] = "2"
                }
                else -> {
                    mParamsMap["gender"] = ""
                }
            }
            mHostGenderAdapter?.select(item)
            setHostGender(text)
        }
        setHostGender("")
    }

    private fun setHostGender(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).setValue(text)
    }

    private fun resetHostGender() {
        mParamsMap.remove("gender")
        mHostGenderAdapter?.select("")
        setHostGender("")
    }

    /**
     * 初始化粉丝性别
     */
    private fun initFansGender() {
        // Fan gender stores the words 男 or 女 in fansGenderName, not numeric codes, and show() maps
        // them back to the longer labels.
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>("不限", "男性粉丝更多", "女性粉丝更多")
        mFansGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansGenderAdapter
        mFansGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mFansGenderAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["fansGenderName"] = "男"
                }
                2 -> {
                    mParamsMap["fansGenderName"] = "女"
                }
                else -> {
                    mParamsMap["fansGenderName"] = ""
                }
            }
            mFansGenderAdapter?.select(item)
            setFansGender(text)
        }
        setFansGender("")
    }

    private fun setFansGender(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).setValue(text)
    }

    /**
     * Slides the sheet up from one full height below its place to its place over 500 ms. The dim
     * background is applied only when the slide ends, so the backdrop does not darken before the
     * sheet arrives.
     */
    private fun showView() {
        val dismiss = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 1F, TranslateAnimation.RELATIVE_TO_SELF, 0F)
        dismiss.duration = 500
        mContentView.visibility = View.VISIBLE
        dismiss.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) = Unit

        })
        mContentView.startAnimation(dismiss)
    }

    /**
     * Stores the root view, then inflates every filter body. Each init call looks up its
     * FilterItemView inside mContentView, so this assignment has to come first.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initIsShopHost()//是否店播号
        initVideoNum()//视频数量
        initRelateShopNum()//关联商品数量
        initLikeNum()//点赞数
        initPrice()//价格
        initShopWindow()//视窗
        initHostScore()//直播间评分
        initFansCount()//粉丝数量
        initFromArea()//来源地域
        initIsMCN()//是否MCN
        initIsNewsHost()
        initFansGender()//粉丝性别
        initHostGender()//主播性别
        initIsRecommend()//是否知意推荐
        initHostArea()//达人所在城市
        initIsBrandGoods()//是否全部为自有品牌
        initFansAgeRange()//粉丝年龄分布
        initRelateCategoryNum()//关联品类数量
        initLivesNum()//直播场次
        initCommentsNum()//直播间评论数
        initForwardNum()//直播间转发
        initLiveSale()//直播销量
        initLiveSaleAmount()//直播销售额
        initLowFansHotSale()
        initLowFansHotLike()
    }

    /**
     * The age bands come from a resource array. The chosen label itself is stored as fansAgeName,
     * with 不限 stored as an empty string; show() restores the highlight from that stored label.
     */
    private fun initFansAgeRange() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        val array = AppUtils.resource.getStringArray(R.array.tiktok_array_host_fans_age_range)
        itemList.addAll(array)

        mFansAgeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansAgeAdapter
        mFansAgeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            var chooseName = adapter.data[position] as String

            if (chooseName == mFansAgeAdapter?.mTitle) {
                return@OnItemClickListener
            }

            if (chooseName == "不限") {
                chooseName = ""
            }

            mParamsMap["fansAgeName"] = chooseName
            mFansAgeAdapter?.select(chooseName)
            setFansAgeRangeText(chooseName)
        }

        setFansAgeRangeText("")
    }

    private fun setFansAgeRangeText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).setValue(chooseName)
    }

    private fun resetFansAgeRange() {
        mParamsMap.remove("fansAgeName")
        mFansAgeAdapter?.select("")
        setFansAgeRangeText("")
    }

    /**
     * Three choices mapped to hasOfficialBrand as 1, 0, or an empty string for 不限.
     */
    private fun initIsBrandGoods() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        itemList.add("不限")
        itemList.add("只看品牌官方")
        itemList.add("不看品牌官方")

        mIsBrandGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsBrandGoodsAdapter
        mIsBrandGoodsAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val chooseName = adapter.data[position] as String

            if (chooseName == mIsBrandGoodsAdapter?.mTitle) {
                return@OnItemClickListener
            }

            val chooseViewText = if (chooseName.equals("不限")) "" else chooseName
            mParamsMap["hasOfficialBrand"] = when (itemList.indexOf(chooseName)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            mIsBrandGoodsAdapter?.select(chooseName)
            setIsBrandGoodsText(chooseViewText)
        }

        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(chooseName)
    }

    private fun resetIsBrandGoods() {
        mParamsMap.remove("hasOfficialBrand")
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    /**
     * Two choices: the second stores lowFansHotSale 1, and 不限 stores an empty string. The reset
     * removes the key instead.
     */
    private fun initLowFansHotSale() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotSale).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        itemList.add("不限")
        itemList.add("只看低粉热卖")

        mLowFansHotSaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLowFansHotSaleAdapter
        mLowFansHotSaleAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val chooseName = adapter.data[position] as String

            if (chooseName == mLowFansHotSaleAdapter?.mTitle) {
                return@OnItemClickListener
            }

            val chooseViewText = if (chooseName.equals("不限")) "" else chooseName
            mParamsMap["lowFansHotSale"] = when (itemList.indexOf(chooseName)) {
                1 -> "1"
                else -> ""
            }

            mLowFansHotSaleAdapter?.select(chooseName)
            setLowFansHotSaleText(chooseViewText)
        }

        setLowFansHotSaleText("")
    }

    private fun setLowFansHotSaleText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotSale).setValue(chooseName)
    }

    private fun resetLowFansHotSale() {
        mParamsMap.remove("lowFansHotSale")
        mLowFansHotSaleAdapter?.select("")
        setLowFansHotSaleText("")
    }

    /**
     * Same two-choice pattern as initLowFansHotSale, for lowFansHotLike.
     */
    private fun initLowFansHotLike() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotLike).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        itemList.add("不限")
        itemList.add("只看低粉爆赞")

        mLowFansHotLikeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLowFansHotLikeAdapter
        mLowFansHotLikeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val chooseName = adapter.data[position] as String

            if (chooseName == mLowFansHotLikeAdapter?.mTitle) {
                return@OnItemClickListener
            }

            val chooseViewText = if (chooseName.equals("不限")) "" else chooseName
            mParamsMap["lowFansHotLike"] = when (itemList.indexOf(chooseName)) {
                1 -> "1"
                else -> ""
            }

            mLowFansHotLikeAdapter?.select(chooseName)
            setLowFansHotLikeText(chooseViewText)
        }

        setLowFansHotLikeText("")
    }

    private fun setLowFansHotLikeText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotLike).setValue(chooseName)
    }

    private fun resetLowFansHotLike() {
        mParamsMap.remove("lowFansHotLike")
        mLowFansHotLikeAdapter?.select("")
        setLowFansHotLikeText("")
    }

    /**
     * Two-level province and city picker. The first list selects a province and loads its cities
     * into the second list; a tap in the second list stores the province and city. The second list
     * shows a prompt view while it has no cities.
     */
    private fun initHostArea() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mHostAreaSecondAdapter = TiktokAreaSecondAdapter(R.layout.item_goods_second)
        mHostAreaFirstAdapter = TiktokAreaFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mHostAreaFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mHostAreaSecondAdapter

        val emptyView = (mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView)
        emptyView.text = mActivity.resources.getString(R.string.select_province_first)

        mHostAreaSecondAdapter?.emptyView = emptyView

        // A position with no data item is ignored. Selecting a province only reloads the city list
        // and writes nothing to the map until a city is picked.
        mHostAreaFirstAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val selectItem = mHostAreaFirstAdapter?.data?.get(position) ?: return@OnItemClickListener

            mHostAreaFirstAdapter?.selectName(selectItem.provinceName ?: "")
            mHostAreaSecondAdapter?.setNewData(selectItem.cityList)
        }

        // The province written here is whatever name the first list has selected at this moment,
        // and the city is stored by its id.
        mHostAreaSecondAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val selectItem = mHostAreaSecondAdapter?.data?.get(position) ?: return@OnItemClickListener

            mParamsMap["province"] = mHostAreaFirstAdapter?.selectName() ?: ""
            mParamsMap["city"] = selectItem.cityId ?: ""
            mHostAreaSecondAdapter?.selectId(selectItem.cityId ?: "")

            setHostArea()
        }

        // When a province is already stored, both selections are restored and the label is
        // rebuilt.
        if (!mParamsMap["province"].isNullOrBlank()) {
            val name = mParamsMap["province"] ?: ""
            val cityId = mParamsMap["city"] ?: ""
            mHostAreaFirstAdapter?.selectName(name)
            mHostAreaSecondAdapter?.selectId(cityId)

            setHostArea()
        }
    }

    /**
     * Sets both keys to empty strings and drops the city list, so the second list shows its prompt
     * again.
     */
    private fun resetHostArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mHostAreaFirstAdapter?.selectName("")
        mHostAreaSecondAdapter?.newData(null)
        setHostArea()
    }

    /**
     * Shows the city value when present, else the province, else nothing. Example: a province with
     * an empty city shows the province name.
     */
    private fun setHostArea() {
        val area = when {
            mParamsMap["city"].isNullOrEmpty() -> when {
                mParamsMap["province"].isNullOrEmpty() -> ""
                else -> mParamsMap["province"]
            }
            else -> mParamsMap["city"]
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).setValue(area)
    }

    /**
     * Keeps at most one filter open. Every entry whose key differs from item and is expanded gets
     * toggled closed. If mFiItems is not built yet, the call does nothing.
     */
    fun collapseOtherItem(item: Int) {
        for (entry in mFiItems ?: return) {
            if (entry.key != item && !entry.value.isCollapse()) {
                entry.value.changeStatus()
            }
        }
    }

    /**
     * Ties each FilterItemView to its mFiItems key. Opening an item passes that key to
     * collapseOtherItem, which closes the rest, so these numbers must stay equal to the ones put
     * in initRootView.
     */
    private fun addStatusListener() {
        //分区
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        //性别
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        //MCN
        mContentView.findViewById<FilterItemView>(R.id.mFiMCN).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        //新锐达人
        mContentView.findViewById<FilterItemView>(R.id.mFiIsNewsHost).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        //推荐
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        //关联店铺量
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        //关联类目量
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })

        //达人分
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        //橱窗商品数
        mContentView.findViewById<FilterItemView>(R.id.mFiShopWindow).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        //达人粉丝
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        //粉丝地域
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        //粉丝性别
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        //粉丝年龄层
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(13)
                }
            }
        })
        //价格区间
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
        //直播场次
        mContentView.findViewById<FilterItemView>(R.id.mFiLivesNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        //带货销售量
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleVolume).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        //带货销售额
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        //是否带过品牌货
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        //是否开通橱窗
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        //低粉热销
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotSale).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        //视频发布量
        mContentView.findViewById<FilterItemView>(R.id.mFiVideoNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
        //视频点赞量
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }
        })
        //视频评论量
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(23)
                }
            }
        })
        //视频转发量
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(24)
                }
            }
        })
        //低粉爆款视频
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotLike).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(25)
                }
            }
        })
    }

    /**
     * Takes a snapshot of the activity window, blurs it with radius 20 and shows it behind the
     * sheet. Bitmap.createBitmap rejects a zero width or height, so the decor view must already be
     * laid out when this manager is built.
     */
    private fun initRootView(rootView: View) {
        val mContentRootView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(mContentRootView.width, mContentRootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mContentRootView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        rootView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the spacer view to the status bar height so the content starts below it; a missing
        // view or missing layout params are skipped.
        rootView.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = statusBarHeight

        rootView.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // Rapid repeated taps are dropped.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // The keys 1 to 25 are the numbers that addStatusListener passes to collapseOtherItem;
        // each key must name the same item in both places.
        mFiItems = HashMap<Int, FilterItemView>()
        mFiItems?.put(1, rootView.findViewById(R.id.mFiHostArea))
        mFiItems?.put(2, rootView.findViewById(R.id.mFiHostGender))
        mFiItems?.put(3, rootView.findViewById(R.id.mFiMCN))
        mFiItems?.put(4, rootView.findViewById(R.id.mFiIsNewsHost))
        mFiItems?.put(5, rootView.findViewById(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(6, rootView.findViewById(R.id.mFiRelateShopNum))
        mFiItems?.put(7, rootView.findViewById(R.id.mFiRelateCategoryNum))
        mFiItems?.put(8, rootView.findViewById(R.id.mFiHostScore))
        mFiItems?.put(9, rootView.findViewById(R.id.mFiShopWindow))

        mFiItems?.put(10, rootView.findViewById(R.id.mFiFansCount))
        mFiItems?.put(11, rootView.findViewById(R.id.mFiFansArea))
        mFiItems?.put(12, rootView.findViewById(R.id.mFiFansGender))
        mFiItems?.put(13, rootView.findViewById(R.id.mFiFansAge))

        mFiItems?.put(14, rootView.findViewById(R.id.mFiPrice))
        mFiItems?.put(15, rootView.findViewById(R.id.mFiLivesNum))
        mFiItems?.put(16, rootView.findViewById(R.id.mFiLiveSaleVolume))
        mFiItems?.put(17, rootView.findViewById(R.id.mFiLiveSaleAmount))
        mFiItems?.put(18, rootView.findViewById(R.id.mFiIsBrandGoods))
        mFiItems?.put(19, rootView.findViewById(R.id.mFiIsShopHost))
        mFiItems?.put(20, rootView.findViewById(R.id.mFiLowFansHotSale))

        mFiItems?.put(21, rootView.findViewById(R.id.mFiVideoNum))
        mFiItems?.put(22, rootView.findViewById(R.id.mFiLikeNum))
        mFiItems?.put(23, rootView.findViewById(R.id.mFiCommentNum))
        mFiItems?.put(24, rootView.findViewById(R.id.mFiForwardNum))
        mFiItems?.put(25, rootView.findViewById(R.id.mFiLowFansHotLike))



        rootView.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Hides the sheet, then hands the live map, not a copy, to the callback.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Runs every item's reset. Some resets remove their keys and others store empty
            // strings, so after a reset a consumer must treat an absent key and an empty value
            // alike.
            override fun onLeftClick() {
                resetHostArea()
                resetHostGender()
                resetIsMCN()
                resetIsNewsHost()

                resetIsRecommend()
                resetRelateShopNumText()
                resetRelateCategoryNumText()
                resetHostScore()
                resetShopWindow()

                resetFansCount()
                resetFansFromArea()
                resetFansGender()
                resetFansAgeRange()

                resetPriceText()
                resetLivesNumText()
                resetLiveSaleVolume()
                resetLiveSaleAmount()
                resetIsBrandGoods()
                resetIsShopHost()
                resetLowFansHotSale()

                resetVideoNumText()
                resetLikeNumText()
                resetCommentsNumText()
                resetForwardNumText()

                resetLowFansHotLike()
            }
        })
    }

    /**
     * The view is attached before any request is sent, so presenter callbacks reach this manager.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Hides the sheet only if it is still shown, detaches the presenter, and then releases the
     * blurred bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView drops the bitmap before it is recycled, so the view never draws a recycled
        // bitmap.
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
        mBlur?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    /**
     * Slides the sheet down by its own height over 500 ms. The dim background is removed as the
     * slide starts; when it ends, every expanded item is collapsed and the sheet is set to GONE,
     * so the next show starts with everything closed.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Closes every expanded item so the next opening starts fully collapsed.
                mFiItems?.let {
                    it.forEach {
                        if (!it.value.isCollapse()) {
                            it.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Loads a saved filter map into every control and replaces the callback. The text watchers are
     * detached while the boxes are filled and reattached at the end, and the sheet slides in last.
     */
    override fun show(paramsMap: HashMap<String, String>, type:String, function: ((HashMap<String, String>) -> Unit)){
        // A new map is created on every show, so the map given to an earlier callback is not
        // changed by this session.
        mParamsMap = hashMapOf()
        paramsMap?.let {
            for ((key, value) in it) {
                mParamsMap[key] = value
            }
        }
        mFunction = function
        //每次显示时，重置到初始位置
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)
        //先移除监听
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        // Detaching matters because the setText calls below would otherwise run the save methods.
        // Those rebuild the keys from the box text and could overwrite the bounds just restored
        // from the map. The same instances are reattached at the end.
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mRelateShopNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mRelateShopNumMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mRelateCategoryNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mRelateCategoryNumMaxTextListener)

        //粉丝数
        val fansLower: String =mParamsMap["fansLower"] ?:""
        val fansHigher: String =mParamsMap["fansHigher"] ?:""
        // Highlights the saved pair in the grid first; setFansCountText below passes the same pair
        // again.
        mFansCountAdapter?.select(fansLower, fansHigher)
        // A pair that matches a preset leaves the boxes empty and relies on the grid highlight;
        // any other pair is written into the boxes. Example: fansLower 100000 and fansHigher
        // 500000 match a preset, while 120000 and 300000 go into the boxes.
        if(isSaleExistList(fansLower, fansHigher).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).setText(fansLower)
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).setText(fansHigher)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).setText("")
        }
        setFansCountText()
        //转发数
        setForwardNumText()

        //评论数
        setCommentsNumText()


        //价格
        val pricePerCustMax: String =mParamsMap["pricePerCustMax"] ?:""
        val pricePerCustMin: String =mParamsMap["pricePerCustMin"] ?:""
        // Same rule for price: preset ranges clear the boxes, and custom ranges are typed back
        // into them.
        if(isPriceExistList(pricePerCustMin, pricePerCustMax).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).setText(pricePerCustMin)
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).setText(pricePerCustMax)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).setText("")
        }
        setPriceText()

        //关联店铺
        val coopShopNumMax: String =mParamsMap["coopShopNumMax"] ?:""
        val coopShopNumMin: String =mParamsMap["coopShopNumMin"] ?:""
        // Same rule for the relate shop count boxes.
        if(isRelateShopExistList(coopShopNumMin, coopShopNumMax).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).setText(coopShopNumMin)
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).setText(coopShopNumMax)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        }
        setRelateShopNumText()

        //关联类目
        val coopCateNumMax: String =mParamsMap["coopCateNumMax"] ?:""
        val coopCateNumMin: String =mParamsMap["coopCateNumMin"] ?:""
        // Same rule for the relate category count boxes.
        if(isRelateCategoryExistList(coopCateNumMin, coopCateNumMax).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).setText(coopCateNumMin)
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).setText(coopCateNumMax)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        }
        setRelateCategoryNumText()


        //主播地区
        val province: String =mParamsMap["province"] ?:""
        // The first list is reselected by province name. The city list is reloaded from the first
        // adapter entry whose province matches, and is emptied when no province is stored.
        mHostAreaFirstAdapter?.selectName(province)
        val city: String =mParamsMap["city"] ?:""
        mHostAreaSecondAdapter?.selectId(city)
        if(province == ""){
            mHostAreaSecondAdapter?.setNewData(null)
        }else{
            mHostAreaSecondAdapter?.setNewData(mHostAreaFirstAdapter?.data?.filter { it?.province == province }?.getOrNull(0)?.cityArr)
        }
        setHostArea()

        //MCN
        val mcnId: String =mParamsMap["mcnId"] ?:""
        var name = ""
        // 0 always maps to the unsigned label and an empty id to no label. Any other id takes its
        // name from the MCN list already loaded, or shows empty if that list does not contain it.
        if(mcnId == "0"){
            name = "未签约"
        }else if(mcnId == ""){
            name = ""
        }else{
            name = mIsMCNAdapter?.data?.filter { it.mcnId==(mParamsMap["mcnId"] ?:"") }?.getOrNull(0)?.mcnName ?:""
        }
        mIsMCNAdapter?.select(mParamsMap["mcnId"] ?:"")
        setIsMCNText(name)

        //是否是新闻号
        val excludeGovMedia: String =mParamsMap["excludeGovMedia"] ?:""
        // Only the value 1 restores the hidden-news choice; anything else shows as no choice.
        val isNewsHostText = if(excludeGovMedia == "1") "隐藏新闻号" else  ""
        mIsNewsHostAdapter?.select(isNewsHostText)
        setIsNewsHostText(isNewsHostText)

        //是否是橱窗
        var shopWindowText = ""
        // The stored shopWindow values 1 and 0 are turned back into the labels that initShopWindow
        // writes them from.
        val withLubanEntryText : String= mParamsMap["shopWindow"] ?:""
        shopWindowText = when(withLubanEntryText){
            "1" -> "已开通"
            "0" -> "未开通"
            else -> ""
        }
        mShopWindowAdapter?.select(shopWindowText)
        setShopWindowText(shopWindowText)

        //品牌商品
        val hasOfficialBrand: String =mParamsMap["hasOfficialBrand"] ?:""
        var brandGoodsText = ""
        brandGoodsText = when(hasOfficialBrand){
            "1" -> "只看品牌官方"
            "0" -> "不看品牌官方"
            else -> ""
        }
        mIsBrandGoodsAdapter?.select(brandGoodsText)
        setIsBrandGoodsText(brandGoodsText)

        //低粉爆赞
        val lowFansHotLike: String =mParamsMap["lowFansHotLike"] ?:""
        val lowFansHotLikeText = if(lowFansHotLike == "1") "只看低粉爆赞" else  ""
        mLowFansHotLikeAdapter?.select(lowFansHotLikeText)
        setLowFansHotLikeText(lowFansHotLikeText)

        //低粉热卖
        val lowFansHotSale: String =mParamsMap["lowFansHotSale"] ?:""
        val lowFansHotSaleText = if(lowFansHotSale == "1") "只看低粉热卖" else  ""

        mLowFansHotSaleAdapter?.select(lowFansHotSaleText)
        setLowFansHotSaleText(lowFansHotSaleText)

        //tiktok专属
        //知衣推荐
        val isRecommend: String =mParamsMap["isRecommend"] ?:""
        // These labels must equal the resource array entries used in initIsRecommend for the
        // highlight to match.
        var isRecommendText=""
        isRecommendText= when(isRecommend){
            "1" -> "只看知衣推荐"
            "0" -> "不看知衣推荐"
            else -> ""
        }
        mIsRecommendAdapter?.select(isRecommendText)
        setIsRecommend(isRecommendText)

        //店播号
        val isCoopShopUser: String =mParamsMap["isCoopShopUser"] ?:""
        var isShopHostText = ""
        isShopHostText= when(isCoopShopUser){
            "1" -> "只看店播号"
            "0" -> "不看店播号"
            else -> ""
        }
        mIsShopHostAdapter?.select(isShopHostText)
        setIsShopHostText(isShopHostText)

        //粉丝性别偏好
        val fansGenderName: String =mParamsMap["fansGenderName"] ?:""
        var fansGenderText = ""
        // The stored words 男 and 女 are turned back into the longer fan gender labels.
        fansGenderText= when(fansGenderName){
            "男" -> "男性粉丝更多"
            "女" -> "女性粉丝更多"
            else -> ""
        }
        mFansGenderAdapter?.select(fansGenderText)
        setFansGender(fansGenderText)

        //主播性别偏好
        val gender: String =mParamsMap["gender"] ?:""
        var hostGenderText = ""
        hostGenderText = when(gender){
            "1" -> "男"
            "2" -> "女"
            else -> ""
        }
        mHostGenderAdapter?.select(hostGenderText)
        setHostGender(hostGenderText)

        //粉丝来源地区
        val fansLocation: String =mParamsMap["fansLocation"] ?:""
        mFansFromAreaAdapter?.selectName(fansLocation)

        // The remaining list items rebuild their labels and highlights straight from the new map.
        setLiveSaleAmountText()
        setLiveSaleVolumeText()
        setFansFromArea(fansLocation)
        setLivesNumText()
        setLikeNumText()
        setHostScoreText()
        setVideoNumText()

        //粉丝年龄段
        mFansAgeAdapter?.select(mParamsMap["fansAgeName"] ?:"")
        // fansAgeName holds the label itself, so it serves as both the highlight and the shown
        // text.
        setFansAgeRangeText(mParamsMap["fansAgeName"] ?:"")


        //设置监听
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        // Reattaches the watchers removed above, so typing after this point updates the map again.
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateShopNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateShopNumMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateCategoryNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateCategoryNumMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        // The sheet slides in only after every control reflects the new map.
        showView()
    }

    /**
     * Reports whether a min/max pair equals one of the fan count presets. Entries with both bounds
     * null are skipped. An empty min and max match the 不限 entry, so show() clears the boxes for
     * them.
     */
    private fun  isSaleExistList(min:String,max:String): Boolean {
        var existType =false
       mFansCount?.let {
           for (element in it) {
               if((element.minSale != null||element.maxSale != null)
                   &&element.minSale == "$min"&&element.maxSale =="$max"){
                   existType=true
                   break
               }
           }
       }
       return existType
    }

    /**
     * Same check against the relate category presets.
     */
    private fun  isRelateCategoryExistList(min:String,max:String): Boolean {
        var existType =false
        mRelateCategoryNumData?.let {
            for (element in it) {
                if((element.minSale != null||element.maxSale != null)
                    &&element.minSale == "$min"&&element.maxSale =="$max"){
                    existType=true
                    break
                }
            }
        }
        return existType
    }

    /**
     * Same check against the price presets, comparing minPrice and maxPrice.
     */
    private fun  isPriceExistList(min:String,max:String): Boolean {
        var existType =false
        mPriceData?.let {
            for (element in it) {
                if((element.minPrice != null||element.maxPrice != null)
                    &&element.minPrice == "$min"&&element.maxPrice =="$max"){
                    existType=true
                    break
                }
            }
        }
        return existType
    }

    /**
     * Same check against the relate shop presets.
     */
    private fun  isRelateShopExistList(min:String,max:String): Boolean {
        var existType =false
        mRelateShopNumData?.let {
            for (element in it) {
                if((element.minSale != null||element.maxSale != null)
                    &&element.minSale == "$min"&&element.maxSale =="$max"){
                    existType=true
                    break
                }
            }
        }
        return existType
    }

    /**
     * Both loading calls only toggle the loading view; they are safe no-ops if it was not found.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showError(msg: String?) {

    }

    override fun complete() {

    }

    override fun showInvalidAccount(type: Int) {

    }

    /**
     * A non-empty result replaces mAreaBean. Both the host area list and the fan area list then
     * receive the list as it came, even when it is empty.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        if (!list.isNullOrEmpty()) {
            mAreaBean.clear()
            mAreaBean.addAll(list)
        }
        mHostAreaFirstAdapter?.setNewData(list)
        mFansFromAreaAdapter?.setNewData(list)
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {

    }

    /**
     * Puts the fixed 不限 and unsigned entries ahead of the server list. A stored mcnId that is
     * still present is reselected and its name shown; one that is missing is cleared with
     * resetIsMCN. Example: a stored id 0 always matches the unsigned entry.
     */
    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
        val newList = mutableListOf<MCNBean>()
        newList.add(MCNBean("", "不限"))
        newList.add(MCNBean("0", "未签约"))
        list?.let {
            newList.addAll(it)
        }
        mIsMCNAdapter?.setNewData(newList)
        // With no stored id the list is simply replaced and the current label is left as it is.
        if (!mParamsMap["mcnId"].isNullOrEmpty()) {
           val  data  = newList.filter {
                it.mcnId == mParamsMap["mcnId"]
            }
            if (data.isNotEmpty()) {
             mIsMCNAdapter?.select(mParamsMap["mcnId"])
               var name= data.getOrNull(0)?.mcnName?:""
                setIsMCNText(name)
            } else {
                resetIsMCN()
            }
        }
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun onStyleDataSuc(list: ArrayList<String>) {

    }

    /**
     * Map keys shared by the handlers. Their values must equal the literal keys used elsewhere,
     * such as fansLower in saveSaleCount or pricePerCustMin in initPrice.
     */
    companion object{
        private const val MIN_LIVE_SALE_VOLUME = "minLiveSaleVolume"
        private const val MAX_LIVE_SALE_VOLUME = "maxLiveSaleVolume"

        private const val PRODUCT_NUM_MIN = "productNumMin"
        private const val PRODUCT_NUM_MAX = "productNumMax"

        private const val FANS_LOWER = "fansLower"
        private const val FANS_HIGHER = "fansHigher"

        private const val PRICE_PER_CUST_MIN = "pricePerCustMin"
        private const val PRICE_PER_CUST_MAX = "pricePerCustMax"
        private const val COOP_CATE_NUM_MIN = "coopCateNumMin"
        private const val COOP_CATE_NUM_MAX = "coopCateNumMax"
        private const val COOP_SHOP_NUM_MIN = "coopShopNumMin"
        private const val COOP_SHOP_NUM_MAX = "coopShopNumMax"

        //省份
        private fun onHostProvinceClick(
            mHostAreaManager: TiktokLibHostChooseManager,
            mContentView: View,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val bean = adapter.data[position] as? TiktokFromAreaBean ?: return
            val provinceNameOld = mHostAreaManager.mParamsMap["province"] ?: ""
            val provinceName = bean.province ?: return
            if (provinceName == "不限") {
                mHostAreaManager.resetHostArea()
                return
            }
            if (provinceName.contentEquals(provinceNameOld)) {
                //选择同一区域
                return
            }
            mHostAreaManager.mParamsMap.remove("city")
            mHostAreaManager.mParamsMap["province"] = provinceName
            mHostAreaManager.mHostAreaFirstAdapter?.selectName(provinceName)
            mHostAreaManager.setHostArea()
            mHostAreaManager.mHostAreaSecondAdapter?.selectId("")
            mContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            mHostAreaManager.mHostAreaSecondAdapter?.setNewData(bean.cityArr)
        }

        //具体分区
        private fun onHostCityClick(
            mHostAreaManager: TiktokLibHostChooseManager,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            var bean = adapter.data[position] as String
            val areaIdOld = mHostAreaManager.mParamsMap["city"] ?: ""
            if (bean == areaIdOld) {
                //非改变
                return
            }
            if (position == 0) {
                bean = ""
            }
            mHostAreaManager.mParamsMap["city"] = bean
            mHostAreaManager.mHostAreaSecondAdapter?.selectId(bean)
            mHostAreaManager.setHostArea()
        }
    }

    /**
     * Watcher for the min/max boxes. After each edit it strips one leading zero, then hands the
     * text to the save method chosen by mType, which also reads the other box so both bounds are
     * saved together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Deleting inside afterTextChanged fires the watcher again, so each pass strips
                // one zero. Example: 007 becomes 07 and then 7, while a single 0 stays.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // An unknown type code does nothing; codes 1 to 8 match the watcher fields
                // declared above.
                when (mType) {
                    1 -> minSaleCount(it)//最小粉丝量
                    2 -> maxSaleCount(it)//最大粉丝量
                    3 -> minSalePrice(it)//最小价格
                    4 -> maxSalePrice(it)//最大价格
                    5 -> minRelateShopNum(it)//带货数
                    6 -> maxRelateShopNum(it)//带货数
                    7 -> minRelateCategoryNum(it)//关联类目数
                    8 -> maxRelateCategoryNum(it)//关联类目数
                }
            }
        }

        /**
         * The typed text becomes the maximum and the minimum is read from the sibling box; a
         * non-numeric value in either becomes null before saving.
         */
        private fun maxRelateCategoryNum(s: Editable) {
            //最大关联类目数
            val maxRelateCategoryNum = s.toString().toIntOrNull()
            //最小关联类目数
            val minRelateCategoryNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum)
                    .findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveRelateCategoryNum(minRelateCategoryNum, maxRelateCategoryNum)
        }

        /**
         * The same as maxRelateCategoryNum with the roles swapped: the typed text is the minimum.
         */
        private fun minRelateCategoryNum(s: Editable) {
            //最小关联类目数
            val minRelateCategoryNum = s.toString().toIntOrNull()
            //最大关联类目数
            val maxRelateCategoryNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum)
                    .findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveRelateCategoryNum(minRelateCategoryNum, maxRelateCategoryNum)
        }

        /**
         * The typed text becomes the maximum and the minimum is read from the sibling box before
         * both go to saveRelateShopNum.
         */
        private fun maxRelateShopNum(s: Editable) {
            //最大带货数
            val maxRelateShopNum = s.toString().toIntOrNull()
            //最小带货数
            val minRelateShopNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(
                    R.id.etMinSale
                ).text.toString().toIntOrNull()
            saveRelateShopNum(minRelateShopNum, maxRelateShopNum)
        }

        /**
         * The typed text becomes the minimum and the maximum is read from the sibling box.
         */
        private fun minRelateShopNum(s: Editable) {
            //最小带货数
            val minRelateShopNum = s.toString().toIntOrNull()
            //最大带货数
            val maxRelateShopNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(
                    R.id.etMaxSale
                ).text.toString().toIntOrNull()
            saveRelateShopNum(minRelateShopNum, maxRelateShopNum)
        }

        /**
         * The typed text becomes the maximum and the minimum is read from the min price box;
         * savePrice then swaps reversed bounds.
         */
        private fun maxSalePrice(s: Editable) {
            //最大价格
            val maxPrice = s.toString().toIntOrNull()
            //最小价格
            val minPrice = mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(
                R.id.etMinPrice
            ).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        /**
         * The typed text becomes the minimum and the maximum is read from the max price box.
         */
        private fun minSalePrice(s: Editable) {
            //最小价格
            val minPrice = s.toString().toIntOrNull()
            //最大价格
            val maxPrice = mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(
                R.id.etMaxPrice
            ).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        /**
         * The typed text becomes the maximum and the minimum is read from the fan count min box
         * before both go to saveSaleCount.
         */
        private fun maxSaleCount(s: Editable) {
            //最大粉丝量
            val maxSale = s.toString().toIntOrNull()
            //最小粉丝量
            val minSale = mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(
                R.id.etMinSale
            ).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }


        /**
         * The typed text becomes the minimum and the maximum is read from the fan count max box.
         */
        private fun minSaleCount(s: Editable) {//粉丝量
            //最小粉丝量
            val minSale = s.toString().toIntOrNull()
            //最大粉丝量
            val maxSale = mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(
                R.id.etMaxSale
            ).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)

        }
    }

}
