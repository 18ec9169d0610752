package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

class ChooseHelperPreferManager(val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mChooseSeasonAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mBlur: Bitmap? = null
    //请求参数筛选----
    private var mParamsMap = HashMap<String, String>()

    private fun onTaobaoLiveItemClick(adapter: BaseQuickAdapter<*, *>, view: View, positon: Int) {
        // The clicked label is read from the adapter data, so the checks below compare against the
        // label text, not the position.
        val tag = adapter.data[positon] as String
        //点击的是当前已选中的项，直接返回
        if ("1"==mParamsMap["isLiveItem"] && tag == "参与过淘宝直播的商品") {
            return
        }
        if ("1"==mParamsMap["isNotLiveItem"] && tag == "未参与过淘宝直播的商品") {
            return
        }
        // At most one of the two live flags is ever "1". Any other label clears both, which means
        // no live filter. Flags are cleared with an empty string rather than being removed from
        // the map.
        if (tag == "参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"]=""
            mParamsMap["isLiveItem"]="1"
        } else if (tag == "未参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"]="1"
            mParamsMap["isLiveItem"]=""
        } else {
            mParamsMap["isNotLiveItem"]=""
            mParamsMap["isLiveItem"]=""
        }
        mGoodsTaobaoLiveAdapter?.select(tag)
        mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
        setTaobaoLiveText()
    }


    private fun initSeason() {
        val inflater = mActivity.layoutInflater
        val fis = mContentView.findViewById<com.talravel.aidata.widget.FilterItemView>(R.id.fiSeason)
        val view = inflater.inflate(R.layout.layout_one_line_filter, fis.mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = view.findViewById<ConstraintLayout>(R.id.mCl)
        val params = cl.layoutParams as ViewGroup.LayoutParams
        params.height = AppUtils.dp2px(144f)
        val mRvFilter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFilter.layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.add("不限")
        val rightList =
            AppUtils.resource.getStringArray(R.array.choose_helper_season)
        list.addAll(rightList)
        mChooseSeasonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        mRvFilter.adapter = mChooseSeasonAdapter
        mChooseSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            // Position 0 is the entry added before the resource array, so choosing it clears
            // yearSeason to an empty string.
            if (position == 0) {
                mParamsMap["yearSeason"] = ""
            } else {
                mParamsMap["yearSeason"] = type
            }
            mChooseSeasonAdapter?.select(type)
            mChooseSeasonAdapter?.notifyDataSetChanged()
            setSeasonText()
        }

    }

    private fun initDate() {
        val inflater = mActivity.layoutInflater
        val fis = mContentView.findViewById<com.talravel.aidata.widget.FilterItemView>(R.id.fiGoodsDate)
        val view = inflater.inflate(R.layout.layout_one_line_filter, fis.mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = view.findViewById<ConstraintLayout>(R.id.mCl)
        val params = cl.layoutParams as ViewGroup.LayoutParams
        params.height = AppUtils.dp2px(144f)
        val mRvFilter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFilter.layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        val rightList = AppUtils.resource.getStringArray(R.array.zk_array_date)
        list.addAll(rightList)
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        mRvFilter.adapter = mGoodsDateAdapter
        // For the fixed ranges the end date is always yesterday. Position 1 starts 15 days back,
        // position 2 starts at the last-month date, and every other position except 3 (including
        // 0) starts seven days back.
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                //近半个月
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                // Position 3 leaves the dates unchanged here. The picker receives the current
                // values, and setDateText below still shows them until a result arrives.
                3 -> {
                    //打开日期选择页面
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
                    val startActivityForResult =
                        Intent(mActivity, DatePickerActivity::class.java).putExtra(
                            "startDate", mParamsMap["startDate"]
                        ).putExtra("endDate", mParamsMap["endDate"])
                    // The picked range returns through the activity's onActivityResult with
                    // request code 202.
                    mActivity.startActivityForResult(
                        startActivityForResult,
                        202
                    )
                    // This must run right after the start call so it applies to that transition.
                    mActivity.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
            }
            setDateText()
        }
    }


    /**
     * 显示布局
     */
    private fun showView() {
        // The view slides up from one of its own heights below to its final place (Y 1.0 to 0)
        // over 500 ms.
        val translateAnimation =TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,
            Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0f)
        translateAnimation.duration = 500
        // The view is made visible before the animation starts so the slide is drawn.
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {
            }

            // The dim backdrop appears only after the slide ends, so it does not travel with the
            // content.
            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(
                    R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * 隐藏布局  并复原收起
     */
    override fun hide() {
        val translateAnimation =TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1.0f)
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // Expanded items are collapsed after the slide-out, so the next show starts collapsed.
            // The view is set to GONE only here so it stays visible while sliding.
            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse())
                        it.value.changeStatus()
                }
                mContentView.visibility = View.GONE

            }

            // The dim is cleared at the start so only the content slides away.
            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)
    }


    override fun dismiss() {
        // The slide-out runs only when the view is visible. Detaching the presenter and recycling
        // the bitmap always happen.
        if (mContentView.visibility==View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            // The isRecycled check prevents recycling the bitmap twice.
            if (!it.isRecycled){
                it.recycle()
            }
        }

    }

    override fun showError(msg: String?) {
        // A null message shows no toast.
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

}
