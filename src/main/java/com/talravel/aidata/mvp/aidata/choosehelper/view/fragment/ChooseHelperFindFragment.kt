/*
 * Shows a searchable, paged list of customer teams with a sort dropdown, and lets the user open a
 * team's detail screen or edit that team's preference filters. initWidget wires the views and
 * listeners. The presenter fetches pages and reports back through onNewListResult, onAddListResult
 * and the two error callbacks, which feed the adapter and its load-more state. A tap on a row
 * child fetches the team's preference: onGetPreferSuc flattens that MyPreferBean into a string map
 * for the host activity's filter view, and sendPrefer turns the edited map back into a
 * MyPreferBean for the presenter. EventBus events update a row's preference count and the header's
 * customer count; the registration in initWidget is paired with the unregister in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateCustomerCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateFindPerferCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperFindPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperCustomerDetailActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperMainActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseCustomerAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the contract's View so the presenter can push list pages, preference data and error
 * messages back into this fragment.
 */
class ChooseHelperFindFragment : BaseInjectFragment<ChooseHelperFindPresenter>(), ChooseHelperFindContract.View {

    /**
     * Created in initWidget; until then every use goes through a safe call and does nothing.
     */
    private var mChooseCustomerAdapter: ChooseCustomerAdapter? = null
    /**
     * Header row of the customer list, holding the customer count, the current sort label and the
     * dropdown arrow. It is kept so the dropdown toggle and the sticky count event can reach it
     * after initWidget.
     */
    private var mHeaderView: View? = null
    /**
     * Subscription to search-box text changes, kept so onDestroyView can dispose it and the
     * debounced callback cannot reach the presenter after the view is gone.
     */
    private var mSearchDisposable: Disposable? = null


    override fun initPresenter() {
        mPresenter?.attachView(this)
    }

