/*
 * Serves as a launch pad for other screens. Each button id in activity_test opens one screen, some
 * with a fixed id argument, and one id shows a batch-operation sheet. The base class's loadData
 * and initWidget hooks are extended to also start the time data source load and the design label
 * config load.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.activity

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSitePicListPresenter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelDataSource
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandDetailActivity
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandLibActivity
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsLibActivity
import com.talravel.aidata.mvp.zxh.home.view.ZxhHomeActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteLibActivity
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity

class ActivityTest : BaseActivity() {

    /**
     * Created on first use in showBatchOpWidget and then kept, so repeated taps reuse one fragment
     * instance instead of building a new one.
     */
    private var mBatchOperateFragment: BatchOperateFragment<BasePictureBean>? = null

    override fun loadData() {
        // The base implementation runs first, so its own loading happens before the time data
        // source is asked to load.
        super.loadData()
        ZxhTimeDataSource.loadData()
    }

    /**
     * Dispatches on the clicked view's id; any id not listed here does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt1 -> startActivity(ZxhBrandDetailActivity::class.java)
            R.id.bt2 -> startActivity(ZxhNoteDetailActivity::class.java)
            R.id.bt3 -> startActivity(ZxhNoteLibActivity::class.java)
            R.id.bt4 -> startActivity(ZxhBrandLibActivity::class.java)
            R.id.bt5 -> startActivity(ZxhSearchActivity::class.java)
            R.id.bt6 -> startActivity(ZxhHomeActivity::class.java)
            R.id.bt8 -> startActivity(ZxhGoodsLibActivity::class.java)
            // Detail screens that need a target get it through their own launch helpers rather
            // than the plain startActivity extension, here with a hard-coded id.
            R.id.bt9 -> ZxhGoodsDetailActivity.launch(this,"652149c8da0e8700014620c1")
            R.id.bt11 -> ZkSiteDetailActivity.launch(this, "48")
            R.id.bt12 -> {
                showBatchOpWidget()
            }
        }
    }

    override fun initWidget() {
        // Base widget setup runs before the design label config is requested.
        super.initWidget()
        ZxhDesignLabelDataSource.loadConfig()
    }

    /**
     * Every call builds a new data pack before showing, so even the reused fragment gets a fresh
     * configuration each time.
     */
    private fun showBatchOpWidget() {
        if (mBatchOperateFragment == null) {
            mBatchOperateFragment = BatchOperateFragment<BasePictureBean>()
        }
        mBatchOperateFragment?.apply {
            // The pack names the list fragment and presenter classes, passes empty list and map
            // arguments and zero, and enables only the COLLECT command. The COLLECT transform maps
            // a list of BasePictureBean into a list of AddIntoInspirationBlogBean.
            setBatchOpDataPack(BatchOpDataPack(
                HomeZhiKuanPicListFragment::class.java,
                HomeSitePicListPresenter::class.java,
                listOf(),
                0,
                mapOf(),
                listOf(BatchCommandType.COLLECT),
                mapOf(BatchCommandType.COLLECT to object: ICommonRequestDataTransform<List<BasePictureBean>, List<AddIntoInspirationBlogBean>>{
                    override fun transform(source: List<BasePictureBean>): List<AddIntoInspirationBlogBean> {
                        // Returns a new empty list whatever the source holds, so nothing from the
                        // selection is carried into the result.
                        return mutableListOf<AddIntoInspirationBlogBean>()
                    }

                })
            ))

            // Shown through this activity's supportFragmentManager under the tag batchOperate.
            mBatchOperateFragment?.show(supportFragmentManager, "batchOperate")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

}
