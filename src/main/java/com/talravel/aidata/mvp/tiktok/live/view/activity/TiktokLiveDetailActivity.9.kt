package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.manager.BrandSearchPopManager
import com.talravel.aidata.utils.ext.checkIsUnLimit
import kotlinx.android.synthetic.main.activity_live_detail1.*

// 直播详情页
class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(),
    TiktokLiveDetailContract.View {

    companion object {
        fun start(context: Context, id: String, title: String = "", coverUrl: String = "") {
            val intent = Intent(context, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("coverUrl", coverUrl)

            context.startActivity(intent)
        }
    }

    var mLiveId = ""

    private var mScrollInfoMap = SparseArray<ScrollData>()

    private var mCategoryList = arrayListOf<CategoryBean>()
    private var mBrandList = arrayListOf<String>()

    /**
     * 筛选用的行业分类名称数组
     */
    private val mIndustryNameList = arrayListOf<String>()

    /**
     * 筛选用的行业分类map
     */
    private val mCategoryMap: MutableMap<String, ArrayList<String>> = hashMapOf()

    var mFilterGoodsMap = HashMap<String, Any>()

    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter

    private lateinit var mBrandManager: BrandSearchPopManager

    private lateinit var mProductManager: SimpleRankPopupManager

    private val mDouyinCategoryDialogTag = "douyin_category_dialog"

    private var mSelectedDouyinCategoryId: String? = null

    /**
     * 显示品牌选择弹窗
     */
    private fun showBrandPopupManager() {
        // The popup and its callback are created once and reused. Only the data and the selection
        // are refreshed on each show.
        if (!::mBrandManager.isInitialized) {
            val onItemClickListener = object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val name = adapter.getItem(position) ?: ""
                    if (name.checkIsUnLimit()) {
                        // Chip 8 is the brand item. An unlimited choice restores its default label
                        // and drops the filter.
                        mChooseItemListAdapter.updateChooseItemValue(8, "品牌")
                        mFilterGoodsMap.remove("brand")
                    } else {
                        mChooseItemListAdapter.updateChooseItemValue(8, name)
                        mFilterGoodsMap["brand"] = name
                    }
                    mPresenter.getGoodsList(mFilterGoodsMap, true)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(8)
                    }
                }

            }
            mBrandManager = BrandSearchPopManager(mContext!!, onItemClickListener)
        }
        // The data is reset on every show because mBrandList can differ between opens.
        val brandList = mBrandList
        mBrandManager.setAdapterData(brandList)
        val brandFilterName = mFilterGoodsMap["brand"] as? String

        // Falls back to position 0 when no brand is filtered or the stored brand is missing from
        // the current list.
        mBrandManager.setSelect(
            if (brandFilterName.isNullOrEmpty() || brandList.indexOf(brandFilterName) < 0) 0
            else brandList.indexOf(brandFilterName)
        )

        // Scrolls to the stored minScrollY of key 1, or to the top if there is none, before the
        // popup is anchored to mRvChoose.
        mNsv.scrollTo(
            0,
            mScrollInfoMap[1]?.minScrollY
                ?: 0
        )

        mBrandManager.showPopupWindow(mRvChoose)
    }

    /**
     * 显示引流选择弹窗
     */
    private fun showProductPopupManager() {
        if (!::mProductManager.isInitialized) {
            val onItemClickListener = object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val name = adapter.getItem(position) ?: ""
                    if (name.checkIsUnLimit()) {
                        mChooseItemListAdapter.updateChooseItemValue(7, "引流产品")
                        mFilterGoodsMap.remove("isYinLiu")
                    } else {
                        mChooseItemListAdapter.updateChooseItemValue(7, name)
                        // Only the presence of isYinLiu matters. Any non-empty value selects index
                        // 1 when the popup reopens.
                        mFilterGoodsMap["isYinLiu"] = "1"
                    }
                    mPresenter.getGoodsList(mFilterGoodsMap, true)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(7)
                    }
                }

            }
            mProductManager =
                SimpleRankPopupManager(mContext!!, onItemClickListener)
                    .apply {
                        setAdapterData(
                            arrayListOf("不限", "仅展示引流产品")
                        )
                    }
        }
        val productFilterName = mFilterGoodsMap["isYinLiu"] as? String
        mProductManager.setSelect(if (productFilterName.isNullOrEmpty()) 0 else 1)
        mNsv.scrollTo(
            0,
            mScrollInfoMap[1]?.minScrollY
                ?: 0
        )
        mProductManager.showPopupWindow(mRvChoose)
    }

    private fun showIndustryCategorySelector() {
        // Showing a DialogFragment after the state is saved throws IllegalStateException, so the
        // tap is ignored instead.
        if (supportFragmentManager.isStateSaved) {
            return
        }

        // 弹窗已显示时再次点击则关闭
        val existingDialog = supportFragmentManager.findFragmentByTag(mDouyinCategoryDialogTag)
        // A second tap while the dialog is open only closes it and registers no listener.
        if (existingDialog != null) {
            (existingDialog as? DouyinCategoryDialogFragment)?.dismiss()
            return
        }

        // Registering again under the same key replaces the earlier listener, so repeated opens
        // deliver each result once. It is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this
        ) { _, result ->
            val selectedId = result.getStringArrayList("douyin_category_selected_ids")
                ?.singleOrNull()
            applyDouyinCategorySelection(selectedId)
        }

        mNsv.scrollTo(
            0,
            mScrollInfoMap[1]?.minScrollY
                ?: 0
        )

        DouyinCategoryDialogFragment.newInstance(
            selectedIds = listOfNotNull(mSelectedDouyinCategoryId),
            singleSelect = true,
            unlimitedOption = DouyinCategoryNode(
                categoryId = "-1",
                name = "其他行业",
                level = 1
            ),
            anchorY = DouyinCategoryDialogFragment.anchorBottom(mRvChoose)
        ).show(supportFragmentManager, mDouyinCategoryDialogTag)

        // The tree is requested after show(), so the dialog opens before the tree arrives.
        mPresenter.getDouyinCategoryTree()
    }

    private fun applyDouyinCategorySelection(selectedId: String?) {
        mSelectedDouyinCategoryId = selectedId
        // The exclusion list is dropped on every selection, including the unlimited one.
        mFilterGoodsMap.remove("excludeRootCategoryIdList")
        // "-1" is the categoryId of the unlimited option passed to the dialog above. It bypasses
        // the encoder and sets root and category to "-1".
        if (selectedId == "-1") {
            // 其他行业：不走品类编码，清掉新品类相关参数
            mFilterGoodsMap["rootCategoryId"] = "-1"
            mFilterGoodsMap["categoryId"] = "-1"
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "categoryIdList",
                "zy_douyin_category_info"
            ).forEach { mFilterGoodsMap.remove(it) }
            mChooseItemListAdapter.updateChooseItemValue(1, "其他行业")
        } else {
            DouyinCategoryRequestEncoder.applyTo(
                mFilterGoodsMap,
                DouyinCategoryStore.roots,
                listOfNotNull(selectedId)
            )
            val label = selectedId?.let {
                DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, it)
            } ?: "品类"
            mChooseItemListAdapter.updateChooseItemValue(1, label)
        }
        // Shop (6) and brand (8) filters are cleared whenever the category changes, before the
        // selector list is reloaded with the new filter.
        mChooseItemListAdapter.updateChooseItemValue(6, "")
        mFilterGoodsMap.remove("shopId")
        mChooseItemListAdapter.updateChooseItemValue(8, "")
        mFilterGoodsMap.remove("brand")

        mPresenter.getTiktokLiveSelectorList(mLiveId, mFilterGoodsMap)
        mPresenter.getGoodsList(mFilterGoodsMap, true)
    }

    /**
     * 处理品类列表
     */
    private fun processCategoryList() {
        // Both collections are cleared first so that repeated calls do not duplicate entries.
        mIndustryNameList.clear()
        mCategoryMap.clear()
        mCategoryList.forEach { firstCategory: CategoryBean ->
            val name = firstCategory.first?.name
            // A first level with a blank name is skipped together with all its second-level names.
            if (!name.isNullOrBlank()) {
                mIndustryNameList.add(name)
                val secondNameList = arrayListOf<String>()
                // A duplicate first-level name replaces the earlier map entry but is listed twice
                // in mIndustryNameList.
                mCategoryMap[name] = secondNameList
                firstCategory.second?.forEach { secondCategory: CategoryBean.Second ->
                    if (!secondCategory.name.isNullOrBlank()) {
                        secondNameList.add(secondCategory.name!!)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_detail1
    }

    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TiktokLiveGoodsBean>) {
    }

}
