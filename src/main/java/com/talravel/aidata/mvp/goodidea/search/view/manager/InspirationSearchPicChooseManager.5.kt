package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class InspirationSearchPicChooseManager : InspirationSearchImpl {

    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>

    private var mBusinessAdapter: BaseTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mBlur: Bitmap? = null
    private lateinit var mActivity: Activity

    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    private var mFunction: ((HashMap<String, String>) -> Unit)? = null

    private fun initCategoryData(gender: String) {
        mCategoryData?.let {
            it.forEach { bean ->
                when (bean.itemName) {
                    "童装" -> {
                        // Child genders load their list from this bean; "鞋靴" uses the shoes bean
                        // below, and every other gender uses the goods type bean.
                        when (gender) {
                            "童装", "男童", "女童" -> {
                                // The value is written to JSON and read back so it can be read as
                                // a typed ItemTreeValueBean, whatever form it was parsed into.
                                val byGson = GsonUtil.mGson.toJson(bean.itemTreeValue)
                                val valueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                                    byGson,
                                    ItemTreeValueBean::class.java
                                )
                                // A tree without children skips only this bean and moves on to the
                                // next one.
                                if (valueBean.children == null) return@forEach
                                val mValue = arrayListOf<ChildrenBean>()
                                // "不限" is always put first, so index 0 of the category list means
                                // no category limit.
                                mValue.add(ChildrenBean(itemType = null, mItemValue = "不限"))
                                mValue.addAll(valueBean.children!!)

                                // This return leaves initCategoryData entirely, not just the
                                // current bean, so a list equal to the one shown (the "不限" entry
                                // included) causes no reset and the current category choice stays.
                                if (mGoodsCategoryFirstAdapter?.data == mValue) return
                                // The reset only runs when the list really changes.
                                resetCategory()
                                mGoodsCategoryFirstAdapter?.setNewData(mValue)
                            }

                        }
                    }
                    AppUtils.getString(R.string.shoes_category) -> {
                        if (gender == "鞋靴") {
                            val byGson = GsonUtil.mGson.toJson(bean.itemTreeValue)
                            val valueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                                byGson,
                                ItemTreeValueBean::class.java
                            )
                            if (valueBean.children == null) return@forEach
                            val mValue = arrayListOf<ChildrenBean>()
                            mValue.add(ChildrenBean(itemType = null, mItemValue = "不限"))
                            mValue.addAll(valueBean.children!!)

                            if (mGoodsCategoryFirstAdapter?.data == mValue) return

                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(mValue)
                        }
                    }
                    AppUtils.getString(R.string.goods_type) -> {
                        when (gender) {
                            "鞋靴", "童装", "男童", "女童" -> {
                            }
                            else -> {
                                val byGson = GsonUtil.mGson.toJson(bean.itemTreeValue)
                                val valueBean = GsonUtil.mGson.fromJson<ItemTreeValueBean>(
                                    byGson,
                                    ItemTreeValueBean::class.java
                                )
                                if (valueBean.children == null) return@forEach
                                val mValue = arrayListOf<ChildrenBean>()
                                mValue.add(ChildrenBean(itemType = null, mItemValue = "不限"))
                                mValue.addAll(valueBean.children!!)

                                if (mGoodsCategoryFirstAdapter?.data == mValue) return

                                resetCategory()
                                mGoodsCategoryFirstAdapter?.setNewData(mValue)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setCategoryText(selectedText: String) {
        var text = selectedText
        if (text == "不限 ") {
            text = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    /**
     * 初始化业务类型属性
     */
    private fun initBusiness() {
        val businessView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(
                R.id.mFiInspirationBusiness
            ).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // Business options are laid out in three columns.
        businessView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)

        val business = arrayListOf<String>()
        // "不限" sits at index 0, ahead of the gender array entries.
        business.add("不限")
        business.addAll(mActivity.resources.getStringArray(R.array.inspiration_array_gender))

        mBusinessAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, business)
        businessView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter.data[position] as String == mBusinessAdapter?.mTitle) return@setOnItemClickListener
            // "不限" resets the gender and returns early, so neither the gender param nor the
            // category list is updated here.
            if (adapter.data[position] as String == "不限") {
                resetBusiness()
                return@setOnItemClickListener
            } else
                mBusinessAdapter?.select(adapter.data[position] as String)
            // The gender is stored before the category list is rebuilt for that gender.
            mParamsMap["gender"] = adapter.data[position] as String
            setBusinessText()
            initCategoryData(adapter.data[position] as String)
        }
    }

    /**
     * 初始化下拉框
     */
    private fun initFiItems() {
        // Only the goods type and design consideration entries build views here; other items are
        // set up by the calls below.
        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.goods_type) -> initCategory(it)
                AppUtils.getString(R.string.cloth_design_consideration) -> initDesignView(it)
            }
        }
        initInspiration()
        initUserAdapter()
        initDate()
        initBusiness()
        initTags()
        initType()
        initStylesType()
        initMarkStatus()
    }

    /**
     * This must run before any other method, since they all read the lateinit mContentView.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
    }

    private fun showView() {
        // Slides up from one full height below its own position to its resting place over 500 ms.
        val transAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
            }
        mContentView.visibility = View.VISIBLE

        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The dim background is only applied once the slide has finished.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(transAnim)
    }

    override fun hide() {
        // Slides down from its resting place to one full height below.
        val transAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 500
            }

        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Expanded filter items are handled only after the panel is out of sight, right
                // before it is hidden.
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse)
                        it.value.changeStatus()
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The dim background is cleared as soon as the slide starts.
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(transAnim)
    }

    override fun setFunction(function: (paramsMap: HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    override fun dismiss() {
        // The hide animation only plays when the panel is showing.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        // Recycling is skipped when mBlur is null or already recycled.
        mBlur?.let {
            if (!it.isRecycled) it else null
        }?.let {
            it.recycle()
            null
        }
    }
}
