/*
 * Lists picture search results in a two-column staggered grid and queries SearchInsPresenter again
 * when the search text or the sort tab changes. onTextChange starts each new search: it checks
 * access, resets the tabs to the default sort, clears the list and shows the loading view. Every
 * result callback hides that view before the base class handles the data. The sort tabs read the
 * shared mSearchStr, so switching tabs repeats the last query with a different sort code.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.search.impl.SearchInsContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchInsPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.OnSearchTextChangeListener
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchPictureAdapter
import com.talravel.aidata.widget.LoadingRootView

class SearchInsFragment : BasePictureFragment<SearchInsPresenter>(), SearchInsContract.View, OnSearchTextChangeListener {

    private var mSearchStr: String? = null

    private val mTypeTabs = ArrayList<RadioButton>()

    /**
     * initHeaderView and setEmptyView read view!!, so createAdapter must run after the fragment's
     * view exists. The empty view stays off until a search decides whether it should show.
     */
    override fun createAdapter(): BasePictureAdapter {
        return SearchPictureAdapter(this, R.layout.item_search_picture)
                .apply {
                    this@SearchInsFragment.setEmptyView(this)
                    initHeaderView()
                    setHeaderAndEmpty(false)
                    isUseEmpty(false)
                }
    }

    /**
     * Hiding the loading view here and in the two list callbacks below ends the spinner that
     * onTextChange started, whether the result is empty, a new list or an added page.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        super.onListResultEmptyError()
    }

    override fun onNewListResult(data: MutableList<BasePictureBean>, noMore: Boolean) {
        hideLoading()
        super.onNewListResult(data, noMore)
    }

    override fun onAddListResult(data: MutableList<BasePictureBean>, noMore: Boolean) {
        hideLoading()
        super.onAddListResult(data, noMore)
    }

    override fun initWidget() {
        super.initWidget()
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_ins

    /**
     * Nothing is requested on first load; the first query comes from onTextChange.
     */
    override fun loadData() {
    }

    private fun initHeaderView() {
        // The default tab is checked before initGroupListener attaches the listener, so this
        // initial check sends no request.
        initTabStatus()
        mTypeTabs.add(view!!.findViewById(R.id.mRbDef))
        mTypeTabs.add(view!!.findViewById(R.id.mRbComment))
        mTypeTabs.add(view!!.findViewById(R.id.mRbNewest))
        mTypeTabs.add(view!!.findViewById(R.id.mRbSupport))
        initGroupListener()
    }

    override fun createLayoutManager(): StaggeredGridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

    override fun initPresenter() {
        mPresenter.attachView(this as BaseContract.BaseView)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun showLoading() {
        if (view!!.findViewById<LoadingRootView>(R.id.viewLoading).visibility != View.VISIBLE) {
            view!!.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (view!!.findViewById<LoadingRootView>(R.id.viewLoading).visibility != View.GONE) {
            view!!.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
        }
    }

    override fun onTextChange(string: String) {
        // Repeating the current text does nothing. On the no-access path mSearchStr is not
        // updated, so the same text is checked again the next time it arrives.
        if (string == mSearchStr) {
            return
        }

        if (!checkHasZkAuth()) {
            setNoAuthEmptyView(mPictureAdapter as SearchPictureAdapter)
            view!!.findViewById<View>(R.id.mClTitle).visibility = View.GONE
            mPictureAdapter?.setNewData(null)
            mPictureAdapter?.isUseEmpty(true)
            // The invalid-account screen is started only when activityIsExist reports it absent,
            // so repeated text changes don't open several copies.
            if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                startActivity(Intent(supportActivity, InvalidAccountActivity::class.java))
            }
            return
        } else {
            view!!.findViewById<View>(R.id.mClTitle).visibility = View.VISIBLE
        }

        // resetTabStatus sends no request, so the single request below is the only one made for
        // each new text.
        resetTabStatus()
        mPictureAdapter?.isUseEmpty(false)
        mPictureAdapter?.setNewData(null)
        mSearchStr = string
        view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
        // The request always uses type 0, matching the tab reset above. For example, typing "cat"
        // after the Newest tab was chosen requests ("cat", 0, 11), not type 1.
        showLoading()
        (mPresenter as SearchInsPresenter).setSearchParams(mSearchStr ?: "", 0, 11)

    }

    private fun initGroupListener() {
        view!!.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener { _, i ->
            changeTypeStatus(i, mTypeTabs)
            // Tab ids map to type codes Def 0, Newest 1, Support 2 and Comment 3, and the last
            // argument is 11 in every case. mTypeTabs holds the tabs in a different order, but
            // changeTypeStatus matches them by id.
            when (i) {
                R.id.mRbDef -> {
                    (mPresenter as SearchInsPresenter).setSearchParams(mSearchStr
                            ?: "", 0, 11)
                }
                R.id.mRbNewest -> {
                    (mPresenter as SearchInsPresenter).setSearchParams(mSearchStr
                            ?: "", 1, 11)
                }
                R.id.mRbSupport -> {
                    (mPresenter as SearchInsPresenter).setSearchParams(mSearchStr
                            ?: "", 2, 11)
                }
                R.id.mRbComment -> {
                    (mPresenter as SearchInsPresenter).setSearchParams(mSearchStr
                            ?: "", 3, 11)
                }
            }
        }
    }

    private fun initTabStatus() {
        view!!.findViewById<RadioButton>(R.id.mRbDef).paint.isFakeBoldText = true
        view!!.findViewById<RadioButton>(R.id.mRbDef).isChecked = true
        view!!.findViewById<RadioGroup>(R.id.mRgType).check(R.id.mRbDef)
    }

    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            it.paint.isFakeBoldText = it.id == selectedButtonId
        }
    }

    private fun resetTabStatus() {
        // The listener is removed while the default tab is checked, so the check does not send a
        // second request alongside the one from onTextChange. It is attached again afterwards.
        view!!.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener(null)
        changeTypeStatus(R.id.mRbDef, mTypeTabs)
        view!!.findViewById<RadioGroup>(R.id.mRgType)?.check(R.id.mRbDef)
        initGroupListener()
    }

    private fun setEmptyView(adapter: SearchPictureAdapter) {
        // Inflating with the RecyclerView as parent but without attaching gives the empty view
        // that parent's layout params. isUseEmpty(false) keeps it hidden until a caller turns it
        // on.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_search_picture_empty, view!!.findViewById<RecyclerView>(R.id.mRvList), false))
        adapter.isUseEmpty(false)
    }

    private fun setNoAuthEmptyView(adapter: SearchPictureAdapter) {
        // onTextChange enables this no-access layout only after clearing the data.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_no_zk_auth_empty, view!!.findViewById<RecyclerView>(R.id.mRvList), false))
        adapter.isUseEmpty(false)
    }
}
