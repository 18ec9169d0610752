/*
 * Base screen for picking several strings from a searchable list. The presenter fills the main
 * list on load and on every search edit. Picked entries are mirrored in a horizontal strip of
 * closable tags. Confirming returns the picks under EXTRA_SELECT_LIST. Entries passed in under
 * that same key are pre-selected once the first data arrives. Subclasses supply the presenter and
 * may override the theme and the result payload.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.TextWatcherAdapter
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.common.widget.LeftRightButton
import com.talravel.aidata.mvp.aidata.piclib.impl.BaseSelectorListContract
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectAndCloseLabelAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectListAdapter
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_selector_list.*

/**
 * 多选列表页面基类
 */
abstract class BaseSelectorListActivity<T : BaseSelectorListContract.Presenter<in BaseSelectorListContract.View>> :
    BaseInjectActivity<T>(),
    BaseSelectorListContract.View {

    companion object {

        /**
         * Intent key used both for the incoming pre-selection and for the returned result.
         */
        const val EXTRA_SELECT_LIST = "extra_select_list"
    }

    // Pending pre-selection read from the intent. It is consumed and cleared by
    // inflateInitSelectItem.
    protected val mInitSelectList = mutableListOf<String>()

    protected lateinit var mDataAdapter: MultiSelectListAdapter

    protected lateinit var mSelectDataAdapter: MultiSelectAndCloseLabelAdapter

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initVariables() {
        super.initVariables()
        intent.getStringArrayListExtra(EXTRA_SELECT_LIST)?.let {
            mInitSelectList.addAll(it)
        }
    }


    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets presenter callbacks such as onGetDataListSuccess reach this
        // screen.
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_selector_list

    override fun initWidget() {
        super.initWidget()
        initDataListRv()
        initBottomDataSelectRv()
        mLrBt.setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // Left button resets the selection in both lists and hides the tag strip.
                mDataAdapter.clearSelectedId()
                mSelectDataAdapter.setNewData(null)
                showOrHideRvSelectDataList(false)
            }

            override fun onRightClick() {
                val intent = Intent()
                // Subclasses fill the result through onSetCallbackResult before it is returned
                // with RESULT_OK.
                onSetCallbackResult(intent)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        mEtSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Each edit requests a list for the whole current text, so clearing the field
                // requests with an empty string, as the first load does.
                mPresenter.getDataList(s.toString())
            }
        })
        mLrBt.setButtonBg(
            getThemeStrategy().filterConfirmLeftBtBg,
            getThemeStrategy().filterConfirmRightBtBg
        )
        mLrBt.setButtonTextColor(
            getThemeStrategy().filterConfirmLeftTextResColor,
            R.color.white
        )
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .setTitle("品牌")
            .build()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getDataList("")
    }

    override fun onGetDataListSuccess(resultList: List<KeywordsBean>) {
        // The empty view is switched on only here, so it cannot appear before the first result.
        mDataAdapter.isUseEmpty(true)
        mDataAdapter.setNewData(resultList.map {
            it.name
        })
        // This runs after every result, but the pending list is cleared after first use, so it
        // takes effect once.
        inflateInitSelectItem()

    }

    protected open fun getThemeStrategy(): BaseThemeStrategy = ZhiYiThemeStrategy

    protected fun inflateInitSelectItem() {
        if (mInitSelectList.isNotEmpty()) {
            mDataAdapter.selectIds(mInitSelectList)
            // A copy is passed because mInitSelectList is cleared on the next line.
            mSelectDataAdapter.setNewData(mInitSelectList.toMutableList())
            mInitSelectList.clear()
            showOrHideRvSelectDataList(mSelectDataAdapter.data.isNotEmpty())
        }
    }

    protected open fun onSetCallbackResult(intent: Intent) {
        // The result holds the main list's selected ids, not the strip's contents.
        intent.putStringArrayListExtra(EXTRA_SELECT_LIST,mDataAdapter.mSelectedId)
    }

    private fun initBottomDataSelectRv() {
        mRvSelectList.layoutManager = LinearLayoutManager(
            this,
            LinearLayout.HORIZONTAL,
            false
        )
        mSelectDataAdapter = MultiSelectAndCloseLabelAdapter(
            R.layout.adapter_tag_with_close, getThemeStrategy()
        )
        mRvSelectList.adapter = mSelectDataAdapter
        mSelectDataAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = mSelectDataAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.itvClose) {
                if (mSelectDataAdapter.containId(itemData)) {
                    mSelectDataAdapter.remove(position)
                    // Passes the closed entry to the same selectedId call that a list click uses,
                    // keeping both lists in step.
                    mDataAdapter.selectedId(itemData)
                }
            }
            // Hides the strip once its last tag is closed.
            showOrHideRvSelectDataList(mSelectDataAdapter.data.isNotEmpty())
        }
    }

    private fun showOrHideRvSelectDataList(isShow: Boolean) {
        visibleStateChange(isShow, mRvSelectList)
    }

    private fun initDataListRv() {
        mRvList.layoutManager = LinearLayoutManager(this)
        mDataAdapter = MultiSelectListAdapter(themeStrategy = getThemeStrategy())
        mRvList.adapter = mDataAdapter
        mDataAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mDataAdapter.getItem(position) ?: return@setOnItemClickListener
            mDataAdapter.selectedId(itemData)
            // The strip is rebuilt from the full selected set on each click, then scrolled to the
            // clicked entry.
            mSelectDataAdapter.setNewData(mDataAdapter.mSelectedId.toMutableList())
            showOrHideRvSelectDataList(mSelectDataAdapter.data.isNotEmpty())
            mRvSelectList.scrollToPosition(mSelectDataAdapter.data.indexOf(itemData))
        }
        mDataAdapter.setEmptyView(R.layout.item_def_empty_search_brand, mRvList)
        // Empty view stays off until onGetDataListSuccess enables it.
        mDataAdapter.isUseEmpty(false)
    }
}
