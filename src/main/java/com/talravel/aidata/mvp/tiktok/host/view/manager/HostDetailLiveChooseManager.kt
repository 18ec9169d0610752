/*
 * Shows a filter panel that slides up over a blurred snapshot of the activity and holds one
 * "hasSaleGoods" switch, which edits a private copy of the caller's parameters. The confirm button
 * slides the panel away and passes that map to the callback. The constructor copies the
 * parameters, attaches the presenter, captures the blur, wires the buttons, binds the switch to
 * mContentView, then animates in. show() reuses the same view with fresh parameters and a new
 * callback. hide() only slides the panel out, while dismiss() also detaches the presenter and
 * recycles the blur bitmap.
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
import android.widget.Switch

import androidx.cardview.widget.CardView

import com.talravel.aidata.R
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

class HostDetailLiveChooseManager(
    activity: Activity,mView: View
    ,type:String
    ,paramsMap: HashMap<String, String>? = null
    ,function:(params:HashMap<String,String>)->Unit
) : TiktokBaseManagerContract.View,TiktokBaseManagerImpl {
    /**
     * Blurred screenshot of the decor view, recycled in dismiss() after the ImageView lets go of
     * it.
     */
    var mBlur:Bitmap? = null
    var mActivity = activity
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private lateinit var mContentView:View
    /**
     * Starts as an empty map in initRootView; collapseOtherItem and the hide animation toggle its
     * entries.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    var mViewLoading: View? = null
    /**
     * A private copy, so flipping the switch never edits the map the caller passed in.
     */
    private var mParamsMap = HashMap<String,String>()
    private var mFunction = function
    private var mType = type

    /**
     * mContentView is assigned in onViewCreate, so initIsSaleLive and showView must run after it
     * or the lateinit read throws.
     */
    init {
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        initPresenter()
        initRootView(mView)
        onViewCreate(mView)
        addStatusListener()
        showView()
    }

    private fun initIsSaleLive() {
        val itemView = mContentView.findViewById<CardView>(R.id.mFiOnlySaleGoodsLive)
        itemView.findViewById<Switch>(R.id.mSwitch).apply {
            // Only the exact value "1" turns the switch on. Unchecking removes the key rather than
            // storing "0", so the callback sees the key absent.
            isChecked = mParamsMap["hasSaleGoods"] == "1"
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    mParamsMap["hasSaleGoods"] = "1"
                }else{
                    mParamsMap.remove("hasSaleGoods")
                }

            }
        }
    }

    private fun showView() {
        // The Y offsets are relative to the view's own height: it starts one full height below its
        // place (1f) and slides to 0f over 500 ms.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        //设定执行时间
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }
            // The dim backdrop is applied only once the panel has finished sliding in.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_1f_50)
                )
            }
            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    private fun onViewCreate(mView: View){
        mContentView = mView
        mViewLoading = mView.findViewById<View>(R.id.viewLoading)
        initIsSaleLive()
    }

    /**
     * Leaves the given key alone and toggles every other item that is still expanded. For example,
     * with items 1, 2 and 3 open and item 2 passed, items 1 and 3 collapse.
     */
    fun collapseOtherItem(item:Int){
        mFiItems?.entries?.forEach {
            if (it.key!=item && !it.value.isCollapse()){
                it.value.changeStatus()
            }
        }
    }

    private fun initRootView(mView: View) {
        val decorView = mActivity.window.decorView
        // The snapshot takes the decor view's current size, so the window must already be laid
        // out; Bitmap.createBitmap rejects a width or height of zero.
        val screenShoot = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenShoot)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, screenShoot, 20f)
        mView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        mView.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        mFiItems = HashMap()
        mView.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick{
            // Reset clears the switch and removes the key, but keeps the panel open and does not
            // call the callback.
            override fun onLeftClick() {
                mContentView.findViewById<CardView>(R.id.mFiOnlySaleGoodsLive)
                    .findViewById<Switch>(R.id.mSwitch)
                    .isChecked = false
                mParamsMap.remove("hasSaleGoods")
            }

            // Hides first, then hands over the live mParamsMap itself. A later show() replaces the
            // field with a new map, so the callback's reference is not cleared by it.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }

        })

    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        // The ImageView is cleared before recycle() so it never draws a recycled bitmap. The
        // isRecycled check makes a second dismiss() a no-op for the bitmap.
        if (mContentView.visibility==View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            if (!it.isRecycled){
                mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
                it.recycle()
            }
        }
    }

    override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        //设定执行时间
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }
            // Every expanded item is collapsed before the view goes GONE, so the next showView
            // starts with all items closed.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse()){
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }
            override fun onAnimationStart(animation: Animation?) {
                // The dim is removed at the start so the backdrop does not stay dark while the
                // panel slides down.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_00_00)
                )
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun show(paramsMap: HashMap<String, String>, type:String, function:(params:HashMap<String,String>)->Unit) {
        // This is a new map rather than clear(), because the previous callback may still hold the
        // old one.
        mParamsMap = HashMap()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        this.mFunction = function
        this.mType = type
        // Setting isChecked fires the change listener from initIsSaleLive, which writes the same
        // state back into the new map.
        mContentView.findViewById<CardView>(R.id.mFiOnlySaleGoodsLive).findViewById<Switch>(R.id.mSwitch).apply {
            isChecked = mParamsMap["hasSaleGoods"] =="1"
        }
        showView()
    }

    private fun addStatusListener() {
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {}

    override fun onFromAreaSuc(fromList: ArrayList<TiktokFromAreaBean>) {

    }

    override fun onCategoryDataSuc(categoryList: ArrayList<CategoryBean>) {
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showError(msg: String?) {

    }

    override fun complete() {

    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun onMCNDataSuc(result: ArrayList<MCNBean>) {
    }

    override fun onStyleDataSuc(result: ArrayList<String>) {
    }
}
