/*
 * Shows goods in a two-column grid, plugging a presenter, adapter, layout and spacing into the
 * list base class through its override hooks. A tap opens the goods detail screen. A tap on a
 * card's root view toggles that row's batch selection. A long press opens a picture dialog whose
 * actions collect the item into inspiration, download its picture after a storage-permission
 * check, or start an image search. Collecting registers a manual-collect callback on
 * mQuickCollectManager before calling quickCollect with a one-item list.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.selection.view.support.HorizontalEqualItemDecoration
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhProxyGoodsListPresenter
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.goods.view.adapter.ZxhGoodsAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

open class ZxhGoodsListFragment :
    ZxhBaseListFragment<ZxhBaseGoodsBean, ZxhProxyGoodsListPresenter>(),
    ZxhBaseListContract.View<ZxhBaseGoodsBean> {
    override fun initPresenter() {
        super.initPresenter()
        // Runs after the base presenter setup and registers this fragment as the view, so
        // presenter results come back through the list contract.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Asks the fragment component to fill this fragment's injected members after the base
        // injection step.
        fragmentComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The final 2 matches the span count of the grid layout manager; each 5 dp spacing value
        // is converted to pixels first.
        return HorizontalEqualItemDecoration(
            false,
            AppUtils.dp2px(5f),
            AppUtils.dp2px(5f),
            AppUtils.dp2px(5f),
            2
        )
    }

    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            ZxhGoodsDetailActivity.launch(supportActivity, item.itemId?:"")
        }
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        // Returning true marks the long press as handled.
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(position)
            true
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.cl_root -> {
                    // Flips the selection state held by the batch-select helper, then redraws only
                    // that row so its selected look updates.
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    mAdapter?.notifyItemChanged(position)
                }
            }

        }
    }

    override fun createAdapter(): BaseQuickAdapter<ZxhBaseGoodsBean, *> {
        return ZxhGoodsAdapter()
    }

    override fun onItemLongClick(position: Int) {
        // An empty position opens no dialog.
        val item = mAdapter?.getItem(position) ?: return
        BasePictureDialog(
            requireContext(),
            onCollect = {
                val addIntoInspirationBlogBeans = mutableListOf<AddIntoInspirationBlogBean>()
                addIntoInspirationBlogBeans.add(
                    AddIntoInspirationBlogBean(
                        item.itemId ?: "",
                        60
                    )
                )

                mQuickCollectManager.registerOnCollectByManualCallback {
                    // Posts the JSON of the one-item collect list as a sticky event of type 16, so
                    // a subscriber that registers after the post still receives it.
                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            16,
                            GsonUtil.mGson.toJson(addIntoInspirationBlogBeans)
                        )
                    )

                    // The picture URL goes in the "url" extra, and "isItem" is passed as the
                    // string "0".
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", item.picUrl)
                    intent.putExtra("isItem", "0")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                mQuickCollectManager.quickCollect(addIntoInspirationBlogBeans)
            },
            onDownLoad = {
                val urls = mutableListOf<String>()

                item.picUrl?.let { url ->
                    urls.add(url)
                }

                if (urls.isNotEmpty()) {
                    // Runs only when the item has a picture URL. requestEachCombined emits one
                    // combined result for both storage permissions. It is granted only if both are
                    // granted, and it shows a rationale when a denial can still be asked again.
                    // Otherwise the user is sent to system settings.
                    RxPermissions(this@ZxhGoodsListFragment)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe { permission ->
                            if (permission.granted) {
                                // 用户已经同意该权限
                                AppUtils.downloadMainUrl(urls)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                }
            },
            {},
            false,
            null,
            null,
            null,
            false,
            null,
            true,
            null,
            false,
            false
        ).apply {
            // The image search runs only when the host activity is a BaseActivity. Under any other
            // host the action does nothing, and a null picture URL becomes an empty string.
            setOnPicSearch {
                val baseActivity = this@ZxhGoodsListFragment.activity
                if (baseActivity is BaseActivity) {
                    baseActivity.openImageSearch(item.picUrl ?: "", 49)
                }
            }
        }.show()
    }

}
