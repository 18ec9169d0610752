/*
 * Runs a slide-in filter panel and collects the chosen conditions into one string map, which is
 * passed to a callback when the right button is pressed. The constructor copies the initial
 * params, blurs a snapshot of the activity window as a backdrop, and builds each FilterItemView
 * section: area multi-select, body shape, skin colour, identity, fan-count range and update
 * frequency, plus two switches. Each section writes into the shared mParamsMap and then refreshes
 * its summary through a set…Text helper. show() works the other way, reading a map back into the
 * adapters, edit texts and switches. Opening one section folds the others, and hide() folds any
 * open section once the slide-out ends. After dismiss() the backdrop image is cleared and its
 * bitmap recycled, and nothing here creates it again.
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
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * All setup runs in init, so view must already contain every id looked up below and the activity
 * window must already be laid out. mFunction receives the params on confirm and can be replaced
 * through setFunction.
 */
class InsBloggerLibChooseManager(activity: Activity, private val chooseData: List<FliterDataBean>, view: View, paramsMap: HashMap<String, String>? = null, private var mFunction: (HashMap<String, String>) -> Unit) :
        GoodsMainManagerImpl {
    var mActivity: Activity = activity
    var mBlur: Bitmap? = null
    /**
     * Holds the whole filter state, keyed by fansNumStart, fansNumEnd, regionList, bodyShape,
     * skinColor, identitys, update_frequency, not_show_sub_blogger_flag and keyRecommendFlag. The
     * list-based keys use an empty string for no condition, while the two switch keys are removed
     * instead.
     */
    private var mParamsMap: HashMap<String, String> = HashMap<String, String>()
    /**
     * Preset fan-count ranges shown in the grid. The grid click handler indexes this list by
     * adapter position, so it must stay the same list the adapter was built from.
     */
    private lateinit var mFansCount: List<SaleBean>
    private lateinit var mContentView: View
    /**
     * Section views used by collapseOtherItem and by hide() to fold sections.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mAreaAdapter: GoodsShopTypeAdapter? = null
    private var mBodyTypeAdapter: BaseTypeAdapter? = null
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    private var mColorAdapter: BaseTypeAdapter? = null
    private var mIdentityAdapter: BaseTypeAdapter? = null
    private var mUpdateFrequencyAdapter: BaseTypeAdapter? = null
    /**
     * Lazy, so each listener is created once and show() can remove and re-add the same instance.
     * Argument 1 marks the minimum field and 2 the maximum.
     */
    private val mFansCountMinTextListener by lazy { TextChangedListener(1) }
    private val mFansCountMaxTextListener by lazy { TextChangedListener(2) }
    init {
        // Entries are copied into a new map, so later edits don't write into the caller's map.
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // onViewCreate assigns mContentView, so it must run before addStatusListener and showView,
        // which both read it. initRootView only uses the view passed in.
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    private fun initRootView(view: View) {
        //blur---------------start-----------------
        val decorView = mActivity.window.decorView
        // Bitmap.createBitmap throws if the decor view still has zero width or height, so this
        // needs a window that has already been measured.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        // Only the blurred copy is kept in a field, so dismiss() can recycle it later.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        //设置statusBar高度
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sets the spacer's height to the status bar height.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick())return@setOnClickListener
            hide()
        }
        // The keys 1 to 6 are the ids passed to collapseOtherItem.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiArea))
        mFiItems?.put(2, view.findViewById(R.id.mFiBodyType))
        mFiItems?.put(3, view.findViewById(R.id.mFiColor))
        mFiItems?.put(4, view.findViewById(R.id.mFiIdentity))
        mFiItems?.put(5, view.findViewById(R.id.mFiFansCount))
        mFiItems?.put(6, view.findViewById(R.id.mFiUpdateFrequency))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm starts the slide-out and then passes mParamsMap itself, not a copy, to the
            // callback. show() later swaps in a new map, so the map already handed over is not the
            // one edited on the next opening.
            override fun onRightClick() {
                if (AppUtils.isFastClick())return
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Clear resets every section's params and UI, but it neither hides the panel nor calls
            // mFunction. Nothing is applied until the right button is pressed.
            override fun onLeftClick() {
                resetFansCount()
                resetArea()
                resetColor()
                resetIdentity()
                resetBodyType()
                resetUpdateFrequency()
                resetNotShowSubBlogger()
                resetOnlyFeatureBlogger()
            }

        })
    }

    /**
     * Unchecking the switch fires the listener from initNotShowSubBlogger only when the state
     * actually changes. The explicit remove keeps the key out of the map even when the switch was
     * already off.
     */
    private fun resetNotShowSubBlogger() {
        mParamsMap.remove("not_show_sub_blogger_flag")
        mContentView.findViewById<CardView>(R.id.mFiNoMonitorBlogger).findViewById<Switch>(R.id.mSwitchBlogger).isChecked = false
    }


    /**
     * Same pattern as resetNotShowSubBlogger, for the keyRecommendFlag switch.
     */
    private fun resetOnlyFeatureBlogger() {
        mParamsMap.remove("keyRecommendFlag")
        mContentView.findViewById<CardView>(R.id.mFiOnlyFeaturedBloggers).findViewById<Switch>(R.id.mSwitch).isChecked = false
    }


    /**
     * Unlike the switches, list-based filters keep their key, with an empty value.
     */
    private fun resetUpdateFrequency() {
        mParamsMap["update_frequency"] = ""
        mUpdateFrequencyAdapter?.select("")
        setUpdateFrequencyText("")
    }


    /**
     * No params write happens here. setAreaText rebuilds regionList from the now-empty selection,
     * which gives an empty string.
     */
    private fun resetArea() {
        mAreaAdapter?.clearList()
        setAreaText()
    }

    private fun resetBodyType() {
        mParamsMap["bodyShape"] = ""
        mBodyTypeAdapter?.select("")
        setBodyTypeText("")
    }

    private fun resetColor() {
        mParamsMap["skinColor"] = ""
        mColorAdapter?.select("")
        setColorText("")
    }

    private fun resetIdentity() {
        mParamsMap["identitys"] = ""
        mIdentityAdapter?.select("")
        setIdentityText("")
    }

    private fun resetFansCount() {
        // Both bounds are blanked before setFansCountText runs. None of its when branches then
        // match, so the summary renders empty.
        mParamsMap["fansNumStart"] = ""
        mParamsMap["fansNumEnd"] = ""
        mFansCountAdapter?.select("", "")
        setFansCountText()
    }

    private fun onViewCreate(view: View) {
        // Stored first, because every init* call below finds its views through mContentView.
        mContentView = view
        initFansCount()
        initArea()
        initBodyType()
        initIdentity()
        initColor()
        initNotShowSubBlogger()
        initOnlyFeatureBlogger()
        initUpdateFrequency()
    }

    private fun initColor() {
        // Options come from the chooseData entry named 肤色, with 不限 prepended. The list is inflated
        // into the FilterItemView's flContent container.
        val typeList = getTypeListFromChooseData("肤色")
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiColor).mView.findViewById(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mColorAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, typeList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mColorAdapter
        // Single-choice rules, shared by body type, identity and update frequency. Tapping the
        // option already held in mTitle does nothing. 不限 is stored as an empty string, while the
        // adapter still selects the 不限 row itself. For example, tapping 不限 writes skinColor="",
        // selects the 不限 row and blanks the summary.
        mColorAdapter?.setOnItemClickListener { adapter, _, position ->
            var firstSku = adapter.data[position] as String
            if (firstSku == mColorAdapter?.mTitle) return@setOnItemClickListener
            if (firstSku == "不限") firstSku = ""
            mParamsMap["skinColor"] = firstSku
            mColorAdapter?.select(adapter.data[position] as String)
            setColorText(firstSku)
        }
        // Starts with an empty summary; show() fills it from the params.
        setColorText("")
    }

    private fun setColorText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiColor).setValue(title)
    }

    private fun initIdentity() {
        val typeList = getTypeListFromChooseData("身份")
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIdentity).mView.findViewById(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mIdentityAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, typeList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIdentityAdapter
        mIdentityAdapter?.setOnItemClickListener { adapter, _, position ->
            var firstSku = adapter.data[position] as String
            if (firstSku == mIdentityAdapter?.mTitle) return@setOnItemClickListener
            if (firstSku == "不限") firstSku = ""
            mParamsMap["identitys"] = firstSku
            mIdentityAdapter?.select(adapter.data[position] as String)
            setIdentityText(firstSku)
        }
        setIdentityText("")
    }

    private fun setIdentityText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIdentity).setValue(title)
    }

    /**
     * Builds an option list: the optional default item first, then the name of each child of the
     * first chooseData entry whose itemName equals typeName. itemTreeValue is written to JSON and
     * parsed back so its content can be read as ItemTreeValueBean. Children with a null name are
     * skipped.
     */
    private fun getTypeListFromChooseData(typeName: String, firstDefaultItem: String? = "不限"): ArrayList<String> {
        val typeList = ArrayList<String>()
        if (firstDefaultItem != null) {
            typeList.add(firstDefaultItem)
        }
        try {
            // When no entry matches, s is null and Gson parses it to null. Reading children then
            // throws, and the empty catch absorbs it, leaving only the default item, or nothing
            // when firstDefaultItem is null.
            val firstOrNull = chooseData.firstOrNull { it.itemName == typeName }
            val itemTreeValue = firstOrNull?.itemTreeValue
            val s = if (itemTreeValue != null) GsonUtil.mGson.toJson(itemTreeValue) else null
            val itemTreeValueBean = GsonUtil.mGson.fromJson(s, ItemTreeValueBean::class.java)
            val children = itemTreeValueBean.children ?: return typeList
            for (childrenData in children) {
                val childrenName = childrenData.name ?: continue
                typeList.add(childrenName)
            }
        } catch (e: Exception) {
        }
        return typeList
    }

    private fun initArea() {
        // Passing null for the default means the area list has no 不限 row. This section uses a
        // multi-choice adapter instead of BaseTypeAdapter.
        val typeList = getTypeListFromChooseData("地区", null)
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mAreaAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, typeList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mAreaAdapter
        // Each tap goes to mAreaAdapter.select, and then regionList and the summary are rebuilt
        // from mSelectType.
        mAreaAdapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            val item = baseQuickAdapter.data[position] as String
            mAreaAdapter?.select(item)
            setAreaText()
        }
    }

    /**
     * Joins the selected areas with 、 and drops the trailing separator. For example, [A, B] gives
     * "A、B、" and then "A、B". With no selection the value stays empty. The result is both stored in
     * regionList and shown, and this is the only place that writes that key.
     */
    private fun setAreaText() {
        val selectList = mAreaAdapter?.mSelectType
        var selectValue = ""
        if (selectList != null && selectList.size > 0) {
            for (selectKey in selectList) {
                selectValue += selectKey + "、"
            }
            selectValue = selectValue.substring(0, selectValue.length - 1)
        }
        mParamsMap["regionList"] = selectValue
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(selectValue)
    }

    private fun initBodyType() {
        // Body-type options are fixed here rather than read from chooseData. The click handler
        // follows the same single-choice rules as initColor.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiBodyType).mView.findViewById(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val bodyTypeData = ArrayList<String>()
        bodyTypeData.add("不限")
        bodyTypeData.add("正常体型")
        bodyTypeData.add("大码")
        mBodyTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, bodyTypeData)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mBodyTypeAdapter
        mBodyTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            var firstSku = adapter.data[position] as String
            if (firstSku == mBodyTypeAdapter?.mTitle) return@setOnItemClickListener
            if (firstSku == "不限") firstSku = ""
            mParamsMap["bodyShape"] = firstSku
            mBodyTypeAdapter?.select(adapter.data[position] as String)
            setBodyTypeText(firstSku)
        }
        setBodyTypeText("")
    }

    private fun setBodyTypeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiBodyType).setValue(title)
    }

    private fun initFansCount() {
        // Builds the fan-count section: two free-entry fields and a three-column grid of presets
        // from initFansCountData.
        mFansCount = initFansCountData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_host_fans_count, mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinFansNum).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxFansNum).hint = "最高"
        // The 9-character cap keeps any all-digit entry at or below 999999999, which fits in an
        // Int. toIntOrNull in TextChangedListener therefore returns null only for empty or
        // non-numeric text.
        view.findViewById<EditText>(R.id.etMinFansNum).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        view.findViewById<EditText>(R.id.etMaxFansNum).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        // These are the same lazy listener instances that show() detaches and re-attaches.
        view.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFansCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFansCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager = GridLayoutManager(mActivity, 3)
        mFansCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mFansCount)
        view.findViewById<RecyclerView>(R.id.rvFansNum).adapter = mFansCountAdapter
        val lp = view.findViewById<RecyclerView>(R.id.rvFansNum).layoutParams as ConstraintLayout.LayoutParams
        lp.height = AppUtils.dp2px(150F)
        mFansCountAdapter?.select("", "")
        // The listeners are still attached, so clearing the two edit texts makes them write blank
        // bounds. The preset's minSale and maxSale are written afterwards and so are the values
        // that remain. A bean with a null bound stores an empty string for it.
        mFansCountAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mFansCount[position]
            if (bean.minSale == mParamsMap["fansNumStart"] && bean.maxSale == mParamsMap["fansNumEnd"]) return@setOnItemClickListener//如果和之前保存的一样，就不要再刷新页面
            view.findViewById<EditText>(R.id.etMinFansNum).setText("")
            view.findViewById<EditText>(R.id.etMaxFansNum).setText("")
            mParamsMap["fansNumStart"] = bean.minSale ?: ""
            mParamsMap["fansNumEnd"] = bean.maxSale ?: ""
            mFansCountAdapter?.select(bean.minSale ?: "", bean.maxSale ?: "")
            mFansCountAdapter?.notifyDataSetChanged()
            setFansCountText()
        }
    }

    /**
     * Renders the fan-count summary from the params, not from the fields. Both bounds: one value
     * if they are equal, otherwise a range. Only a lower bound: the value plus 以上. Only an upper
     * bound: the value plus 以下. Neither: empty. It also re-syncs the grid selection with the
     * stored bounds.
     */
    private fun setFansCountText() {
        val paramsMinSale = mParamsMap["fansNumStart"]
        val paramsMaxSale = mParamsMap["fansNumEnd"]
        val sb = StringBuilder()
        when {
            !paramsMinSale.isNullOrBlank() && !paramsMaxSale.isNullOrBlank() -> {
                //最大和最小值相等时只显示一个值
                if (paramsMinSale == paramsMaxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(paramsMinSale))
                } else {
                    val min = NumberUtils.getNumberWithoutPoint(paramsMinSale, "万")
                    val max = NumberUtils.getNumberWithoutPoint(paramsMaxSale, "万")
                    // There are three cases. If both results carry 万, both keep that form. If only
                    // the upper one does, the lower one's result is kept and the upper bound is
                    // printed without the 万 argument. Otherwise both bounds are printed without
                    // it.
                    when {
                        min.contains("万") && max.contains("万") -> {
                            sb.append(min)
                            sb.append("-")
                            sb.append(max)
                        }
                        !min.contains("万") && max.contains("万") -> {
                            sb.append(min)
                            sb.append("-")
                            sb.append(NumberUtils.getNumberWithoutPoint(paramsMaxSale))
                        }
                        else -> {
                            sb.append(NumberUtils.getNumberWithoutPoint(paramsMinSale))
                            sb.append("-")
                            sb.append(NumberUtils.getNumberWithoutPoint(paramsMaxSale))
                        }
                    }
                }
            }
            !paramsMinSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(paramsMinSale))
                sb.append("以上")
            }
            !paramsMaxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(paramsMaxSale))
                sb.append("以下")
            }
        }
        mFansCountAdapter?.select(paramsMinSale, paramsMaxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(sb.toString())
    }

    /**
     * The order here is the grid order and the index used by the click handler in initFansCount.
     */
    private fun initFansCountData(): MutableList<SaleBean> {
        val list = ArrayList<SaleBean>()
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

    private fun initOnlyFeatureBlogger() {
        // Writes 1 when the switch is on and removes the key when it is off, so an unchecked
        // switch sends no keyRecommendFlag at all.
        mContentView.findViewById<CardView>(R.id.mFiOnlyFeaturedBloggers).findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mParamsMap["keyRecommendFlag"] = "1"
            } else {
                mParamsMap.remove("keyRecommendFlag")
            }
        }
    }

    private fun initNotShowSubBlogger() {
        // Same on/off rule as initOnlyFeatureBlogger, for not_show_sub_blogger_flag.
        mContentView.findViewById<CardView>(R.id.mFiNoMonitorBlogger).findViewById<Switch>(R.id.mSwitchBlogger).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mParamsMap["not_show_sub_blogger_flag"] = "1"
            } else {
                mParamsMap.remove("not_show_sub_blogger_flag")
            }
        }
    }

    private fun initUpdateFrequency() {
        // Four fixed options, with the same single-choice rules as initColor.
        val list = ArrayList<String>()
        list.add("不限")
        list.add("日更")
        list.add("周更")
        list.add("月更")
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiUpdateFrequency).mView.findViewById(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mUpdateFrequencyAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUpdateFrequencyAdapter
        mUpdateFrequencyAdapter?.setOnItemClickListener { adapter, _, position ->
            var firstSku = adapter.data[position] as String
            if (firstSku == mUpdateFrequencyAdapter?.mTitle) return@setOnItemClickListener
            if (firstSku == "不限") firstSku = ""
            mParamsMap["update_frequency"] = firstSku
            mUpdateFrequencyAdapter?.select(adapter.data[position] as String)
            setUpdateFrequencyText(firstSku)
        }
        setUpdateFrequencyText("")
    }

    private fun setUpdateFrequencyText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiUpdateFrequency).setValue(title)
    }

    /**
     * Nothing here uses a date range, so the result is ignored.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    /**
     * Starts the slide-out only if the panel is visible, then frees the blurred backdrop.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // The ImageView is cleared before the recycle so it never draws a recycled bitmap. The
        // isRecycled check skips a second recycle when dismiss runs again.
        mBlur?.apply {
            val blur = if (this.isRecycled) null else mBlur
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            blur?.recycle()
        }
    }

    /**
     * Reloads the panel from paramsMap: it replaces mParamsMap with a copy and then pushes each
     * value into its adapter, summary and switch. The fan-count text listeners are detached first,
     * so setText on the fields does not run saveFansCount and overwrite the incoming bounds. They
     * are re-attached just before the slide-in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mParamsMap = hashMapOf()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mFansCountMaxTextListener)
        // Each opening starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        val fansNumStart = mParamsMap["fansNumStart"] ?: ""
        val fansNumEnd = mParamsMap["fansNumEnd"] ?: ""
        mFansCountAdapter?.select(fansNumStart, fansNumEnd)
        // For example, bounds of 123 and an empty string match no preset, so etMinFansNum shows
        // 123 and the grid has no matching preset.
        val isContain = isDataExistInList(mFansCount, fansNumStart, fansNumEnd)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).setText(if (isContain) "" else fansNumStart)//如果是固定粉丝数选项的，editText就清空，否则，就显示用户自定义的
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).setText(if (isContain) "" else fansNumEnd)
        setFansCountText()
        val bodyShape = mParamsMap["bodyShape"] ?: ""
        setBodyTypeText(bodyShape)
        mBodyTypeAdapter?.select(bodyShape)
        val skinColor = mParamsMap["skinColor"] ?: ""
        setColorText(skinColor)
        mColorAdapter?.select(skinColor)
        val identitys = mParamsMap["identitys"] ?: ""
        mIdentityAdapter?.select(identitys)
        setIdentityText(identitys)
        val regionList = mParamsMap["regionList"]
        val areaString = regionList ?: ""
        // An empty regionList splits into one empty element, so selectList then receives [""].
        val areaList = areaString.split("、")
        if (areaList.isNotEmpty()) {
            mAreaAdapter?.selectList(areaList)
            setAreaText()
        }
        val updateFrequency = mParamsMap["update_frequency"] ?: ""
        mUpdateFrequencyAdapter?.select(updateFrequency)
        setUpdateFrequencyText(updateFrequency)
        // Setting isChecked fires the switch listeners only on a change, and they write the same
        // flag state the map already holds.
        mContentView.findViewById<CardView>(R.id.mFiNoMonitorBlogger).findViewById<Switch>(R.id.mSwitchBlogger).isChecked = mParamsMap["not_show_sub_blogger_flag"] == "1"
        mContentView.findViewById<CardView>(R.id.mFiOnlyFeaturedBloggers).findViewById<Switch>(R.id.mSwitch).isChecked = mParamsMap["keyRecommendFlag"] == "1"
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFansCountMaxTextListener)
        showView()
    }

    /**
     * Returns true when a preset has exactly these bounds. The comparison is plain string
     * equality, so "100000" does not match "100000.0". Entries whose bounds are both null are
     * skipped.
     */
    private fun isDataExistInList(list: List<SaleBean>?, minCount: String?, maxCount: String?): Boolean {
        if (list != null) {
            for (item in list) {
                if (item.minSale == null && item.maxSale == null) continue
                if (item.minSale != minCount || item.maxSale != maxCount) continue
                return true
            }
        }
        return false
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private fun showView() {
        // Slides the panel up from one own height below into place over 500 ms. The dimmed
        // background is applied only once the slide ends, and hide() clears it at the start of the
        // slide-out.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))

            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun hide() {
        // Reverse slide. Visibility becomes GONE only when the animation ends, and each section
        // whose isCollapse is false then gets changeStatus().
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (it.value.isCollapse) return@forEach
                    it.value.changeStatus()
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(animation)
    }

    private fun initPresenter() {

    }

    /**
     * 添加开关点击事件
     */
    private fun addStatusListener() {
        // Each listener acts only when its section opens (isCollapse false) and passes that
        // section's key from mFiItems to collapseOtherItem, so opening one section folds the rest.
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiBodyType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(2)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColor).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(3)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIdentity).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(4)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(5)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiUpdateFrequency).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(6)
            }
        })
    }

    /**
     * 折叠其他的条目
     */
    fun collapseOtherItem(item: Int) {
        // Calls changeStatus on every other section whose isCollapse is false. The section that
        // just opened is skipped by its key.
        mFiItems?.forEach {
            if (it.key == item) return@forEach
            if (it.value.isCollapse) return@forEach
            it.value.changeStatus()
        }
    }

    /**
     * Watches one fan-count field: mType 1 is the minimum and 2 the maximum. Both fields are read
     * on every change, so the stored pair always reflects the two current texts.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            if (text == null) return
            // Drops one leading zero per call. Editing the Editable here makes TextView call the
            // watchers again, so "007" becomes "07" and then "7". A lone "0" is kept.
            if (text.length > 1 && text.startsWith("0")) {
                text.delete(0, 1)
            }
            if (mType == 1) {//最低粉丝数
                minFansCount(text)
            } else if (mType == 2) {//最高粉丝数
                maxFansCount(text)
            }
        }

        private fun maxFansCount(text: Editable) {
            val max = text.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString().toIntOrNull()

            saveFansCount(min, max)
        }

        private fun minFansCount(text: Editable) {
            val min = text.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString().toIntOrNull()

            saveFansCount(min, max)
        }

        /**
         * Swaps reversed bounds so fansNumStart is never above fansNumEnd. For example, min 500
         * and max 100 are stored as 100 and 500, while the fields still show what was typed. A
         * null bound becomes an empty string, which setFansCountText treats as open-ended.
         */
        private fun saveFansCount(min: Int?, max: Int?) {
            var min = min
            var max = max
            if (min != null && max != null && min > max) {
                val temp = min
                min = max
                max = temp
            }
            mParamsMap["fansNumStart"] = min?.toString() ?: ""
            mParamsMap["fansNumEnd"] = max?.toString() ?: ""
            mFansCountAdapter?.select(min?.toString(), max?.toString())
            setFansCountText()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
}
