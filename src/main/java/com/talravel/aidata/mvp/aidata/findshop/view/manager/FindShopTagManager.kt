/*
 * Shows a slide-up panel over a blurred snapshot of the activity window, where the user picks one
 * shop tag from a three-column grid. The constructor copies the incoming parameters, captures and
 * blurs the screen, wires the close, reset and confirm buttons, fills the grid and animates the
 * panel in. Tapping a tag only writes the "shopTag" key of a private parameter map. The confirm
 * button hides the panel and hands that map to the callback given at construction. show reuses the
 * same views with a new tag list and parameters, and dismiss hides the panel and recycles the
 * blurred bitmap.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.StyleAdapter
import com.talravel.aidata.mvp.aidata.home.impl.ShopTagManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import java.util.HashMap

class FindShopTagManager(
    var mActivity: Activity, view: View,
    private var mTagList: List<String>,
    params: HashMap<String, String>? = null,
    private var mFunction: (HashMap<String, String>) -> Unit
) : ShopTagManagerImpl {

    private var mParamsMap: HashMap<String, String>
    private var mAdapter: StyleAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    var mBlur: Bitmap? = null

    private lateinit var mContentView: View

    init {
        // Entries are copied into a new map, so tag selections never write into the caller's map.
        mParamsMap = HashMap()
        params?.let {
            params.forEach {
                mParamsMap.put(it.key, it.value)
            }
        }
        // initRootView must use the view argument, because mContentView is only assigned in
        // onViewCreate; its click handlers read mContentView only later, once construction has
        // finished.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    private fun addStatusListener() {
    }

    private fun onViewCreate(view: View) {
        this.mContentView = view
        initShopTag()
    }

    private fun initShopTag() {
        mContentView.findViewById<RecyclerView>(R.id.mRvFliter).setBackgroundColor(AppUtils.getColor(R.color.white))
        mContentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mAdapter = StyleAdapter(R.layout.item_goods_choose_text, null)
        mContentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mAdapter
        mAdapter?.setNewData(mTagList)
        // Tapping the already-selected tag does nothing; any other tag is highlighted and stored,
        // but the callback is not invoked until the confirm button is pressed.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data)[position] as String
            if (item == mAdapter?.mSelect) {
                return@setOnItemClickListener
            }
            mAdapter?.select(item)
            mParamsMap["shopTag"] = item
        }
    }

    private fun showView() {
        val objectAnimate =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        objectAnimate.duration = 500L
        mContentView.visibility = View.VISIBLE
        objectAnimate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim backdrop is applied only after the slide-in ends, and hide clears it as
                // soon as its slide-out starts.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        mContentView.startAnimation(objectAnimate)
    }


    override fun hide() {
        val objectAnimate =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        objectAnimate.duration = 500L
        objectAnimate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    for (item in it) {
                        if (!item.value.isCollapse()) {
                            item.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })

        mContentView.startAnimation(objectAnimate)
    }

    override fun dismiss() {
        // Only a visible panel is animated out, but the blurred bitmap is released straight away
        // in either case.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mBlur?.let {
            if (!it.isRecycled) {
                // The ImageView is cleared before recycle, so it never tries to draw a recycled
                // bitmap.
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                it.recycle()
            }
        }
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // Bitmap.createBitmap throws if the decor view has zero width or height, so the window
        // must already be laid out when this manager is built.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        // If the layout has no status-bar spacer, the null layout params make this sizing a no-op.
        val layoutParams = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        mFiItems = HashMap()

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                // The callback receives the live mParamsMap rather than a copy; show later swaps
                // in a new map, so a reference the callback keeps is not altered by the next
                // session.
                mFunction(mParamsMap)
            }

            override fun onLeftClick() {
                resetShopTag()
            }

        })
    }

    private fun resetShopTag() {
        // "全部" is the same default that show highlights when the parameters carry no "shopTag".
        mParamsMap["shopTag"] = "全部"
        mAdapter?.select("全部")
    }

    /**
     * Calls changeStatus on every registered item other than the one keyed by item whose
     * isCollapse returns false.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            for (i in it) {
                if (i.key == item) {
                    continue
                }
                if (!i.value.isCollapse()) {
                    i.value.changeStatus()
                }
            }
        }
    }

    override fun show(list: List<String>, params: HashMap<String, String>?) {
        // A new map is built rather than clearing the old one. For example, params {"city": "x"}
        // yields a map without "shopTag": the grid highlights "全部", but that value is not written
        // into the map until the user taps or resets.
        mParamsMap = HashMap()
        params?.let {
            params.forEach {
                mParamsMap.put(it.key, it.value)
            }
        }

        mTagList = list
        mAdapter?.setNewData(mTagList)
        mAdapter?.select(mParamsMap["shopTag"] ?: "全部")

        // Each reopening scrolls the content back to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        showView()
    }

}
