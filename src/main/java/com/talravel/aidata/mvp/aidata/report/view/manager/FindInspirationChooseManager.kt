/*
 * Runs a slide-in filter panel over the current screen. On construction it copies any given
 * parameters, snapshots and blurs the window behind it as a backdrop, wires the close, reset and
 * confirm buttons, fills the category list and slides the panel up. The chosen category is kept in
 * mParamsMap under "rootCategoryId", and confirming hands that map to mFunction after the panel
 * slides away. show reloads the map from the caller and re-syncs the list highlight and title
 * before sliding in again, while dismiss hides a visible panel and recycles the blurred backdrop.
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
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * mFunction receives the live mParamsMap instance when the right-hand button is pressed.
 */
class FindInspirationChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null,
                                   private var mFunction: ((HashMap<String, String>) -> Unit)): GoodsMainManagerImpl {
    var mActivity = activity
    private lateinit var mContentView: View
    /**
     * Filter rows keyed by an int id; collapseOtherItem matches against these keys.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mBusinessAdapter: BaseTypeAdapter? = null
    /**
     * A separate map, so selections never write into the map the caller passed in.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Blurred window snapshot shown behind the panel; dismiss recycles it.
     */
    var mBlur: Bitmap? = null

    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // initRootView works on the view parameter, and onViewCreate must run before the later
        // steps because they read the lateinit mContentView.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private fun initBusiness() {
        // Inflating with a parent attaches the list layout inside the business row's flContent
        // container.
        val vRroot = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).mView.findViewById(R.id.flContent))
        vRroot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val dataList = ArrayList<String>()
        dataList.add("全部")
        dataList.add("女装")
        dataList.add("男装")
        dataList.add("童装")
        dataList.add("鞋靴")
        mBusinessAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        vRroot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mBusinessAdapter
        mBusinessAdapter?.select("全部")
        mBusinessAdapter?.setOnItemClickListener { adapter, _, position ->
            val key = adapter.data[position] as String
            if (key == mParamsMap["rootCategoryId"]) {
                return@setOnItemClickListener
            } else {
                // A label is turned into an id string; any other label, including "全部", stores an
                // empty string. Tapping "男装" stores "18098", and setBusinessTitle maps it back to
                // "男装".
                mParamsMap["rootCategoryId"] = when(key) {
                    "女装" -> {
                        "18129"
                    }
                    "男装" -> {
                        "18098"
                    }
                    "童装" -> {
                        "18100"
                    }
                    "鞋靴" -> {
                        "18175"
                    }
                    else -> {
                        ""
                    }
                }
                mBusinessAdapter?.select(key)
                setBusinessTitle()
            }
        }
        setBusinessTitle()
    }

    private fun setBusinessTitle() {
        // A missing key (null) or an empty value falls to the else branch and shows "全部".
        val title = when(mParamsMap["rootCategoryId"]) {
            "18129" -> {
                "女装"
            }
            "18098" -> {
                "男装"
            }
            "18100" -> {
                "童装"
            }
            "18175" -> {
                "鞋靴"
            }
            else -> {
                "全部"
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).setValue(title)
    }

    private fun initFiItems() {
        initBusiness()
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    private fun showView() {
        // The panel starts one parent height below (y = 1) and moves to its resting place (y = 0)
        // in 500 ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim tint is set only after the slide ends, so it does not move with the
                // panel.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(animation)
    }

    public override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The tint is cleared as soon as the slide out begins.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Expanded rows are collapsed so that the next show starts with every row closed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                // GONE is set only at the end; otherwise the panel would disappear before the
                // slide finished.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mContentView.startAnimation(animation)
    }

    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // This yields the bitmap only when it is non-null and not yet recycled, so a second
        // dismiss does not recycle it again. The ImageView is cleared before recycle so it never
        // draws a recycled bitmap.
        mBlur.run {
            this?.let {
                if (!it.isRecycled) {
                    it
                } else {
                    null
                }
            }
        }?.let {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            it.recycle()
        }
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out when the manager is built.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        //修改状态栏
        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status-bar spacer is resized only when the view exists and already has layout
        // params.
        view.findViewById<View>(R.id.viewStatusBar)?.let {
            val params = it.layoutParams
            if (params != null) {
                params.height = statusBarHeight
            }
        }

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Rapid repeat taps are ignored while isFastClick reports true.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            } else {
                hide()
            }
        }
        mFiItems = HashMap<Int, FilterItemView>().apply {
            // Key 1 is the id that addStatusListener passes to collapseOtherItem.
            put(1, view.findViewById(R.id.mFiBusiness))
        }

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                //重置
                resetMarketType()
            }

            // Hide starts first, then the callback runs at once with the current map, without
            // waiting for the animation.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction.invoke(mParamsMap)
            }
        })
    }

    private fun resetMarketType() {
        // Reset only changes local state; nothing reaches mFunction until confirm.
        mParamsMap["rootCategoryId"] = ""
        mBusinessAdapter?.select("全部")
        setBusinessTitle()
    }

    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiBusiness).addOnImageStatusChangeListener(object:
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                // Expanding a row collapses the others, so at most one row is open at a time.
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }

        })
    }

    fun collapseOtherItem(item: Int) {
        // Every registered row except the one named by item is collapsed if open.
        mFiItems?.forEach {
            if (it.key == item) {
            } else {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Date picker results are ignored by this panel.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun show(paramsMap: HashMap<String, String>) {
        // Empty and "不限" values are dropped, and LinkedHashMap keeps the caller's order. Given
        // {"rootCategoryId": "", "a": "1"}, only "a" survives and the title falls back to "全部".
        val map = paramsMap?.run {
            val map1 = LinkedHashMap<String, String>()
            paramsMap.forEach {
                if (it.value != "不限" && it.value != "") {
                    map1[it.key] = it.value
                }
            }
            map1
        }
        // Clearing first stops keys missing from the new map from lingering from an earlier
        // session.
        mParamsMap.clear()
        map?.forEach {
            mParamsMap.apply {
                put(it.key, it.value)
            }
        }
        val title = when(mParamsMap["rootCategoryId"]) {
            "18129" -> {
                "女装"
            }
            "18098" -> {
                "男装"
            }
            "18100" -> {
                "童装"
            }
            "18175" -> {
                "鞋靴"
            }
            else -> {
                "全部"
            }
        }
        // The adapter is selected by label, so the stored id is first mapped back to its label;
        // notifyDataSetChanged redraws the highlight.
        mBusinessAdapter?.select(title)
        mBusinessAdapter?.notifyDataSetChanged()
        setBusinessTitle()
        showView()
    }

}
