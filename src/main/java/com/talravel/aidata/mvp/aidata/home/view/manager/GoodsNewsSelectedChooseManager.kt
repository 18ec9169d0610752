/*
 * Runs a filter panel that slides up over a blurred snapshot of the current screen and edits a map
 * of string query parameters. Two collapsible FilterItemView sections each hold a single-choice
 * list. Tapping an entry writes a code into mParamsMap under "shopType" or "onlyFirstNewFlag" and
 * refreshes that section's summary text. show() reloads the map from a caller's map and syncs both
 * lists, the right button passes mParamsMap to mFunction, and the left button clears both keys.
 * dismiss() first slides a visible panel out and only then recycles the blurred bitmap.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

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
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightFullWidthButton

/**
 * All setup runs in the constructor, so the activity's decor view must already be laid out: a zero
 * width or height makes Bitmap.createBitmap throw. paramsMap is copied entry by entry, so later
 * changes to the caller's map do not reach mParamsMap.
 */
class GoodsNewsSelectedChooseManager(var mActivity: Activity, view: View,
                                     paramsMap: HashMap<String, String>? = null,
                                     private var mFunction: (map: HashMap<String, String>) -> Unit) : GoodsMainManagerImpl {

    private lateinit var mContentView: View
    /**
     * Keys 1 and 2 are the ids that addStatusListener passes to collapseOtherItem, so they must
     * stay in step with it.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mParamsMap: HashMap<String, String> = HashMap()
    var mBlur: Bitmap? = null
    /**
     * Set only by dismiss when the panel is still visible, and consumed once at the end of the
     * hide animation.
     */
    private var mRecycleBlurOnHide = false


    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mSellSignAdapter: GoodsDateAdapter? = null

    init {

        if (paramsMap != null) {
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }

        // initRootView works on the view parameter because mContentView is not assigned until
        // onViewCreate runs. addStatusListener and initFiItems read mContentView, so they must
        // come after it.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        // The panel slides in as soon as it is built, and show() is not needed for the first
        // display.
        showView()
    }

    private fun initSellSign() {
        // Passing the section's flContent as the root attaches the inflated layout to it and
        // returns that root, and rvPresell is still found beneath it.
        val contentInflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.fiSellSign).mView.findViewById<FrameLayout>(R.id.flContent))

        contentInflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = ArrayList<String>()
        list.add("全部新品")
        list.add("首次上新")
        list.add("非首次上新")

        mSellSignAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentInflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSellSignAdapter

        mSellSignAdapter?.select("全部新品")

        // Matches the first entry selected above, so the map and the list agree before any tap.
        mParamsMap["onlyFirstNewFlag"] = ""

        mSellSignAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            // Tapping the entry that the adapter already holds as mTitle changes nothing and skips
            // the summary refresh.
            if (data == mSellSignAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            // The second entry stores "1", the third "0", and any other entry stores an empty
            // string, which setIsOnlyNewText shows as the first entry.
            when (data) {
                "首次上新" -> {
                    mParamsMap["onlyFirstNewFlag"] = "1"
                }

                "非首次上新" -> {
                    mParamsMap["onlyFirstNewFlag"] = "0"

                }

                else -> {
                    mParamsMap["onlyFirstNewFlag"] = ""
                }
            }
            mSellSignAdapter?.select(data)
            setIsOnlyNewText()
        }
        // Fills the summary once at startup. Later refreshes come from the click listener, show()
        // and resetSellSign.
        setIsOnlyNewText()
    }

    private fun initMarketType() {
        val contentInflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView.findViewById<FrameLayout>(R.id.flContent))

        contentInflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = ArrayList<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")

        mGoodsMarketTypeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentInflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter
        // The second entry stores shopType "0", the third "1", and the first stores an empty
        // string, which setMarketTypeText turns into a null summary.
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["shopType"]) {
                return@setOnItemClickListener
            }

            when (data) {
                "淘宝" -> {
                    mParamsMap["shopType"] = "0"
                }

                "天猫" -> {
                    mParamsMap["shopType"] = "1"
                }

                else -> {
                    mParamsMap["shopType"] = ""
                }
            }
            mGoodsMarketTypeAdapter?.select(data)
            setMarketTypeText()
        }
    }

    /**
     * Reads the stored code rather than the adapter's selection, so the summary follows whatever
     * show() or the reset buttons wrote.
     */
    private fun setMarketTypeText() {
        when {
            mParamsMap["shopType"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
            }
            mParamsMap["shopType"] == "0" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
            }
        }
    }

    /**
     * Any value other than "1" or "0", including a missing key, shows the first entry's label.
     */
    private fun setIsOnlyNewText() {
        when {
            mParamsMap["onlyFirstNewFlag"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiSellSign).setValue("首次上新")
            }
            mParamsMap["onlyFirstNewFlag"] == "0" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiSellSign).setValue("非首次上新")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiSellSign).setValue("全部新品")
            }
        }
    }

    private fun initFiItems() {
        initMarketType()
        initSellSign()
    }


    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Drops the values marked as no filter, then rebuilds both selections from the codes that
     * remain, so the lists match the caller's state each time the panel reopens.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // entries set to "不限" mean no filter and are not kept
        val newMap = paramsMap?.filter {
            it.value != "不限"
        }

        // Cleared first so that keys missing from the argument do not carry over from an earlier
        // session.
        mParamsMap.clear()
        newMap?.forEach {
            if (!newMap.isEmpty()) {
                mParamsMap[it.key] = it.value
            }
        }

        // For example, {"shopType": "1"} selects the third list entry. {"shopType": "不限"} is
        // filtered out above, falls back to "", and selects "不限".
        val shopType = when (mParamsMap["shopType"] ?: "") {
            "1" -> "天猫"
            "0" -> "淘宝"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(shopType)
        // Forces a full rebind so the highlight moves to the newly selected row.
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()

        setMarketTypeText()


        val onlyFirstNewFlag = when (mParamsMap["onlyFirstNewFlag"] ?: "") {
            "0" -> "非首次上新"
            "1" -> "首次上新"
            else -> "全部新品"
        }

        mSellSignAdapter?.select(onlyFirstNewFlag)
        mSellSignAdapter?.notifyDataSetChanged()
        setIsOnlyNewText()


        showView()


    }

    private fun showView() {
        // Moves on Y from one full own height below its place up to its resting position over 500
        // ms, so the panel rises from the bottom.
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                1f, TranslateAnimation.RELATIVE_TO_SELF, 0f)
        animation.duration = 500
        // Made visible before the animation starts so the slide is drawn from its first frame.
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mContentView.startAnimation(animation)
    }

    override fun hide() {
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Runs only after the panel has slid fully out of view, so any section still open is
            // closed while the panel cannot be seen.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                // GONE is also what lets the second call to dismiss reach the recycle branch.
                mContentView.visibility = View.GONE
                if (mRecycleBlurOnHide) {
                    // The flag is cleared before dismiss so the deferred recycle happens once.
                    // Later close-button hides then leave the bitmap alone.
                    mRecycleBlurOnHide = false
                    dismiss()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mContentView.startAnimation(animation)
    }

    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            // The blurred bitmap is still drawn during the slide, so it is recycled when the slide ends.
            mRecycleBlurOnHide = true
            hide()
            return
        }
        // A null mBlur gives null rather than false, so nothing is recycled. A bitmap that is
        // already recycled is also skipped.
        mBlur.run {
            if (this?.isRecycled == false) {
                this.recycle()
            }
        }

    }

    private fun initRootView(view: View) {

        val window = mActivity.window
        val decorView = window.decorView
        // Snapshots the whole window at full size in ARGB_8888, and the blurred copy becomes the
        // panel's backdrop.
        val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decorView.draw(canvas)

        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)

        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer is given the status bar's height so the panel content starts below it. The
        // safe calls skip this when the layout has no such view.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Repeated taps within AppUtils' fast-click window are ignored. Closing here only
            // hides the panel and does not recycle the blur.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.fiMarketType))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.fiSellSign))

        view.findViewById<LeftRightFullWidthButton>(R.id.lrButton).setOnButtonClickListener(
                object : LeftRightFullWidthButton.OnButtonClick {
                    override fun onRightClick() {
                        if (AppUtils.isFastClick()) {
                            return
                        }

                        // The callback receives the manager's own map, not a copy, so later edits
                        // in this panel still show through any reference the caller keeps.
                        mFunction.invoke(mParamsMap)
                        hide()
                    }

                    override fun onLeftClick() {
                        // Clears both keys and the summaries but keeps the panel open. The caller
                        // gets the result only through the right button.
                        resetMarketType()
                        resetSellSign()
                    }
                }
        )

    }

    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        // "" matches none of the list labels, so no market entry is selected after a reset.
        mGoodsMarketTypeAdapter?.select("")

        setMarketTypeText()

    }

    private fun resetSellSign() {
        mParamsMap["onlyFirstNewFlag"] = ""
        mSellSignAdapter?.select("全部新品")

        setIsOnlyNewText()
    }

    /**
     * Each section passes its own mFiItems key when it expands, so opening one section closes the
     * other and at most one stays open.
     */
    private fun addStatusListener() {

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(1)
                        }
                    }
                }
        )

        mContentView.findViewById<FilterItemView>(R.id.fiSellSign).addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(2)
                        }
                    }
                }
        )

    }

    /**
     * Each section other than item that is currently expanded is toggled closed. Sections that are
     * already collapsed are not touched, because changeStatus toggles rather than sets.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }


}
