/*
 * Switches two child search-result fragments in one container like the fashion-shoots host, but a
 * single switch view toggles them and a label shows a total count for the visible child. Each
 * switch passes the count cached for the new tag to onGetData, which shows it and stores it in
 * mMap under the tag now shown. Search text is stored and forwarded to listening children by
 * onTextChange, and loadData replays it.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_search_publish.*
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchPublishTotalFragment : BaseFragment(), OnSearchTextChangeListener, OnZxhFilterParentListener {
    private var mFragmentList = arrayListOf<Fragment>()
    private var mLastFragmentTag = ""
    private var mSearchWords = ""
    /**
     * Last total count for each tag, kept as the string form of the value given to onGetData.
     */
    private var mMap = hashMapOf<String,Any>()

    override fun getLayoutId(): Int = R.layout.fragment_search_publish

    override fun initWidget() {
        super.initWidget()

        initSubTitleRv()
    }

    private fun initSubTitleRv() {
        // Selected means "成册" is shown; each click flips the state and switches to the matching
        // child.
        mSwitch.isSelected = true
        mViewSwitch.setOnClickListener {
            mSwitch.run {
                isSelected = !isSelected
                if (isSelected){
                    changeFragmentByTag("成册")
                }else{
                    changeFragmentByTag("单图")
                }
            }
        }
        // The three calls create both children and end with "成册" shown, in step with mSwitch being
        // selected.
        changeFragmentByTag("成册")
        changeFragmentByTag("单图")
        changeFragmentByTag("成册")
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        //防止切换重复布局
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val manager = childFragmentManager
        val beginTransaction = manager.beginTransaction()


        if (manager.findFragmentByTag(fragmentTag) != null) {
            val fragment = manager.findFragmentByTag(fragmentTag)
            beginTransaction.show(fragment!!)
            // A child restored by the manager is not in mFragmentList yet, so it would miss the
            // search text.
            if (!mFragmentList.contains(fragment)) mFragmentList.add(fragment)
        } else {
            beginTransaction.add(R.id.mFlContainer, newInstanceByTag(fragmentTag), fragmentTag)
        }
        manager.findFragmentByTag(mLastFragmentTag)?.let {
            beginTransaction.hide(it)
        }
        beginTransaction.commitAllowingStateLoss()//此方法提交不会因为状态丢失抛异常
        manager.executePendingTransactions()//强制刷新防止先进先出导致顺序错乱
        mLastFragmentTag = fragmentTag
        // Runs after mLastFragmentTag is updated, so onGetData writes the reshown count back under
        // the new tag. A tag with no cached count passes an empty string instead.
        onGetData(mapOf("data_total_count" to (mMap[fragmentTag] ?: "")))
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val bundle = Bundle()
        // Differs from the fashion-shoots host only in this platformId value.
        bundle.putInt("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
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
        // Replays the stored text to every listening child once the data load starts.
        if (mSearchWords != ""){
            mFragmentList.forEach {
                if (it is OnSearchTextChangeListener){
                    it.onTextChange(mSearchWords)
                }
            }
        }
    }

    override fun onTextChange(string: String) {
        // Identical text is ignored, so children are not called twice with the same words.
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

    override fun onGetData(map: Map<String, Any>) {

        mTvTotalNum.changeVisibleState(true)
        // If the map has no "data_total_count" key, toString on the null value gives the string
        // "null", and that string is what gets stored and shown.
        mMap[mLastFragmentTag] = map["data_total_count"].toString()
        mTvTotalNum.text="共 ${NumberUtils.getNumber(map["data_total_count"].toString())} 条相关内容"
    }
}
