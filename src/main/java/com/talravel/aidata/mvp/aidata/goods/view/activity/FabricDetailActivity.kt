/*
 * Screen that hosts a single FabricDetailFragment and a title bar with close and menu buttons.
 * launch packs the fabric and context identifiers into the intent. initVariables copies them into
 * mParams, turning absent extras into empty strings. initWidget passes mParams to a newly created
 * fragment, so the map must be filled before initWidget runs. If a fragment with the tag already
 * exists, it is shown again instead of a second one being added. The menu offers one item, which
 * returns to the app's first activity.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.content.Context
import android.content.Intent
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActFabricDetailBinding
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricDetailFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.utils.FragmentHelper

/**
 * 描述: 面料详情
 */
class FabricDetailActivity : BaseActivity() {
    companion object {
        fun launch(
            context: Context,
            fabricId: String,
            sourceChannel: String,
            entityId: String? = null,
            deliveryType: String? = null,
            projectId: String? = null,
            wechatQrCode: String? = null
        ) {
            context.startActivity(Intent(context, FabricDetailActivity::class.java).apply {
                putExtra("fabricId", fabricId)
                putExtra("sourceChannel", sourceChannel)
                putExtra("deliveryType", deliveryType)
                putExtra("entityId", entityId)
                putExtra("projectId", projectId)
                // Stored under the key local_wechat_qr, and initVariables reads it back under that
                // same key.
                putExtra("local_wechat_qr", wechatQrCode)
            })
        }
    }

    private var mFabricDetailFragment: FabricDetailFragment? = null
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private val mBinding by viewBinding(ActFabricDetailBinding::inflate)
    override fun getLayoutId(): Int = R.layout.act_fabric_detail
    /**
     * Every value is a non-null string, so a missing extra reaches the fragment as "" and not as
     * null.
     */
    private var mParams = mutableMapOf<String, String>()
    override fun initVariables() {
        super.initVariables()
        mParams["fabricId"] = intent.getStringExtra("fabricId") ?: ""
        mParams["entityId"] = intent.getStringExtra("entityId") ?: ""
        mParams["projectId"] = intent.getStringExtra("projectId") ?: ""
        mParams["sourceChannel"] = intent.getStringExtra("sourceChannel") ?: ""
        mParams["deliveryType"] = intent.getStringExtra("deliveryType") ?: ""
        mParams["local_wechat_qr"] = intent.getStringExtra("local_wechat_qr") ?: ""
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
    }

    override fun initWidget() {
        super.initWidget()
        initTitleBarWidget()
        // After the activity is recreated, the fragment manager may already hold the tagged
        // fragment, so it is looked up first.
        mFabricDetailFragment =
            supportFragmentManager.findFragmentByTag("FabricDetailFragment") as FabricDetailFragment?
        supportFragmentManager.beginTransaction().apply {
            mFabricDetailFragment?.let {
                show(it)
            } ?: run {
                mFabricDetailFragment = FragmentHelper.newInstance(
                    FabricDetailFragment::class.java,
                    "",
                    mParams
                )
                add(
                    R.id.mFlContainer,
                    mFabricDetailFragment!!,
                    "FabricDetailFragment"
                )
            }
            // commitNow applies the transaction synchronously, so the fragment is attached before
            // initWidget returns.
            commitNow()
        }
    }

    private fun initTitleBarWidget() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        mBinding.mIvMenu.setOnClickListener {
            showMenuPopWindow()
        }
    }

    private fun showMenuPopWindow() {
        // The popup manager is created on the first tap and reused for later taps.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        // The callback passes only the item text, so the item is matched against
                        // the same string resource that onBindData added.
                        if (item == getString(R.string.back_to_home)) {
                            App.getInstance().backToFirstActivity()
                        }
                    }

                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mBinding.mIvMenu)
    }

    /**
     * The activity closes directly on back, without any extra back handling first.
     */
    override fun onBackPressed() {
        finish()
    }


}
