package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.goodidea.search.view.adapter.TagsSelectAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel that keeps the user's choices in mParamsMap and hands that map to mFunction when
 * the choices are submitted.
 */
class InspirationSearchPicChooseManager : InspirationSearchImpl {

    /** 业务上下文 */
    private lateinit var mActivity: Activity

    /** 覆盖的布局 */
    private lateinit var mContentView: View

    /** 模糊图片 */
    private var mBlur: Bitmap? = null

    /** 筛选项，按编号索引 */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    // 款式分类
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    // 设计细节
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null

    // 业务类型
    private var mBusinessAdapter: BaseTypeAdapter? = null

    // 用户
    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null

    // 灵感分类
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null

    // 标签多选
    private var mTagsSelectAdapter: TagsSelectAdapter? = null

    /** 所要提交用户选择数据的集合 */
    private lateinit var mParamsMap: HashMap<String, String>

    /** 初始化弹窗布局 */
    private fun initRootView(view: View) {
        val window = mActivity.window!!
        val decorView = window.decorView
        // 背景设置为模糊
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        // The blur is taken from a snapshot of the current screen, so it does not follow later
        // changes underneath the panel.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // If the status bar view or its layout params are absent, the height is left unchanged.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // 关闭
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // Keys 1 to 17 are fixed numbers for each filter row; lookups elsewhere depend on these
        // exact numbers.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiInspirationType))
        mFiItems?.put(2, view.findViewById(R.id.mFiInspirationBusiness))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsType))
        mFiItems?.put(4, view.findViewById(R.id.mFiColors))
        mFiItems?.put(5, view.findViewById(R.id.mFiStyles))
        mFiItems?.put(6, view.findViewById(R.id.mFiPatterns))
        mFiItems?.put(7, view.findViewById(R.id.mFiLining))
        mFiItems?.put(8, view.findViewById(R.id.mFiIngredients))
        mFiItems?.put(9, view.findViewById(R.id.mFiTechnology))
        mFiItems?.put(10, view.findViewById(R.id.mFiSilhouette))
        mFiItems?.put(11, view.findViewById(R.id.mFiCollarType))
        mFiItems?.put(12, view.findViewById(R.id.mFiMarkStatus))
        mFiItems?.put(13, view.findViewById(R.id.mFiStylesType))

        mFiItems?.put(14, view.findViewById(R.id.mFiInspirationTime))
        mFiItems?.put(15, view.findViewById(R.id.mFiInspirationUser))
        mFiItems?.put(16, view.findViewById(R.id.mFiInspiration))
        mFiItems?.put(17, view.findViewById(R.id.mFiTags))
        // 重置、提交
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Reset has no fast-click guard and does not submit; it only clears the map entries
            // and the labels.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetCategory()
                resetUser()
                resetDate()
                resetInspiration()
                resetBusiness()
                resetMarkStatus()
                resetStylesType()
                resetTags()
            }

            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }

                // A non-blank first-level name requires the matching adapter to exist, or the !!
                // throws. resetCategory stores "不限", which is not blank, so after a reset this
                // branch always runs.
                if (!mParamsMap["categoryFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mGoodsCategoryFirstAdapter!!,
                            mParamsMap["categoryFirstName"] ?: "")
                }

                if (!mParamsMap["patternsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignPatternsFirstAdapter!!,
                            mParamsMap["patternsFirstName"] ?: "")
                }

                if (!mParamsMap["liningFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignLiningFirstAdapter!!,
                            mParamsMap["liningFirstName"] ?: "")
                }

                if (!mParamsMap["ingredientsFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignIngredientsFirstAdapter!!,
                            mParamsMap["ingredientsFirstName"] ?: "")
                }

                if (!mParamsMap["technologyFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignTechnologyFirstAdapter!!,
                            mParamsMap["technologyFirstName"] ?: "")
                }

                if (!mParamsMap["collarTypeFirstName"].isNullOrBlank()) {
                    initActivitymParamMap(mDesignCollarTypeFirstAdapter!!,
                            mParamsMap["collarTypeFirstName"] ?: "")
                }

                //用户
                val data = if (mUserInspirationMultAdapter?.mSelectType == null
                        || !mUserInspirationMultAdapter?.mSelectType!!.isNotEmpty()) {
                    ""
                } else {
                    // Joins with a trailing comma and then cuts it off, for example ["a","b"]
                    // gives "a,b," and then "a,b". The empty check above is required, because
                    // substring(0, -1) would throw on an empty list.
                    var temp = ""
                    for (l: String in mUserInspirationMultAdapter?.mSelectType!!) {
                        temp = "$temp$l,"
                    }
                    temp.substring(0, temp.length - 1)
                }
                mParamsMap["userIdList"] = data

                // 灵感
                val temInspiration = if (mInspirationMultSecondAdapter?.mSelectType == null
                        || !mInspirationMultSecondAdapter?.mSelectType!!.isNotEmpty()) {
                    ""
                } else {
                    var temp = ""
                    for (l: String in mInspirationMultSecondAdapter?.mSelectType!!) {
                        temp = "$temp$l,"
                    }
                    temp.substring(0, temp.length - 1)
                }
                mParamsMap["inspirationIdList"] = temInspiration

                // 灵感标签
                val temTag = if (mTagsSelectAdapter?.mTitle == null
                        || !mTagsSelectAdapter?.mTitle!!.isNotEmpty()) {
                    ""
                } else {
                    var temp = ""
                    // Unlike the two lists above, the adapter itself is force-unwrapped here, so a
                    // null mTagsSelectAdapter with a non-null mTitle cannot occur.
                    for (l: String in mTagsSelectAdapter!!.mTitle!!) {
                        temp = "$temp$l,"
                    }
                    temp.substring(0, temp.length - 1)
                }
                mParamsMap["tagList"] = temTag

                // The comma goes between items only, so ["x","y"] gives "x,y" and an empty
                // selection gives "".
                mParamsMap["styleFirstName"] = mDesignStyleAdapter!!.mSelectType.fold(""){acc, s ->
                    if (acc == "") { s } else "$acc,$s"
                }
                // The panel hides before the callback. The callback receives this same map, so
                // later resets change what the receiver holds.
                hide()
                mFunction.invoke(mParamsMap)
            }

        })
    }

    /** 重置款式分类 */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        // The second level is cleared and its list emptied first, so no sub-category survives a
        // reset of the first level.
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetBusiness() {
        // 重置选择
        mBusinessAdapter?.select("")
        // Gender is removed, not set to "", so it is left out of the submitted map.
        mParamsMap.remove("gender")
        setBusinessText()
    }

    /**
     * 时间选择器回调
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["createdTimeStart"] = startDate
        mParamsMap["createdTimeEnd"] = endDate
        // Only when both dates are empty is the filter treated as cleared. A single empty bound
        // still shows as a date range.
        if (startDate == "" && endDate == "") {
            resetDate()
        } else {
            setDateText()
        }
    }

    private fun setBusinessText() {
        // Every business change resets the design filters before the label is updated.
        resetDesign()
        when {
            // A missing or empty gender and "不限" both show as an empty label.
            mParamsMap["gender"].isNullOrEmpty() -> mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
            mParamsMap["gender"] == "不限" -> mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue(mParamsMap["gender"] ?: "")
        }
    }
}
