/*
 * Supplies the option lists for an Instagram-style filter panel, keyed by each filter item's
 * itemType_2. Date, numeric-range and region options are built locally and pushed to the view
 * through onGetFilterItemDataSuccess. Style, identity, skin-colour and body-type options are
 * requested through a CommonListMenuItemDelegate, whose Disposable is returned to the caller. The
 * delegate shares the fetcher's view and mRetrofit, so attachView must run before getData and
 * detachView releases both together. Item types not matched here fall through to
 * ZkBaseDataFetcher.getData.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.CommonListMenuItemDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

open class InsLibDataFetcher : ZkBaseDataFetcher() {

    /**
     * Built once per fetcher with the fixed key "ins_all_blogger" and reused for every
     * delegate-served item type.
     */
    private val mCommonListMenuItemDelegate = CommonListMenuItemDelegate("ins_all_blogger")

    /**
     * Every use in this class goes through this getter, so a subclass override redirects attach,
     * detach and all list requests to its own delegate.
     */
    protected open fun getListMenuDelegate(): CommonListMenuItemDelegate = mCommonListMenuItemDelegate

    override fun attachView(view: FilterContract.View) {
        super.attachView(view)
        getListMenuDelegate().attachView(view)
        // Copies the fetcher's current mRetrofit into the delegate so its list requests use the
        // same instance; this runs after super.attachView.
        getListMenuDelegate().mRetrofit = mRetrofit
    }

    override fun detachView() {
        super.detachView()
        getListMenuDelegate().detachView()
    }

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Branches that end in return skip super.getData; the others emit their list first and
        // then continue to the super call at the end of the method.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Each generated DateBean becomes one option, and the entry whose desc is "自定义"
                // (custom) is flagged isCustom so the view can treat it as user input.
                val list = DateParseHelper.dateGenerate(29, addCustomAtLast = true).map { bean: DateBean ->
                    FilterChildItem(bean.desc, bean, isCustom = bean.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "zhikuan_item_interval_pic_num" -> {
                // The only option offered is "custom", so the picture-count range always has to be
                // typed in.
                val list = listOf(InputNumberBean("自定义"))
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
            "zhikuan_item_blogger_style" -> {
                // Returns the delegate's request handle directly, so the caller can dispose of it
                // if the panel closes first.
                return getListMenuDelegate().showFilterItemList(affectedItem, "风格", false)
            }
            "zhikuan_item_feature_area" -> {
                // The title passed in comes from R.string.city, and the false flag is forwarded
                // unchanged to getCategoryFirstList.
                val categoryFirstList: List<FilterChildItem<ChildrenBean>> =
                    getCategoryFirstList(AppUtils.getString(R.string.city), false)
                mView?.onGetFilterItemDataSuccess(affectedItem, categoryFirstList)
                // Returning null means there is no pending work to dispose, and it also prevents
                // the base fetcher from handling this item.
                return null
            }
            "zhikuan_item_interval_like_num" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, getLikeInternalList().map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
            "zhikuan_item_interval_comment_num" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, getCommentInternalList().map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
            "zhikuan_item_blogger_type" -> {
                // Same as the style branch, with an extra one-element list passed through to the
                // delegate.
                return getListMenuDelegate().showFilterItemList(
                    affectedItem,
                    "身份", false,
                    listOf("博主类型")
                )
            }
            "ZhiKuan_item_skin_color" -> {
                return getListMenuDelegate().showFilterItemList(
                    affectedItem,
                    "肤色", false
                )
            }
            "ZhiKuan_item_body_type" -> {
                return getListMenuDelegate().showFilterItemList(
                    affectedItem,
                    "体型", true
                )
            }
            "ZhiKuan_item_interval_fans" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, getFansList().map {
                    FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                })
            }
        }
        // Reached both by unmatched item types and by the locally built lists above, which return
        // whatever the base fetcher returns.
        return super.getData(updateItems, affectedItem)
    }

    /*点赞区间*/
    private fun getLikeInternalList(): MutableList<InputNumberBean> {
        // Each call builds a new list. Omitting minNumber or maxNumber leaves that side open:
        // "500万以上" is min 5,000,000 with no maximum, and "100万-500万" is 1,000,000 to 5,000,000
        // because 万 is 10,000. Adjacent rows share their boundary value.
        return mutableListOf(
            InputNumberBean("不限"),
            InputNumberBean(
                "500万以上",
                minNumber = 5000000L
            ),
            InputNumberBean(
                "100万-500万",
                minNumber = 1000000L,
                maxNumber = 5000000L
            ),
            InputNumberBean(
                "50万-100万",
                minNumber = 500000L,
                maxNumber = 1000000L
            ),
            InputNumberBean(
                "10万-50万",
                minNumber = 100000L,
                maxNumber = 500000L
            ),
            InputNumberBean(
                "5万-10万",
                minNumber = 50000L,
                maxNumber = 100000L
            ),
            InputNumberBean(
                "1万-5万",
                minNumber = 10000L,
                maxNumber = 50000L
            ),
            InputNumberBean(
                "5000-1万",
                minNumber = 5000L,
                maxNumber = 10000L
            ),
            InputNumberBean(
                "5000以下",
                maxNumber = 5000L
            ),
            InputNumberBean("自定义")
        )
    }

    /*评论区间*/
    private fun getCommentInternalList(): MutableList<InputNumberBean> {
        // The comment ranges go lower than the like ranges, down to "500以下" with maxNumber 500.
        // "不限" (no limit) and "自定义" (custom) carry no bounds, and getData flags only the latter as
        // custom.
        return mutableListOf(
            InputNumberBean("不限"),
            InputNumberBean(
                "50万以上",
                minNumber = 500000L
            ),
            InputNumberBean(
                "10万-50万",
                minNumber = 100000L, maxNumber = 500000L
            ),
            InputNumberBean(
                "5万-10万",
                minNumber = 50000L, maxNumber = 100000L
            ),
            InputNumberBean(
                "1万-5万",
                minNumber = 10000L, maxNumber = 50000L
            ),
            InputNumberBean(
                "5000-1万",
                minNumber = 5000L, maxNumber = 10000L
            ),
            InputNumberBean(
                "1000-5000",
                minNumber = 1000L, maxNumber = 5000L
            ),
            InputNumberBean(
                "500-1000",
                minNumber = 500L, maxNumber = 1000L
            ),
            InputNumberBean(
                "500以下",
                maxNumber = 500L
            ),
            InputNumberBean("自定义")
        )
    }

    /*粉丝数区间*/
    private fun getFansList(): MutableList<InputNumberBean> {
        // The fan ranges follow the same pattern. The top row "100万以上" is min 1,000,000, and
        // "20万-50万" maps to 200,000 to 500,000.
        return mutableListOf(
            InputNumberBean("不限"),
            InputNumberBean(
                "100万以上",
                minNumber = 1000000L
            ),
            InputNumberBean(
                "50万-100万",
                minNumber = 500000L,
                maxNumber = 1000000L
            ),
            InputNumberBean(
                "20万-50万",
                minNumber = 200000L,
                maxNumber = 500000L
            ),
            InputNumberBean(
                "10万-20万",
                minNumber = 100000L,
                maxNumber = 200000L
            ),
            InputNumberBean(
                "5万-10万",
                minNumber = 50000L,
                maxNumber = 100000L
            ),
            InputNumberBean(
                "1万-5万",
                minNumber = 10000L, maxNumber = 50000L
            ),
            InputNumberBean(
                "5000-1万",
                minNumber = 5000L, maxNumber = 10000L
            ),
            InputNumberBean(
                "5000以下",
                maxNumber = 5000L
            ),
            InputNumberBean("自定义")
        )
    }


}