    /**
     * mPresenter stays null until this injection runs, so the safe call in initPresenter would do
     * nothing if it ran first.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_find
    }

    override fun initWidget() {
        super.initWidget()
        // The initial header count comes from the fragment arguments; it is 0 when there are no
        // arguments or no count key.
        val count = arguments?.getInt("count") ?: 0
        mChooseCustomerAdapter = ChooseCustomerAdapter(this, R.layout.item_choose_customer_list)
        requireView().findViewById<RecyclerView>(R.id.mRvUsers).setAdapter(mChooseCustomerAdapter)
        requireView().findViewById<RecyclerView>(R.id.mRvUsers).setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        // Scrolling to the end asks the presenter for the next page, whose result arrives in
        // onAddListResult or onListResultNextError.
        mChooseCustomerAdapter?.setOnLoadMoreListener({
            mPresenter?.getNextCustomerList()
        }, requireView().findViewById<RecyclerView>(R.id.mRvUsers))
        // RxBinding emits the current text on subscribe, and skip(1) drops it so only real edits
        // start a query. debounce waits for a one-second pause, so typing "abc" quickly yields a
        // single request for "abc". debounce emits on RxJava's computation scheduler, so observeOn
        // moves delivery back to the main thread.
        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.mEtSearch))
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(object : Observer<CharSequence> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: Disposable) {
                                // The Disposable is captured so onDestroyView can end the stream.
                                mSearchDisposable = d
                            }

                            override fun onNext(t: CharSequence) {
                                // Each settled query restarts paging from the first page with the
                                // new text.
                                mPresenter?.getFirstCustomerList(t.toString())
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
        // A row tap opens the detail screen for that team, passing its name and id as intent
        // extras.
        mChooseCustomerAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, ChooseHelperCustomerDetailActivity::class.java)
            val bean: ChooseCustomerListBean = adapter.data.get(position) as ChooseCustomerListBean
            intent.putExtra("customerName", bean.customerTeamName)
            intent.putExtra("customerId", bean.customerTeamId)
            startActivity(intent)
        }
        // A tap on a registered child view of a row requests that team's preference; the reply
        // comes to onGetPreferSuc with the same team id. A null id is sent as an empty string.
        mChooseCustomerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean: ChooseCustomerListBean = adapter.data.get(position) as ChooseCustomerListBean
            mPresenter?.getCustomerPerfer(bean.customerTeamId ?: "")
        }
        // The empty-state view is inflated without a parent because the adapter attaches it.
        val inflate2 = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_team_group, null)
        mHeaderView = LayoutInflater.from(requireActivity()).inflate(R.layout.header_choose_helper_customer, null)
        // The count is shown with a leading space, so a count of 12 reads " 12".
        mHeaderView?.findViewById<TextView>(R.id.mTvCustomerCount)?.text = " " + count
        // The arrow toggles the sort panel, and mViewShadow's visibility serves as the open or
        // closed state; the arrow icon rotates 180 degrees while the panel is open.
        mHeaderView?.findViewById<View>(R.id.mVDown)?.setOnClickListener {
            if (requireView().findViewById<View>(R.id.mViewShadow).visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.mViewShadow).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.mRvRank).visibility = View.GONE
                mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.rotation = 0f
            } else {
                mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.rotation = 180f
                // The panel sits below viewEditBg at header height + 28dp + the top of the list's
                // first visible child, so it stays under the header after scrolling. For example,
                // a 120px header, 28dp as 84px at 3x density and a first child scrolled to -40px
                // give a margin of 164px. The height is 0 before the header is laid out.
                val headerHeight = mHeaderView?.height ?: 0
                val top = requireView().findViewById<RecyclerView>(R.id.mRvUsers).getChildAt(0).top
                // clone, connect and applyTo rewrite the top constraints of only the shadow and
                // the rank list on the live root layout; all other constraints are kept.
                val sets = ConstraintSet()
                sets.clone(requireView().findViewById<ConstraintLayout>(R.id.mClRoot))
                sets.connect(R.id.mViewShadow, ConstraintSet.TOP, R.id.viewEditBg, ConstraintSet.BOTTOM, headerHeight + AppUtils.dp2px(28f) + top)
                sets.connect(R.id.mRvRank, ConstraintSet.TOP, R.id.viewEditBg, ConstraintSet.BOTTOM, headerHeight + AppUtils.dp2px(28f) + top)
                sets.applyTo(requireView().findViewById<ConstraintLayout>(R.id.mClRoot))
                requireView().findViewById<View>(R.id.mViewShadow).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.mRvRank).visibility = View.VISIBLE
            }

        }
        // A tap on the shadow closes the panel and resets the arrow, as the arrow's close branch
        // does.
        requireView().findViewById<View>(R.id.mViewShadow).setOnClickListener {
            requireView().findViewById<View>(R.id.mViewShadow).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRvRank).visibility = View.GONE
            requireView().findViewById<IconFontTextView>(R.id.mTvDown).rotation = 0f
        }
        // The sort options are index 0 for last selection and index 1 for default sort; this list
        // order is what mSelectedPosition refers to.
        requireView().findViewById<RecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        var rankAdapter = BaseRankAdapter()
        val rankList: ArrayList<String> = ArrayList()
        rankList.add(AppUtils.getString(R.string.choose_last_selection))
        rankList.add(AppUtils.getString(R.string.def_sort))
        rankAdapter.setOnItemClickListener { adapter, view, position ->
            requireView().findViewById<RecyclerView>(R.id.mRvRank).visibility = View.GONE
            requireView().findViewById<View>(R.id.mViewShadow).visibility = View.GONE
            mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.rotation = 0f
            // The panel is closed before this check, so a second tap on the current choice only
            // closes it and does not reload.
            if (position == rankAdapter.mSelectedPosition) return@setOnItemClickListener
            rankAdapter.mSelectedPosition = position
            rankAdapter.notifyDataSetChanged()
            val clickBean = rankAdapter.data.get(position) as String
            // The choice is matched by its label text, not its index: the default-sort label sends
            // updateSort(1), and any other label sends updateSort(2).
            if (clickBean == AppUtils.getString(R.string.def_sort)) {
                //更新客户列表
                mPresenter?.updateSort(1)
            } else {
                mPresenter?.updateSort(2)
            }
            requireView().findViewById<TextView>(R.id.mTvType).text = clickBean
        }
        requireView().findViewById<RecyclerView>(R.id.mRvRank).adapter = rankAdapter
        mHeaderView?.findViewById<TextView>(R.id.mTvType)?.text = AppUtils.getString(R.string.choose_last_selection)
        // The first option is preselected to match the header label set just above.
        rankAdapter.mSelectedPosition = 0
        rankAdapter.notifyDataSetChanged()
        rankAdapter.setNewData(rankList)
        inflate2.findViewById<TextView>(R.id.mTvTips).text = getString(R.string.empty_no_customer)
        // setHeaderAndEmpty(true) keeps the header shown together with the empty view.
        // isUseEmpty(false) hides the empty view until a first-page result switches it back on in
        // onNewListResult or onListResultEmptyError.
        mChooseCustomerAdapter?.setHeaderView(mHeaderView)
        mChooseCustomerAdapter?.emptyView = inflate2
        mChooseCustomerAdapter?.setHeaderAndEmpty(true)
        mChooseCustomerAdapter?.isUseEmpty(false)
        // EventBus delivers an already-posted sticky UpdateCustomerCountBean at registration time,
        // so this call comes after mHeaderView is built for onStickyEvent to find it.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        super.loadData()
        getFirstPageList()
    }

    /**
     * Reads the current search text so a reload keeps the active filter; it is used on first load
     * and when the sticky count event reports customers.
     */
    private fun getFirstPageList() {
        val searchStr = requireView().findViewById<CloseEditText>(R.id.mEtSearch).text.toString()
        mPresenter?.getFirstCustomerList(searchStr)
    }

