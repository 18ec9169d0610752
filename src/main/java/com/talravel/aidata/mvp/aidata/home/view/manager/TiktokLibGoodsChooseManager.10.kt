package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel that writes the chosen values straight into the shared mParamsMap and reports each
 * choice through mOnChooseItemClick.
 */
class TiktokLibGoodsChooseManager (private val mActivity: Activity,
                                   private val mParamsMap: HashMap<String, String>,
                                   private val mOnChooseItemClick: OnChooseItemClick): TiktokBaseManagerContractExt.View,GoodsMainManagerImpl {

    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null

    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null

    private lateinit var mContentView: View

    private var mBlur: Bitmap? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mPresenter: TiktokBaseManagerPresenter? = null

    /**
     * 达人风格
     * */
    private fun initCategoryStyle() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById(R.id.flContent))

        layout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        layout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        layout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        mStyleSecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mStyleFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        layout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mStyleFirstAdapter
        layout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mStyleSecondAdapter

        val tvEmpty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        tvEmpty.text = mActivity.resources.getString(R.string.selecet_category_first)
        mStyleSecondAdapter?.setEmptyView(tvEmpty)
        mStyleFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val currentId = mParamsMap["rootCategoryId"] ?: ""
            val first = item.first ?: return@setOnItemClickListener
            // The "不限" entry clears only the style tag; rootCategoryId keeps its previous value.
            if (first.name == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            val id = first.id ?: return@setOnItemClickListener
            // Tapping the already selected root does nothing, so the style list is not reloaded.
            if (id.contentEquals(currentId)) {
                return@setOnItemClickListener
            }
            mParamsMap["rootCategoryId"] = id
            // A new root invalidates the old style tag; the second list is emptied so its empty
            // view shows until getStyleData delivers new items.
            mParamsMap.remove("streamerStyleTag")
            mStyleFirstAdapter?.selectId(id)
            mPresenter?.getStyleData(id)
            setCategoryStyleText()
            layout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            mStyleSecondAdapter?.setNewData(null)
        }
        mStyleSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val currentTag = mParamsMap["streamerStyleTag"]?: ""
            val tag = item.name
            if (tag != null) {
                if (tag.contentEquals(currentTag)) {
                    return@setOnItemClickListener
                }
                // The first entry stands for no tag, so it is stored as "" and selectId("")
                // highlights that entry.
                val st = if (position == 0) "" else tag
                mParamsMap["streamerStyleTag"] = st
                mStyleSecondAdapter?.selectId(st)
                setCategoryStyleText()
            }

            // Fires even when the tapped item has no name, reporting the current title and value
            // unchanged.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).title,mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).value)
        }

        // Restores the highlighted root and tag from values already in the params, for example
        // when the panel is rebuilt with earlier choices.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            mStyleFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?:"")
            mStyleSecondAdapter?.selectId(mParamsMap["streamerStyleTag"] ?:"")
            setCategoryStyleText()
        }
    }

    /**
     * Shortens a few long category names to short labels; any other name is returned unchanged.
     */
    private fun changeName(name:String):String{

        when(name){
            "童装/婴儿装/亲子装"->{
                return "童装"
            }
            "流行男鞋"->{
                return "男鞋"
            }
            "童鞋/婴儿鞋/亲子鞋"->{
                return "童鞋"
            }
            "女装/女士精品"->{
                return "女装"
            }
            else ->{

            }
        }
        return name
    }

    private fun resetCategoryStyle() {
        mParamsMap["streamerStyleTag"] = ""
        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    private fun setCategoryStyleText() {
        // Null and empty tags both display as "".
        val tag = if (mParamsMap["streamerStyleTag"].isNullOrEmpty()) "" else mParamsMap["streamerStyleTag"]
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).value = tag ?:""
    }

    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null

    private fun initMonitorHostList() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).mView.findViewById(R.id.flContent))

        layout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = mutableListOf("不限","只看监控达人","不看监控达人")
        mIsMonitorHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text,
            list)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorHostAdapter
        mIsMonitorHostAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            // Re-tapping the current choice changes nothing and sends no callback.
            if (item == mIsMonitorHostAdapter?.mTitle) return@setOnItemClickListener
            when(item){
                "只看监控达人"->{
                    mParamsMap["isMonitorStreamer"] = "1"
                }
                "不看监控达人"->{
                    mParamsMap["isMonitorStreamer"] = "0"
                }
                else ->{
                    mParamsMap["isMonitorStreamer"] = ""
                }
            }
            // "不限" is shown as an empty value rather than its own text.
            val title = if (item == "不限") "" else item
            mIsMonitorHostAdapter?.select(item)
            setIsMonitorHostText(title,true)

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).title,mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value)
        }
    }

    private fun setIsMonitorHostText(title: String,isNeedResetHostGroup:Boolean? = false) {
        if (title == "只看监控达人"){
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.VISIBLE
            if (mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value != "只看监控达人"&&isNeedResetHostGroup == true) {
                resetHostGroup()
            }
        }else{
            // Any other choice hides the host group filter and drops its streamerGroupIds, so no
            // hidden group filter stays in the params.
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.GONE
            mParamsMap.remove("streamerGroupIds")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value = title
    }

    private fun resetIsMonitorHost() {
        // Removes the key instead of storing "", unlike the "不限" click path.
        mParamsMap.remove("isMonitorStreamer")
        mIsMonitorHostAdapter?.select("")
        setIsMonitorHostText("",true)
    }

    private fun showView() {
        // Y goes from 1f to 0f of the view's own height, so the panel slides up from just below
        // its resting place.
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f)
        anim.duration = 500

        // Made visible before the animation starts so the slide is drawn; the dim background is
        // set only at the end so it does not slide with the content.
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(anim)
    }


    override fun hide() {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.duration = 500

        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Expanded filter items are collapsed once hidden, so the next show opens with all
                // of them collapsed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()){
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The dim is cleared first so the background does not move with the panel.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(anim)
    }

    override fun dismiss() {
        // Animates out only if still shown; the presenter and blur bitmap are released either way.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        if (mBlur != null && !mBlur!!.isRecycled){
            mBlur!!.recycle()
        }
    }
}
