package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class AllInspirationChooseManager(fragment: Fragment) : InspirationImpl {

    private var mFragment: Fragment = fragment

    private lateinit var mContentView: View

    //常用参数
    private var mParamsMap: HashMap<String, String> = HashMap()

    //存放item以便展开和收起
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    //模糊背景图
    private var mBlur: Bitmap? = null

    //灵感用户adapter
    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null

    //今日推荐
    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null

    //商品一级级Adapter
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null

    //商品二级Adapter
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    //灵感类型Adapter
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null

    //设计元素-图案Adapter
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    //设计元素-风格Adapter
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null

    //设计元素-衣领类型Adapter
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null

    //设计元素-面料成分Adapter
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    //设计元素-里料Adapter
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null

    //灵感工作台列表中存在业态adapter
    private var mBusinessAdapter: BaseTypeAdapter? = null

    //工艺特性adapter
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null


    // Slides the filter panel in from the bottom and darkens the background once it is in place
    private fun showView() {
        // The Y offset goes from one full panel height below its place (1f) to its resting place
        // (0f).
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)

        animation.duration = 500
        // The panel must be VISIBLE before the animation starts, or nothing would be drawn while
        // it slides.
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // The background is darkened only after the panel has arrived.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)

        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationStart(p0: Animation?) {
                // The dim is cleared as soon as the slide starts so it does not move down with the
                // panel.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            // Expanded items are collapsed only after the slide ends so the panel does not change
            // while it moves, and it reopens with everything collapsed.
            override fun onAnimationEnd(p0: Animation?) {
                //设置item展开闭合
                mFiItems?.let {
                    for ((_, view) in it) {
                        if (!view.isCollapse()) {
                            view.changeStatus()
                        }
                    }
                }
                // GONE is set at the end, not at the start, otherwise the panel would vanish
                // before sliding out.
                mContentView.visibility = View.GONE
            }
        })
        mContentView.startAnimation(animation)
    }

    override fun dismiss() {
        // hide() runs only for a visible panel, so dismissing a hidden one does not animate it
        // again.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // The isRecycled check keeps a second dismiss from recycling the bitmap again.
        mBlur?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    /**
     * Snapshots the window's decor view to build the blurred backdrop. The decor view must already
     * be laid out, because a zero width or height makes createBitmap throw.
     */
    private fun initRootView(contentView: View) {
        val activity = mFragment.requireActivity()
        val window = activity.window!!
        val rootView = window.decorView
        val src = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(src)
        rootView.draw(canvas)
        mBlur = BlurBitmap.blur(mFragment.activity, src, 20f)
        contentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mFragment.requireContext())
        // The safe calls let a layout without viewStatusBar skip this step.
        contentView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps that come too quickly after the last one are ignored.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }

            hide()
        }
        // hide() reads only the values of this map, so the integer keys and the gap at 12 do not
        // affect collapsing.
        mFiItems = HashMap()
        mFiItems?.run {
            this[1] = contentView.findViewById(R.id.mFiMarkStatus)
            this[2] = contentView.findViewById(R.id.mFiInspirationType)
            this[3] = contentView.findViewById(R.id.mFiGoodsType)
            this[4] = contentView.findViewById(R.id.mFiColors)
            this[5] = contentView.findViewById(R.id.mFiStyles)
            this[6] = contentView.findViewById(R.id.mFiPatterns)
            this[7] = contentView.findViewById(R.id.mFiLining)
            this[8] = contentView.findViewById(R.id.mFiIngredients)
            this[9] = contentView.findViewById(R.id.mFiTechnology)
            this[10] = contentView.findViewById(R.id.mFiSilhouette)
            this[11] = contentView.findViewById(R.id.mFiCollarType)
            this[13] = contentView.findViewById(R.id.mFiInspirationBusiness)
            this[14] = contentView.findViewById(R.id.mFiInspirationTime)


            this[15] = contentView.findViewById(R.id.mFiInspirationUser)
            this[16] = contentView.findViewById(R.id.mFiInspiration)

            //灵感来源
            this[17] = contentView.findViewById(R.id.mFiGoodsFrom)
        }
        contentView.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // The category reset stores "不限", which is not blank, so after a reset this branch
                // still runs and mGoodsCategoryFirstAdapter must already exist or the !! throws.
                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mGoodsCategoryFirstAdapter!!, mParamsMap["categoryFirstName"]
                            ?: "")
                }
                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignPatternsFirstAdapter!!, mParamsMap["patternsFirstName"]
                            ?: "")
                }
                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignLiningFirstAdapter!!, mParamsMap["liningFirstName"]
                            ?: "")
                }
                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignIngredientsFirstAdapter!!, mParamsMap["ingredientsFirstName"]
                            ?: "")
                }
                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignTechnologyFirstAdapter!!, mParamsMap["technologyFirstName"]
                            ?: "")
                }
                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignCollarTypeFirstAdapter!!, mParamsMap["collarTypeFirstName"]
                            ?: "")
                }

                // Joins the selected ids with commas and drops the trailing one, e.g. [3, 7] gives
                // "3,7," and then "3,7". The isNotEmpty guard is needed because substring(0, -1)
                // on an empty string would throw; a null or empty selection stores "".
                mParamsMap["userIdList"] = mUserInspirationMultAdapter?.mSelectType?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    var idString = ""
                    for (ids in this) {
                        idString += "$ids,"
                    }
                    idString.substring(0, idString.length - 1)
                } ?: run {
                    ""
                }

                mParamsMap["inspirationIdList"] = mInspirationMultSecondAdapter?.mSelectType?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    var idString = ""
                    for (ids in this) {
                        idString += "$ids,"
                    }
                    idString.substring(0, idString.length - 1)
                } ?: run {
                    ""
                }

                // Joins the selected styles with commas without a trailing comma, e.g. ["a", "b"]
                // gives "a,b"; no selection stores "". mDesignStyleAdapter must be set before
                // confirming.
                mParamsMap["styleFirstName"] = mDesignStyleAdapter!!.mSelectType.run {
                    var selectString = ""
                    forEach {
                        selectString = if (selectString == "") {
                            it
                        } else {
                            "$selectString,$it"
                        }
                    }
                    selectString
                }

                hide()
                // The callback receives mParamsMap itself, so later resets change the same map it
                // was given.
                getMFunction().invoke(mParamsMap)
            }

            // Reset only clears the selections and params; nothing is applied until the right
            // button is pressed.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                
                resetMarkStatus()
                resetCategory()
                
                resetUser()
                resetSortType()
                resetDate()
                
                resetInspiration()
                resetBusiness()
                resetTodayRecommend()
                resetType()
            }
        })
    }

    private fun resetTodayRecommend() {
        // The key is removed rather than blanked, so it is not sent at all.
        mParamsMap.remove("fromCsFlag")
        mGoodsTodayRecommendAdapter?.select("")
        setTodayRecommendText()
    }


    private fun resetCategory() {
        // The first-level name is set to "不限" instead of being removed, unlike the other resets.
        mParamsMap.put("categorySecondName", "")
        mParamsMap.put("categoryFirstName", "不限")
        mGoodsCategoryFirstAdapter?.selectName("")
        // Passing null empties the second-level list, since no first level is selected.
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }



    private fun resetBusiness() {

        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
    }


}
