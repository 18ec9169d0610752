/*
 * Drives a slide-up filter panel laid over a blurred snapshot of the current window, with three
 * collapsible filter sections whose choices are kept as strings in one map under the keys
 * rootCategoryId, type and quarterType. The constructor copies the initial filters, builds the
 * blur, buttons and section contents, then slides the panel in; the two-level type list is filled
 * later through the presenter callback, which also restores the type selection. Clicks in a
 * section update the map and that section's title at once, the right button closes the panel and
 * hands the map to the callback, and the left button resets all three sections. show reloads every
 * selection from a new map, while hide animates out and dismiss also frees the blur bitmap and
 * detaches the presenter.
 */
package com.talravel.aidata.mvp.aidata.report.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.ReportTypeFirstAdapter
import com.talravel.aidata.adapter.ReportTypeSecondAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.report.impl.ReportTypeContract
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.mvp.aidata.report.presenter.ReportTypePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The panel view must already contain the filter items, blur image and buttons looked up below,
 * and the activity window must already have a size, because its snapshot is taken during
 * construction. mFunction receives the working filter map itself, not a copy, and can be replaced
 * through setFunction.
 */
class HomeReportChooseManager(activity: Activity, view: View,
                              paramsMap: HashMap<String, String>? = null,
                              private var mFunction: (HashMap<String, String>) -> Unit) :
        GoodsMainManagerImpl, ReportTypeContract.View {

    var mActivity: Activity = activity
    /**
     * Filter sections keyed 1, 2 and 3 for business, type and quarter; these keys must match the
     * numbers passed to collapseOtherItem in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mTypeFirstGroupAdapter: ReportTypeFirstAdapter? = null
    private var mTypeSecondGroupAdapter: ReportTypeSecondAdapter? = null
    private var mPresenter: ReportTypePresenter? = null

    private var mBusinessAdapter: BaseTypeAdapter? = null

    private var mQuarterAdapter: BaseTypeAdapter? = null

    /**
     * Blurred snapshot shown behind the panel; recycled in dismiss after it is detached from its
     * ImageView.
     */
    var mBlur: Bitmap? = null

    /**
     * Holds the same list object that onGetReportTypeSuccess receives, so it also contains the
     * entries prepended there; it stays null until that callback runs, and until then show cannot
     * restore a type selection.
     */
    private var mReportTypeList: List<ReportTypeBean>? = null

    /**
     * Working filter values. An empty string means no filter for that key, and the title methods
     * show it as 全部.
     */
    private var mParamsMap = HashMap<String, String>()


    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private fun initPresenter() {
        mPresenter = ReportTypePresenter()
        mPresenter?.attachView(this)
    }

    init {
        // Entries are copied, so later clicks change only this panel's map and not the caller's.
        if (paramsMap != null && paramsMap.isNotEmpty()) {
            for (mutableEntry in paramsMap) {
                mParamsMap[mutableEntry.key] = mutableEntry.value
            }
        }
        // Order matters: initRootView uses the view argument directly, while addStatusListener,
        // initFiItems and showView read mContentView, which is lateinit and only assigned by
        // onViewCreate.
        initRootView(view)
        initPresenter()
        onViewCreate(view)

        addStatusListener()
        initFiItems()
        showView()
    }

    private fun initBusiness() {
        // inflate with a parent attaches the layout to flContent and returns flContent itself, so
        // the lookups below search inside the business section's container.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).mView.findViewById(R.id.flContent))
        (view.findViewById(R.id.rvPresell) as RecyclerView).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>()
        data.add("全部")
        data.add("女装")
        data.add("男装")
        data.add("童装")
        data.add("家居服")
        mBusinessAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mBusinessAdapter
        mBusinessAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                val name = (adapter.data[position] as String)
                if (name == mParamsMap["rootCategoryId"]) {
                    return@setOnItemClickListener
                }
                // Maps the clicked label to the id stored in the map; the 全部 entry and unknown
                // labels store an empty string. Example: tapping 男装 stores 30.
                val id = when (name) {
                    "全部" -> ""
                    "女装" -> "16"
                    "男装" -> "30"
                    "童装" -> "50008165"
                    "家居服" -> "1625"
                    "其他" -> "-1"
                    else -> ""
                }
                mParamsMap["rootCategoryId"] = id
                mBusinessAdapter?.select(name)
                setBusinessTitle()
            }
            // The section title follows the current map value, while the list highlight always
            // starts on 全部.
            setBusinessTitle()
            select("全部")
        }
    }

    private fun setBusinessTitle() {
        // Reverse of the click mapping; a missing, empty or unknown id shows 全部. Example: 50008165
        // shows 童装.
        val title = when (mParamsMap["rootCategoryId"]) {
            "-1" -> "其他"
            "16" -> "女装"
            "30" -> "男装"
            "50008165" -> "童装"
            "1625" -> "家居服"
            else -> "全部"
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue(title)
    }

    private fun initFiItems() {
        mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiQuarter).visibility = View.VISIBLE
        initBusiness()
        initType()
        initQuarter()
        initBussinessVisibility()
    }

    private fun initBussinessVisibility() {
        // The value -100 hides the business section entirely; any other value, including none,
        // shows it.
        if (mParamsMap["rootCategoryId"] == "-100") {
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).visibility = View.VISIBLE
        }
    }

    private fun initType() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiType).mView.findViewById(R.id.flContent))
        (view.findViewById(R.id.rvCategorySecond) as RecyclerView).layoutManager = LinearLayoutManager(mActivity)
        (view.findViewById(R.id.rvCategoryFirst) as NesRecyclerView).layoutManager = LinearLayoutManager(mActivity)
        mTypeSecondGroupAdapter = ReportTypeSecondAdapter(mActivity, R.layout.item_goods_second)
        mTypeFirstGroupAdapter = ReportTypeFirstAdapter(mActivity, R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mTypeFirstGroupAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mTypeSecondGroupAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mTypeSecondGroupAdapter?.setEmptyView(emptyView)
        mTypeFirstGroupAdapter?.setOnItemClickListener { adapter, _, position ->
            val category = adapter.data[position] as? ReportTypeBean ?: return@setOnItemClickListener
            // Tapping the group whose code is already the type filter does nothing, so the second
            // list and its scroll position are kept.
            val preSelect = mParamsMap["type"] ?: ""
            if (category.typeCode?.contentEquals(preSelect) == true) {
                return@setOnItemClickListener
            }
            // Choosing a group filters by the whole group: its own code becomes the type, any
            // second-level highlight is cleared, and the second list is replaced with that group's
            // entries and scrolled to the top.
            mParamsMap["type"] = category.typeCode ?: ""
            mTypeSecondGroupAdapter?.selectId("")
            mTypeSecondGroupAdapter?.setNewData(category.secondLevel)
            mTypeFirstGroupAdapter?.selectId(category.typeName ?: "")
            setTypeText(category.typeName ?: "")
            val recyclerView = view.findViewById<RecyclerView>(R.id.rvCategorySecond)
            recyclerView.scrollToPosition(0)
        }

        mTypeSecondGroupAdapter?.setOnItemClickListener { adapter, _, position ->
            val category = adapter.data[position] as? ReportTypeBean ?: return@setOnItemClickListener
            // Starts as whatever the first-level adapter reports, so picking the position 0 entry
            // titles the section by that value rather than by the entry's own name.
            var selectId = mTypeFirstGroupAdapter?.getId() ?: ""
            val selectCode = mParamsMap["type"] ?: ""
            val typeCode = category.typeCode ?: return@setOnItemClickListener
            // The position 0 entry carries its group's code, so right after a group is tapped that
            // entry already matches the current type and the click is ignored; entries without a
            // code are ignored too.
            if (typeCode.contentEquals(selectCode)) {
                return@setOnItemClickListener
            }
            var selectName = ""
            // the first entry stands for the whole first level group
            if (position != 0) {
                selectId = category.typeName ?: ""
                selectName = category.typeName ?: ""
            }
            mParamsMap["type"] = typeCode
            mTypeSecondGroupAdapter?.selectId(selectName)
            setTypeText(selectId)
        }
        // The reply arrives through onGetReportTypeSuccess, which fills both type lists.
        mPresenter?.getReportType()
    }

    private fun setTypeText(title: String) {
        // An empty title, as sent by resets or when no type matches, shows 全部.
        val realTitle = if (title == "") {
            "全部"
        } else {
            title
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(realTitle)
    }

    private fun initQuarter() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiQuarter).mView.findViewById(R.id.flContent))
        (view.findViewById(R.id.rvPresell) as RecyclerView).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>()
        data.add("全部")
        data.add("度假")
        data.add("春夏")
        data.add("早秋")
        data.add("秋冬")
        mQuarterAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mQuarterAdapter
        mQuarterAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                val name = (adapter.data[position] as String)
                // Only the four season labels get codes 1 to 4; the 全部 entry stores an empty
                // string, which clears the quarter filter.
                val type = when (name) {
                    "度假" -> "1"
                    "春夏" -> "2"
                    "早秋" -> "3"
                    "秋冬" -> "4"
                    else -> ""
                }
                mParamsMap["quarterType"] = type
                mQuarterAdapter?.select(name)
                setQuarterTitle()
            }
            setQuarterTitle()
            // Unlike the business section, the initial highlight here is taken from the incoming
            // map, e.g. 3 highlights 早秋.
            var select: String = "全部"
            when (mParamsMap["quarterType"]) {
                "1" -> select = "度假"
                "2" -> select = "春夏"
                "3" -> select = "早秋"
                "4" -> select = "秋冬"
            }

            select(select)
        }
    }

    private fun setQuarterTitle() {
        val title = when (mParamsMap["quarterType"]) {
            "1" -> "度假"
            "2" -> "春夏"
            "3" -> "早秋"
            "4" -> "秋冬"
            else -> "全部"
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiQuarter).setValue(title)
    }

    private lateinit var mContentView: View


    private fun onViewCreate(itemView: View) {
        mContentView = itemView
    }

    private fun showView() {
        // Slides from one full own height below its place up to its resting position over 500 ms.
        val mAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        mAnimation.duration = 500
        // Made visible before the animation so it is drawn while sliding; the dim backdrop is only
        // applied once the slide has ended.
        mContentView.visibility = View.VISIBLE
        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        mContentView.startAnimation(mAnimation)
    }


    override fun hide() {
        val mAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        mAnimation.duration = 500
        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Every open section is closed after the slide-out, so the next showView starts
                // with all sections collapsed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The dim backdrop is cleared at once, so only the panel itself is seen sliding
                // away.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(mAnimation)

    }

    override fun dismiss() {
        // Slides out only while still visible; the blur is released whether or not the panel was
        // open.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur != null && mBlur?.isRecycled == false) {
            // The ImageView is emptied first so it no longer draws the bitmap that is about to be
            // recycled, since drawing a recycled bitmap throws.
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            mBlur?.recycle()
        }
        mPresenter?.detachView()
    }

    private fun initRootView(view: View) {
        // Captures the whole window at its current size; Bitmap.createBitmap throws if the window
        // has not been laid out and either size is zero.
        val rootView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        // The blurred copy, not the raw snapshot, is kept in mBlur and released in dismiss.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Resizes the spacer to the status bar height; skipped when the view or its layout params
        // are absent.
        view.findViewById<View>(R.id.viewStatusBar)?.run {
            this.layoutParams?.run {
                height = statusBarHeight
            }
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps that isFastClick flags are ignored.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.run {
            put(1, view.findViewById(R.id.mFiBusiness))
            put(2, view.findViewById(R.id.mFiType))
            put(3, view.findViewById(R.id.mFiQuarter))
        }

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                // Called after hide starts, with the working map itself, so the receiver sees
                // every key, including ones a reset set to empty.
                mFunction(mParamsMap)
            }

            override fun onLeftClick() {
                // Reset only clears selections; the panel stays open and nothing is sent until the
                // right button is used.
                resetMarketType()
                resetType()
                resetQuartType()
            }
        })
    }

    private fun resetQuartType() {
        // Keys are set to empty rather than removed; show later drops empty values when it loads a
        // new map.
        mParamsMap["quarterType"] = ""
        mQuarterAdapter?.select("全部")
        setQuarterTitle()
    }

    private fun resetType() {
        mParamsMap["type"] = ""
        mTypeFirstGroupAdapter?.selectId("")
        // The second list is emptied because no group is selected any more.
        mTypeSecondGroupAdapter?.setNewData(null)
        setTypeText("")
    }

    private fun resetMarketType() {
        mParamsMap["rootCategoryId"] = ""
        mBusinessAdapter?.select("全部")
        setBusinessTitle()
    }

    private fun addStatusListener() {
        // Accordion behaviour: when a section opens, the others are closed; each number must match
        // that section's key in mFiItems.
        mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiQuarter).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
    }

    /**
     * Toggles every other section that is open; the section given by item and sections already
     * closed are left alone.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    override fun show(paramsMap: HashMap<String, String>) {
        // Values 不限 and empty are dropped, so they never reach mParamsMap and count as no filter.
        var map: LinkedHashMap<String, String>? = null
        paramsMap?.run {
            map = LinkedHashMap()
            for (mutableEntry in paramsMap) {
                if (mutableEntry.value == "不限" || mutableEntry.value == "") continue
                map?.set(mutableEntry.key, mutableEntry.value)
            }
        }
        // The previous session's values are cleared first, so filters missing from the new map are
        // reset.
        mParamsMap.clear()
        if (!map.isNullOrEmpty()) {
            for (mutableEntry in map!!) {
                mParamsMap[mutableEntry.key] = mutableEntry.value
            }
        }
        // Unlike initBusiness, the business highlight here follows the map, e.g. 16 highlights 女装.
        val selectBusiness = when (mParamsMap["rootCategoryId"]) {
            "-1" -> "其他"
            "16" -> "女装"
            "30" -> "男装"
            "50008165" -> "童装"
            "1625" -> "家居服"
            else -> "全部"
        }
        mBusinessAdapter?.select(selectBusiness)
        mBusinessAdapter?.notifyDataSetChanged()
        setBusinessTitle()
        initBussinessVisibility()


        //季度
        var selectQuarter: String = "全部"
        when (mParamsMap["quarterType"]) {
            "1" -> selectQuarter = "度假"
            "2" -> selectQuarter = "春夏"
            "3" -> selectQuarter = "早秋"
            "4" -> selectQuarter = "秋冬"
        }
        mQuarterAdapter?.select(selectQuarter)
        mQuarterAdapter?.notifyDataSetChanged()
        setQuarterTitle()

        //类型
        val selectType = mParamsMap["type"]
        var selectTypeName = ""
        var findFirst: ReportTypeBean? = null
        var findSecond: ReportTypeBean? = null
        // Checks group codes first; forEach does not stop, so the last matching group wins.
        mReportTypeList?.forEach {
            if (it.typeCode == selectType) {
                findFirst = it
                selectTypeName = it.typeName ?: ""
            }
        }
        // Children are searched only when no group code matches, so a position 0 entry that shares
        // its group's code never makes the match, and that group is then shown with no
        // second-level highlight.
        if (findFirst == null && mReportTypeList != null) {
            mReportTypeList?.forEach {
                it.secondLevel?.forEach { second ->
                    if (second.typeCode == selectType) {
                        findFirst = it
                        findSecond = second
                        selectTypeName = second.typeName ?: ""
                    }
                }
            }

        }
        // When nothing matches, including before the list has loaded, both highlights clear and
        // the title becomes 全部.
        mTypeFirstGroupAdapter?.selectId(findFirst?.typeName ?: "")
        mTypeSecondGroupAdapter?.setNewData(findFirst?.secondLevel)
        mTypeSecondGroupAdapter?.selectId(findSecond?.typeName ?: "")
        setTypeText(selectTypeName)

        showView()
    }

    override fun onGetReportTypeSuccess(list: MutableList<ReportTypeBean>) {
        mReportTypeList = list
        // This also changes mReportTypeList, since both names refer to the same list. The
        // prepended 全部 group has an empty code and an empty secondLevel, so it gets no 不限 entry
        // below.
        list.add(0, ReportTypeBean(secondLevel = ArrayList(), typeCode = "", typeName = "全部"))
        list.forEach {
            if (it.secondLevel != null && it.secondLevel.isNotEmpty()) {
                // Each group with children gets a 不限 entry at position 0 that carries the group's
                // own code, so choosing it filters by the whole group.
                it.secondLevel.add(0, ReportTypeBean(typeName = "不限", typeCode = it.typeCode))
            }
        }
        //选中第一个
        val queryType = mParamsMap["type"]
        // Example: with type empty, the prepended 全部 group is chosen; with a code found only among
        // a group's children, that group is chosen.
        val findFirstLevel: ReportTypeBean? = if (queryType == null || queryType.isEmpty()) {
            list[0]
        } else {
            list.filter { (it.typeCode == queryType) || it.secondLevel?.any { categoryBean -> categoryBean.typeCode == queryType } == true }.getOrNull(0)
        }
        var firstName: String?
        if (list.filter { it.typeCode == queryType }.isEmpty()) {
            firstName = findFirstLevel?.secondLevel?.filter { it.typeCode == queryType }?.getOrNull(0)?.typeName
        } else {
            firstName = findFirstLevel?.typeName ?: ""
        }
        // First-level data is only set here, after the extra entries have been added.
        mTypeFirstGroupAdapter?.setNewData(list)
        mTypeFirstGroupAdapter?.selectId(firstName ?: "")
        mTypeSecondGroupAdapter?.setNewData(findFirstLevel?.secondLevel)
        setTypeText(firstName ?: "")
    }

    /**
     * Contract callbacks this panel does not use are left empty.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(msg: String?) {
    }

    override fun complete() {
    }

    override fun showInvalidAccount(type: Int) {
    }


}
