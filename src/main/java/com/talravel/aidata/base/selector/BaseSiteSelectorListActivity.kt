/*
 * A multi-select screen for sites: it asks the presenter for keyword entries, shows them in a
 * letter-indexed list, mirrors each chosen entry as a removable name chip in a horizontal strip,
 * and returns the chosen ids. Selection is kept by id in mSelectList, while the chip adapter holds
 * names, so every change must update both. mInitSelectList holds ids still to be checked once the
 * next data load arrives. It is filled from the intent, refilled from the current selection before
 * each search, and cleared once applied. mData keeps only the unfiltered list, so the result is
 * limited to ids found in it.
 */
package com.talravel.aidata.base.selector

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.TextWatcherAdapter
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aidata.common.widget.LeftRightButton
import com.talravel.aidata.mvp.aidata.piclib.impl.BaseSelectorListContract
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectAndCloseLabelAdapter
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.aidata.widget.indexablerv.IndexableLayout
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_selector_site_list.*

open class BaseSiteSelectorListActivity<T : BaseSelectorListContract.Presenter<in BaseSelectorListContract.View>> : BaseInjectActivity<T>(), BaseSelectorListContract.View {

    // EXTRA_SELECT_LIST is the key both for the preselected ids passed in and for the ids
    // returned.
    companion object {
        //选择状态属性名称
        const val EXTRA_SELECT_LIST = "extra_select_list"
    }

    //总数据列表
    private var mData = mutableListOf<KeywordsBean>()

    //站点列表适配器
    protected lateinit var mDataAdapter: BaseSiteSelectorAdapter

    //选择结果适配器
    protected lateinit var mSelectDataAdapter: MultiSelectAndCloseLabelAdapter

    //初始状态选择的列表
    protected val mInitSelectList = mutableListOf<String>()

    //已选结果列表
    protected val mSelectList = mutableListOf<String>()

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra means nothing is preselected; both lists start with the same ids so the
        // first load can check them.
        intent.getStringArrayListExtra(EXTRA_SELECT_LIST)?.let {
            mInitSelectList.addAll(it)
            mSelectList.addAll(it)
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets the presenter deliver results to onGetDataListSuccess.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        initDataListRv()
        initBottomDataSelectRv()
        mLrBt.setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // The left button resets the whole selection: list checks, ids and chips, then
                // hides the empty strip.
                mDataAdapter.clearItem()
                mSelectList.clear()
                mSelectDataAdapter.setNewData(null)
                showOrHideRvSelectDataList(false)
            }

