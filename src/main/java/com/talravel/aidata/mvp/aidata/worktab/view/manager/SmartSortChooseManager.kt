/*
 * Builds and runs a filter panel that slides up over a blurred snapshot of the activity window. It
 * has three collapsible sections: a single-choice gender grid, a multi-choice member list, and a
 * two-column inspiration picker whose left column switches the right list between the owned and
 * cooperation lists. Gender lives in mParamsMap as soon as it is tapped, while member and
 * inspiration choices stay in their adapters' mSelectType until the right button joins them into
 * comma-separated ids and hands the map to mFunction. Each call to show rebuilds mParamsMap from
 * the caller's map and restores every section from it before sliding the panel in.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class SmartSortChooseManager constructor(activity: Activity,
                                         view: View,
                                         paramsMap: HashMap<String, String>? = null,
                                         bean: AllInspirationBean?,
                                         userInfoData: ArrayList<MemberInfoBean>? = null,
                                         function: (paramsMap: HashMap<String, String>) -> Unit)
    : InspirationImpl {


    private lateinit var mContentView: View
    var mActivity: Activity
    /**
     * Working filter state under the keys "gender", "userIdList" and "inspirationIdList"; it is
     * this manager's own map, filled by copying, so edits here never touch the map the caller
     * passed in.
     */
    private val mParamsMap = HashMap<String, String>()
    /**
     * Receives mParamsMap itself, not a copy, when the right button confirms.
     */
    var mFunction: (paramsMap: HashMap<String, String>) -> Unit
    private var mBusinessAdapter: BaseTypeAdapter? = null
    private var mInspirationMultFirstAdapter: GoodsTimeFirstAdapter? = null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null
    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null
    /**
     * Blurred screenshot made once in initRootView and recycled in dismiss.
     */
    var mBlur: Bitmap? = null
    /**
     * Sections keyed 1 (business), 2 (user) and 3 (inspiration); collapseOtherItem uses these
     * keys, so they must match the numbers passed in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mAllInspirationBean: AllInspirationBean? = null
    private var mUserInfoData: ArrayList<MemberInfoBean>? = null

    init {
        mAllInspirationBean = bean
        mActivity = activity
        mUserInfoData = userInfoData
        mFunction = function
        // Entries are copied one by one, so a later change to paramsMap by the caller is not seen
        // here.
        paramsMap?.let {
            val iterator = paramsMap.iterator()
            for (entry: MutableMap.MutableEntry<String, String> in iterator) {
                mParamsMap[entry.key] = entry.value
            }

        }
        // initRootView works on the view argument, but addStatusListener and the section setup
        // read mContentView, so onViewCreate must run before them; showView comes last so the
        // panel animates in already filled.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()


    }

    /**
     * Inflates the member list into the user section's flContent frame and records taps as
     * selections by member id.
     */
    private fun initUserAdapter() {
        val presell = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
                        .mView.findViewById<FrameLayout>(R.id.flContent))
        presell.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        // A null mUserInfoData is treated as an empty member list.
        mUserInspirationMultAdapter = InspirationUserMultAdapter(R.layout.item_inspiration_mult_choose, mUserInfoData ?: arrayListOf())
        presell.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUserInspirationMultAdapter
        mUserInspirationMultAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as MemberInfoBean
            mUserInspirationMultAdapter?.select(bean.id)
            setUserText()

        }
        // With zero or one member there is nothing to filter, so the whole user section is hidden;
        // for example, a list of one member gives size 1 and hides it.
        if ((mUserInfoData?.size ?: 0) <= 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility = View.GONE
        }

    }

    override fun initData(data: Any?) {
        if (data == null) return
        // A null value is ignored. Any non-null value that is not an AllInspirationBean throws on
        // this cast. The list for the selected tab is refreshed here.
        mAllInspirationBean = data as AllInspirationBean
        // Position 0 of the left column is the owned tab, so a refresh keeps the right list in
        // step with whichever tab is showing.
        if (mInspirationMultFirstAdapter?.mSelectPosition == 0) {
            mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
        } else {
            mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.cooperationList)
        }

    }

    /**
     * Drops the stored id string and the adapter's selection, then blanks the section label.
     */
    private fun resetUser() {
        mParamsMap.remove("userIdList")
        mUserInspirationMultAdapter?.clearList()
        setUserText()
    }

    /**
     * Shows nothing when no member is selected, otherwise a count, e.g. three selections give
     * "已选3项".
     */
    private fun setUserText() {
        val selectList = mUserInspirationMultAdapter?.mSelectType
        val selectCount = selectList?.size ?: 0
        if (selectCount == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("已选${selectCount}项")

        }
    }

    private fun resetInspiration() {
        mParamsMap.remove("inspirationIdList")
        mInspirationMultSecondAdapter?.clearList()
        setInspirationText()
    }

    private fun setInspirationText() {
        val selectList = mInspirationMultSecondAdapter?.mSelectType
        val selectCount = selectList?.size ?: 0
        if (selectCount == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("已选${selectCount}项")

        }
    }


    /**
     * Builds the two-column inspiration picker: the left NesRecyclerView holds the two fixed tab
     * labels and the right list holds the InspirationBean items for the chosen tab.
     */
    private fun initInspiration() {
        val contentInspiration = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspiration)
                        .mView.findViewById<FrameLayout>(R.id.flContent))
        contentInspiration.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        contentInspiration.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mInspirationMultSecondAdapter = InspirationMultAdapter(R.layout.item_inspiration_mult_choose, arrayListOf())
        mInspirationMultFirstAdapter = GoodsTimeFirstAdapter(R.layout.item_goods_first)
        contentInspiration.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mInspirationMultFirstAdapter
        contentInspiration.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mInspirationMultSecondAdapter

        // Inflated with no parent, because the adapter adds the empty view into its own layout
        // when the right list has no items.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.no_inspiration)
        mInspirationMultSecondAdapter?.emptyView = emptyView
        // Tapping the tab that is already selected does nothing, so its list and scroll position
        // are kept.
        mInspirationMultFirstAdapter?.setOnItemClickListener { _, view, position ->
            if (mInspirationMultFirstAdapter?.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            mInspirationMultFirstAdapter?.selectPosition(position)
            if (position == 0) {
                // mAllInspirationBean is read at click time. Data set later by initData shows up at
                // once, as initData refreshes the selected tab.
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
            } else {
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.cooperationList)
            }
            // A new tab's list starts from its first row instead of the old tab's offset.
            contentInspiration.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        mInspirationMultSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as? InspirationBean ?: return@setOnItemClickListener
            mInspirationMultSecondAdapter?.select(bean.id)
            setInspirationText()
        }
        // The tab order fixes the meaning of positions: 0 is the owned list and 1 the cooperation
        // list, as the click handler and initData expect.
        val data = ArrayList<String>()
        data.add("我拥有的")
        data.add("我协作的")
        mInspirationMultFirstAdapter?.setNewData(data)
        mInspirationMultFirstAdapter?.selectPosition(0)
        mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
    }

    /**
     * Fills a three-column grid with the gender strings from resources; gender is the only choice
     * written into mParamsMap at tap time.
     */
    private fun initBusiness() {
        val businessContent = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
                        .mView.findViewById<FrameLayout>(R.id.flContent))
        businessContent.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val data = ArrayList<String>()
        data.addAll(mActivity.resources.getStringArray(R.array.inspiration_array_gender))
        mBusinessAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
        businessContent.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, view, position ->
            val getMySize = adapter.data[position] as String
            // Tapping the entry equal to the adapter's mTitle is ignored, so the map and label are
            // not rewritten.
            if (getMySize == mBusinessAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mBusinessAdapter?.select(getMySize)
            mParamsMap["gender"] = getMySize
            setBusinessText()
        }
        // With no "gender" in the incoming params, "女装" is selected, but it is not written into
        // mParamsMap here, so the label stays blank until a tap or a reset.
        mBusinessAdapter?.select(mParamsMap["gender"] ?: "女装")
        setBusinessText()
    }

    private fun initFiItems() {
        initUserAdapter()
        initBusiness()
        initInspiration()
    }

    /**
     * The constructor always passes a non-null view, so mContentView is always assigned here;
     * reading it before this call would throw as lateinit.
     */
    private fun onViewCreate(view: View?) {
        view?.let {
            mContentView = it
        }
    }

    private fun showView() {
        // Slides the panel from one full height of itself below its place up into place over 500
        // ms.
        val showAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f//归位
        )
        showAnimation.duration = 500
        mContentView.visibility = View.VISIBLE

        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The dim background is applied only once the slide ends, so it does not move with the
            // panel.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(showAnimation)
    }

    override fun hide() {
        val hideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
        )
        hideAnimation.duration = 500
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The dim background is cleared at the start so it does not slide away with the
                // panel.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Every expanded section is collapsed, so the next showing opens with all of them
            // closed.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE

            }

        })
        mContentView.startAnimation(hideAnimation)

    }

    /**
     * Hides only a visible panel, then releases the blurred bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur != null && !mBlur!!.isRecycled) {
            // The ImageView lets go of the bitmap before it is recycled, so it never draws a
            // recycled bitmap.
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            if (!(mBlur?.isRecycled != false)) mBlur?.recycle()
        }
    }


    /**
     * Snapshots the current window into a bitmap, blurs it for the panel background, and wires the
     * close button, the section map and the reset and confirm buttons.
     */
    private fun initRootView(view: View) {
        val windowDecorView = mActivity.getWindow().getDecorView()
        // The decor view must already be laid out, since Bitmap.createBitmap throws for a zero
        // width or height.
        val bitmap = Bitmap.createBitmap(windowDecorView.width,
                windowDecorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windowDecorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)

        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val height = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer is set to the status bar height so the panel content starts below it; a
        // layout without viewStatusBar is skipped.
        val statusBarParams = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        if (statusBarParams != null) {
            statusBarParams.height = height
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // A second tap in quick succession is dropped, so hide does not start twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()

        }
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiInspirationBusiness))
        mFiItems?.put(2, view.findViewById(R.id.mFiInspirationUser))
        mFiItems?.put(3, view.findViewById(R.id.mFiInspiration))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Joins each selection into a comma-separated string and drops the trailing comma: ids
            // 3 and 7 give "3,7," then "3,7". With no selection the key is still written, as an
            // empty string.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                var getMUserCount = ""
                val getMUser = mUserInspirationMultAdapter?.mSelectType
                if (!getMUser.isNullOrEmpty()) {

                    getMUser.forEach {
                        getMUserCount += "$it,"
                    }
                    getMUserCount = getMUserCount.substring(0, getMUserCount.length - 1)
                }
                mParamsMap["userIdList"] = getMUserCount

                var getMInspirationCount = ""
                val getMInspiration = mInspirationMultSecondAdapter?.mSelectType
                if (!getMInspiration.isNullOrEmpty()) {

                    getMInspiration.forEach {
                        getMInspirationCount += "$it,"
                    }
                    getMInspirationCount = getMInspirationCount.substring(0, getMInspirationCount.length - 1)
                }
                mParamsMap["inspirationIdList"] = getMInspirationCount

                // The panel starts hiding before the callback, and the callback then gets the
                // updated map.
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Reset only clears the selections on screen; nothing is sent to mFunction until the
            // right button is pressed.
            override fun onLeftClick() {
                resetUser()
                resetBusiness()
                resetInspiration()
            }

        })


    }

    /**
     * Reset puts "女装" back both in the grid and in the map, unlike initBusiness, which only
     * selects it.
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("女装")
        mParamsMap["gender"] = "女装"
        setBusinessText()
    }


    /**
     * Both a missing gender and "不限" show a blank label; any other value is shown as it is.
     */
    private fun setBusinessText() {
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
        } else {
            if (mParamsMap["gender"] == ("不限")) {
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
            } else {
                val filterItemView = mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
                filterItemView.setValue(mParamsMap["gender"] ?: "")
            }
        }
    }

    /**
     * Opening any section collapses the others, so at most one is expanded at a time.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }

        })

    }

    /**
     * Only expanded sections other than the given key are toggled; changeStatus on a collapsed
     * section would open it.
     */
    fun collapseOtherItem(position: Int) {

        mFiItems?.forEach {

            if (it.key != position && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * Rebuilds state from the caller's map, drops the "不限" and empty values, and restores each
     * section's selection before animating the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int) {
        // Each showing starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScrollView).smoothScrollTo(0, 0)
        var getMParamsMap: LinkedHashMap<String, String>? = null
        if (paramsMap != null) {
            getMParamsMap = LinkedHashMap()
            val iterator = paramsMap.iterator()
            for (entry: MutableMap.MutableEntry<String, String> in iterator) {
                if (entry.value != "不限" && entry.value != "") {
                    getMParamsMap[entry.key] = entry.value
                }
            }
        }

        // The old state is always cleared first, so a key missing from the new map also drops out
        // of mParamsMap.
        mParamsMap.clear()
        if (getMParamsMap == null || getMParamsMap.isEmpty()) {
            mParamsMap.clear()
        } else {
            val iterator = getMParamsMap.iterator()
            for (entry: MutableMap.MutableEntry<String, String> in iterator) {
                mParamsMap[entry.key] = entry.value
            }
        }
        // A missing gender passes null to the adapter's select.
        mBusinessAdapter?.select(mParamsMap["gender"])
        setBusinessText()

        // split always returns at least one element, so an absent key gives a list holding one
        // empty string and this check always passes; what selectList does with that entry depends
        // on the adapter.
        val getMUsers = (mParamsMap["userIdList"] ?: "").split(",")
        if (getMUsers.isNotEmpty()) {
            mUserInspirationMultAdapter?.selectList(getMUsers)
        }
        setUserText()

        // Ids are split the same way they were joined in onRightClick, e.g. "3,7" becomes ["3",
        // "7"].
        val getMInspirationList = (mParamsMap["inspirationIdList"] ?: "").split(",")
        if (getMInspirationList.isNotEmpty()) {
            mInspirationMultSecondAdapter?.selectList(getMInspirationList)
        }
        setInspirationText()
        showView()

    }

    override fun onBrandPickResult(brand: String, position: Int) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun setFunction(function: (paramsMap: HashMap<String, String>) -> Unit) {

    }


}
