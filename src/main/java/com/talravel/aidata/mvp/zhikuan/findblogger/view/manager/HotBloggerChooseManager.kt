/*
 * Drives a slide-up filter panel for choosing blogger categories, drawn over a blurred snapshot of
 * the current window. Construction blurs the snapshot and wires the close, reset and apply
 * buttons. It then fills the working parameter map with defaults taken from the first category,
 * binds the list adapter to that map and slides the panel in. Taps in the list write into the map,
 * apply hands it to the fragment through getMap, and show() lets the same instance be reopened
 * with new parameters. dismiss() waits until the hide animation has finished before it recycles
 * the blur bitmap.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.HotBloggerFilterAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightFullWidthButton
import com.talravel.aidata.widget.LoadingRootView

/**
 * paramsMap is copied entry by entry into mParamsMap, so later changes to the caller's map are not
 * seen here. An mSourceType of 1 picks the selected-blogger title, and any other value picks the
 * hot-blogger title.
 */
class HotBloggerChooseManager (
    var mFragment: FindBloggerFragment,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    private var mCategoryData: ArrayList<FliterDataBean>?= null,
    var mSourceType: Int
) : FindPictureImpl {

    /**
     * Working filter state. It is handed to the adapter and passed out on apply, and the keys used
     * here are gender, type and bloggerTag.
     */
    private var mParamsMap: HashMap<String, String> = hashMapOf()
    private var mHotBloggerFilterAdapter: HotBloggerFilterAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mContentView: View
    var mBlur : Bitmap ?= null
    /**
     * Set when dismiss() arrives while the panel is visible, and hide's end callback then calls
     * dismiss() again. It is never cleared, so every later hide also ends in dismiss(), which
     * skips a bitmap that is already recycled.
     */
    private var mRecycleOnHide = false

    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // onViewCreate must run before initFiItems and showView, because they read mContentView.
        // initRootView only uses the view passed in.
        initRootView(view)
        onViewCreate(view)


        // Default for a missing gender: gender becomes the first category's itemName, and type and
        // bloggerTag become the name of its first child. mCategoryData must then be non-empty with
        // a non-null first itemName, otherwise get(0) or !! throws.
        if (!mParamsMap.containsKey("gender")) {
            // The Gson round trip re-reads itemTreeValue as an ItemTreeValueBean, whatever its
            // declared type, so that its children can be read.
            val bean = GsonUtil.mGson.fromJson(
                GsonUtil.mGson.toJson(mCategoryData?.get(0)?.itemTreeValue),
                ItemTreeValueBean::class.java
            )
            mParamsMap["gender"] = mCategoryData?.get(0)?.itemName!!
            mParamsMap["type"] = bean.children?.get(0)?.name ?: ""
            mParamsMap["bloggerTag"] = bean.children?.get(0)?.name ?: ""
        }

        initFiItems()

        showView()
    }

    private fun initFiItems() {
        if (mSourceType == 1){
            mContentView.findViewById<TextView>(R.id.tvFilterTitle).text = AppUtils.getString(R.string.all_selected_blogger)
        }else{
            mContentView.findViewById<TextView>(R.id.tvFilterTitle).text = AppUtils.getString(R.string.all_hot_blogger)
        }
        // Applies the same defaults again, and also catches a gender that is missing or blank,
        // such as after show() has cleared the map.
        if (mParamsMap["gender"].isNullOrBlank()) {
            val bean = GsonUtil.mGson.fromJson(
                GsonUtil.mGson.toJson(mCategoryData?.get(0)?.itemTreeValue),
                ItemTreeValueBean::class.java
            )
            mParamsMap["gender"] = mCategoryData?.get(0)?.itemName!!
            mParamsMap["type"] = bean.children?.get(0)?.name ?: ""
            mParamsMap["bloggerTag"] = bean.children?.get(0)?.name ?: ""
        }
        // A new adapter is built on every call, so reopening through show() replaces the previous
        // adapter on the list.
        mHotBloggerFilterAdapter = HotBloggerFilterAdapter(
            mFragment.requireActivity(),
            R.layout.item_filter_recycler,
            mParamsMap
        )
        // A tap stores the key as gender and the value as type, while bloggerTag keeps its earlier
        // value. Every row is then redrawn.
        mHotBloggerFilterAdapter?.clickEvent { key, value ->
            mParamsMap["type"]= value
            mParamsMap["gender"]= key
            mHotBloggerFilterAdapter?.notifyDataSetChanged()
        }
        // The adapter reports an expanded item so that the other items can be collapsed.
        mHotBloggerFilterAdapter?.collapseOtherItem {
            collapseOtherItem(it)
        }
        mContentView.findViewById<RecyclerView>(R.id.mRvList).adapter = mHotBloggerFilterAdapter
        mHotBloggerFilterAdapter?.setNewData(mCategoryData)
    }

    private fun onViewCreate(view: View) {
        mContentView = view

        // onViewCreate runs once per instance, so the layout manager and the item decoration are
        // added only once, while initFiItems may run many times.
        mContentView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(mFragment.context, RecyclerView.VERTICAL, false)
        mContentView.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(12, AppUtils.dp2px(12f)))
    }

    private fun showView() {
        // Y starts one own height (1f) below the rest position and moves to 0 over 500 ms, so the
        // panel slides up into place. Visibility is set before the animation starts so that the
        // animation is drawn.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
        })
        mContentView.startAnimation(animation)
    }

    override fun hide() {
        // Reverse of showView: Y goes from 0 to one own height down. The panel is set GONE only in
        // onAnimationEnd, so it stays visible while it slides out.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Expanded filter items are collapsed before hiding, so the panel reopens
                // collapsed.
                mFiItems?.forEach { (_, item) ->
                    if (!item.isCollapse) {
                        item.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
                // A dismiss() that came while the panel was shown frees the blur only now.
                if (mRecycleOnHide) {
                    dismiss()
                }
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        mContentView.startAnimation(animation)
    }

    override fun dismiss() {
        // While the panel is visible, recycling is postponed: the flag is set and hide() runs. Its
        // end callback calls back here once visibility is GONE, and that call reaches the recycle
        // branch.
        if (mContentView.visibility == View.VISIBLE) {
            mRecycleOnHide = true
            hide()
            return
        }
        mBlur?.let {
            // A bitmap that is already recycled is left alone, so a repeated call does not recycle
            // it twice.
            val temp = if (it.isRecycled) {
                null
            } else it
            temp?.recycle()
        }
    }

    private fun initRootView(view: View) {
        // The activity's decor view is drawn into an ARGB_8888 bitmap of its own size, blurred
        // with 20f and shown behind the panel. The window must already be laid out, because
        // Bitmap.createBitmap throws on a width or height of zero.
        val window: Window = mFragment.getSupportActivity().window
        val decorView: View = window.decorView
        val bitmap =
            Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        mBlur = BlurBitmap.blur(mFragment.getSupportActivity(), bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        // The spacer view takes the status bar height so that the content starts below the status
        // bar. The ?. skips layouts that have no viewStatusBar.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mFragment.getSupportActivity())
        view.findViewById<View>(R.id.viewStatusBar)?.apply {
            layoutParams?.apply {
                height = statusBarHeight
            }
        }

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps that AppUtils.isFastClick() flags are ignored.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        view.findViewById<LeftRightFullWidthButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightFullWidthButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // Apply: the fragment receives the map instance itself together with the source
                // type, and then the panel slides out.
                mFragment.getMap(mParamsMap, mSourceType)
                hide()
            }

            override fun onLeftClick() {
                reset()
            }
        })
    }

    /**
     * Interface callback that this panel ignores.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
    }

    /**
     * 重置删选内容
     */
    private fun reset() {
        // Restores the constructor's defaults: the first category's itemName as gender and its
        // first child's name as type and bloggerTag. The list is then redrawn.
        val bean = GsonUtil.mGson.fromJson(
            GsonUtil.mGson.toJson(mCategoryData?.get(0)?.itemTreeValue),
            ItemTreeValueBean::class.java
        )
        mParamsMap["gender"] = mCategoryData?.get(0)?.itemName ?: ""
        mParamsMap["type"] = bean.children?.get(0)?.name ?: ""
        mParamsMap["bloggerTag"] = bean.children?.get(0)?.name ?: ""
        mParamsMap["gender"] = mCategoryData?.get(0)?.itemName!!
        mParamsMap["type"] = bean.children?.get(0)?.name ?: ""
        mParamsMap["bloggerTag"] = bean.children?.get(0)?.name ?: ""
        mHotBloggerFilterAdapter?.notifyDataSetChanged()
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    private fun showLoading() {
        // Shows or hides the loading overlay inside the panel.
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
    }

    fun collapseOtherItem(item: Int) {
        // Collapses every expanded FilterItemView except the one keyed by item. When no items are
        // registered, nothing happens.
        mFiItems?.forEach { (key, value) ->
            if (key != item && !value.isCollapse) {
                value.changeStatus()
            }
        }
    }

    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((HashMap<String, String>) -> Unit)?
    ) {
        // A non-null empty map resets all filters, and initFiItems then fills in the defaults. A
        // null map keeps the current state. Any other map is merged, overwriting matching keys and
        // keeping the rest. Example: current {gender=A, type=B} with incoming {type=C} gives
        // {gender=A, type=C}.
        if(paramsMap != null && paramsMap.isEmpty()){
            mParamsMap.clear()
        }else{
            paramsMap?.forEach{
                this.mParamsMap[it.key]=it.value
            }
        }
        mSourceType = souceType
        // Null data keeps the previous categories.
        if (data != null)
            this.mCategoryData = data
        initFiItems()
        showView()
    }

}
