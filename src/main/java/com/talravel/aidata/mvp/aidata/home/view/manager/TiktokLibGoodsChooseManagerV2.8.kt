package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2(
    private val mActivity: Activity,
) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private var mPresenter: TiktokBaseManagerPresenter? = null
    private lateinit var mContentView: View
    private var mParamsMap = HashMap<String, String>()

    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null


    private var mIsRecommendAdapter: BaseTypeAdapter? = null

    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mBlur: Bitmap? = null

    /**
     * 达人是否推荐
     */
    private fun onRecommendClick(
        list: ArrayList<String>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        val title = adapter.data[i] as String
        // Tapping the option that is already selected does nothing, so the parameter and label are
        // not rewritten.
        if (title == mIsRecommendAdapter?.getMTitle()) return
        val id = if (title.equals("不限")) "" else title
        // List order fixes the request value: index 1 sends "1", index 2 sends "0", and index 0 or
        // an unknown title sends an empty string. Reordering the option list changes what is sent.
        mParamsMap["isStreamerRecommend"] = when (list.indexOf(title)) {
            1 -> "1"
            2 -> "0"
            else -> ""
        }
        mIsRecommendAdapter?.select(title)
        setIsRecommend(id)
    }

    /**
     * 设置推荐文字
     */
    private fun setIsRecommend(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(value)
    }

    /**
     * 重置推荐
     */
    private fun resetIsRecommend() {
        mParamsMap.remove("isStreamerRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    /**
     * 初始化风格标签
     */
    private fun initCategoryStyle() {

        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // the lookups below search inside that container.
        val view: View =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById(
                    R.id.flContent) as ViewGroup,)

        view.findViewById<RecyclerView>(R.id.rvCategorySecond)
            .layoutManager = LinearLayoutManager(mActivity)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            .layoutManager = LinearLayoutManager(mActivity)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        //适配器一 二级分类
        mStyleSecondAdapter =
            BaseCategorySecondAdapter(R.layout.item_goods_second)

        //适配器二 一级分类
        mStyleFirstAdapter =
            BaseCategoryFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mStyleFirstAdapter

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mStyleSecondAdapter

        // The second list shows this prompt while it has no data, for example right after the root
        // changes.
        mStyleSecondAdapter?.setEmptyView(mActivity.layoutInflater.inflate(R.layout.empty_category_list,
            null).apply {
            (this as TextView).text = mActivity.resources.getString(R.string.selecet_category_first)
        })

        mStyleFirstAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val data = baseQuickAdapter.data[i] as? CategoryBean ?: return@setOnItemClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

            // This entry only clears the style tag. rootCategoryId keeps its previous value.
            if (data.first?.name == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            data.first?.id?.apply {
                // Picking the root that is already active is ignored. A new root drops the old
                // style tag and clears the second list, which stays empty until the presenter's
                // getStyleData result fills it.
                if (this.contentEquals(rootCategoryId)) return@setOnItemClickListener
                mParamsMap["rootCategoryId"] = this
                mParamsMap.remove("streamerStyleTag")
                mStyleFirstAdapter?.selectId(this)
                mPresenter?.getStyleData(this)
                setCategoryStyleText()
                view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                mStyleSecondAdapter?.setNewData(null)
            }
        }

        mStyleSecondAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->

            val data = baseQuickAdapter.data[i] as? CategoryBean.Second
                ?: return@setOnItemClickListener

            val style = mParamsMap["streamerStyleTag"] ?: ""

            data.name?.apply {
                if (contentEquals(style)) return@setOnItemClickListener
                // Position 0 of the second list means no tag. It is stored as an empty string
                // rather than removed, and the label then shows nothing.
                mParamsMap["streamerStyleTag"] =
                    if (i == 0) "" else this
                mStyleSecondAdapter?.selectId(if (i == 0) "" else this)
                setCategoryStyleText()
            }

        }

        // When parameters already hold a root category, restore both list selections and the label
        // so a rebuilt panel matches the saved filter.
        val category = mParamsMap["rootCategoryId"]
        if (!category.isNullOrBlank()) {
            val firstCategory = mParamsMap["rootCategoryId"] ?: ""
            val secondCategory = mParamsMap["streamerStyleTag"] ?: ""
            mStyleFirstAdapter?.selectId(firstCategory)
            mStyleSecondAdapter?.selectId(secondCategory)
            setCategoryStyleText()
        }
    }

    /**
     * Shortens a few long top-level names for display; any other name is returned unchanged.
     */
    private fun changeName(name: String): String {
        return when (name) {
            "童装/婴儿装/亲子装" -> {
                "童装"
            }
            "流行男鞋" -> {
                "男鞋"
            }
            "童鞋/婴儿鞋/亲子鞋" -> {
                "童鞋"
            }
            "女装/女士精品" -> {
                "女装"
            }
            else -> {
                name
            }
        }
    }

    /**
     * 重置风格分类
     */
    private fun resetCategoryStyle() {
        mParamsMap["streamerStyleTag"] = ""
        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    /**
     * 风格分类文字
     */
    private fun setCategoryStyleText() {
        // A missing or empty style tag shows an empty label.
        val style = mParamsMap["streamerStyleTag"]
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
            .setValue(if (style.isNullOrEmpty()) "" else mParamsMap["streamerStyleTag"] ?: "")
    }

    /**
     * 初始化监控达人列表
     */
    private fun initMonitorHostList() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).mView.findViewById(R.id.flContent) as ViewGroup)
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val list = ArrayList<String>()
        list.add("不限")
        list.add("只看监控达人")
        list.add("不看监控达人")
        mIsMonitorHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorHostAdapter
        mIsMonitorHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mIsMonitorHostAdapter?.getMTitle()) return@setOnItemClickListener
            val id = if (title.equals("不限")) "" else title
            mParamsMap["isMonitorStreamer"] = when (list.indexOf(title)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }
            mIsMonitorHostAdapter?.select(title)
            setIsMonitorHostText(id, true)
        }
    }

    /**
     * 设置监控达人文字
     */
    private fun setIsMonitorHostText(
        value: String,
        isNeedResetHostGroup: Boolean? = false,
    ) {
        if (value == "只看监控达人") {
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility =
                View.VISIBLE
            // The group filter is reset only when switching into this option from a different one
            // and the caller asks for it. This check reads the label before setValue below
            // overwrites it, so it must stay above that call.
            if (mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value != "只看监控达人" && isNeedResetHostGroup == true) {
                resetHostGroup()
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility =
                View.GONE
            // Any other option hides the group filter and drops streamerGroupIds, so a hidden
            // group selection is never sent.
            mParamsMap.remove("streamerGroupIds")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).setValue(value)

    }

    /**
     * 重置监控达人
     */
    private fun resetIsMonitorHost() {
        mParamsMap.remove("isMonitorStreamer")
        mIsMonitorHostAdapter?.select("")
        setIsMonitorHostText("", true)
    }

    private fun showView() {
        // Slides the panel up from one full own height below its place over 500 ms. The dim
        // background is applied only after it lands.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })
        mContentView.startAnimation(animation)
    }

    override fun hide() {

        // Reverse of showView. The dim background is cleared as the slide starts, and expanded
        // filter items are collapsed before the panel is set to GONE.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach { (_, u) ->
                    if (!u.isCollapse) u.changeStatus()
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {

                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    override fun dismiss() {
        // Hide only when the panel is visible, so no slide-out runs on a panel that is already
        // gone.
        if (mContentView.visibility == View.VISIBLE) hide()
        mPresenter?.detachView()
        // The blur bitmap is recycled only if it has not been recycled already.
        mBlur?.run { if (!isRecycled) this else null }?.apply {
            recycle()
        }
    }
}
