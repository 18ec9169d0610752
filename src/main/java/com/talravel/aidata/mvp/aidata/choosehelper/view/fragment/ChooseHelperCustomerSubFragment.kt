/*
 * Shows one customer's goods in a two-column paged grid and sends the user on from each item.
 * loadData reads the "type" and "customerId" arguments and asks the presenter for the first page.
 * The presenter answers through the View callbacks below, and the adapter's load-more listener
 * asks it for each next page. A tap on an item opens its detail screen, and the two child buttons
 * either add the item to the inspiration set stored by setInspirationId or post a sticky event and
 * open AddIntoInspirationActivity. The fragment listens on EventBus from initWidget until
 * onDestroyView, and event 10 can reload the list.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerGoodsListBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCustomerSubPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseCustomerGoodsAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_helper_customer_sub.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChooseHelperCustomerSubFragment : BaseInjectFragment<ChooseHelperCustomerSubPresenter>(),
    ChooseHelperCustomerSubContract.View {

    /**
     * Built in initWidget; every call goes through ?., so a presenter callback that arrives before
     * then does nothing.
     */
    private var mChooseCustomerAdapter: ChooseCustomerGoodsAdapter? = null
    //操作类型，为 3 或 5 时收到刷新事件会重新加载列表
    private var mType = ""
    /**
     * Kept together with mType so that an event-driven reload can repeat the first-page request
     * with the same values.
     */
    private var mCustomerId = ""
    /**
     * Zero means no set has been chosen, so the add-to-inspiration button only shows a toast until
     * setInspirationId gives it another value.
     */
    private var mInspirationId = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_customer_sub
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }



    override fun initWidget() {
        super.initWidget()
        mRvGoodsList.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        mChooseCustomerAdapter = ChooseCustomerGoodsAdapter(this@ChooseHelperCustomerSubFragment, R.layout.item_choose_customer_goods_list)
        mRvGoodsList.adapter = mChooseCustomerAdapter
        // The presenter answers this next-page request through onAddListResult or
        // onListResultNextError.
        mChooseCustomerAdapter?.setOnLoadMoreListener({
            mPresenter.getNextCustomerGoodsList()
        }, mRvGoodsList)

        // The bean's fields are copied into locals and passed as extras; a null itemId stops here
        // with a system-error toast and opens nothing.
        mChooseCustomerAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as ChooseCustomerGoodsListBean).apply {
                val mainImgUrl = picUrl
                val priceCollect = collect
                val mItemId = itemId
                val cPrice = cPrice
                val shopName = shopName
                val title = title
                val saleTime = saleTime
                if (mItemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@setOnItemClickListener
                }

                val intent = Intent(activity, GoodsDetailActivity::class.java)
                intent.putExtra("itemId", mItemId)
                intent.putExtra("picUrl", mainImgUrl)
                intent.putExtra("collect", priceCollect)
                intent.putExtra("price", cPrice)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }

        //自定义新的视图
        val emptyView = LayoutInflater.from(activity!!).inflate(R.layout.empty_goods, null)
        // Inflated with no parent. It stays hidden while isUseEmpty is false, so the empty message
        // cannot appear before the first result arrives.
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = "还没有符合条件的款式"
        // Adds 193 dp of bottom padding, converted to pixels.
        emptyView.findViewById<LinearLayout>(R.id.mLl).setPadding(0,0,0,AppUtils.dp2px(193f))
        //是否显示空布局
        mChooseCustomerAdapter?.setEmptyView(emptyView)
        mChooseCustomerAdapter?.isUseEmpty(false)
        mChooseCustomerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.mTvAddToInspiration ->{
                    val mModel = adapter.data[position] as ChooseCustomerGoodsListBean
                    if (mInspirationId == 0){
                        ToastUtils.showToast("请选择灵感集")
                        return@setOnItemChildClickListener
                    }
                    // A null itemId is sent as an empty string instead of being rejected here.
                    mPresenter.addIntoInspiration(mModel.itemId?:"",mInspirationId)
                }
                R.id.mTvPickItem ->{
                    val mModel = adapter.data[position] as ChooseCustomerGoodsListBean
                    // The one-element id list and the WhalePickBean summary are both serialized to
                    // JSON for event 104.
                    val mTaskItemType = mutableListOf<String>()
                    mTaskItemType.add(mModel.itemId?:"")
                    val mZHIKUANData = WhalePickBean()
                    mZHIKUANData.mainUrl = mModel.picUrl
                    mZHIKUANData.itemName = mModel.title
                    mZHIKUANData.shopId = mModel.shopId
                    mZHIKUANData.shopName = mModel.shopName
                    mZHIKUANData.price = mModel.cPrice
                    // Posted as sticky so that a subscriber registering in the activity started
                    // next can still receive it.
                    EventBus.getDefault().postSticky(BaseEventBean(104,
                        GsonUtil.mGson.toJson(mTaskItemType), null, GsonUtil.mGson.toJson(mZHIKUANData)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", mModel.picUrl)
                    intent.putExtra("isItem", "1")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }
        }

        // Paired with the unregister in onDestroyView; each view creation registers once.
        EventBus.getDefault().register(this)
    }


    override fun loadData() {
        super.loadData()
        // A missing argument becomes an empty string, and the stored values are reused later by
        // onEventMainThread.
        mType = arguments?.getString("type") ?: ""
        mCustomerId = arguments?.getString("customerId") ?: ""
        mPresenter.getFirstCustomerGoodsList(mType,mCustomerId)
    }

    override fun onListResultEmptyError() {
        // Turns the empty view on and clears the data, so the user sees the empty message rather
        // than a stale list.
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(null)
    }

    override fun onListResultNextError() {
        // A failed next page ends load-more, so scrolling to the bottom asks for no further pages.
        mChooseCustomerAdapter?.loadMoreEnd()
    }

    /**
     * Replaces the whole list, as after the first load or a reload. hasNotMore ends paging, and
     * otherwise load-more is re-armed for the next page.
     */
    override fun onNewListResult(list: ArrayList<ChooseCustomerGoodsListBean>?, hasNotMore: Boolean) {
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(list)
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: ArrayList<ChooseCustomerGoodsListBean>?, hasNotMore: Boolean) {
        // A null or empty page adds no rows, but the load-more state is still updated.
        if (list != null && list.isNotEmpty()) mChooseCustomerAdapter?.addData(list)
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // Blank or null messages show no toast.
        if (!msg.isNullOrBlank()) ToastUtils.showToast(msg)
    }

    fun setInspirationId(inspirationId:Int){
        mInspirationId = inspirationId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread. A reload replaces the
     * list through onNewListResult.
     */
    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        if (event.eventId == 10) {
            if (mType == "3" || mType == "5") {
                mPresenter.getFirstCustomerGoodsList(mType,mCustomerId)
            }
        }
    }


}