            override fun onRightClick() {
                val result = Intent()
                onSetCallbackResult(result)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })

        mEtSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The current selection is copied into the pending list before each query, so the
                // filtered results arriving later are checked again for entries already chosen.
                mInitSelectList.clear()
                mInitSelectList.addAll(mSelectList)
                mPresenter.getDataList(s.toString())
            }
        })
        mLrBt.setButtonBg(getThemeStrategy().getFilterConfirmLeftBtBg(),getThemeStrategy().getFilterConfirmRightBtBg())
        mLrBt.setButtonTextColor(getThemeStrategy().getFilterConfirmLeftTextResColor(), R.color.white)
    }

    /**
     * 设置返回结果
     */
    protected open fun onSetCallbackResult(intent: Intent) {
        // Only ids that also appear in the unfiltered mData are returned, in mData order; with
        // mData ids [a, b, c] and selected [c, a], the result is [a, c].
        intent.putStringArrayListExtra(EXTRA_SELECT_LIST, (mData.filter {
            mSelectList.contains(it.id)
        }.map {
            it.id
        }.toArrayList()))
    }

    private fun initBottomDataSelectRv() {
        mRvSelectList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mSelectDataAdapter = MultiSelectAndCloseLabelAdapter(R.layout.adapter_tag_with_close,getThemeStrategy())
        mRvSelectList.adapter = mSelectDataAdapter
        mSelectDataAdapter.setOnItemChildClickListener { adapter, view, position ->
            mSelectDataAdapter.getItem(position)?.let {
                if (view.id == R.id.itvClose) {
                    if (mSelectDataAdapter.containId(it)) {
                        // When the last chip goes, the data is replaced with an empty list instead
                        // of removing the single position.
                        if(mSelectDataAdapter.data.size==1){
                            mSelectDataAdapter.setNewData(arrayListOf())
                        }else{
                            mSelectDataAdapter.remove(position)
                        }
                        mDataAdapter.removeName(it)
                        // The id is found by matching the chip's name in mData, so with duplicate
                        // names the first match is removed; if no entry matches, remove(null)
                        // changes nothing.
                        mSelectList.remove(mData.find { t1->
                            t1.name == it
                        }?.id)
                    }
                }
                showOrHideRvSelectDataList(mSelectDataAdapter.data.isNotEmpty())
            }
        }
    }

    protected open fun getThemeStrategy(): BaseThemeStrategy {
        return ZhiYiThemeStrategy
    }

    private fun showOrHideRvSelectDataList(isShow: Boolean) {
        visibleStateChange(isShow, mRvSelectList)
    }

    private fun initDataListRv() {
        mDataAdapter = BaseSiteSelectorAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        mIlBrand.layoutManager = linearLayoutManager
        mIlBrand.adapter = mDataAdapter
        mIlBrand.setCompareMode(2)
        mIlBrand.showAllLetter(false)
        mDataAdapter.setOnItemContentClickListener { v, originalPosition, currentPosition, entity ->
            mDataAdapter.selectItem(entity)
            // This toggles by id: a selected entry loses its id and its chip, looked up by name;
            // an unselected one is added to both lists.
            if (mSelectList.contains(entity.id)) {
                mSelectList.remove(entity.id)
                if (mSelectDataAdapter.data.indexOf(entity.name) >= 0) {
                    mSelectDataAdapter.remove(mSelectDataAdapter.data.indexOf(entity.name))
                }
            } else {
                mSelectList.add(entity.id)
                mSelectDataAdapter.addData(entity.name)
            }
            showOrHideRvSelectDataList(mSelectDataAdapter.data.isNotEmpty())
        }
    }

    override fun createAndAttachTitleBar() {
        // The title comes from the "title" extra and falls back to a fixed label.
        val title = intent.getStringExtra("title") ?: "选择站点"
        ZhiYiNormalTitleBarSupport.Builder(this)
                .setTitle(title)
                .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_selector_site_list
    }

    override fun loadData() {
        super.loadData()
        // An empty keyword requests the unfiltered list.
        mPresenter.getDataList("")
    }

    override fun onGetDataListSuccess(resultList: List<KeywordsBean>) {
        // mData is replaced only when the search box is blank, so it stays the full list while
        // filtered results are shown.
        if (mEtSearch.text.toString().isBlank()) {
            mData.clear()
            mData.addAll(resultList)
        }
        // Entries with an empty name are dropped. The index letter is the first character when it
        // is an ASCII letter, case kept, so "nike" gives "n"; one specific name is mapped to "F",
        // and anything else, such as "7days", goes under "#".
        val list = resultList.map {
            val firstChar = it.name.firstOrNull()
            if (firstChar == null) {
                null
            } else IndexSiteBean(name = it.name, id = it.id,
                    root = if (firstChar.isEnglishLetter()) firstChar.toString() else if (it.name == "发发奇") "F" else "#")
        }.filterNotNull()
        mDataAdapter.setDatas(list)
        inflateInitSelectItem(list)
    }

    protected fun inflateInitSelectItem(data: List<IndexSiteBean>) {
        // Nothing happens with no pending ids, so existing checks in the adapter are left as they
        // are.
        if (mInitSelectList.isNotEmpty()) {
            mDataAdapter.clearItem()
            mDataAdapter.selectItem(data.filter {
                mInitSelectList.contains(it.id)
            })
            //在没有搜索过滤的情况下，显示当前已经选择的结果
            if (mEtSearch.text.toString().isBlank()) {
                // Chips are rebuilt only without a filter; a filtered result would drop chips for
                // selected entries outside it.
                mSelectDataAdapter.setNewData(data.filter {
                    mInitSelectList.contains(it.id)
                }.map { it.name }.toMutableList())
            }
            // Clearing the pending ids stops later loads from applying the same selection again.
            mInitSelectList.clear()
            showOrHideRvSelectDataList(mSelectDataAdapter.data.isNotEmpty())
        }
    }

    private fun Char.isEnglishLetter(): Boolean {
        // Only ASCII letters count; accented or full-width letters return false.
        return this in 'A'..'Z' || this in 'a'..'z'
    }
}
