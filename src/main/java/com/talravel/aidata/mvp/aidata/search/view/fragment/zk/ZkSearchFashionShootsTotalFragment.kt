/*
 * Hosts two child search-result fragments in one container and switches between them by tag,
 * showing the new one and hiding the one shown before. A radio group drives the switch and
 * recolors its two buttons. Every child that is created or found again is kept in mFragmentList.
 * Search text arriving through onTextChange is stored and pushed to each child that listens for
 * it, and loadData replays it. Both children get the same platformId argument and differ only by
 * class.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.os.Bundle
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_search_fashion_shoots.*
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchFashionShootsTotalFragment: BaseFragment(), OnSearchTextChangeListener {
    /**
     * Children that receive search text; a child enters only when newInstanceByTag creates it or
     * changeFragmentByTag shows it again.
     */
    private var mFragmentList = arrayListOf<Fragment>()
    /**
     * Tag of the child shown now; a repeated tag makes changeFragmentByTag return early, and this
     * tag finds the child to hide.
     */
    private var mLastFragmentTag = ""
    private var mSearchWords = ""
    private val mTypeTabs = arrayListOf<RadioButton>()

    override fun getLayoutId(): Int = R.layout.fragment_search_fashion_shoots

    override fun initWidget() {
        super.initWidget()

        initSubTitleRv()
    }

    private fun initSubTitleRv() {
        initGroupListener()
        // Calling with "成册" and then "单图" creates both children up front, leaving "单图" shown and
        // "成册" hidden.
        changeFragmentByTag("成册")
        changeFragmentByTag("单图")
    }

    private fun initGroupListener() {
        mTypeTabs.add(mRbDef)
        mTypeTabs.add(mRbBook)

        // Uses the same id literal the listener maps to "单图", so the button colors match the child
        // that initSubTitleRv leaves shown.
        changeTypeStatus(2131363650, mTypeTabs)

        mRgRank.setOnCheckedChangeListener { _, mSelectedId ->
            changeTypeStatus(mSelectedId, mTypeTabs)
            // Any id other than these two literals only recolors the buttons and switches nothing.
            when(mSelectedId){
                2131363625 -> {
                    changeFragmentByTag("成册")
                }
                2131363650 -> {
                    changeFragmentByTag("单图")
                }
            }
        }
    }

    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            // If no button has the given id, every button gets gray_85.
            if (it.id != selectedButtonId){
                it.setTextColor(AppUtils.getColor(R.color.gray_85))
            }else{
                it.setTextColor(AppUtils.getColor(R.color.black_21))
            }
        }
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        //防止切换重复布局
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val manager = childFragmentManager
        val beginTransaction = manager.beginTransaction()


        // Each tag is added only once. Later calls show the existing instance, and mFragmentList
        // holds each child once, including children restored by the manager.
        if (manager.findFragmentByTag(fragmentTag) != null) {
            val fragment = manager.findFragmentByTag(fragmentTag)
            beginTransaction.show(fragment!!)
            if (!mFragmentList.contains(fragment)) mFragmentList.add(fragment)
        } else {
            beginTransaction.add(R.id.mFlContainer, newInstanceByTag(fragmentTag), fragmentTag)
        }
        // Hiding in the same transaction as the show or add makes both apply together.
        manager.findFragmentByTag(mLastFragmentTag)?.let {
            beginTransaction.hide(it)
        }
        beginTransaction.commitAllowingStateLoss()//此方法提交不会因为状态丢失抛异常
        manager.executePendingTransactions()//强制刷新防止先进先出导致顺序错乱
        // Set only after the transaction has run, so the hide step above used the previous tag.
        mLastFragmentTag = fragmentTag
    }

    /**
     * Any tag other than "成册" yields the picture child; new children join mFragmentList here, not
     * in changeFragmentByTag.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val bundle = Bundle()
        bundle.putInt("platformId", ApiConstants.PLATFORM_ID_FASHION_SHOOTS)
        return if (fragmentTag == "成册") {
            ZkSearchPublishFragment().apply {
                arguments = bundle
                mFragmentList.add(this)
            }
        } else {
            ZkSearchPictureFragment().apply {
                arguments = bundle
                mFragmentList.add(this)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Replays the stored text so children get it on load; nothing is sent before any text has
        // arrived.
        if (mSearchWords != ""){
            mFragmentList.forEach {
                if (it is OnSearchTextChangeListener){
                    it.onTextChange(mSearchWords)
                }
            }
        }
    }

    override fun onTextChange(string: String) {
        // Identical text is dropped, so the children are not called again with the same words.
        if (mSearchWords == string){
            return
        }
        mSearchWords = string
        mFragmentList.forEach {
            if (it is OnSearchTextChangeListener){
                it.onTextChange(string)
            }
        }
    }
}
