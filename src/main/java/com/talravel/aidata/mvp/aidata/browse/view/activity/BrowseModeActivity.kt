/*
 * Shows a list of goods one page at a time in a vertical RecyclerView that snaps to each item,
 * opening at the index passed in the intent. The list comes from a sticky EventBus event, which is
 * delivered while initWidget registers, before initRv reads it. Each time scrolling settles, the
 * page header shows the settled item's shop, and the presenter is asked for details of the
 * neighbouring items. onGoodsInfoSuc puts each reply into the adapter's map, keyed by goods id, so
 * later header and prefetch checks can find it. A guide overlay is shown until its confirm button
 * records that it has been seen.
 */
package com.talravel.aidata.mvp.aidata.browse.view.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.browse.impl.BrowseModelContract
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.mvp.aidata.browse.present.BrowseModelPresent
import com.talravel.aidata.mvp.aidata.browse.view.adapter.BrowseModeAdapter
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GrayBorderCircleCrop
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_browse_model.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrowseModeActivity:BaseInjectActivity<BrowseModelPresent>(),BrowseModelContract.View{

    private lateinit var browseModeAdapter : BrowseModeAdapter
    /**
     * Starts as the intent's "position" index, then holds the page where scrolling last settled;
     * shop-change checks, edge toasts and header refreshes all compare against it.
     */
    private var lastPosition:Int = 0
    private var mGoodType :Int = 0
    /**
     * Given to the adapter, and only the value 0 makes the shop title open the shop screen.
     */
    private var mType:Int = 0
    /**
     * Replaced as a whole by the sticky event with id 52, then handed to the adapter in initRv.
     */
    private var mGoodsList = arrayListOf<RadarGoodsBean>()
    private var currentItemId = ""
    private var currentShopId = ""
    private var currentShopName = ""
    /**
     * Stays empty until details with a shop logo have arrived for the shown item.
     */
    private var currentShopLogoUrl = ""

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Registering here delivers the sticky goods list synchronously, so it must come before
        // initRv.
        EventBus.getDefault().register(this)
        lastPosition  = intent.getIntExtra("position", 0)
        mType  = intent.getIntExtra("type", 0)
        mGoodType  = intent.getIntExtra("goodType", 0)
        mTvClose.setOnClickListener {finish() }
        mTvJumpTaoBao.setOnClickListener { AppUtils.startJumpPage(this, currentItemId, true) }
        initRv()

        // The guide is shown only while the stored "guide" string lacks the "guide_browse,"
        // marker.
        val guides by SpUserInfoUtils("guide", "")
        if (!guides.contains("guide_browse,")) {
            mVGuide.visibility = View.VISIBLE
            mTvComfirm.setOnClickListener {
                // Assigning through the delegate with += writes the extended string back, so the
                // guide stays hidden on later visits.
                var guide by SpUserInfoUtils("guide", "")
                guide += "guide_browse,"
                mVGuide.visibility = View.GONE
                if (mIvGuideBrowseHand.animation != null) {
                    mIvGuideBrowseHand.clearAnimation()
                }
                if (mIvGuideBrowseArrows.animation != null) {
                    mIvGuideBrowseArrows.clearAnimation()
                }
            }
            mVGuide.isClickable = true

            //平移动画
            val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.6f)
            animation.duration = 1100//设置动画持续时间
            animation.repeatCount = Animation.INFINITE//设置重复次数
            animation.repeatMode = Animation.RESTART
            mIvGuideBrowseHand.startAnimation(animation)

            //渐变动画
            val animation2 = AlphaAnimation(1f, 0f)
            animation2.duration = 1100
            animation2.repeatCount = Animation.INFINITE
            animation2.repeatMode = Animation.RESTART
            mIvGuideBrowseArrows.startAnimation(animation2)
        }
    }

    private fun initRv() {
        browseModeAdapter = BrowseModeAdapter(this,mType,mGoodType, R.layout.item_goods_browse_mode)
        mRvList.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // Makes each fling settle on a single item, so the first visible position is the shown
        // page.
        PagerSnapHelper().attachToRecyclerView(mRvList)
        mRvList.adapter=browseModeAdapter
        browseModeAdapter.setNewData(mGoodsList)

        // With no goods, the header is not sized, no details are requested and no scroll listener
        // is added.
        if(mGoodsList.size==0){
            return
        }
        // Only the first page is requested with isChangeInfo true, so its reply always fills the
        // title and header in onGoodsInfoSuc.
        mPresenter.getGoodsInfo(lastPosition,mGoodsList[lastPosition].id ?: "",mGoodsList[lastPosition].itemId ?: "",true)
        (mClTitle?.layoutParams as ViewGroup.MarginLayoutParams).topMargin= StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(25f)
        mViewBg.layoutParams.height = StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(25f)
        currentItemId = mGoodsList[lastPosition].itemId.toString()
        currentShopId = mGoodsList[lastPosition].shopId.toString()
        currentShopName = mGoodsList[lastPosition].shopName.toString()


        // The shop title opens the shop screen only for type 0, and only once a shop id is known.
        if(mType==0) {
            mTvShopNameTitle.setOnClickListener {
                if (currentShopId.isEmpty()){
                    return@setOnClickListener
                }
                val intent = Intent(this, RadarShopActivity::class.java)
                intent.putExtra("id", currentShopId)
                intent.putExtra("url", currentShopLogoUrl)
                intent.putExtra("name", currentShopName)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }

        mRvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager =
                    mRvList.layoutManager as LinearLayoutManager
                val currentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> Log.d("position", "SCROLL_STATE_DRAGGING")
                    RecyclerView.SCROLL_STATE_SETTLING -> Log.d("position", "SCROLL_STATE_SETTLING")
                    RecyclerView.SCROLL_STATE_IDLE -> Log.d("position", "SCROLL_STATE_IDLE")
                }


                // All page-change work runs only when scrolling stops, not on every drag or fling
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("position", mGoodsList[currentPosition].shopName.toString() + mGoodsList[currentPosition].itemId)
                    mTvShopNameTitle?.text = mGoodsList[currentPosition].shopName
                    currentItemId = mGoodsList[currentPosition].itemId.toString()
                    currentShopId = mGoodsList[currentPosition].shopId.toString()
                    currentShopName = mGoodsList[currentPosition].shopName.toString()
                    // The header image is reloaded only when the shop changes, so paging within
                    // one shop keeps the current image.
                    if(mGoodsList[lastPosition].shopId != mGoodsList[currentPosition].shopId) {
                        // Looked up by goods id in the adapter's detail map. It stays empty
                        // until that item's details have arrived, and it is what gets passed
                        // as "url" to RadarShopActivity.
                        currentShopLogoUrl = browseModeAdapter.getmMap()[browseModeAdapter.data[currentPosition]?.id ?: ""]?.shopLogo ?: ""

                        // With no cached details yet, a default banner in a circular crop is shown
                        // until onGoodsInfoSuc loads the logo.
                        if (browseModeAdapter.getmMap()[mGoodsList[currentPosition].id ?: ""] == null) {
                            Glide.with(this@BrowseModeActivity)
                                .load(R.drawable.home_shop_banner_def)
                                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop()))
                                .into(mIvHeader)
                        } else {
                            val shopLogo: String? = browseModeAdapter.getmMap()[mGoodsList[currentPosition].id ?: ""]?.shopLogo
                            GlideUtil.loadUserCircle(this@BrowseModeActivity, shopLogo, mIvHeader)
                        }
                    }

                    // A toast appears only when arriving at an edge from its neighbour. For
                    // example, settling on 0 coming from 1 shows "already the first item".
                    // Settling on 0 again while lastPosition is already 0 shows nothing.
                    if (currentPosition == 0) {
                        if (lastPosition == 1) {
                            ToastUtils.showToast("当前已是第一张商品")
                        }
                    } else if (mGoodsList.size - 1 == currentPosition) {
                        if (lastPosition == currentPosition - 1) {
                            ToastUtils.showToast("当前已是最后一件商品")
                        }
                    }else{
                        if(currentPosition + 1 <= mGoodsList.size-1 && !browseModeAdapter.isContain(currentPosition+1) ){
                            if(!browseModeAdapter.getmMap().containsKey((browseModeAdapter.data[currentPosition + 1] as RadarGoodsBean).id)) {
                                // A neighbour whose details are already cached is not requested
                                // again.
                                mPresenter.getGoodsInfo(currentPosition + 1,
                                    (browseModeAdapter.data[currentPosition + 1] as RadarGoodsBean).id ?: "",
                                    (browseModeAdapter.data[currentPosition + 1] as RadarGoodsBean).itemId ?: "",
                                    false)
                            }
                        }
                        // The previous item is checked and requested in the same way as the next
                        // one.
                        if(currentPosition -1 >= 0 && !browseModeAdapter.isContain(currentPosition-1)){
                            if(!browseModeAdapter.getmMap().containsKey((browseModeAdapter.data[currentPosition - 1] as RadarGoodsBean).id)) {
                                mPresenter.getGoodsInfo(currentPosition - 1,
                                    (browseModeAdapter.data[currentPosition - 1] as RadarGoodsBean).id ?: "",
                                    (browseModeAdapter.data[currentPosition - 1] as RadarGoodsBean).itemId ?: "",
                                    false)
                            }
                        }
                    }
                    // Recorded after the checks above, since they compare the new page with the
                    // previous one.
                    lastPosition = currentPosition
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })

        // Jumps to the starting item after the listener is attached.
        mRvList.scrollToPosition(lastPosition)

    }

    /**
     * Uses the default posting thread mode, so it runs inside register() when the event is already
     * sticky.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean){
        when (event.eventId) {
            52 -> {
                // An unchecked cast: whatever list the event carries becomes the source for the
                // adapter and every index lookup.
                mGoodsList = event.eventObj as ArrayList<RadarGoodsBean>
            }
        }
    }

    /**
     * Replies with a null body are ignored. Otherwise the details are cached under the goods id
     * and that row is redrawn.
     */
    override fun onGoodsInfoSuc(position: Int, bean: GoodsInfoBean?,isChangeInfo:Boolean) {
        if(bean==null)  return
        browseModeAdapter.setmMap(bean.id ?: "", bean)
        browseModeAdapter.notifyItemChanged(position)

        // The header is also updated for a neighbour reply if the user has already settled on that
        // item. For example, after settling on 3 before its prefetched reply arrives, the reply
        // fills the title and logo.
        if(isChangeInfo || position == lastPosition){   //当前是第一次加载的商品数据
            mTvShopNameTitle?.text = bean.shopName
            currentShopLogoUrl = bean.shopLogo ?: ""
            GlideUtil.loadUserCircle(this,bean.shopLogo,mIvHeader)
        }

    }

    override fun getLayoutId()= R.layout.activity_browse_model

    /**
     * Detaches the view, stops any guide animations still running, and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        if (mIvGuideBrowseHand.animation != null) {
            mIvGuideBrowseHand.clearAnimation()
        }
        if (mIvGuideBrowseArrows.animation != null) {
            mIvGuideBrowseArrows.clearAnimation()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
    }

    /**
     * Both the close button and the back path use this, so every exit plays the pop-close
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_pop_close)
    }
}
