/*
 * Shows one customer's goods in a two-column grid that loads more pages as the user scrolls, and
 * takes its data from the presenter. loadData reads the type and customer id from the arguments
 * and asks for the first page. The presenter answers through onNewListResult, onAddListResult or
 * the two error callbacks, which fill the adapter and set its load-more state. Taps on the list
 * open the goods detail screen, change the item's selection, or start collecting it, and filter
 * changes from the host activity go to the presenter. The fragment registers on EventBus in
 * initWidget and unregisters in onDestroyView, and event 85 updates or reloads the list.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubTodayContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCustomerSubTodayPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperCustomerDetailActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseCustomerGoodsAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_helper_customer_sub_today.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("UNCHECKED_CAST")
class ChooseHelperCustomerSubTodayFragment : BaseInjectFragment<ChooseHelperCustomerSubTodayPresenter>(),
    ChooseHelperCustomerSubTodayContract.View {

    private var mChooseCustomerAdapter: ChooseCustomerGoodsAdapter? = null
    /**
     * Stays empty until loadData runs, so the selection calls and the reloads in onEventMainThread
     * depend on loadData having run first.
     */
    private var mCustomerId = ""
    private var mType = ""

    /**
     * Holds the filters currently applied, with blank values already removed; it is passed to the
     * host's filter view as the starting state.
     */
    var mFilterMap = HashMap<String, String>()
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_customer_sub_today
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mRvGoodsList.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        mChooseCustomerAdapter = ChooseCustomerGoodsAdapter(this, R.layout.item_choose_customer_goods_list)
        mRvGoodsList.adapter = mChooseCustomerAdapter
        // The presenter answers the next-page request through onAddListResult or
        // onListResultNextError, and both of them settle the load-more state.
        mChooseCustomerAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getNextCustomerGoodsList()
        }, mRvGoodsList)
        mChooseCustomerAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ChooseGoodsItemListBean
            val picUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val price = bean.cPrice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.saleTime
            // Only itemId is checked; the other extras may be null and are passed on as they are.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // Turns off item animations, so the notifyItemChanged call in onEventMainThread redraws a
        // card without the default change animation.
        mRvGoodsList.itemAnimator = null
        // Read once here; the selection click listener below captures this value.
        val customerName = arguments?.getString("customerName").orEmpty()
        val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_goods, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.empty_no_choose_helper)
        emptyView.findViewById<LinearLayout>(R.id.mLl).setPadding(0, 0, 0, AppUtils.dp2px(193f))
        mChooseCustomerAdapter?.setEmptyView(emptyView)
        // Keeps the empty placeholder hidden until the first result or empty error arrives, so it
        // does not flash while the first page loads.
        mChooseCustomerAdapter?.isUseEmpty(false)
        mChooseCustomerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as ChooseGoodsItemListBean
            when (view.id) {
                R.id.mTvSelection -> {
                    if (itemBean.itemId.isNullOrBlank()) {
                        ToastUtils.showToast(getString(R.string.system_error))
                        return@setOnItemChildClickListener
                    }
                    // A null isSelection counts as not selected, so tapping selects the item.
                    if (itemBean.isSelection == true) {
                        mPresenter.cancelSelectionItem(mCustomerId, itemBean.itemId)
                    } else {
                        mPresenter.selectionItem(mCustomerId, itemBean.itemId, customerName)
                    }
                }
                R.id.mTvCollect -> {
                    val bean = AddIntoInspirationBlogBean(itemBean.itemId.orEmpty(), 8)
                    val list = ArrayList<AddIntoInspirationBlogBean>()
                    list.add(bean)
                    val pickBean = WhalePickBean()
                    pickBean.mainUrl = itemBean.picUrl
                    pickBean.itemName = itemBean.title
                    pickBean.shopId = itemBean.shopId
                    pickBean.shopName = itemBean.shopName
                    pickBean.price = itemBean.cPrice

                    // Posted as sticky so that AddIntoInspirationActivity, started just after,
                    // still receives it when it registers later; the event carries the list and
                    // pickBean as JSON in two fields.
                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            16,
                            GsonUtil.mGson.toJson(list),
                            obj2 = GsonUtil.mGson.toJson(pickBean)
                        )
                    )
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", itemBean.picUrl)
                    intent.putExtra("isItem", "1")
                    val map = HashMap<String, String>()
                    map["dataSource"] = "淘系"
                    map["source"] = "选款页列表项"
                    BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                }
            }
        }
        // The host must be ChooseHelperCustomerDetailActivity, or this cast throws.
        mViewChoose.setOnClickListener {
            (activity as ChooseHelperCustomerDetailActivity).showGoodsFilterView(mFilterMap) {
                // If the filters came back unchanged, the list is not reloaded.
                if (AppUtils.strMapIsEquals(mFilterMap, it)) {
                    return@showGoodsFilterView
                }
                mFilterMap.clear()
                // Drops blank values, so mFilterMap only ever holds entries that have a value.
                val list = it.filter { it.value.isNotBlank() }
                mFilterMap.putAll(list)
                mPresenter.updateGoodsFilterMap(mFilterMap)
            }
        }
        // Registers once per view; onDestroyView unregisters, and the two must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        super.loadData()
        // Both fields are set before the first request, because later reloads reuse them.
        mType = arguments?.getString("type").orEmpty()
        mCustomerId = arguments?.getString("customerId").orEmpty()
        mPresenter.getFirstCustomerGoodsList(mType, mCustomerId)
    }

    /**
     * Turns the empty view on and clears the data, so the placeholder shows.
     */
    override fun onListResultEmptyError() {
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(null)
    }

    /**
     * A failed next page ends paging, so the list stops asking for more.
     */
    override fun onListResultNextError() {
        mChooseCustomerAdapter?.loadMoreEnd()
    }

    override fun onNewListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean, resultCount: Int) {
        // Turns the empty view on here as well, so a null or empty first page shows the
        // placeholder.
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(list)
        if (!list.isNullOrEmpty()) {
            mRvGoodsList.scrollToPosition(0)
        }
        // For resultCount 12 the text is "共 12 款", length 6, so both spans cover indices 2 to 4,
        // which is exactly "12". Because the prefix and the suffix are always two characters each,
        // 2 and length - 2 fit any count.
        val numSpan = SpannableString("共 $resultCount 款")
        // highlight the count between the prefix and the suffix
        numSpan.setSpan(ForegroundColorSpan(AppUtils.getColor(R.color.black_21)), 2, numSpan.length - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        numSpan.setSpan(StyleSpan(Typeface.BOLD), 2, numSpan.length - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mTvNum.text = numSpan
        // The presenter's hasNotMore flag decides whether scrolling can request another page.
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean) {
        // An empty or null page adds nothing, but the load-more state below is still updated.
        if (!list.isNullOrEmpty()) {
            mChooseCustomerAdapter?.addData(list)
        }
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // The toast is shown only for a non-blank message; the base handling runs in every case.
        if (!msg.isNullOrBlank()) {
            ToastUtils.showToast(msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        // With event 85, a null eventObj reloads the first page. Otherwise eventObj is matched
        // against each itemId, and the first match takes isSelection from eventSubObj, which
        // becomes null if that is not a Boolean.
        if (event.eventId == 85) {
            if (event.eventObj == null) {
                mPresenter.getFirstCustomerGoodsList(mType, mCustomerId)
            } else {
                mChooseCustomerAdapter?.data?.forEachIndexed { index, chooseGoodsItemListBean ->
                    if (chooseGoodsItemListBean.itemId == event.eventObj) {
                        chooseGoodsItemListBean.isSelection = event.eventSubObj as? Boolean
                        mChooseCustomerAdapter?.notifyItemChanged(index)
                        // forEachIndexed is inline, so this return leaves onEventMainThread and
                        // skips the full reload below; the reload runs only when no item matched.
                        return
                    }
                }
                mPresenter.getFirstCustomerGoodsList(mType, mCustomerId)
            }
        }
    }
}
