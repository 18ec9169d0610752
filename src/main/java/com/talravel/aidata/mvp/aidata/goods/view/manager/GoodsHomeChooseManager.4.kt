package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_one_line_filter.view.*

class GoodsHomeChooseManager: BaseGoodsFilterContract.View, GoodsMainManagerImpl {


    override fun showError(msg: String?) {
        // A null message shows no toast.
        if (msg!=null){
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    //筛选内容布局
    private lateinit var mContentView: View
    //模糊背景图
    private var mBlur: Bitmap? = null
    //activity
    private lateinit var mActivity: Activity
    //筛选presenter
    private var mPresenter: GoodsBaseFilterPresenter? = null



    //上新信息时间筛选列表
    private var mGoodsDateAdapter: GoodsDateAdapter? = null
    //上新时间
    private var mGoodsSaleDateAdapter: GoodsDateAdapter? = null

    //filterItem 列表
    private var mFiItems: HashMap<Int, FilterItemView>? = null


    //参数
    private var mParamsMap = HashMap<String, String>()
    private var mDateType: Int = 0


    private fun initDate() {
        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).visibility=View.VISIBLE
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.fiCountDate).mView.findViewById<FrameLayout>(R.id.flContent))
        (view.mCl.layoutParams as ViewGroup.LayoutParams).height = AppUtils.dp2px( 144 * 1f )
        view.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val stringDates = ArrayList<String>()
        // Positions in the click handler index this array, so its order must keep the custom-range
        // entry at index 3.
        stringDates.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, stringDates)
        view.mRvFliter.adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val dateSelectText = adapter!!.data[position] as String

                val currentlySelect = mGoodsDateAdapter?.mTitle

                // Re-tapping the selected preset does nothing, but position 3 always passes so a
                // custom range can be picked again.
                if (dateSelectText != currentlySelect || position == 3) {
                    //自定义时间，跳转日期选择
                    if (position == 3) {
                        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).changeStatus()
                        val intent = Intent(getMActivity(), DatePickerActivity::class.java)
                        // The picker receives the current range under the shared
                        // "startDate"/"endDate" extra keys, whichever map keys back the filter.
                        intent.putExtra("startDate", mParamsMap["startDate"])
                        intent.putExtra("endDate", mParamsMap["endDate"])
                        // Request code 204 marks this filter's range and 205 the sale-date one;
                        // mDateType records which picker is pending.
                        getMActivity().startActivityForResult(intent, 204)
                        mDateType = 204
                        getMActivity().overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    } else if (position==2){
                        // Every preset ends yesterday; only the start date differs per position.
                        mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    }else if (position==1){
                        mParamsMap["startDate"] = DateUtils.getDate(-15)
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    }else{
                        mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    }

                    setDateText()
                }
            }
        })

        // Only this filter is reset at init; initSaleDate has no matching call.
        resetDate()
    }

    private fun initSaleDate() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        (view.mCl.layoutParams as ViewGroup.LayoutParams).height = AppUtils.dp2px( 144 * 1f )
        view.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val stringDates = ArrayList<String>()
        stringDates.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsSaleDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, stringDates)
        view.mRvFliter.adapter = mGoodsSaleDateAdapter
        mGoodsSaleDateAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val dateSelectText = adapter!!.data[position] as String
                val currentlySelect = mGoodsSaleDateAdapter?.mTitle

                if (dateSelectText != currentlySelect || position == 3) {
                    //自定义时间，跳转日期选择
                    if (position == 3) {
                        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
                        val intent = Intent(getMActivity(), DatePickerActivity::class.java)
                        // The sale filter keeps its range under saleStartDate/saleEndDate so it
                        // never overwrites the other filter's dates.
                        intent.putExtra("startDate", mParamsMap["saleStartDate"])
                        intent.putExtra("endDate", mParamsMap["saleEndDate"])
                        getMActivity().startActivityForResult(intent, 205)
                        mDateType = 205
                        getMActivity().overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    } else if (position==2){
                        mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                        mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    }else if (position==1){
                        mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                        mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    }else{
                        mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                        mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    }
                    setSaleDateText()
                }
            }
        })
    }


    /**
     * 动画展示
     */
    private fun showView() {
        //进入动画
        val showAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
        // Slides up from one full own-height below into place over 500 ms.
        showAnim.duration = 500
        // Made visible before animating so the view is drawn while it slides in.
        mContentView.visibility = View.VISIBLE
        showAnim.setAnimationListener(ShowViewListener())
        mContentView.startAnimation(showAnim)
    }


    /**
     * 动画关闭
     */
    override fun hide() {
        //退出动画
        val hideAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        hideAnim.duration = 500
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                // Expanded filter items are collapsed after the slide-out, so the panel always
                // reopens with everything collapsed.
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                // GONE is set only at animation end; hiding earlier would cut the slide-out short.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mContentView.startAnimation(hideAnim)
    }

    override fun dismiss() {
        // Skips the exit animation when the panel is already hidden.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // Detaches even if no presenter was created; the safe call makes a null presenter a no-op.
        mPresenter?.detachView()
        //图片不为空且未回收则释放
        if (mBlur != null) {
            val delBlur = mBlur
            // mBlur is never set back to null, so this check is what stops a repeated dismiss from
            // recycling the same bitmap twice.
            if (!delBlur!!.isRecycled) {
                delBlur.recycle()
            }
        }
    }

    /**
     * 动画监听
     */
    private inner class ShowViewListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {

        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }
}
