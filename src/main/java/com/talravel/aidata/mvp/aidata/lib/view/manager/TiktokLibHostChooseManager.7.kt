package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibHostChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    private lateinit var mContentView: View

    private var mViewLoading: View? = null

    private lateinit var mParamsMap: HashMap<String, String>

    private lateinit var mActivity: Activity

    //视窗
    private var mShopWindowAdapter: BaseTypeAdapter? = null

    //是否店播号
    private var mIsShopHostAdapter: BaseTypeAdapter? = null

    //是否知意推荐
    private var mIsRecommendAdapter: BaseTypeAdapter? = null

    //性别
    private var mHostGenderAdapter: BaseTypeAdapter? = null

    //粉丝性别
    private var mFansGenderAdapter: BaseTypeAdapter? = null


    //视窗
    private fun onShopWindowItemClick(list: ArrayList<String>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicking an item equal to the adapter's mTitle returns early, so the params and the
        // shown text stay as they are.
        val item = adapter.data[position] as String
        if (item == mShopWindowAdapter?.mTitle) return
        // "不限" shows as an empty value on the filter item, but it still goes through the index
        // mapping below.
        val text = if (item == "不限") {
            ""
        } else item
        // The parameter comes from the option's position in list, so the list order is part of the
        // request contract: position 1 sends "1", position 2 sends "0". "不限" (position 0), or any
        // item not in list, sets the key to "" rather than removing it.
        when (list.indexOf(item)) {
            1 -> {
                mParamsMap["withLubanEntry"] = "1"
            }
            2 -> {
                mParamsMap["withLubanEntry"] = "0"
            }
            else -> {
                mParamsMap["withLubanEntry"] = ""
            }
        }
        mShopWindowAdapter?.select(item)
        setShopWindowText(text)
    }

    private fun setShopWindowText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopWindow).setValue(text)
    }

    /**
     * Reset removes the key entirely, whereas choosing "不限" leaves it present with an empty value.
     */
    private fun resetShopWindow() {
        mParamsMap.remove("withLubanEntry")
        mShopWindowAdapter?.select("")
        setShopWindowText("")
    }

    /**
     * 初始化是否店播号
     */
    private fun initIsShopHost() {
        val layoutInflater = mActivity.layoutInflater
        // With a non-null root, inflate attaches the layout into flContent and returns that root,
        // so presellView is the FrameLayout and the lookups below search inside it.
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>("不限", "只看店播号", "不看店播号")
        mIsShopHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsShopHostAdapter
        mIsShopHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mIsShopHostAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["isCoopShopUser"] = "1"
                }
                2 -> {
                    mParamsMap["isCoopShopUser"] = "0"
                }
                else -> {
                    mParamsMap["isCoopShopUser"] = ""
                }
            }
            mIsShopHostAdapter?.select(item)
            setIsShopHostText(text)
        }
        // The item starts with an empty value until an option is clicked; the map is not touched
        // here.
        setIsShopHostText("")
    }

    private fun setIsShopHostText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).setValue(text)
    }

    private fun resetIsShopHost() {
        mParamsMap.remove("isCoopShopUser")
        mIsShopHostAdapter?.select("")
        setIsShopHostText("")
    }


    /**
     * 是否知意推荐
     */
    private fun initIsRecommend() {
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // The options come from a string array resource. The index mapping below and the "不限"
        // check both depend on that array's order and text.
        val list = arrayListOf<String>().apply { addAll(mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)) }
        mIsRecommendAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        mIsRecommendAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mIsRecommendAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            // Position 1 sends "1", position 2 sends "0", and anything else sends "".
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["isRecommend"] = "1"
                }
                2 -> {
                    mParamsMap["isRecommend"] = "0"
                }
                else -> {
                    mParamsMap["isRecommend"] = ""
                }
            }
            mIsRecommendAdapter?.select(item)
            setIsRecommend(text)
        }
        setIsRecommend("")
    }

    private fun setIsRecommend(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(text)
    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }


    /**
     * 初始化主播性别
     */
    private fun initHostGender() {
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>("不限", "男", "女")
        mHostGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostGenderAdapter
        mHostGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mHostGenderAdapter?.data?.get(position) as String
            if (item == mHostGenderAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            // Host gender is sent as a numeric code: "男" at position 1 sends "1", and "女" at
            // position 2 sends "2".
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["gender"] = "1"
                }
                2 -> {
                    mParamsMap["gender"] = "2"
                }
                else -> {
                    mParamsMap["gender"] = ""
                }
            }
            mHostGenderAdapter?.select(item)
            setHostGender(text)
        }
        setHostGender("")
    }

    private fun setHostGender(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).setValue(text)
    }

    private fun resetHostGender() {
        mParamsMap.remove("gender")
        mHostGenderAdapter?.select("")
        setHostGender("")
    }

    /**
     * 初始化粉丝性别
     */
    private fun initFansGender() {
        val layoutInflater = mActivity.layoutInflater
        val presellView = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).mView.findViewById<FrameLayout>(R.id.flContent))
        presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>("不限", "男性粉丝更多", "女性粉丝更多")
        mFansGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansGenderAdapter
        mFansGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mFansGenderAdapter?.mTitle) return@setOnItemClickListener
            val text = if (item == "不限") {
                ""
            } else item
            // Unlike host gender, this sends the text "男" or "女" instead of a code, under the key
            // fansGenderName.
            when (list.indexOf(item)) {
                1 -> {
                    mParamsMap["fansGenderName"] = "男"
                }
                2 -> {
                    mParamsMap["fansGenderName"] = "女"
                }
                else -> {
                    mParamsMap["fansGenderName"] = ""
                }
            }
            mFansGenderAdapter?.select(item)
            setFansGender(text)
        }
        setFansGender("")
    }

    private fun setFansGender(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).setValue(text)
    }

    private fun resetFansGender() {
        mParamsMap.remove("fansGenderName")
        mFansGenderAdapter?.select("")
        setFansGender("")
    }

    private fun showView() {
        // The animation slides the panel up from one of its own heights below (Y from 1F to 0F
        // relative to itself) to its resting place.
        val dismiss = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 1F, TranslateAnimation.RELATIVE_TO_SELF, 0F)
        dismiss.duration = 500
        // The view has to be visible before startAnimation, or the slide would not be seen.
        mContentView.visibility = View.VISIBLE
        dismiss.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            // The dimmed background is applied only once the slide finishes, so the panel moves
            // over an undimmed backdrop.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) = Unit

        })
        mContentView.startAnimation(dismiss)
    }
    private fun onViewCreate(view: View) {
        // mContentView must be assigned before any init call, because each one looks up its
        // FilterItemView through it and the lateinit would throw if it were unset.
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initIsShopHost()//是否店播号
        initVideoNum()//视频数量
        initRelateShopNum()//关联商品数量
        initLikeNum()//点赞数
        initPrice()//价格
        initShopWindow()//视窗
        initHostScore()//直播间评分
        initFansCount()//粉丝数量
        initFromArea()//来源地域
        initIsMCN()//是否MCN
        initIsNewsHost()
        initFansGender()//粉丝性别
        initHostGender()//主播性别
        initIsRecommend()//是否知意推荐
        initHostArea()//达人所在城市
        initIsBrandGoods()//是否全部为自有品牌
        initFansAgeRange()//粉丝年龄分布
        initRelateCategoryNum()//关联品类数量
        initLivesNum()//直播场次
        initCommentsNum()//直播间评论数
        initForwardNum()//直播间转发
        initLiveSale()//直播销量
        initLiveSaleAmount()//直播销售额
        initLowFansHotSale()
        initLowFansHotLike()
    }
}
