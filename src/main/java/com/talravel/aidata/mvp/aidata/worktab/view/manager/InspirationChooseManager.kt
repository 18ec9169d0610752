/*
 * Runs a slide-up filter panel with two choices, sort order and cooperation type, and keeps the
 * chosen values in a string map that goes to a callback when the right button is pressed. The
 * constructor copies the starting parameters, shows a blurred snapshot of the window behind the
 * panel, wires the close, confirm and reset buttons, fills both option lists, and slides the panel
 * in. show() rebuilds the map from new parameters, dropping "不限" and empty values, then re-selects
 * both adapters and refreshes their labels before sliding in again. hide() slides the panel out
 * and collapses any expanded item. Item clicks write into mParamsMap and then refresh the
 * FilterItemView label, so the map, the adapter selection and the label stay in step.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import java.util.ArrayList
import java.util.HashMap

class InspirationChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (HashMap<String, String>) -> Unit,
    onlyShowCooperType: Boolean = false
) : InspirationImpl {
    var mActivity: Activity = activity
    /**
     * Keys 2 and 3 hold the sort and cooperation items; hide() and collapseOtherItem walk over
     * this map.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Filter values live under the keys "sortType" and "cooperType". This same instance is passed
     * to mFunction, so the callback gets the live map, not a copy.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Blurred window snapshot shown in ivBlur; dismiss() recycles it.
     */
    var mBlur: Bitmap? = null
    private var mSortTypeAdapter: BaseTypeAdapter? = null
    private var mCooperTypeAdapter: BaseTypeAdapter? = null
    var mFunction: (HashMap<String, String>) -> Unit = function

    /**
     * Assigned in onViewCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    init {
        // Entries are copied, so later edits here never write into the caller's map.
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // initRootView reads the passed view directly, so it can run before mContentView is set;
        // every later step looks views up through mContentView.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
        // Every item is hidden except the one that is the same object as the view with id
        // mFiCooperType.
        if (onlyShowCooperType) {
            mFiItems?.forEach {
                it.value.visibility = if (it.value == mContentView.findViewById<FilterItemView>(R.id.mFiCooperType)) {
                    View.VISIBLE

                } else {
                    View.GONE
                }

            }

        }
    }


    private fun initFiItems() {
        initSortType()
        initCooperType()

    }

    /**
     * Inflates a list into the cooperation item's flContent and fills it with three fixed options.
     */
    private fun initCooperType() {
        val childView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).mView.findViewById(R.id.flContent)
        )
        childView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val datas = arrayListOf<String>().apply {
            add("不限")
            add("我拥有的")
            add("我协作的")
        }
        mCooperTypeAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        childView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCooperTypeAdapter
        mCooperTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // Clicking the entry equal to the adapter's mTitle returns early, leaving the map and
            // the label as they are.
            if (item == mCooperTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mCooperTypeAdapter?.select(item)
            // The label itself is stored, so "不限" can land in the map; show() strips it again on
            // the next call.
            mParamsMap["cooperType"] = item
            setCooperTypeText()
        }


        // Selects the value already in the map, or "" when the key is absent.
        mCooperTypeAdapter?.select(mParamsMap["cooperType"] ?: "")
        setCooperTypeText()
    }

    private fun setCooperTypeText() {
        val cooperType = mParamsMap["cooperType"]
        // Null, empty and "不限" all display as "不限", so a reset ("") looks the same as choosing
        // "不限".
        if (cooperType.isNullOrEmpty() || cooperType == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).setValue("不限")

        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCooperType).setValue(cooperType)

        }
    }


    private fun onViewCreate(view: View) {
        mContentView = view

    }


    private fun showView() {

        // Y moves from one own height below to 0, so the panel rises from the bottom into place
        // over 500 ms.
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f

        )
        translateAnimation.duration = 500
        // Set to visible before startAnimation, since a GONE view is not drawn during the
        // animation.
        mContentView.visibility = View.VISIBLE

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // The dim background is applied only once the slide ends, so the panel does not move
            // over a darkened screen.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_1f_50)
                )
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        mContentView.startAnimation(translateAnimation)


    }

    override fun hide() {

        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f

        )
        translateAnimation.duration = 500
        //1.先设置动画效果移除弹窗
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            // The dim is cleared as the slide-out begins.
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_00_00)
                )
            }

            // Expanded items are collapsed before the panel goes GONE, so the next show starts
            // with all items collapsed.
            override fun onAnimationEnd(animation: Animation?) {
                this@InspirationChooseManager.mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        mContentView.startAnimation(translateAnimation)

    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
    }

    override fun onBrandPickResult(brand: String, position: Int) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    /**
     * title, data and souceType are not read here.
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int
    ) {
        mContentView.findViewById<ScrollView>(R.id.mScrollView).smoothScrollTo(0, 0)
        // Example: {"sortType":"A","cooperType":"不限","k":""} leaves only sortType=A; the
        // cooperation label then falls back to "不限".
        val map : Map<String,String>? = paramsMap?.filter {
            it.value != "不限" && it.value != ""

        }
        // Cleared first so that keys from an earlier session do not carry over.
        mParamsMap.clear()
        if (map.isNullOrEmpty()){
            mParamsMap.clear()
        }else{
            map.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        // select gets null when the key is missing, and setSortTypeText then shows "最近更新".
        mSortTypeAdapter?.select(mParamsMap["sortType"])
        setSortTypeText()

        mCooperTypeAdapter?.select(mParamsMap["cooperType"])
        setCooperTypeText()


        showView()

    }

    override fun initData(data: Any?) {


    }


    override fun dismiss() {
        // Slides out only if the panel is showing.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur != null && !mBlur!!.isRecycled) {
            // The ImageView is detached before recycle() so it no longer points at a recycled
            // bitmap.
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            mBlur!!.recycle()
        }
    }

    private fun initRootView(view: View) {
        val window = mActivity.window!!
        val view1 = window.decorView
        // Captures the decor view at its current size, so it must already be laid out;
        // createBitmap throws if the width or height is 0.
        val bitmap = Bitmap.createBitmap(view1.width, view1.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view1.draw(canvas)
        val blurBitmap =
            BlurBitmap.blur(mActivity, bitmap, 20f)
        mBlur = blurBitmap
        val ivBlur: ImageView = view.findViewById(R.id.ivBlur)
        ivBlur.setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)

        // Sizes the spacer to the status bar height so the content starts below it; the ?. calls
        // skip this if the layout has no viewStatusBar.
        val viewStatusBar = view.findViewById<View>(R.id.viewStatusBar)
        val lParams = viewStatusBar?.layoutParams
        lParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick drops rapid repeat taps.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }


        // The keys must match the value passed to collapseOtherItem, which is 2 for the sort item.
        mFiItems = HashMap()
        mFiItems?.put(2, view.findViewById(R.id.mFiSortType))
        mFiItems?.put(3, view.findViewById(R.id.mFiCooperType))


        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object :
                LeftRightButton.OnButtonClick {
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    // hide() only starts the animation, so the callback runs right away with the
                    // current map, without waiting for the slide-out.
                    hide()
                    mFunction(mParamsMap)
                }

                // Resets sort to "最近更新" and cooperation to "" (shown as "不限"); the panel stays
                // open and the callback is not called.
                override fun onLeftClick() {
                    resetSortType()
                    resetCooperType()
                }

            })


    }

    private fun resetCooperType() {
        mCooperTypeAdapter?.select("")
        mParamsMap["cooperType"] = ""
        setCooperTypeText()

    }

    private fun resetSortType() {
        mSortTypeAdapter?.select("最近更新")
        mParamsMap["sortType"] = "最近更新"
        setSortTypeText()

    }


    /**
     * Sort options come from the string array inspiration_sort_array_type.
     */
    private fun initSortType() {
        val childView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiSortType).mView.findViewById(R.id.flContent)
        )
        childView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val datas =
            arrayListOf<String>().apply {
                addAll(mActivity.resources.getStringArray(R.array.inspiration_sort_array_type))
            }
        mSortTypeAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        childView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSortTypeAdapter
        mSortTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mSortTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mSortTypeAdapter?.select(item)
            mParamsMap["sortType"] = item
            setSortTypeText()
        }


        // Falls back to "最近更新" when the map has no sortType, whereas the cooperation list falls
        // back to "".
        mSortTypeAdapter?.select(mParamsMap["sortType"] ?: "最近更新")
        setSortTypeText()
    }

    private fun setSortTypeText() {

        // Every branch either shows "最近更新" or the stored value: null and empty show the default,
        // and any other value is shown as stored.
        mParamsMap.get("sortType").let {
            if (it.isNullOrEmpty()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue("最近更新")

            } else {
                if (mParamsMap["sortType"] == "最近更新") {
                    mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue("最近更新")

                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue(mParamsMap["sortType"] ?: "")

                }
            }
        }
    }


    /**
     * Only the sort item gets this listener: expanding it collapses every item except key 2.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiSortType)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }

            })

    }


    /**
     * changeStatus is called only on items that are not collapsed, so the item with the given key
     * and already collapsed items are left alone.
     */
    fun collapseOtherItem(item: Int) {
        this.mFiItems?.forEach {

            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }
}