    /**
     * On an empty first-page result, the empty view is turned on and the data is cleared, so the
     * no-customer tip shows below the header.
     */
    override fun onListResultEmptyError() {
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(null)
    }

    /**
     * A failed next page ends load-more, so the footer stops requesting more.
     */
    override fun onListResultNextError() {
        mChooseCustomerAdapter?.loadMoreEnd()
    }

    /**
     * A first page replaces all rows and scrolls to the top, so a new search or sort starts from
     * the beginning. The scroll is skipped for a null or empty list, where the empty view shows
     * instead. If hasNotMore is true, paging ends; otherwise the footer resets for the next page.
     */
    override fun onNewListResult(list: java.util.ArrayList<ChooseCustomerListBean>?, hasNotMore: Boolean) {
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(list)
        if (!list.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.mRvUsers).scrollToPosition(0)
        }
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    /**
     * Later pages are appended. A null or empty page changes only the load-more state.
     */
    override fun onAddListResult(list: java.util.ArrayList<ChooseCustomerListBean>?, hasNotMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mChooseCustomerAdapter?.addData(list)
        }
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    /**
     * Builds the flat string map that the host activity's filter view takes, then saves the user's
     * edit through sendPrefer. When a range bound or a date is "-1" or "0", its key is first set
     * to the raw value and then overwritten with an empty string. For example, priceStart "0" and
     * priceEnd "500" give minPrice "" and maxPrice "500". A null bound leaves its key out of the
     * map.
     */
    override fun onGetPreferSuc(customerTeamId: String, result: MyPreferBean?) {
        //请求偏好标签直接打开偏好设置页面在- -
        val paramsMap: HashMap<String, String> = HashMap()
        // Category keys are read only when rootCategoryId is present, and categoryId only inside
        // that branch, so a categoryId without a root is dropped. A root of "-1" or "0" leaves
        // rootCategoryId out of the map, while a categoryId of "-1" or "0" is put as an empty
        // string.
        if (!result?.itemPreference?.rootCategoryId.isNullOrEmpty()) {
            if (result?.itemPreference?.rootCategoryId != "-1" && result?.itemPreference?.rootCategoryId != "0") {
                paramsMap.put("rootCategoryId", result?.itemPreference?.rootCategoryId ?: "")
            } else {
                paramsMap.remove("rootCategoryId")
            }
            if (!result?.itemPreference?.categoryId.isNullOrEmpty()) {
                if (result?.itemPreference?.categoryId != "-1" && result?.itemPreference?.categoryId != "0") {
                    paramsMap.put("categoryId", result?.itemPreference?.categoryId ?: "")
                } else {
                    paramsMap.put("categoryId", "")
                }
            }
        }
        //点赞数
        if (!result?.itemPreference?.collectStart.isNullOrEmpty()) {
            paramsMap.put("minCollect", result?.itemPreference?.collectStart ?: "")
        }
        if (!result?.itemPreference?.collectEnd.isNullOrEmpty()) {
            paramsMap.put("maxCollect", result?.itemPreference?.collectEnd ?: "")
        }
        // In these checks only the else branch acts: for "-1" or "0" it overwrites what the step
        // above put. A null value matches neither string and falls into the empty branch.
        if (result?.itemPreference?.collectEnd != "-1" && result?.itemPreference?.collectEnd != "0") {
        } else {
            paramsMap.put("maxCollect", "")
        }
        if (result?.itemPreference?.collectStart != "-1" && result?.itemPreference?.collectStart != "0") {
        } else {
            paramsMap.put("minCollect", "")
        }
        //总销量
        if (!result?.itemPreference?.saleVolumeStart.isNullOrEmpty()) {
            paramsMap.put("minVolume", result?.itemPreference?.saleVolumeStart ?: "")
        }
        if (result?.itemPreference?.saleVolumeStart != "-1" && result?.itemPreference?.saleVolumeStart != "0") {
        } else {
            paramsMap.put("minVolume", "")
        }
        if (!result?.itemPreference?.saleVolumeEnd.isNullOrEmpty()) {
            paramsMap.put("maxVolume", result?.itemPreference?.saleVolumeEnd ?: "")
        }
        if (result?.itemPreference?.saleVolumeEnd != "-1" && result?.itemPreference?.saleVolumeEnd != "0") {
        } else {
            paramsMap.put("maxVolume", "")
        }
        //月销量
        if (!result?.itemPreference?.monthSaleVolumeStart.isNullOrEmpty()) {
            paramsMap.put("minMonthSaleCount", result?.itemPreference?.monthSaleVolumeStart ?: "")
        }
        if (result?.itemPreference?.monthSaleVolumeStart != "-1" && result?.itemPreference?.monthSaleVolumeStart != "0") {
        } else {
            paramsMap.put("minMonthSaleCount", "")
        }
        if (!result?.itemPreference?.monthSaleVolumeEnd.isNullOrEmpty()) {
            paramsMap.put("maxMonthSaleCount", result?.itemPreference?.monthSaleVolumeEnd ?: "")
        }
        if (result?.itemPreference?.monthSaleVolumeEnd != "-1" && result?.itemPreference?.monthSaleVolumeEnd != "0") {
        } else {
            paramsMap.put("maxMonthSaleCount", "")
        }
        //价格
        if (!result?.itemPreference?.priceStart.isNullOrEmpty()) {
            paramsMap.put("minPrice", result?.itemPreference?.priceStart ?: "")
        }
        if (result?.itemPreference?.priceStart != "-1" && result?.itemPreference?.priceStart != "0") {
        } else {
            paramsMap.put("minPrice", "")
        }
        if (!result?.itemPreference?.priceEnd.isNullOrEmpty()) {
            paramsMap.put("maxPrice", result?.itemPreference?.priceEnd ?: "")
        }
        if (result?.itemPreference?.priceEnd != "-1" && result?.itemPreference?.priceEnd != "0") {
        } else {
            paramsMap.put("maxPrice", "")
        }
        //日期
        if (!result?.itemPreference?.saleTimeStart.isNullOrEmpty()) {
            paramsMap.put("startDate", result?.itemPreference?.saleTimeStart ?: "")
        }
        if (result?.itemPreference?.saleTimeStart != "-1" && result?.itemPreference?.saleTimeStart != "0") {
        } else {
            paramsMap.put("startDate", "")
        }
        if (!result?.itemPreference?.saleTimeEnd.isNullOrEmpty()) {
            paramsMap.put("endDate", result?.itemPreference?.saleTimeEnd ?: "")
        }
        if (result?.itemPreference?.saleTimeEnd != "-1" && result?.itemPreference?.saleTimeEnd != "0") {
        } else {
            paramsMap.put("endDate", "")
        }

        // yearSeason is always in the map, holding its value or an empty string when it is null or
        // blank.
        if (!result?.itemPreference?.yearSeason.isNullOrBlank()) {
            paramsMap.put("yearSeason", result?.itemPreference?.yearSeason ?: "")
        } else {
            paramsMap.put("yearSeason", "")
        }
        //分组
        if (!result?.shopPreference?.groupIdList.isNullOrEmpty()) {
            var groupStr = ""
            result?.shopPreference?.groupIdList?.forEach {
                groupStr += (it + ",")
            }
            if (groupStr.length > 1) {
                groupStr = groupStr.substring(0, groupStr.length - 1)
            }
            paramsMap.put("groupIdList", groupStr)
        }
        //商家类型
        if (!result?.shopPreference?.mallStatus.isNullOrEmpty()) {
            // Only "1" and "0" set shopType; any other mallStatus leaves the key out, which
            // sendPrefer reads back as "-1".
            if (result?.shopPreference?.mallStatus == "1") {
                paramsMap.put("shopType", "1")
            } else if (result?.shopPreference?.mallStatus == "0") {
                paramsMap.put("shopType", "0")
            }
        }
        //商家标签
        if (!result?.shopPreference?.shopTypes.isNullOrEmpty()) {
            // The labels are joined the same way as the group ids.
            var shopTypes = ""
            result?.shopPreference?.shopTypes?.forEach {
                shopTypes += (it + ",")
            }
            if (shopTypes.length > 1) {
                shopTypes = shopTypes.substring(0, shopTypes.length - 1)
            }
            Log.d("SHOP_LABEL", shopTypes)
            paramsMap.put("shopLabel", shopTypes)
        }
        //商家风格
        if (!result?.shopPreference?.styleTags.isNullOrEmpty()) {
            // The styles are joined the same way as the group ids.
            var styleStr = ""
            result?.shopPreference?.styleTags?.forEach {
                styleStr += (it + ",")
            }
            if (styleStr.length > 1) {
                styleStr = styleStr.substring(0, styleStr.length - 1)
            }
            paramsMap.put("shopStyle", styleStr)
        }
        //抖音平台
        if (!result?.itemSalePreference?.dyFlag.isNullOrEmpty()) {
            if (result?.itemSalePreference?.dyFlag == "1") {
                paramsMap.put("isTiktok", "1")
            } else if (result?.itemSalePreference?.dyFlag == "0") {
                paramsMap.put("isNotTiktok", "1")
            }
        }
        //聚划算
        if (!result?.itemSalePreference?.isJhsItem.isNullOrEmpty()) {
            if (result?.itemSalePreference?.isJhsItem == "1") {
                paramsMap.put("isJhsItem", "1")
            } else if (result?.itemSalePreference?.isJhsItem == "0") {
                paramsMap.put("isNotJhsItem", "1")
            }
        }
        //直播销售
        if (!result?.itemSalePreference?.isLiveItem.isNullOrEmpty()) {
            if (result?.itemSalePreference?.isLiveItem == "1") {
                paramsMap.put("isLiveItem", "1")
            } else if (result?.itemSalePreference?.isLiveItem == "0") {
                paramsMap.put("isNotLiveItem", "1")
            }
        }
        //首页推广
        if (!result?.itemSalePreference?.isMallItem.isNullOrEmpty()) {
            if (result?.itemSalePreference?.isMallItem == "1") {
                paramsMap.put("isMallItem", "1")
            } else if (result?.itemSalePreference?.isMallItem == "0") {
                paramsMap.put("isNotMallItem", "1")
            }
        }

        (activity as ChooseHelperMainActivity).showChooseView(paramsMap) {
            if (AppUtils.strMapIsEquals(paramsMap, it)) return@showChooseView
            paramsMap.clear()
            paramsMap.putAll(it.filter { it.value.isNotBlank() })

            sendPrefer(customerTeamId, paramsMap)
        }
    }

