/*
 * Lets the user pick brand keywords from a list and returns the picks as parcelable beans in the
 * result intent. Preselected beans arrive in the intent and are turned into name-plus-id keys by
 * the shared adapter helper. Loaded data is renamed the same way, so preselected keys can match
 * loaded rows. When the result is built, each selected key is split back into its two parts.
 */
package com.talravel.aidata.mvp.zxh.brand.view.activity

import android.content.Intent
import android.os.Parcelable
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.BaseSelectorListActivity
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectAdapter
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandSelectorPresenter
import com.talravel.aidata.utils.ext.toArrayList

class ZxhBrandSelectorActivity : BaseSelectorListActivity<ZxhBrandSelectorPresenter>() {

    companion object {
        const val EXTRA_SELECT_BEAN_LIST = "extra_select_bean_list"
    }

    private val mInitSelectBeanList: MutableList<KeywordsBean> = arrayListOf()

    // Joins name and id so that items with the same name stay distinct
    private val transformFun: (KeywordsBean, String) -> String =
        { bean, split -> bean.name + split + bean.id }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        val extra = intent.getParcelableArrayListExtra<Parcelable>(EXTRA_SELECT_BEAN_LIST)
        // A missing extra leaves the list empty, and entries that are not KeywordsBean are
        // dropped.
        extra?.filterIsInstance<KeywordsBean>()?.let(mInitSelectBeanList::addAll)
        val list = MultiSelectAdapter.generateRenameResult(mInitSelectBeanList, transformFun)
        mInitSelectList.addAll(list)
    }

    override fun getThemeStrategy(): BaseThemeStrategy {
        return ZxhThemeStrategy
    }

    override fun onGetDataListSuccess(resultList: List<KeywordsBean>) {
        // The empty view is allowed only once a result has arrived.
        mDataAdapter.isUseEmpty(true)
        val list = MultiSelectAdapter.generateRenameResult(resultList, transformFun)
        mDataAdapter.setNewData(list)
        // This runs after setNewData, so the initial selections are applied to the freshly renamed
        // list.
        inflateInitSelectItem()
    }

    override fun onSetCallbackResult(intent: Intent) {
        val idList = mDataAdapter.mSelectedId.map {
            val itemInfo = it.split(MultiSelectAdapter.SIGNER_RENAME_SAME_NAME)
            // The part after the separator is passed first and the part before it second. A key
            // with no separator, such as "Nike", yields ("", "Nike").
            KeywordsBean(itemInfo.getOrNull(1) ?: "", itemInfo.getOrNull(0) ?: "")
        }
        intent.putParcelableArrayListExtra(EXTRA_SELECT_BEAN_LIST, idList.toArrayList())
    }
}
