/*
 * Shows sample pictures found by a search as a two-column grid, loading them page by page through
 * the injected presenter. New keywords arrive through onTextChange and go to the presenter, which
 * hands each page back to onGetSampleSuc. The adapter's load-more callback asks for the following
 * page, and an EventBus event with id 88 scrolls to the top and requests data again. Tapping an
 * item posts the whole adapter list as a sticky event before opening the detail screen with the
 * tapped position.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSearchInspirationBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SampleDetailActivity
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleAdapterV2
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchSampleContract
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchSamplePresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InspirationSearchSampleFragment : BaseInjectFragment<InspirationSearchSamplePresenter>(),
    InspirationSearchSampleContract.View, OnSearchTextChangeListener {

    /**
     * Bound in createViewByViewBinding, and every other method reads views through it, so that
     * binding must happen before initWidget touches any view.
     */
    private lateinit var mBinding: FragmentSearchInspirationBinding

    private lateinit var mSampleAdapter: SampleAdapterV2

    /**
     * Last keyword sent to the presenter, compared in onTextChange so repeated text is dropped.
     */
    private var mKeyWords = ""
    /**
     * Buttons restyled by changeTypeStatus; only the All button is added, since the other two are
     * hidden in initRb.
     */
    private val mTypeTabs = ArrayList<RadioButton>()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding: FragmentSearchInspirationBinding by viewBinding(
            this,
            FragmentSearchInspirationBinding::bind
        )
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_inspiration
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        initAdapter()

        initRb()
    }

    private fun initAdapter() {
        mSampleAdapter = SampleAdapterV2(requireActivity())
        mBinding.mRvList.run {
            layoutManager = GridLayoutManager(this@InspirationSearchSampleFragment.context, 2)
            adapter = mSampleAdapter
        }
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_inspiration_search_empty, null)
        mSampleAdapter.run {
            setEmptyView(view)
            // The empty view stays off until the first result reaches onGetSampleSuc, so it does
            // not flash while the grid is still waiting for data.
            isUseEmpty(false)
        }
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5F)))

        mSampleAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), SampleDetailActivity::class.java)
            intent.putExtra("position", position)
            // Sticky, so a subscriber that registers after this post still receives the list; the
            // position extra indexes into that same list.
            EventBus.getDefault()
                .postSticky(
                    BaseEventBean(
                        87,
                        mSampleAdapter.data as ArrayList<SamplePicInfoBean>
                    )
                )
            startActivity(intent)
        }
        // Reaching the end of the grid requests the next page with false, and onGetSampleSuc then
        // appends it.
        mSampleAdapter.setOnLoadMoreListener({ mPresenter.getSampleInfo(false) }, mBinding.mRvList)
    }

    private fun initRb() {
        mTypeTabs.add(mBinding.mRbAll)
        mBinding.mRbCreator.visibility = View.GONE
        mBinding.mRbJoin.visibility = View.GONE

        // Checking the group only selects the button; changeTypeStatus is what applies the color,
        // the underline drawable and the bold text.
        mBinding.mRgType.check(R.id.mRbAll)
        changeTypeStatus(R.id.mRbAll, mTypeTabs)
    }

    /**
     * The selected button gets dark bold text with a bottom drawable, and every other button is
     * reset to gray, non-bold and without drawables.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        for (button in radioButtons) {
            if (button.id != selectedButtonId) {
                button.setTextColor(AppUtils.getColor(R.color.gray_ad))
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                button.paint.isFakeBoldText = false
            } else {
                // 如果是选中的按钮，更新 UI
                val drawable =
                    this@InspirationSearchSampleFragment.resources.getDrawable(R.drawable.icon_inspiration_search_rb_bottom)
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
                button.setTextColor(AppUtils.getColor(R.color.black_21))
                button.paint.isFakeBoldText = true
            }
        }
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
     * start 0 marks a first page, which replaces the data (null clears it, leaving the now enabled
     * empty view), while any later page is appended. A null or empty list also ends paging through
     * loadMoreEnd; for example, start 20 with no items keeps the existing rows and stops further
     * loads.
     */
    override fun onGetSampleSuc(start: Int, list: ArrayList<SamplePicInfoBean>?) {
        mSampleAdapter.isUseEmpty(true)
        if (list.isNullOrEmpty()) {
            if (start == 0) {
                mSampleAdapter.setNewData(null)
            }
            mSampleAdapter.loadMoreEnd()
        } else {
            if (start == 0) {
                mSampleAdapter.setNewData(list)
            } else {
                mSampleAdapter.addData(list)
            }
            mSampleAdapter.loadMoreComplete()
        }
    }

    override fun onTextChange(string: String) {
        // Identical text is ignored so the same search is not requested twice.
        if (mKeyWords == string) {
            return
        }
        // Before the presenter is ready, the text is dropped without updating mKeyWords, so the
        // same text arriving later is still forwarded.
        if (!mIsInitPresenter) return
        mKeyWords = string
        mPresenter.setKeyWords(string)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onSampleListEvent(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            // Scrolls back to the top before reloading, so the refreshed results are seen from
            // their first row.
            88 -> {
                mBinding.mRvList.scrollToPosition(0)
                mPresenter.getSampleInfo(true)
            }
        }
    }

}
