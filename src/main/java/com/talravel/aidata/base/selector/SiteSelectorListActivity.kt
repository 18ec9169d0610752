/*
 * Site selector screen backed by BaseSiteSelectorListPresenter. Preselected KeywordsBean items
 * arrive in the intent under EXTRA_SELECT_BEAN_LIST, and their ids are added to both
 * mInitSelectList and mSelectList. On return, the adapter's selected items are sent back under the
 * same key as new KeywordsBean objects holding id and name.
 */
package com.talravel.aidata.base.selector

import android.content.Intent
import android.os.Parcelable

import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.utils.ext.toArrayList

/**
 *
 * 站点
 */
class SiteSelectorListActivity : BaseSiteSelectorListActivity<BaseSiteSelectorListPresenter>() {

    private val mInitSelectBeanList = mutableListOf<KeywordsBean>()

    private val transformFun: (KeywordsBean, String) -> String = { bean, split ->
        bean.name + split + bean.id
    }

    override fun initInject() {
        super.initInject()
        getActivityComponent().inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Entries that are not KeywordsBean are dropped; a missing extra leaves both lists
        // unchanged.
        intent.getParcelableArrayListExtra<Parcelable>(EXTRA_SELECT_BEAN_LIST)?.let {
            mInitSelectBeanList.addAll(it.filterIsInstance<KeywordsBean>())
        }
        val ids = mInitSelectBeanList.map { it.id }
        mInitSelectList.addAll(ids)
        mSelectList.addAll(ids)
    }

    override fun onSetCallbackResult(intent: Intent) {
        val list = mDataAdapter.getSelectedItem()?.map {
            KeywordsBean(it.id,it.name)
        }?.toArrayList()
        intent.putParcelableArrayListExtra(EXTRA_SELECT_BEAN_LIST,list)

    }

    companion object {
        const val EXTRA_SELECT_BEAN_LIST = "extra_select_bean_list"
    }
}
