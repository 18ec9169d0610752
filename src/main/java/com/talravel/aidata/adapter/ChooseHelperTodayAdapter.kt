/*
 * Binds a vertically snapping feed in which each ChooseStyleTodayListBean fills one page: either
 * an end page with the user's rank and collect count, or a goods page with a picture pager, sales
 * tags, shop info and action buttons. Binding, attach and detach each ask the PagerSnapHelper
 * which view is snapped. Only the snapped page gets the 49dp bottom bar space and the
 * mOnCurrentItemShow callback, while other pages have their sales badges hidden. Tags on the badge
 * views, set during binding, record whether each badge has data, and the bean's isShowing flag
 * marks a page whose badges are already shown. mViewIndex keeps each item's selected picture
 * across rebinds.
 */
package com.talravel.aidata.adapter

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.HorizontalViewPage
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperCollectListActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperTodayFragment
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import org.greenrobot.eventbus.EventBus

/**
 * The fragment supplies the today-bar state and the collect and add actions used by pages.
 * statusHeight is added to top spacers so content clears the status bar. With a null
 * pagerSnapHelper no view is ever found snapped, so binding never fires the show callback.
 */
class ChooseHelperTodayAdapter(
        fragment: ChooseHelperTodayFragment,
        layoutRes: Int,
        statusHeight: Int,
        pagerSnapHelper: PagerSnapHelper?
) : BaseQuickAdapter<ChooseStyleTodayListBean, BaseViewHolder>(layoutRes) {

    //    前图索引
    var mViewIndex = hashMapOf<String, Int>()
    /**
     * Called with the bean and its item view when a freshly bound page is the snapped one; goods
     * pages skip it while the bean's isShowing is already true.
     */
    var mOnCurrentItemShow: ((bean: ChooseStyleTodayListBean, itemView: View) -> Unit)? = null
    /**
     * Base height of mTopView, taken from the first goods page bound; zero means it has not been
     * captured yet.
     */
    var mHeight: Int = 0
    var mStatusHeight = statusHeight
    /**
     * A value above zero shows mIvSelection on every goods page; it is changed through
     * setCustomerCount.
     */
    var mCustomerCount = 0
    var mFragment: ChooseHelperTodayFragment = fragment
    var mPagerSnapHelper: PagerSnapHelper? = pagerSnapHelper
    /**
     * Both layouts live in one item view, so each branch toggles mLayoutView and mLayoutViewEnd; a
     * null holder or item binds nothing.
     */
    override fun convert(helper: BaseViewHolder?, item: ChooseStyleTodayListBean?) {
        helper?.let {
            item?.let {

                if (item.isEnd) {
                    bindViewEnd(item, helper.itemView, helper)
                } else {
                    bindGoodsView(item, helper.itemView, helper)
                }
            }
        }
    }

    /**
     * Sizes the bottom spacer for the today bar and hides stale sales badges whenever a recycled
     * page comes back on screen.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only layouts containing mBottomView are sized.
        holder.itemView.findViewById<View>(R.id.mBottomView)?.let {
            if (mFragment.mIsTodayBarShowing) {
                var curPosition: Int? = null
                // While the bar is showing, only the snapped page reserves 49dp; if no view is
                // snapped yet, as on first layout, the attaching page reserves it too.
                var curView = mPagerSnapHelper?.findSnapView(recyclerView.layoutManager)
                curView?.let {
                    curPosition = recyclerView.layoutManager?.getPosition(curView!!)
                    if (curPosition == null || curPosition != holder.adapterPosition) {
                        holder.itemView.findViewById<View>(R.id.mBottomView)?.let {
                            it.layoutParams.height = AppUtils.dp2px(0f)
                            it.requestLayout()
                        }
                    } else {
                        holder.itemView.findViewById<View>(R.id.mBottomView)?.let {
                            it.layoutParams.height = AppUtils.dp2px(49f)
                            it.requestLayout()
                        }
                    }
                } ?: let {
                    holder.itemView.findViewById<View>(R.id.mBottomView)?.let {
                        it.layoutParams.height = AppUtils.dp2px(49f)
                        it.requestLayout()
                    }
                }
            } else {
                holder.itemView.findViewById<View>(R.id.mBottomView)?.let {
                    it.layoutParams.height = AppUtils.dp2px(0f)
                    it.requestLayout()
                }
            }
        }
        // A bean not marked isShowing has its three badges hidden so they can't carry over from an
        // earlier bind; a holder with no position (-1) makes getOrNull return null and is treated
        // the same way.
        if (data.getOrNull(holder.adapterPosition)?.isShowing != true) {
            holder.itemView.findViewById<LinearLayout>(R.id.mLlMonthSold)?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
            holder.itemView.findViewById<LinearLayout>(R.id.mLlSevenSold)?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
            holder.itemView.findViewById<TextView>(R.id.mTvSupportSeven)?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hides the badges and clears isShowing when a page with badge data leaves the window while
     * another page is snapped, so the page can be shown again when it returns.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The tags are the booleans written in bindGoodsView. A null tag, as on end pages, counts
        // as no data, and if none of the three is true there is nothing to reset.
        if (holder.itemView.findViewById<LinearLayout>(R.id.mLlMonthSold)?.tag != true &&
                holder.itemView.findViewById<LinearLayout>(R.id.mLlSevenSold)?.tag != true &&
                holder.itemView.findViewById<TextView>(R.id.mTvSupportSeven)?.tag != true) {
            return
        }
        val item = data.getOrNull(holder.adapterPosition)
        var curView = mPagerSnapHelper?.findSnapView(recyclerView.layoutManager)
        // When no view is snapped, the page keeps its badge state.
        curView?.let {
            val curPosition = recyclerView.layoutManager?.getPosition(curView!!)
            if (curPosition == null || curPosition != holder.layoutPosition) {
                if (holder.itemView.findViewById<LinearLayout>(R.id.mLlMonthSold)?.visibility == View.VISIBLE) {
                    holder.itemView.findViewById<LinearLayout>(R.id.mLlMonthSold)?.visibility = View.GONE
                }
                if (holder.itemView.findViewById<LinearLayout>(R.id.mLlSevenSold)?.visibility == View.VISIBLE) {
                    holder.itemView.findViewById<LinearLayout>(R.id.mLlSevenSold)?.visibility = View.GONE
                }
                if (holder.itemView.findViewById<TextView>(R.id.mTvSupportSeven)?.visibility == View.VISIBLE) {
                    holder.itemView.findViewById<TextView>(R.id.mTvSupportSeven)?.visibility = View.GONE
                }
                item?.isShowing = false
            }
        }
    }

    /**
     * The end page's top spacer equals the status bar height, the name comes from stored user info
     * with an empty default, and the link opens ChooseHelperCollectListActivity.
     */
    private fun bindViewEnd(item: ChooseStyleTodayListBean, itemView: View, helper: BaseViewHolder) {
        itemView.findViewById<View>(R.id.mLayoutView).visibility = View.GONE
        itemView.findViewById<View>(R.id.mLayoutViewEnd).visibility = View.VISIBLE

        itemView.findViewById<View>(R.id.mViewEndTop).layoutParams.height = mStatusHeight
        val userName: String by SpUserInfoUtils("name", "")
        itemView.findViewById<TextView>(R.id.mTvName).text = userName
        val rank = "排名 ${item.selfRank}"
        val todayCollectStr = "今日共选中 ${item.selfCollectCount} 款，查看 >"
        itemView.findViewById<TextView>(R.id.mTvRank).text = rank
        itemView.findViewById<TextView>(R.id.mTvViewCollectList).text = todayCollectStr
        itemView.findViewById<TextView>(R.id.mTvViewCollectList).setOnClickListener {
            val intent = Intent(mFragment.requireActivity(), ChooseHelperCollectListActivity::class.java)
            mFragment.startActivity(intent)
        }
        // The check is posted so it runs after layout, when findSnapView can see this view; the
        // callback fires only if this page is the snapped one.
        itemView.post {
            val curView = mPagerSnapHelper?.findSnapView(recyclerView.layoutManager)
            curView?.let {
                if (recyclerView.layoutManager?.getPosition(curView) == helper.adapterPosition) {
                    mOnCurrentItemShow?.invoke(item, itemView)
                }
            }
        }
    }

    private fun bindGoodsView(item: ChooseStyleTodayListBean, itemView: View, helper: BaseViewHolder) {
        itemView.findViewById<View>(R.id.mLayoutView).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.mLayoutViewEnd).visibility = View.GONE
        //根据安全区更新外层布局的顶部间距
        val topParams = helper.itemView.findViewById<View>(R.id.mTopView).layoutParams
        // Recycled views already carry the enlarged height, so the base is captured once and each
        // bind sets base plus status height instead of adding again. For example, base 44 and
        // status 24 give 68 on every bind rather than 68, then 92.
        if (mHeight == 0) {
            //获取初始化的高度
            mHeight = topParams.height
        }
        //计算新的高度
        topParams.height = mHeight + mStatusHeight

        // After layout, the snapped page triggers the show callback unless it is already showing;
        // any other page has its badges hidden.
        itemView.post {
            val curView = mPagerSnapHelper?.findSnapView(recyclerView.layoutManager)
            curView?.let {
                if (recyclerView.layoutManager?.getPosition(curView) == helper.adapterPosition) {
                    if (!item.isShowing) {
                        mOnCurrentItemShow?.invoke(item, itemView)
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.mLlMonthSold).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.mLlSevenSold).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.mTvSupportSeven).visibility = View.GONE
                }
            }
        }
        // The tag is true only when isSupport7DayBack is exactly false; a null value makes it
        // false.
        itemView.findViewById<TextView>(R.id.mTvSupportSeven).tag = (item.isSupport7DayBack == false)
        itemView.findViewById<TextView>(R.id.mTvTitle).text = item.title
        itemView.findViewById<TextView>(R.id.mTvPrice).text = "¥ ${(NumberUtils.getPrice(item.cPrice))}"
        itemView.findViewById<TextView>(R.id.mTvMinPrice).text = AppUtils.getString(R.string.last_min_price) + NumberUtils.getPrice(item.minPrice)
        // Ranks that are missing, blank, non-numeric or not above zero give null, and the matching
        // tag then records false, so detach treats that badge as having no data.
        val sevenTopNumber: Int? = checkTopNumber(item.top7DaySale)
        val monthTopNumber: Int? = checkTopNumber(item.topNewSale)

        if (sevenTopNumber == null) {
            itemView.findViewById<LinearLayout>(R.id.mLlSevenSold).tag = false
        } else {
            itemView.findViewById<LinearLayout>(R.id.mLlSevenSold).tag = true
            itemView.findViewById<TextView>(R.id.mTvSevenSoldNum).text = "TOP$sevenTopNumber"
        }
        if (monthTopNumber == null) {
            itemView.findViewById<LinearLayout>(R.id.mLlMonthSold).tag = false
        } else {
            itemView.findViewById<LinearLayout>(R.id.mLlMonthSold).tag = true
            itemView.findViewById<TextView>(R.id.mTvMonthSoldNum).text = "TOP$monthTopNumber"
        }

        // A new tag adapter is built on every bind, holding four fixed entries: 30-day sales,
        // total sales, comments and collects.
        val adapter = ShopDetailTagAdapter(R.layout.item_choose_goods_tag)
        itemView.findViewById<RecyclerView>(R.id.mRvTags).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.mRvTags).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        var mDatas = arrayListOf<String>()
        mDatas.add("月售 ${NumberUtils.getNumber(item.salesVolume30)}")
        mDatas.add("销量 ${NumberUtils.getNumber(item.totalSalesVolume)}")
        mDatas.add("评价 ${NumberUtils.getNumber(item.commentCount)}")
        mDatas.add("收藏 ${NumberUtils.getNumber(item.collect)}")
        adapter.setNewData(mDatas)

        // The logo URL is formatted for a 24dp size before it is loaded as a circle.
        val logUel = AppUtils.formatPictureUrlFromDp(item.logoUrl, 24)
        GlideUtil.loadUserCircle(mFragment, logUel, itemView.findViewById(R.id.mIvHeader))

        itemView.findViewById<TextView>(R.id.mTvShopName).text = item.shopName
        itemView.findViewById<TextView>(R.id.mTvDate).text = "${DateUtils.formatToYMDFromStr(item.saleTime)}上架"
        // Child clicks registered here go to the base adapter's item child click listener;
        // mTvMonitor is registered only while the shop is not followed.
        helper.addOnClickListener(R.id.mIvDelete)
        //是否已关注
        if ((item.shopFollowFlag == true)) {
            itemView.findViewById<TextView>(R.id.mTvMonitor).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.mTvCancelMonitor).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.mTvCancelMonitor).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.mTvMonitor).visibility = View.VISIBLE
            helper.addOnClickListener(R.id.mTvMonitor)
        }
        if (mCustomerCount > 0) {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelection)?.visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelection)?.visibility = View.GONE
        }
        helper.addOnClickListener(R.id.mIvRanking)
        helper.addOnClickListener(R.id.mIvNotLike)
        helper.addOnClickListener(R.id.mIvCollect)
        //初始化图片
        initViewPage(itemView, item, helper)
        helper.addOnClickListener(R.id.mTvCancelCollect)
        helper.addOnClickListener(R.id.mTvCreate)
    }

    /**
     * Builds the picture pager for one goods page. Null URLs are dropped and the dots are rebuilt.
     * A tap opens full-screen viewing, and the second callback passes the item to the fragment's
     * addToDefIns.
     */
    private fun initViewPage(itemView: View, item: ChooseStyleTodayListBean, helper: BaseViewHolder) {
        val picList = arrayListOf<String>().apply { addAll(item.picUrlList?.filterNotNull() ?: mutableListOf()) }
        initDot(itemView, picList)
        arrayListOf<View>().add(LayoutInflater.from(mContext).inflate(R.layout.item_vp_picture, null))
        val pictureAdapter = ChooseHelperPicturePagerAdapter(picList , mFragment.requireActivity(), { position, posterList ->
            val whalePickBean = WhalePickBean()
            whalePickBean.mainUrl = item.picUrl
            whalePickBean.itemName = item.title
            whalePickBean.shopId = item.shopId
            whalePickBean.shopName = item.shopName
            whalePickBean.itemId = item.itemId
            whalePickBean.price = item.cPrice
            // A sticky event with code 95 carries the item as JSON, so a subscriber that registers
            // after the activity starts still receives it.
            EventBus.getDefault().postSticky(BaseEventBean(95, null, extra = GsonUtil.mGson.toJson(whalePickBean)))
            val intent = Intent(mFragment.requireActivity(), FullScreenPictureActivity::class.java)
            // index is the tapped picture, id the item, and position the page's layout position in
            // this list.
            intent.putExtra("index", position)
            intent.putExtra("id", item.itemId)
            intent.putExtra("position", helper.layoutPosition)
            intent.putStringArrayListExtra("dataList", posterList)
            //大于21 加入scene动画
            if (Build.VERSION.SDK_INT >= 21) {
                val options = ActivityOptions.makeSceneTransitionAnimation(mFragment.requireActivity(),
                        itemView.findViewById(R.id.mVpPicture), "picture")
                mFragment.startActivity(intent, options.toBundle())
            } else {
                mFragment.startActivity(intent)
            }
        },{ position, posterList ->
            mFragment.addToDefIns(item)
        },mFragment)
        itemView.findViewById<ImageView>(R.id.mIvBuy).setOnClickListener {
            mFragment.collectGoods(item)
        }
        itemView.findViewById<HorizontalViewPage>(R.id.mVpPicture).adapter = pictureAdapter
        (itemView.findViewById<HorizontalViewPage>(R.id.mVpPicture).getTag(R.id.mVpPicture) as? ViewPager.OnPageChangeListener)?.let {
            itemView.findViewById<HorizontalViewPage>(R.id.mVpPicture).removeOnPageChangeListener(it)
        }
        itemView.findViewById<HorizontalViewPage>(R.id.mVpPicture).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only the snapped page records its picture index in mViewIndex, keyed by itemId
                // with null treated as empty.
                if (isCurrentView(mPagerSnapHelper, recyclerView.layoutManager, helper.layoutPosition)) {
                    mViewIndex[data[helper.layoutPosition].itemId.orEmpty()] = position
                }
                // The dots mirror the selected picture; an empty dot row returns early.
                val dotNumber = itemView.findViewById<LinearLayout>(R.id.llDot).childCount
                if (dotNumber <= 0) {
                    return
                }
                for (i in 0 until dotNumber) {
                    itemView.findViewById<LinearLayout>(R.id.llDot).getChildAt(i).isSelected = (i == position)
                }
            }
        }.also { itemView.findViewById<HorizontalViewPage>(R.id.mVpPicture).setTag(R.id.mVpPicture, it) })
        // Restores the item's last recorded picture, or the first one when none was recorded.
        itemView.findViewById<HorizontalViewPage>(R.id.mVpPicture).currentItem = mViewIndex[item.itemId.orEmpty()] ?: 0
    }

    /**
     * Returns false when there is no snap helper or no snapped view; otherwise it compares the
     * snapped view's adapter position with layoutPosition.
     */
    private fun isCurrentView(pagerSnapHelper: PagerSnapHelper?,
                              layoutManager: RecyclerView.LayoutManager?,
                              layoutPosition: Int): Boolean {
        val curView = pagerSnapHelper?.findSnapView(layoutManager) ?: return false
        return (layoutManager!!.getPosition(curView) == layoutPosition)
    }

    private fun initDot(itemView: View, data: List<String>) {
        // With fewer than two pictures the row is hidden and its children are left as they are.
        // Otherwise it is cleared and refilled with one dot per picture, the first selected, so
        // three pictures give three dots.
        if (data.isEmpty() || data.size < 2) {
            itemView.findViewById<LinearLayout>(R.id.llDot).visibility = View.GONE
            return
        }
        itemView.findViewById<LinearLayout>(R.id.llDot).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.llDot).removeAllViews()
        val dataSize = data.size
        for (i in 0 until dataSize) {
            val dotItem = LayoutInflater.from(mContext).inflate(R.layout.item_picture_dot, itemView.findViewById(R.id.llDot), false)
            dotItem.isSelected = (i == 0)
            itemView.findViewById<LinearLayout>(R.id.llDot).addView(dotItem)
        }
    }

    /**
     * 检查topNumber
     * @param number String?
     * @return Int?
     */
    private fun checkTopNumber(number: String? = null): Int? {
        // For example, "12" gives 12, while "0", "-3", "abc" or a blank string give null.
        if (number.isNullOrBlank()) return null
        number.toIntOrNull()?.let {
            if (it > 0) {
                return it
            }
        }
        return null
    }

    /**
     * Stores a picture index for an item; initViewPage applies it the next time that item is
     * bound.
     */
    fun changePageIndex(itemId: String, index: Int) {
        mViewIndex[itemId] = index
    }

    fun setOnCurrentViewShow(onShow: ((bean: ChooseStyleTodayListBean, itemView: View) -> Unit)) {
        mOnCurrentItemShow = onShow
    }

    /**
     * Rebinds all pages only when the count actually changes.
     */
    fun setCustomerCount(count: Int) {
        if (mCustomerCount == count) {
            return
        }
        mCustomerCount = count
        notifyDataSetChanged()
    }

}
