/*
 * A slide-up filter panel over a blurred snapshot of the activity window lets the user choose
 * whether videos carry goods, and keeps the choice as "hasSaleGoods" in a working parameter map.
 * Construction copies the incoming params, attaches a presenter, builds the backdrop and buttons,
 * fills the option list, wires the expand listener and then calls show(). show() rebuilds the map
 * from its argument and syncs the list and label to it. Confirm hides the panel and passes the map
 * to the callback, while reset removes the key. dismiss() hides the panel if it is visible,
 * detaches the presenter and frees the blur bitmap.
 */
package com.talravel.aidata.mvp.tiktok.host.view.manager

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
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class HostDetailVideoChooseManager(var mActivity: Activity, view: View, private var mType: String,
                                   paramsMap: HashMap<String, String>? = null,
                                   private var mFunction: (params: HashMap<String, String>) -> Unit) :
        TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    /**
     * Blurred copy of the window behind the panel; dismiss() recycles it, so the panel must not be
     * shown again after that.
     */
    var mBlur: Bitmap? = null
    private lateinit var mContentView: View
    /**
     * Filter rows keyed by an id used by collapseOtherItem(); only key 1 (the goods row) is
     * registered, in initRootView().
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null
    /**
     * The confirm button passes this same instance to mFunction, not a copy, and show() replaces
     * it with a new map.
     */
    private var mParamsMap = HashMap<String, String>()
    var mViewLoading: View? = null

    /**
     * Order matters: onViewCreate() sets the lateinit mContentView, which initIsVideoGoods(),
     * addStatusListener() and show() all read, so it must run before them.
     */
    init {
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(mParamsMap, mType, mFunction)
    }

    private fun initIsVideoGoods() {
        val inflater = mActivity.layoutInflater
        //初始化是否带货选择控件
        val layout = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView
                .findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf("不限", "带货", "未带货")

        mIsVideoGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoGoodsAdapter
        // Tapping the option that is already selected changes nothing; otherwise the position in
        // list sets the param, e.g. "未带货" is index 2, which stores "0".
        mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mIsVideoGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // "不限" selects the row but shows an empty label.
            val value = if (title == "不限") {
                ""
            } else {
                title
            }
            // Choosing "不限" keeps the key with an empty value, whereas resetIsVideo() removes the
            // key entirely.
            mParamsMap["hasSaleGoods"] = when (list.indexOf(title)) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> {
                    ""
                }
            }
            mIsVideoGoodsAdapter?.select(title)
            setIsVideoText(value)
        }
        // Starts with nothing shown; show(), called at the end of init, then replaces this with
        // the value from the incoming map.
        setIsVideoText("")
    }

    private fun setIsVideoText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(title)
    }

    /**
     * Left button action: selecting "" matches no option, so the list is left with no highlight.
     */
    private fun resetIsVideo() {
        mParamsMap.remove("hasSaleGoods")
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }

    private fun showView() {
        // Slides the panel up from one full height below its position to its place over 500 ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // Dimming is added only after the slide ends, so the dark layer does not move in with
            // the panel.
            override fun onAnimationEnd(p0: Animation?) {
                //当动画结束之后，设置背景
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })

        mContentView.startAnimation(animation)
    }

    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initIsVideoGoods()
    }

    /**
     * Collapses every expanded row except the one with the given key, keeping at most one row
     * open.
     */
    fun collapseOtherItem(key: Int) {
        mFiItems?.entries?.forEach {
            if (it.key != key && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                // Only the expanding case matters; collapsing this row needs no change to the
                // others.
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // The decor view must already have a non-zero size, because Bitmap.createBitmap rejects
        // zero dimensions.
        val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decorView.draw(canvas)
        // The blurred result is shown behind the panel; the unblurred bmp is not kept here.
        mBlur = BlurBitmap.blur(mActivity, bmp, 20F)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiIsVideoGoods))
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                resetIsVideo()
            }

            // Hides first and then hands mParamsMap to the callback; a quick repeat tap is dropped
            // by isFastClick().
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction(mParamsMap)
            }
        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The image is cleared before recycle() so the ImageView never draws a recycled bitmap.
        if (mBlur != null && !mBlur!!.isRecycled) {
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
            mBlur?.recycle()
        }
    }

    override fun hide() {
        // Mirror of showView(): slides the panel down by its own height over 500 ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // Collapses all open rows so the next show() starts collapsed, then removes the panel
            // from layout.
            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                //动画开始时，设置透明背景
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })

        mContentView.startAnimation(animation)
    }

    override fun show(paramsMap: HashMap<String, String>, type: String, function: (params: HashMap<String, String>) -> Unit) {
        mParamsMap = HashMap()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        mFunction = function
        mType = type
        // Maps the stored code back to its label: "1" becomes "带货", "0" becomes "未带货", and a
        // missing key or any other value becomes "", which clears the selection.
        val isVideo = mParamsMap["hasSaleGoods"] ?: ""
        val isVideoText = when (isVideo) {
            "1" -> {
                "带货"
            }
            "0" -> {
                "未带货"
            }
            else -> {
                ""
            }
        }
        mIsVideoGoodsAdapter?.select(isVideoText)
        setIsVideoText(isVideoText)
        showView()
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun onMCNDataSuc(result: ArrayList<MCNBean>) {

    }

    override fun onStyleDataSuc(result: ArrayList<String>) {
    }

    override fun onCategoryDataSuc(result: ArrayList<CategoryBean>) {
    }

    override fun complete() {

    }

    override fun showError(msg: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onFromAreaSuc(result: ArrayList<TiktokFromAreaBean>) {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }
}
