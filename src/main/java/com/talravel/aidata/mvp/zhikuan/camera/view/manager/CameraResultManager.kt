/*
 * Shows a slide-up search filter panel over a blurred snapshot of the current activity, and hands
 * the chosen filters to a callback as a string map. The constructor copies the incoming parameters
 * and captures and blurs the screen. It then wires the close, reset and confirm buttons, makes the
 * four filter sections behave as an accordion, fills each section with a list, sets which sections
 * are visible for the source type, and slides the panel in. `show` reloads the state into the same
 * views for reuse. `hide` slides the panel out, and `dismiss` also frees the blurred bitmap. All
 * filter state lives in `mParamsMap`: list clicks write to it, and the `set…Text` methods read it
 * back to label each section.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * `mSourceType` decides which sections appear: 11 and 999 show the combine switch, 37 shows note
 * type, and 8 shows goods status. `mFunction` receives the panel's own `mParamsMap` object, not a
 * copy.
 */
class CameraResultManager(
    private val mActivity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,

    private var mSourceType: Int? = 11,

    private var mFunction: (paramsMap: HashMap<String, String>) -> Unit
) : FindPictureImpl {

    private var mSearchTypeAdapter: BaseTypeAdapter? = null
    private var mGenderAdapter: BaseTypeAdapter? = null
    /**
     * Sections keyed 1 to 4 (search type, gender, note type, goods status), with the same numbers
     * that `addStatusListener` passes to `collapseOtherItem`.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mContentView: View

    /**
     * The single source of filter state. Known keys are searchType, gender, noteType, onShelves
     * and mergeBlogStatus; any other key copied in from the caller is kept as it is and passed on
     * to the callback.
     */
    private val mParamsMap = HashMap<String, String>()

    init {
        // Entries are copied one by one, so the caller's map is never modified by this panel.
        if (paramsMap != null) {
            for ((key, value) in paramsMap) {
                mParamsMap[key] = value
            }
        }
        // A search type is always present; "2" is the value the search-type list uses for its
        // first entry.
        if (!mParamsMap.containsKey("searchType")) {
            mParamsMap["searchType"] = "2"
        }
        // `initRootView` works on `view` directly, but everything after it reads `mContentView`,
        // so `onViewCreate` must run before them. `initSourceType` runs after `initFiItems` so the
        // reset calls it makes find the adapters already created.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        initSourceType()
        showView()
    }

    /**
     * A section that is hidden also has its key cleared through its reset method, so it sends no
     * value. For example, source 8 hides the combine card and note type, removes noteType, and
     * shows goods status.
     */
    private fun initSourceType() {
        if (mSourceType != 11 && mSourceType != 999) {
            mContentView.findViewById<CardView>(R.id.mFiCombine).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvCombine).visibility = View.GONE
        } else {
            mContentView.findViewById<CardView>(R.id.mFiCombine).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.mTvCombine).visibility = View.VISIBLE
        }
        if (mSourceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            resetNoteType()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }

        if (mSourceType != 8) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            resetGoodsStatus()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
        }
    }

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null
    /**
     * Inflates a one-column list of three goods-status labels into the section's content frame.
     */
    private fun initGoodsStatus() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        val rvPresell = inflate.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("在售")
        list.add("已下架")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rvPresell.adapter = mGoodsStatusAdapter
        // Clicking the entry equal to the adapter's `mTitle` returns without touching the map.
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // Maps the label to a code: the second entry becomes "1", the third "0", and the first
            // entry is stored as an empty string rather than removed.
            mParamsMap["onShelves"] = when (item) {
                "在售" -> {
                    "1"
                }
                "已下架" -> {
                    "0"
                }
                else -> ""
            }
            mGoodsStatusAdapter?.select(item)
            setGoodsStatusText()
        }
    }

    /**
     * Removes the key instead of blanking it, then passes an empty title to the adapter and
     * refreshes the label.
     */
    private fun resetGoodsStatus() {
        mParamsMap.remove("onShelves")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * The section label follows the stored code. "1" and "0" get their labels; a missing key or ""
     * passes null.
     */
    private fun setGoodsStatusText() {
        when {
            mParamsMap["onShelves"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
            }
            mParamsMap["onShelves"] == "0" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }
    }

    /**
     * A three-column grid of note types. The click listener is set before the three entries are
     * added with `setNewData`.
     */
    private fun initNoteType() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        val rvPresell = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        rvPresell.layoutManager = GridLayoutManager(mActivity, 3)
        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        rvPresell.adapter = mNoteTypeAdapter
        mNoteTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ChildrenBean
            mNoteTypeAdapter?.select(item.name)
            // A null name falls back to the "不限" entry, so choosing any entry always writes
            // noteType.
            mParamsMap["noteType"] = item.name ?: "不限"
            setNoteTypeText()
        }
        val list = ArrayList<ChildrenBean>()
        list.add(ChildrenBean(name = "不限"))
        list.add(ChildrenBean(name = "图文笔记"))
        list.add(ChildrenBean(name = "视频笔记"))
        mNoteTypeAdapter?.setNewData(list)
    }

    private fun resetNoteType() {
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    /**
     * An absent or empty noteType shows "不限"; any other value is shown exactly as stored.
     */
    private fun setNoteTypeText() {
        if (mParamsMap["noteType"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * A three-column gender grid with its container fixed at 144dp. Its entries come from the
     * `zk_array_category_gender` string array, and the chosen label text itself is stored under
     * gender.
     */
    private fun initGender() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryGender).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        inflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        val rvFliter = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        rvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.zk_array_category_gender))
        mGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        rvFliter.adapter = mGenderAdapter
        mGenderAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mGenderAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mGenderAdapter?.select(item)
            mParamsMap["gender"] = item
            setGenderText()
        }
    }

    /**
     * A two-column grid for search type, with the first entry preselected before the click
     * listener is attached.
     */
    private fun initSearchType() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiSearchType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        val rvFliter = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        rvFliter.layoutManager = GridLayoutManager(mActivity, 2)
        val list = ArrayList<String>()
        list.add(AppUtils.resource.getString(R.string.search_same))
        list.add(AppUtils.resource.getString(R.string.search_alike))
        mSearchTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        rvFliter.adapter = mSearchTypeAdapter
        mSearchTypeAdapter?.select(AppUtils.resource.getString(R.string.search_same))
        mSearchTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mSearchTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mSearchTypeAdapter?.select(item)
            // the second entry searches alike ("1"), everything else searches the same item ("2")
            mParamsMap["searchType"] = when (position) {
                0 -> {
                    "2"
                }
                1 -> {
                    "1"
                }
                else -> {
                    "2"
                }
            }
            setSearchTypeText()
        }
        // Labels the section from the map, which may already hold a search type passed in to the
        // constructor.
        setSearchTypeText()
    }

    private fun initFiItems() {
        initGender()
        initSearchType()
        initNoteType()
        initGoodsStatus()
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel up by its own full height (fromY 1 to 0) over 500 ms. The dim backdrop
     * color on flRoot is applied only once the slide ends.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Reverse slide over 500 ms. The backdrop is cleared as the slide starts, and at the end every
     * expanded section is collapsed so the next `show` begins collapsed.
     */
    override fun hide() {
        val translateAnimation1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        translateAnimation1.duration = 500
        translateAnimation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
                // The blurred bitmap is recycled only after `dismiss`. A plain `hide` keeps it,
                // because `show` reuses the same `ivBlur` image.
                if (mDismissed) {
                    mBlur?.takeIf { !it.isRecycled }?.recycle()
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mContentView.startAnimation(translateAnimation1)
    }

    /**
     * Hides only a visible panel. The blurred snapshot is recycled once the panel is hidden and
     * skipped if it is already recycled.
     */
    override fun dismiss() {
        // Set before `hide` runs so that hide's end listener recycles the bitmap.
        mDismissed = true
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        } else if (mBlur != null)
            mBlur?.run {
                if (!isRecycled)
                    this
                else
                    null
            }?.recycle()
    }

    /**
     * The blurred screenshot shown in `ivBlur`. It is created once in `initRootView` and never
     * recreated, so it must not be recycled while the panel can still be shown.
     */
    private var mBlur: Bitmap? = null

    /**
     * Once true it stays true; it makes hide's end listener recycle `mBlur`.
     */
    private var mDismissed = false

    /**
     * The decor view must already be laid out: `Bitmap.createBitmap` throws for a zero width or
     * height, so calling this before layout fails.
     */
    private fun initRootView(view: View) {
        val rootView = mActivity.window.decorView
        // 使用 Bitmap.createBitmap API构建一个和view上面一样大的bitmap
        val bitmap =
            Bitmap.createBitmap(
                rootView.width, rootView.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        // 模糊截图作为背景
        mBlur =
            BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The null-aware calls skip this when the layout has no `viewStatusBar`. Otherwise the
        // spacer is sized to the status bar height.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.run {
            height = statusBarHeight
        }
        // Rapid repeated taps are ignored by `AppUtils.isFastClick`, so the slide-out animation
        // does not restart.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.run {
            put(1, view.findViewById(R.id.mFiSearchType))
            put(2, view.findViewById(R.id.mFiCategoryGender))
            put(3, view.findViewById(R.id.mFiNoteType))
            put(4, view.findViewById(R.id.mFiGoodsStatus))
        }
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Reset turns the combine switch off and restores every section's default. Search type
            // goes back to "2" rather than being removed, while gender becomes an empty string.
            override fun onLeftClick() {
                mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
                resetGender()
                resetNoteType()
                resetSearchType()
                resetGoodsStatus()
            }

            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // mergeBlogStatus is written only while the combine card is visible; otherwise any
                // value copied in earlier is sent unchanged.
                if (mContentView.findViewById<CardView>(R.id.mFiCombine).visibility == View.VISIBLE) {
                    if (mContentView.findViewById<Switch>(R.id.mSwitch).isChecked) {
                        mParamsMap["mergeBlogStatus"] = "1"
                    } else {
                        mParamsMap["mergeBlogStatus"] = "0"
                    }
                }
                // The callback runs before the panel starts hiding, and it receives the live map.
                mFunction(mParamsMap)
                hide()
            }

        })
    }


    private fun resetSearchType() {
        mSearchTypeAdapter?.select(AppUtils.getString(R.string.search_same))
        mParamsMap["searchType"] = "2"
        setSearchTypeText()
    }

    private fun resetGender() {
        mGenderAdapter?.select("")
        mParamsMap["gender"] = ""
        setGenderText()
    }

    /**
     * Only "1" selects the alike label and tip text; any other value, including a missing key,
     * shows the same-item text.
     */
    private fun setSearchTypeText() {
        val searchType = if (mParamsMap["searchType"] == "1") {
            mContentView.findViewById<TextView>(R.id.mTvSearchType).text =
                AppUtils.resource.getText(R.string.search_alike_tips)
            "搜相似"
        } else {
            mContentView.findViewById<TextView>(R.id.mTvSearchType).text =
                AppUtils.resource.getText(R.string.search_same_tips)
            "搜同款"
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSearchType).setValue(searchType)
    }

    private fun setGenderText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryGender).setValue(
            mParamsMap["gender"] ?: ""
        )
    }

    /**
     * Makes the sections an accordion: expanding one calls `collapseOtherItem` with that section's
     * key in `mFiItems`.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiSearchType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryGender)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(mIsCollapse: Boolean) {
                    if (!mIsCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
    }

    /**
     * Calls `changeStatus` on every section except `item` whose `isCollapse` is false. For
     * example, expanding key 2 while key 1 is open collapses key 1.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.run {
            this.forEach {
                if (it.key != item && !it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Reuses the existing views for a new request. Incoming values equal to "不限" or "" are dropped
     * first; for example, {gender:"不限", searchType:"1", onShelves:""} leaves only
     * {searchType:"1"}. `filterValues` returns a `LinkedHashMap`, which the cast relies on.
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: java.util.ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((paramsMap: HashMap<String, String>) -> Unit)?
    ) {
        val paramsMapTemp =
            paramsMap?.filterValues { it != "不限" && it != "" } as java.util.LinkedHashMap<String, String>?
        mParamsMap.clear()
        if (!paramsMapTemp.isNullOrEmpty()) {
            for ((key, value) in paramsMapTemp) {
                mParamsMap[key] = value
            }
        }
        mSourceType = souceType
        // A null function keeps the previous callback.
        function?.run {
            this@CameraResultManager.mFunction = function
        }
        // The switch is on only when mergeBlogStatus is exactly "1".
        mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = mParamsMap["mergeBlogStatus"] == "1"
        setGenderText()
        mGenderAdapter?.select(mParamsMap["gender"] ?: "")
        if (!mParamsMap.containsKey("searchType")) {
            mParamsMap["searchType"] = "2"
        }
        // The same note-type rule as `initSourceType`, except that source 37 restores the stored
        // selection and label instead of only showing the section.
        if (mSourceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            resetNoteType()
        } else {
            Log.d("ApiConstants.NOTE_TYPE", mParamsMap["noteType"] ?: "")
            mNoteTypeAdapter?.select(mParamsMap["noteType"] ?: "")
            setNoteTypeText()
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }
        setSearchTypeText()
        val searchType = if (mParamsMap["searchType"] == "1") {
            mContentView.findViewById<TextView>(R.id.mTvSearchType).text =
                AppUtils.resource.getText(R.string.search_alike_tips)
            "搜相似"
        } else {
            mContentView.findViewById<TextView>(R.id.mTvSearchType).text =
                AppUtils.resource.getText(R.string.search_same_tips)
            "搜同款"
        }
        // The selection is passed the same literal label that the search-type section shows.
        mSearchTypeAdapter?.select(searchType)

        val list = ArrayList<String>()
        list.add("不限")
        list.add("在售")
        list.add("已下架")

        // Converts the stored onShelves code back into a list selection; any other value passes an
        // empty title.
        when {
            mParamsMap["onShelves"] == "1" -> {
                mGoodsStatusAdapter?.select("在售")
            }
            mParamsMap["onShelves"] == "0" -> {
                mGoodsStatusAdapter?.select("已下架")
            }
            else -> {
                mGoodsStatusAdapter?.select("")
            }
        }
        setGoodsStatusText()
        // Visibility is applied after all the selections above, so sections hidden for this source
        // are reset last, and then the panel slides in.
        initSourceType()
        showView()
    }

    /**
     * Date and brand picker results are not used by this panel, so both callbacks do nothing.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }
}
