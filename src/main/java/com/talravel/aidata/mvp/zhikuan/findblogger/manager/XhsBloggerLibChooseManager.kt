/*
 * Shows a full-screen panel of blogger search filters over a blurred capture of the current
 * screen, and gathers the user's choices into a string map that goes to a callback. The
 * constructor copies the starting parameters, blurs the activity's window as a backdrop, and
 * builds each section: fan count, identity, fan gender, fan age, update frequency and two
 * switches. It then wires the sections so that opening one collapses the rest, and slides the
 * panel in. Every pick writes straight into mParamsMap. The right button hides the panel and hands
 * mParamsMap to mFunction, and the left button resets every section. show() swaps in a fresh map
 * and re-syncs every view from it, with the fan-count text watchers detached while it fills the
 * input boxes.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Switch

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseScopeTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Construction does all the view setup and shows the panel at once. So view must already hold
 * every filter id looked up below, and the activity's decor view must be laid out: its width and
 * height size the screenshot, and Bitmap.createBitmap throws on a zero size.
 */
class XhsBloggerLibChooseManager(
    activity: Activity, private val chooseData: List<FliterDataBean>, view: View,
    paramsMap: HashMap<String, String>? = null, function:(paramsMap: HashMap<String, String>)->Unit
):TiktokBaseManagerContract.View,GoodsMainManagerImpl{
    /**
     * Filter state shared by every section, the text watchers and the callback. Resets clear some
     * keys by writing "" and others by removing them, so the receiver can see either an empty
     * value or no key at all.
     */
    private var mParamsMap = hashMapOf<String, String>()
    private var mIdentityAdapter: BaseTypeAdapter? = null
    /**
     * Sections keyed 1 to 5 in the order identity, fan count, fan gender, fan age, update
     * frequency. The same numbers go to collapseOtherItem so that the section that opened skips
     * itself.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Preset fan-count ranges, also handed to the adapter as its data. The click handler indexes
     * this list by adapter position, so the two must stay the same list.
     */
    private var mFansCount: List<SaleBean>? = null
    /**
     * Set in onViewCreate. Every method that finds views through it needs that call to have
     * happened first.
     */
    private lateinit var mContentView: View
    private var mFansGenderAdapter: BaseTypeAdapter? = null
    private var mFansAgeAdapter: BaseScopeTypeAdapter? = null
    private var mFunction: (paramsMap: HashMap<String, String>)->Unit
    private var mUpdateFrequencyAdapter: BaseTypeAdapter? = null

    var mActivity: Activity = activity
    /**
     * Blurred screenshot shown behind the panel. dismiss() clears the ImageView before recycling
     * it, so the view never holds a recycled bitmap.
     */
    var mBlur: Bitmap? = null
    var mViewLoading: View? = null

    /**
     * Kept as fields so show() can remove and re-add the same watcher instances. Type 1 serves the
     * minimum box and type 2 the maximum box.
     */
    private val mFansCountMinTextListener = TextChangedListener(1)
    private val mFansCountMaxTextListener = TextChangedListener(2)

    /**
     * Order matters: onViewCreate sets mContentView, which addStatusListener and showView read.
     * initRootView works only on the passed view, apart from the click handlers that run later.
     */
    init {
        // Entries are copied into this class's own map, so later picks do not write into the
        // caller's map.
        paramsMap?.let {
            it.entries.forEach { entry ->
                mParamsMap[entry.key] = entry.value
            }
        }

        mFunction = function

        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * Draws the activity's decor view into an ARGB_8888 bitmap, blurs it as the panel background,
     * sizes the status-bar spacer to the real status-bar height, and wires the close and bottom
     * buttons.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val screenshot = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(screenshot))

        mBlur = BlurBitmap.blur(mActivity, screenshot, 20F)

        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        var statusParams = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        statusParams?.let {
            it.height = statusBarHeight
        }

        // Taps for which AppUtils.isFastClick() reports true are dropped, so the hide animation is
        // not restarted by repeated taps.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.mFiIdentity))
        mFiItems?.put(2, view.findViewById(R.id.mFiFansCount))
        mFiItems?.put(3, view.findViewById(R.id.mFiFansGender))
        mFiItems?.put(4, view.findViewById(R.id.mFiFansAge))
        mFiItems?.put(5, view.findViewById(R.id.mFiUpdateFrequency))

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object :
            LeftRightButton.OnButtonClick {
            // Hides first, then passes the live mParamsMap, not a copy. Later picks keep writing
            // into that same map until show() replaces it.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Resets every section but leaves the panel open. The callback only hears about this
            // when the right button is pressed.
            override fun onLeftClick() {
                resetFansCount()
                resetIdentity()
                resetFansGender()
                resetFansAgeRange()
                resetUpdateFrequency()
                resetNotShowSubBlogger()
                resetOnlyFeatureBlogger()
            }
        })
    }

    private fun resetUpdateFrequency() {
        mParamsMap["update_frequency"] = ""
        mUpdateFrequencyAdapter?.select("")
        setUpdateFrequencyText("")
    }

    private fun resetIdentity() {
        mParamsMap["identitys"] = ""
        mIdentityAdapter?.select("")
        setIdentityText("")
    }

    /**
     * Writes empty strings for both bounds, then rebuilds the label, which takes the empty branch
     * in setFansCountText.
     */
    private fun resetFansCount() {
        mParamsMap["fansNumStart"] = ""
        mParamsMap["fansNumEnd"] = ""
        mFansCountAdapter?.select("", "")
        setFansCountText()
    }


    /**
     * The fan-count section is built first. Each init inflates its content into its own
     * FilterItemView and sets the section's starting label.
     */
    private fun onViewCreate(view: View) {
        this.mContentView = view

        mViewLoading = view.findViewById(R.id.viewLoading)

        initFansCount()
        initIdentity()
        initFansGender()
        initFansAge()
        initUpdateFrequency()
        initOnlyFeatureBlogger()
        initNotShowSubBlogger()
    }

    /**
     * CardView下的Switch监听
     */
    private fun initOnlyFeatureBlogger() {
        // Switch on stores keyRecommendFlag as "1", and switch off removes the key. The receiver
        // therefore sees either "1" or no key.
        mContentView.findViewById<CardView>(R.id.mFiOnlyFeaturedBloggers).apply {
            findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    mParamsMap["keyRecommendFlag"] = "1"
                }else{
                    mParamsMap.remove("keyRecommendFlag")
                }
            }
        }
    }

    /**
     * 屏蔽子达人
     */
    private fun initNotShowSubBlogger() {
        mContentView.findViewById<CardView>(R.id.mFiNoMonitorBlogger).apply {
            // Same pattern as the featured switch: "1" while checked, key absent otherwise.
            findViewById<Switch>(R.id.mSwitchBlogger).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    mParamsMap["not_show_sub_blogger_flag"] = "1"
                }else{
                    mParamsMap.remove("not_show_sub_blogger_flag")
                }
            }
        }
    }

    /**
     * The chosen label itself becomes the update_frequency value, except 不限, which stores "". For
     * example, tapping 周更 stores "周更" and shows it as the section value.
     */
    private fun initUpdateFrequency() {
        val list = mutableListOf("不限","日更","周更","月更")
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiUpdateFrequency).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        mUpdateFrequencyAdapter = BaseTypeAdapter(
            this.mActivity, R.layout.item_goods_choose_line_text, list
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUpdateFrequencyAdapter

        mUpdateFrequencyAdapter?.setOnItemClickListener { adapter, view, position ->
            val presaleDay = adapter.data[position] as String
            // Tapping the entry that already matches the adapter's mTitle does nothing.
            if (presaleDay == mUpdateFrequencyAdapter?.mTitle) return@setOnItemClickListener

            val day = if (presaleDay == "不限") "" else presaleDay
            mParamsMap["update_frequency"] = day
            mUpdateFrequencyAdapter?.select(presaleDay)
            setUpdateFrequencyText(day)
        }
        setUpdateFrequencyText("")
    }

    private fun setUpdateFrequencyText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiUpdateFrequency).setValue(text)
    }

    /**
     * Each entry holds two bounds and a display title. An empty bound leaves that side open, and
     * the first entry, with both bounds empty, is the no-limit choice. show() finds the entry
     * again by comparing minSale and maxSale with the stored strings.
     */
    private fun initFansAgeData(): List<SaleBean> {
        val list = mutableListOf<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("18", "", "小于18岁"))
        list.add(SaleBean("24", "18", "18-24岁"))
        list.add(SaleBean("34", "25", "25-34岁"))
        list.add(SaleBean("44", "35", "35-44岁"))
        list.add(SaleBean("", "44", "大于44岁"))

        return list
    }


    private fun initFansAge() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val mFansAgeData = initFansAgeData()
        mFansAgeAdapter = BaseScopeTypeAdapter(R.layout.item_goods_choose_line_text, mFansAgeData)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansAgeAdapter

        mFansAgeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as SaleBean
            if (item == mFansAgeAdapter?.mSelect) return@setOnItemClickListener

            // Null bounds become "", so 不限 writes empty start and end values. resetFansAgeRange
            // removes the keys instead, and show() reads a missing key as "", so both end up
            // compared as empty strings.
            val minAge = item.minSale ?: ""
            val maxAge = item.maxSale ?: ""

            mParamsMap["fansAgeStart"] = minAge
            mParamsMap["fansAgeEnd"] = maxAge
            mFansAgeAdapter?.select(item)
            setFansAgeRangeText(item)
        }

        setFansAgeRangeText(null)
    }

    /**
     * A null item, meaning no selection, shows an empty value.
     */
    private fun setFansAgeRangeText(item: SaleBean?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).setValue(item?.title ?: "")
    }

    private fun resetFansAgeRange() {
        mParamsMap.remove("fansAgeStart")
        mParamsMap.remove("fansAgeEnd")
        mFansAgeAdapter?.select(null)
        setFansAgeRangeText(null)
    }

    private fun resetNotShowSubBlogger() {
        mParamsMap.remove("not_show_sub_blogger_flag")
        mContentView.findViewById<CardView>(R.id.mFiNoMonitorBlogger).apply {
            findViewById<Switch>(R.id.mSwitchBlogger).isChecked = false
        }
    }

    private fun resetOnlyFeatureBlogger() {
        mParamsMap.remove("keyRecommendFlag")
        mContentView.findViewById<CardView>(R.id.mFiOnlyFeaturedBloggers).apply {
            findViewById<Switch>(R.id.mSwitch).isChecked = false
        }
    }

    /**
     * Stores a code taken from the list position: position 1 gives "1", position 2 gives "2", and
     * 不限 or anything else gives "". Tapping 男性粉丝更多 (index 2) stores fansGender=2 and shows that
     * label. show() maps these codes back to the same labels, so reordering the list changes what
     * each code means.
     */
    private fun initFansGender() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = mutableListOf("不限", "女性粉丝更多", "男性粉丝更多")
        mFansGenderAdapter = BaseTypeAdapter(
            this.mActivity, R.layout.item_goods_choose_line_text, list
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansGenderAdapter

        mFansGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val presaleDay = adapter.data[position] as String
            if (presaleDay == mFansGenderAdapter?.mTitle) return@setOnItemClickListener

            val day = if (presaleDay == "不限") "" else presaleDay
            val num = when (list.indexOf(presaleDay)) {
                1 -> "1"
                2 -> "2"
                else -> ""
            }
            mParamsMap["fansGender"] = num
            mFansGenderAdapter?.select(presaleDay)
            setFansGender(day)
        }

        setFansGender("")
    }

    private fun setFansGender(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).setValue(text)
    }

    private fun resetFansGender() {
        mParamsMap.remove("fansGender")
        mFansGenderAdapter?.select("")
        setFansGender("")
    }

    /**
     * Builds a section's option labels from chooseData. It takes the first FliterDataBean whose
     * itemName equals typeName, round-trips its itemTreeValue through Gson into ItemTreeValueBean,
     * and appends each child's non-null name after firstDefaultItem. Any exception, including the
     * one raised when no entry matches and Gson returns null for the null JSON, is swallowed. The
     * list then keeps only what was added so far: the default item, or nothing if firstDefaultItem
     * is null.
     */
    private fun getTypeListFromChooseData(
        typeName: String,
        firstDefaultItem: String? = "不限"
    ): ArrayList<String> {
        val list = arrayListOf<String>()
        firstDefaultItem?.let {
            list.add(it)
        }
        try {
            val thisChooseBean = chooseData.firstOrNull { it.itemName == typeName }
            val jsonThisItemTree = thisChooseBean?.itemTreeValue?.let {
                // The JSON round trip turns whatever object itemTreeValue holds into an
                // ItemTreeValueBean with a children list.
                GsonUtil.mGson.toJson(it)
            }

            val list1 = GsonUtil.mGson.fromJson(
                jsonThisItemTree, ItemTreeValueBean::class.java
            ).children ?: return list

            list1.forEach {
                it.name?.let { name ->
                    list.add(name)
                }
            }
        } catch (e: Exception) {
        }
        return list
    }

    /**
     * Options are the children of the chooseData entry named 身份, after 不限. The picked label is
     * stored as identitys, and 不限 is stored as "".
     */
    private fun initIdentity() {
        val list = getTypeListFromChooseData("身份")
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIdentity).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        mIdentityAdapter =
            BaseTypeAdapter(this.mActivity, R.layout.item_goods_choose_line_text, list)

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIdentityAdapter

        mIdentityAdapter?.setOnItemClickListener { adapter, view, position ->
            val presaleDay = adapter.data[position] as String
            if (presaleDay == mIdentityAdapter?.mTitle) return@setOnItemClickListener

            val day = if (presaleDay == "不限") "" else presaleDay
            mParamsMap["identitys"] = day
            mIdentityAdapter?.select(presaleDay)
            setIdentityText(day)
        }

        setIdentityText("")
    }

    private fun setIdentityText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIdentity).setValue(text)
    }

    /**
     * Builds the custom-range boxes and a 3-column grid of preset ranges. The 9-character limit
     * keeps typed values at or below 999999999, which fits in Int, so toIntOrNull in the watchers
     * does not overflow.
     */
    private fun initFansCount() {
        mFansCount = initFansCountData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_host_fans_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById(R.id.flContent)
        )

        view.findViewById<EditText>(R.id.etMinFansNum).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxFansNum).hint = "最高"

        view.findViewById<EditText>(R.id.etMinFansNum).filters = arrayOf(InputFilter.LengthFilter(9))
        view.findViewById<EditText>(R.id.etMaxFansNum).filters = arrayOf(InputFilter.LengthFilter(9))

        view.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFansCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFansCountMaxTextListener)


        view.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager =
            GridLayoutManager(mActivity, 3)
        mFansCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mFansCount
        )
        view.findViewById<RecyclerView>(R.id.rvFansNum).adapter = mFansCountAdapter


        // The cast needs rvFansNum's parent to be a ConstraintLayout, or it throws
        // ClassCastException. The height is pinned to 150dp.
        val params = view.findViewById<RecyclerView>(R.id.rvFansNum).layoutParams as ConstraintLayout.LayoutParams
        params.apply {
            height = AppUtils.dp2px(150f)
        }

        mFansCountAdapter?.select("", "")
        mFansCountAdapter?.setOnItemClickListener { _, _, position ->
            val countBean = mFansCount!![position]
            // Tapping the preset whose bounds already equal the stored start and end does nothing.
            if (countBean.minSale == mParamsMap["fansNumStart"] && countBean.maxSale == mParamsMap["fansNumEnd"]) return@setOnItemClickListener

            // Clearing the boxes fires the watchers, which write "" into both keys. The preset is
            // written only after that, so moving these two lines below the map writes would erase
            // the preset.
            view.findViewById<EditText>(R.id.etMinFansNum).setText("")
            view.findViewById<EditText>(R.id.etMaxFansNum).setText("")
            mParamsMap["fansNumStart"] =  countBean.minSale ?: ""
            mParamsMap["fansNumEnd"] = countBean.maxSale ?: ""
            mFansCountAdapter?.select(countBean.minSale ?: "", countBean.maxSale ?: "")
            mFansCountAdapter?.notifyDataSetChanged()
            setFansCountText()
        }
    }

    /**
     * Builds the section label from the stored bounds. Both blank gives an empty label, and equal
     * bounds give a single number. When the bounds differ, the 万 forms from NumberUtils are used
     * only if the max form contains 万. Otherwise both plain numbers are joined with "-". Only a
     * minimum gives "N以上", and only a maximum gives "N以下".
     */
    private fun setFansCountText() {
        val minFansNum = mParamsMap["fansNumStart"]
        val maxFansNum = mParamsMap["fansNumEnd"]

        val text = StringBuilder()
        when {
            minFansNum.isNullOrBlank() && maxFansNum.isNullOrBlank() -> {
            }
            !minFansNum.isNullOrBlank() && !maxFansNum.isNullOrBlank() -> {
                if (minFansNum == maxFansNum) {
                    text.append(NumberUtils.getNumberWithoutPoint(minFansNum))
                } else {
                    val min = NumberUtils.getNumberWithoutPoint(minFansNum, "万")
                    val max = NumberUtils.getNumberWithoutPoint(maxFansNum, "万")
                    if (min.contains("万") && max.contains("万")) {
                        text.append(min).append("-").append(max)
                    }else if (!min.contains("万") && max.contains("万")) {
                        text.append(min).append("-").append(NumberUtils.getNumberWithoutPoint(maxFansNum))
                    }else{
                        text.append(NumberUtils.getNumberWithoutPoint(minFansNum)).append("-")
                            .append(NumberUtils.getNumberWithoutPoint(maxFansNum))
                    }
                }
            }
            !minFansNum.isNullOrBlank() -> {
                text.append(NumberUtils.getNumberWithoutPoint(minFansNum)).append("以上")
            }
            else -> {
                text.append(NumberUtils.getNumberWithoutPoint(maxFansNum)).append("以下")
            }
        }
        // Re-selects the adapter on every label change, so typed bounds that equal a preset
        // highlight it.
        mFansCountAdapter?.select(minFansNum, maxFansNum)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(text.toString())
    }

    /**
     * Same shape as initFansAgeData: two bound strings and a title, with empty meaning open-ended,
     * and 不限 first with both bounds empty.
     */
    private fun initFansCountData(): List<SaleBean> {
        val list = mutableListOf<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("", "1000000", "100万以上"))
        list.add(SaleBean("1000000", "500000", "50万-100万"))
        list.add(SaleBean("500000", "200000", "20万-50万"))
        list.add(SaleBean("200000", "100000", "10万-20万"))
        list.add(SaleBean("100000", "50000", "5万-10万"))
        list.add(SaleBean("50000", "10000", "1万-5万"))
        list.add(SaleBean("10000", "5000", "5000-1万"))
        list.add(SaleBean("5000", "", "5000以下"))
        return list
    }

    /**
     * Hides only if the panel is still visible, then drops and recycles the blur bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.apply {
            if (!this.isRecycled) {
                recycle()
            }
        }
    }

    /**
     * Discards all earlier state by replacing mParamsMap with a copy of paramsMap, then pushes
     * each stored value back into its adapter, label, box or switch before sliding the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mParamsMap = hashMapOf()
        paramsMap?.let {
            it.entries.forEach { entry ->
                mParamsMap[entry.key] = entry.value
            }
        }

        // The watchers are detached so that filling the boxes below does not write back into the
        // map. They are re-attached after the age section.
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mFansCountMaxTextListener)

        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        var minFansNum = mParamsMap["fansNumStart"] ?: ""
        var maxFansNum = mParamsMap["fansNumEnd"] ?: ""
        mFansCountAdapter?.select(minFansNum, maxFansNum)
        // If the stored range equals a preset, the boxes are emptied and the preset is
        // highlighted. Otherwise the raw bounds go into the boxes as a custom range: a stored 123
        // to 456 matches no preset and appears in the boxes.
        val isDataExistInList = isDataExistInList(mFansCount, minFansNum, maxFansNum)

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).setText(if (isDataExistInList) "" else minFansNum)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).setText(if (isDataExistInList) "" else maxFansNum)
        setFansCountText()


        val identitys = mParamsMap["identitys"] ?: ""
        mIdentityAdapter?.select(identitys)
        setIdentityText(identitys)

        // Reverses the code mapping in initFansGender. "1" and "2" become the labels at positions
        // 1 and 2, and any other value selects "" with an empty label.
        var sexType = mParamsMap["fansGender"] ?: ""
        var selectText = if (sexType == "1") {
            "女性粉丝更多"
        } else if (sexType == "2") {
            "男性粉丝更多"
        } else {
            ""
        }
        mFansGenderAdapter?.select(selectText)
        setFansGender(selectText)


        val minAge = mParamsMap["fansAgeStart"] ?: ""
        val maxAge = mParamsMap["fansAgeEnd"] ?: ""
        // The age entry is found by exact string match on both bounds. No match gives null, which
        // clears both the selection and the label.
        val ageData = mFansAgeAdapter?.data?.firstOrNull { it.minSale == minAge && it.maxSale == maxAge }
        mFansAgeAdapter?.select(ageData)
        setFansAgeRangeText(ageData)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFansCountMaxTextListener)

        // update_frequency holds the label itself, so it goes straight to select and to the
        // section text.
        val updateFrequency = mParamsMap["update_frequency"]?:""
        mUpdateFrequencyAdapter?.select(updateFrequency)
        setUpdateFrequencyText(updateFrequency)


        //是否屏蔽子达人
        mContentView.findViewById<CardView>(R.id.mFiNoMonitorBlogger).apply {
            val notShowSubBlogger = mParamsMap["not_show_sub_blogger_flag"] ?: ""
            // Setting isChecked fires the switch listener when the state changes, which writes "1"
            // or removes the key, keeping the map in step.
            findViewById<Switch>(R.id.mSwitchBlogger).isChecked = notShowSubBlogger == "1"
        }

        //仅看重点达人
        mContentView.findViewById<CardView>(R.id.mFiOnlyFeaturedBloggers).apply {
            findViewById<Switch>(R.id.mSwitch).isChecked  = mParamsMap["keyRecommendFlag"] == "1"
        }

        showView()
    }

    /**
     * 判断点击的频率范围列表有没有，如果没有，显示到输入框里
     */
    private fun isDataExistInList(list: List<SaleBean>?,min:String?,max: String?): Boolean {
        list?.forEach {
            if ((it.minSale != null || it.maxSale != null) && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * Later confirmations go to the new callback. The map it receives is unchanged.
     */
    override fun setFunction(function: (paramsMap: HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Slides the content view from one of its own heights below into place over 500 ms. The dim
     * background color is applied to flRoot only when the slide ends.
     */
    private fun showView() {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f
        )
        animation.duration = 500
        mContentView.visibility = View.VISIBLE

        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        mContentView.startAnimation(animation)
    }


    /**
     * Slides the content view down by its own height over 500 ms, clearing the flRoot background
     * as it starts. When it ends, every expanded section is collapsed and the view is set to GONE,
     * so the next showing starts with all sections closed. Until then the view stays VISIBLE.
     */
    override fun hide() {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }

                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Each listener reacts only to an expand event (mIsCollapse false) and passes its own mFiItems
     * key, so exactly that section stays open.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiIdentity).addOnImageStatusChangeListener(
            object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).addOnImageStatusChangeListener(
            object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).addOnImageStatusChangeListener(
            object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiUpdateFrequency).addOnImageStatusChangeListener(
            object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })
    }

    /**
     * changeStatus is called only on sections that are not collapsed, which collapses them. The
     * section whose key equals item is skipped.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * mViewLoading is null when the layout has no viewLoading, and the safe call then does
     * nothing.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun complete() {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun showError(msg: String?) {
    }

    private fun initPresenter() {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun onCategoryDataSuc(data: java.util.ArrayList<CategoryBean>) {
    }

    override fun onMCNDataSuc(mcnList: ArrayList<MCNBean>) {
    }

    override fun onStyleDataSuc(styleList: ArrayList<String>) {
    }

    override fun onFromAreaSuc(data: java.util.ArrayList<TiktokFromAreaBean>) {
    }

    /**
     * mType 1 handles the minimum box and 2 the maximum box. Any other value only strips the
     * leading zero.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Editing the Editable inside afterTextChanged runs the watcher again, so "007"
                // becomes "07" and then "7". A lone "0" is kept because the length must exceed 1.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }

                when(mType){
                    1 ->  minFansCount(s)
                    2 -> maxFansCount(s)
                }
            }
        }

        /**
         * Reads the other box through mContentView. Empty or non-numeric text becomes null,
         * meaning that side is open.
         */
        private fun maxFansCount(s: Editable) {
            val maxText = s.toString()
            val maxFans = maxText.toIntOrNull()
            val minText =
                mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString()
            val minFans = minText.toIntOrNull()
            saveFansCount(minFans, maxFans)
        }

        private fun minFansCount(s: Editable) {
            val minText = s.toString()
            val minFans = minText.toIntOrNull()
            val maxText =
                mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString()
            val maxFans = maxText.toIntOrNull()
            saveFansCount(minFans, maxFans)
        }

        /**
         * If both bounds are present and min exceeds max, they are swapped: typing 500 as min and
         * 100 as max stores fansNumStart=100 and fansNumEnd=500. The boxes keep the text as typed,
         * and a null bound is stored as "".
         */
        private fun saveFansCount(minFans: Int?, maxFans: Int?) {
            var minSale = minFans
            var maxSale = maxFans
            // 最小值大于最大值时交换
            if (minSale != null && maxSale != null && minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
            mParamsMap["fansNumStart"] = minSale?.toString()?:""
            mParamsMap["fansNumEnd"] = maxSale?.toString()?:""

            mFansCountAdapter?.select(minSale?.toString(), maxSale?.toString())

            setFansCountText()
        }
    }
}
