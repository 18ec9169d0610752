/*
 * Shows the user's subscribed brands as a paged list under a header, feeding the presenter's
 * results into the adapter. initWidget builds the adapter, header, empty view and the category
 * dialog's data. loadData then asks the presenter for the first page and the subscription counts,
 * which come back through onNewListResult, onAddListResult, the error callbacks and bindInfoData.
 * mRankType holds the chosen category and is shown both in the page's category bar and in the list
 * header. EventBus events, registered in initWidget and released in onDestroyView, either update
 * one item's subscribe flag or trigger a full reload.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.FindBrandFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeMyBrandContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeMyBrandPresent
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubcribeMyBrandAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.dialog.CategoryDialog
import com.talravel.aidata.utils.AppUtils

import kotlinx.android.synthetic.main.fragment_subscribe_my_brand.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeMyBrandFragment : BaseZkInjectFragment<SubscribeMyBrandPresent>(), SubscribeMyBrandContract.View {

    private var mHeaderView: View? = null

    private var mRankType = ""

    private var mCategoryTypeDialog: CategoryDialog? = null
    /**
     * Built once in initWidget; showDialog dereferences it with !!, so the dialog must not open
     * before initWidget has run.
     */
    private var mCategoryWindowData: ItemTreeValueBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_my_brand
    }

    override fun initStatusBar(viewStatus: View?) {
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * As a lateinit property it is set only in initWidget, so any callback that reaches the
     * adapter before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mMyBrandAdapter: SubcribeMyBrandAdapter
    override fun initWidget() {
        super.initWidget()
        attachRootRecyclerView(mRvList)
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mMyBrandAdapter = SubcribeMyBrandAdapter(this, R.layout.item_subscribe_my_brand)
        mRvList.adapter = mMyBrandAdapter

        (layoutInflater.inflate(R.layout.header_subscribe_brand, null)).also {
            mHeaderView = it
        }
        // Runs after mHeaderView is assigned and before setHeaderView, so the header is already
        // filled in and clickable when it is attached.
        initHeaderView()
        mMyBrandAdapter.setHeaderView(mHeaderView)

        // Each row holds a BrandInfoBean, and the tapped brand is passed under the "brand" key,
        // with null becoming an empty string. The detail page opens only when the parent fragment
        // is a BaseZkFragment.
        mMyBrandAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            (adapter.data[position] as BrandInfoBean).let {
                (BrandMainDetailFragment().apply {
                    arguments = (Bundle().apply {
                        putString("brand", it.brand ?: "")
                    })
                }).also { fragment ->
                    (parentFragment as? BaseZkFragment)?.start(fragment)
                }
            }
        }
        // The presenter answers next-page requests through onAddListResult or
        // onListResultNextError.
        mMyBrandAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)

        mMyBrandAdapter.setOnSubscribeChangeListener {
            // Passes whether the item is currently subscribed (its flag equals 1) along with its
            // brand.
            mPresenter.changSubscribeStatus(it.currentSubscribed == 1, it.brand, 3)
        }


        val view = layoutInflater.inflate(R.layout.layout_subscribe_brand_empty, mRvList, false)
        view.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            // Ignores rapid repeat taps so that several search pages are not pushed at once.
            if (AppUtils.isFastClick()) return@setOnClickListener
            (parentFragment as? BaseZkFragment)?.start(FindBrandFragment())
        }
        mMyBrandAdapter.emptyView = view
        // The empty view stays hidden until the first result arrives, so it does not flash during
        // the initial load; later results and the error callback turn it back on.
        mMyBrandAdapter.isUseEmpty(false)

        // These are the two entries offered by the category dialog, and the first one matches the
        // initial mRankType.
        val list = arrayListOf<ChildrenBean>()
        list.add(ChildrenBean(null, "全部订阅"))
        list.add(ChildrenBean(null, "最近更新"))
        mCategoryWindowData = ItemTreeValueBean(list, "")

        mRankType = "全部订阅"
    }

    // The list header repeats the page's category bar, so both are kept in sync
    private fun initHeaderView() {
        mRankType = "全部订阅"
        mTvCategoryTitle.text = mRankType
        mViewCategory.setOnClickListener { showDialog() }
        mHeaderView?.apply {
            findViewById<TextView>(R.id.mTvCategoryTitle).text = mRankType
            findViewById<View>(R.id.mViewCategory).setOnClickListener { showDialog() }
        }
    }

    override fun loadData() {
        mPresenter.getFirstPage()
        mPresenter.getSubscribeBloggerInfo(false)
    }

    override fun onNewListResult(list: List<BrandInfoBean>?, noMore: Boolean) {
        // setNewData replaces the whole list. A null or empty result shows mHeaderBrand and the
        // empty view instead of rows.
        mMyBrandAdapter.isUseEmpty(true)
        mMyBrandAdapter.setNewData(list)
        if (list.isNullOrEmpty()) {
            mHeaderBrand.visibility = View.VISIBLE
        } else {
            mHeaderBrand.visibility = View.GONE
        }

        // noMore ends paging so the adapter stops asking for more; otherwise it can request the
        // next page on scroll.
        if (noMore) {
            mMyBrandAdapter.loadMoreEnd()
        } else {
            mMyBrandAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: List<BrandInfoBean>?, noMore: Boolean) {
        // A null page leaves the existing rows untouched but still updates the load-more state
        // below.
        if (list != null) {
            mMyBrandAdapter.isUseEmpty(true)
            mMyBrandAdapter.addData(list)
        }

        if (noMore) {
            mMyBrandAdapter.loadMoreEnd()
        } else {
            mMyBrandAdapter.loadMoreComplete()
        }
    }

    override fun onListResultEmptyError() {
        mHeaderBrand.visibility = View.VISIBLE
        mMyBrandAdapter.isUseEmpty(true)
        // Clearing the data lets the newly enabled empty view appear.
        mMyBrandAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mMyBrandAdapter.loadMoreFail()
    }

    override fun bindInfoData(result: SubscribeBloggerInfoBean?) {
        // Missing info or counts fall back to 0, which shows 0/0.
        val limitNum = result?.brandLimit ?: 0
        val alreadyNum = result?.brandNum ?: 0
        val builder = (SpannableStringBuilder().apply {
            append("当前订阅")
            // With 3 of 10 brands, numStr is "3/10" (length 4), so the span below covers indexes 4
            // to 8, exactly the count.
            val numStr = "${alreadyNum}/${limitNum}"
            append(numStr)
            // Colour only the count that follows the four-character prefix
            setSpan(
                ForegroundColorSpan(AppUtils.getColor(R.color.gray_1f)),
                4,
                numStr.length + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        mTvCount?.text = builder
        mTvCount?.movementMethod = LinkMovementMethod.getInstance()

        mHeaderView?.apply {
            findViewById<TextView>(R.id.mTvCount)?.text = builder
            this@SubscribeMyBrandFragment.mTvCount?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // An event from this page only updates the matching brand's flag and refreshes the counts.
        // Events from the blogger page are ignored, and any other source reloads the first page
        // and the counts.
        if (event.fromPage == "SubscribeBrand") {
            mMyBrandAdapter.data.forEach { s ->
                if (s.brand == event.id) {
                    // The flag is stored as 1 or 0 to match the check in the subscribe listener.
                    s.currentSubscribed = if (event.isSubscribed) 1 else 0
                    mMyBrandAdapter.notifyDataSetChanged()
                }
                mPresenter.getSubscribeBloggerInfo(false)
            }
        } else if (event.fromPage != "SubscribeBlogger") {
            mPresenter.getFirstPage()
            mPresenter.getSubscribeBloggerInfo(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this)
    }


    private fun showDialog() {
        // A new dialog is created on each open and preselects the current mRankType.
        mCategoryTypeDialog = CategoryDialog(
            context!!,
            R.layout.dialog_sale_trend_type,
            mCategoryWindowData!!,
            mRankType
        ) {
            mRankType = it?.name ?: ""
            mTvCategoryTitle?.text = mRankType
            mHeaderView?.apply {
                findViewById<TextView>(R.id.mTvCategoryTitle).text = mRankType
                // Reinstalls the header's click listener the same way initHeaderView does.
                findViewById<View>(R.id.mViewCategory).setOnClickListener { showDialog() }
            }
            setCategoryName(it?.name ?: "")
        }
        mCategoryTypeDialog?.show()
    }

    private fun setCategoryName(rankType: String) {
        // init is called before getFirstPage so the presenter already holds the new category when
        // the reload starts.
        mPresenter.init(rankType)
        mPresenter.getFirstPage()
    }

}