    /**
     * 执行偏好修改
     */
    fun sendPrefer(customerTeamId: String, paramsMap: HashMap<String, String>) {
        // Builds a new MyPreferBean from the map, not from the earlier one, and sets most fields
        // explicitly, so a missing key clears that field. Cleared ranges and dates become "",
        // cleared lists become empty lists, and cleared tri-state flags become "-1".
        val myPreferBean = MyPreferBean(MyPreferBean.ItemPreference(), MyPreferBean.ItemSalePreference(), MyPreferBean.ShopPreference())
        //品类
        if (paramsMap["rootCategoryId"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.rootCategoryId = ""
            myPreferBean.itemPreference?.categoryId = ""
        } else {
            myPreferBean.itemPreference?.rootCategoryId = paramsMap["rootCategoryId"]
            if (!paramsMap["categoryId"].isNullOrEmpty()) {
                myPreferBean.itemPreference?.categoryId = paramsMap["categoryId"]
            }
        }
        //点赞量
        if (paramsMap["minCollect"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.collectStart = ""
        } else {
            myPreferBean.itemPreference?.collectStart = paramsMap["minCollect"]
        }
        if (paramsMap["maxCollect"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.collectEnd = ""
        } else {
            myPreferBean.itemPreference?.collectEnd = paramsMap["maxCollect"]
        }
        //总销量
        if (paramsMap["minVolume"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.saleVolumeStart = ""
        } else {
            myPreferBean.itemPreference?.saleVolumeStart = paramsMap["minVolume"]
        }
        if (paramsMap["maxVolume"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.saleVolumeEnd = ""
        } else {
            myPreferBean.itemPreference?.saleVolumeEnd = paramsMap["maxVolume"]
        }
        //月销量
        if (paramsMap["minMonthSaleCount"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.monthSaleVolumeStart = ""
        } else {
            myPreferBean.itemPreference?.monthSaleVolumeStart = paramsMap["minMonthSaleCount"]
        }
        if (paramsMap["maxMonthSaleCount"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.monthSaleVolumeEnd = ""
        } else {
            myPreferBean.itemPreference?.monthSaleVolumeEnd = paramsMap["maxMonthSaleCount"]
        }
        //价格
        if (paramsMap["minPrice"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.priceStart = ""
        } else {
            myPreferBean.itemPreference?.priceStart = paramsMap["minPrice"]
        }
        if (paramsMap["maxPrice"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.priceEnd = ""
        } else {
            myPreferBean.itemPreference?.priceEnd = paramsMap["maxPrice"]
        }
        //季节
        if (paramsMap["yearSeason"].isNullOrBlank()) {
            myPreferBean.itemPreference?.yearSeason = ""
        } else {
            myPreferBean.itemPreference?.yearSeason =
                    paramsMap["yearSeason"]
        }
        //开始时间
        if (paramsMap["startDate"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.saleTimeStart = ""
        } else {
            myPreferBean.itemPreference?.saleTimeStart = paramsMap["startDate"]
        }
        //结束时间
        if (paramsMap["endDate"].isNullOrEmpty()) {
            myPreferBean.itemPreference?.saleTimeEnd = ""
        } else {
            myPreferBean.itemPreference?.saleTimeEnd = paramsMap["endDate"]
        }
        //选择分组
        if (paramsMap["groupIdList"].isNullOrEmpty()) {
            myPreferBean.shopPreference?.groupIdList = ArrayList()
        } else {
            Log.d("GROUP_ID_LIST", paramsMap["groupIdList"].toString())
            // The comma string is split back into a list, so "3,7" becomes ["3","7"].
            myPreferBean.shopPreference?.groupIdList = paramsMap["groupIdList"]?.split(",")
        }
        //商家类型
        when {
            paramsMap["shopType"] == "1" -> {
                myPreferBean.shopPreference?.mallStatus = "1"
            }
            paramsMap["shopType"] == "0" -> {
                myPreferBean.shopPreference?.mallStatus = "0"
            }
            else -> {
                myPreferBean.shopPreference?.mallStatus = "-1"
            }
        }
        //商家标签
        if (paramsMap["shopLabel"].isNullOrEmpty()) {
            myPreferBean.shopPreference?.shopTypes = ArrayList()
        } else {
            if (paramsMap["shopLabel"]?.isEmpty() == true) {
                myPreferBean.shopPreference?.shopTypes = null
            } else if (paramsMap["shopLabel"]?.contains(",") == true) {
                // A comma-separated label string becomes a list, and a single label becomes a
                // one-element list.
                myPreferBean.shopPreference?.shopTypes = paramsMap["shopLabel"]?.split(",")
            } else {
                val list = ArrayList<String>()
                list.add(paramsMap["shopLabel"]!!)
                myPreferBean.shopPreference?.shopTypes = list
            }
        }
        //商家风格
        if (paramsMap["shopStyle"].isNullOrEmpty()) {
            myPreferBean.shopPreference?.styleTags = ArrayList()
        } else {
            if (paramsMap["shopStyle"]?.isEmpty() == true) {
                myPreferBean.shopPreference?.shopTypes = null
            } else if (paramsMap["shopStyle"]?.contains(",") == true) {
                // A comma-separated style string becomes a list, and a single style becomes a
                // one-element list.
                myPreferBean.shopPreference?.styleTags = paramsMap["shopStyle"]?.split(",")
            } else {
                val list = ArrayList<String>()
                list.add(paramsMap["shopStyle"]!!)
                myPreferBean.shopPreference?.styleTags = list
            }
        }
        //抖音平台
        if (paramsMap["isTiktok"] == "1") {
            myPreferBean.itemSalePreference?.dyFlag = "1"
        } else if (paramsMap["isNotTiktok"] == "1") {
            myPreferBean.itemSalePreference?.dyFlag = "0"
        } else {
            myPreferBean.itemSalePreference?.dyFlag = "-1"
        }
        //聚划算
        if (paramsMap["isJhsItem"] == "1") {
            myPreferBean.itemSalePreference?.isJhsItem = "1"
        } else if (paramsMap["isNotJhsItem"] == "1") {
            myPreferBean.itemSalePreference?.isJhsItem = "0"
        } else {
            myPreferBean.itemSalePreference?.isJhsItem = "-1"
        }
        //直播销售
        if (paramsMap["isLiveItem"] == "1") {
            myPreferBean.itemSalePreference?.isLiveItem = "1"
        } else if (paramsMap["isNotLiveItem"] == "1") {
            myPreferBean.itemSalePreference?.isLiveItem = "0"
        } else {
            myPreferBean.itemSalePreference?.isLiveItem = "-1"
        }
        //首页推广
        if (paramsMap["isMallItem"] == "1") {
            myPreferBean.itemSalePreference?.isMallItem = "1"
        } else if (paramsMap["isNotMallItem"] == "1") {
            myPreferBean.itemSalePreference?.isMallItem = "0"
        } else {
            myPreferBean.itemSalePreference?.isMallItem = "-1"
        }

        // Passes the rebuilt bean and the team id to the presenter.
        mPresenter?.sendPreferData(myPreferBean, customerTeamId)
    }

    /**
     * The base handling always runs; the toast is skipped for a null or blank message.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        if (!msg.isNullOrBlank()) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. Every row whose
     * customerTeamId equals itemId gets the new preferenceCount text, and position keeps the last
     * match. The header takes adapter position 0, so notifyItemChanged adds 1: data index 2 is
     * adapter row 3.
     */
    @Subscribe
    fun onEventMainThread(bean: UpdateFindPerferCountBean) {
        var position = -1
        mChooseCustomerAdapter?.data?.forEachIndexed { index, item ->
            if (item.customerTeamId == bean.itemId) {
                item.preferenceCount = bean.count.toString()
                position = index
            }
        }
        if (position != -1) {
            mChooseCustomerAdapter?.notifyItemChanged(position + 1)
        }
    }


    /**
     * Being sticky, the latest count posted before registration still reaches the header. When
     * hasCustomer is true, the first page reloads with the current search text.
     */
    @Subscribe(sticky = true)
    fun onStickyEvent(bean: UpdateCustomerCountBean) {
        mHeaderView?.findViewById<TextView>(R.id.mTvCustomerCount)?.text = " " + bean.count
        if (bean.hasCustomer) {
            getFirstPageList()
        }
    }

    /**
     * Undoes the setup from initWidget: the search stream is disposed and the fragment leaves
     * EventBus, so no event or search callback reaches a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mSearchDisposable?.dispose()
        mSearchDisposable = null
        EventBus.getDefault().unregister(this)
    }

}
