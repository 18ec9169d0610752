/*
 * Supplies option lists for the blogger-library filter items shared by several tabs, answering
 * each request by the item's itemType_2 through mView's onGetFilterItemDataSuccess. Lookup-based
 * options come from the FliterDataBean list kept in mDataList, so setFilterDataList must run
 * before those items are requested, or they get an empty list. Subclasses handle their own item
 * types first and then call this getData, so one request passes through both levels. A type that
 * no branch matches gets no callback.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter

import com.talravel.aidata.mvp.zhikuan.findblogger.present.BloggerLibListPresent
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

abstract class BaseBloggerLibDataFetcher : BaseDataFetcher() {


    private val mDataList = mutableListOf<FliterDataBean>()

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Each branch builds its list synchronously and subscribes to nothing, so the method
        // always returns null as its Disposable.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_identify" -> {//身份
                val astroList = getDataList("身份")
                mView?.onGetFilterItemDataSuccess(affectedItem, astroList)
            }
            "ZhiKuan_item_interval_fans" -> {//粉丝数
                val childList = initFansCountData()
                // Each InputNumberBean becomes its own payload, labelled by its title; only "自定义"
                // is flagged as custom input.
                mView?.onGetFilterItemDataSuccess(affectedItem, childList.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
            "ZhiKuan_item_update_frequency" -> {//更新频率
                // These are fixed options whose string is both label and payload, so choosing "不限"
                // passes the literal "不限" on.
                val childList = mutableListOf<String>().apply {
                    add("不限")
                    add("日更")
                    add("周更")
                    add("月更")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, childList.map { FilterChildItem(it, it) })
            }
        }

        return null
    }

    /**
     * A null argument only clears the data, which leaves every lookup empty.
     */
    fun setFilterDataList(dataBeanList: List<FliterDataBean>?) {
        mDataList.clear()
        dataBeanList?.let {
            mDataList.addAll(it)
        }
    }

    /**
     * Bounds are raw counts, so "50万-100万" gives 50*1000*10 = 500000 to 1000000. Neighbouring
     * ranges share a boundary value. "不限" and "自定义" carry no bounds, and "5000以下" has only a max.
     */
    private fun initFansCountData(): MutableList<InputNumberBean> {
        return mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限"))
            add(InputNumberBean("100万以上", minNumber = 100 * 1000 * 10))
            add(InputNumberBean("50万-100万", minNumber = 50 * 1000 * 10, maxNumber = 100 * 1000 * 10))
            add(InputNumberBean("20万-50万", minNumber = 20 * 1000 * 10, maxNumber = 50 * 1000 * 10))
            add(InputNumberBean("10万-20万", minNumber = 10 * 1000 * 10, maxNumber = 20 * 1000 * 10))
            add(InputNumberBean("5万-10万", minNumber = 5 * 1000 * 10, maxNumber = 10 * 1000 * 10))
            add(InputNumberBean("1万-5万", minNumber = 1 * 1000 * 10, maxNumber = 5 * 1000 * 10))
            add(InputNumberBean("5000-1万", minNumber = 5 * 1000, maxNumber = 1 * 1000 * 10))
            add(InputNumberBean("5000以下", maxNumber = 5 * 1000))
            add(InputNumberBean("自定义"))
        }
    }

    /**
     * Takes the first bean whose itemName matches, splits its itemTreeValue with
     * parseItemTreeValue, and uses each string as both label and payload. No match or a null tree
     * value gives an empty list. "不限" goes first only when requested and the parsed list has
     * entries, so ["A","B"] becomes ["不限","A","B"].
     */
    protected fun getDataList(
        itemName: String,
        addUnLimitAtFirst: Boolean = true
    ): List<FilterChildItem<String>> {
        return mDataList.find {
            it.itemName == itemName
        }?.let {
            it.itemTreeValue?.let {
                val list = BloggerLibListPresent.parseItemTreeValue(it)
                if (addUnLimitAtFirst && list.isNotEmpty()) {
                    list.add(0, "不限")
                }
                list.map {
                    FilterChildItem(it, it)
                }
            }
        } ?: emptyList()
    }
}
