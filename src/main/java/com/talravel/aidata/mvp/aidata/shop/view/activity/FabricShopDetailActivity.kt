/*
 * Shows a fabric shop's detail screen for the shop id passed in the launch intent. On load it asks
 * the injected presenter for the shop info, and the success callback fills the header, tags,
 * contact rows, logo and click handlers, then mounts a single list fragment for the same shop. An
 * app bar offset listener switches the toolbar and status bar between dark and light styles, with
 * mScrollStatus tracking the current style so colors change only on transitions. The stored WeChat
 * QR value decides whether the consult button opens the consultation dialog or only shows a toast.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.ActivityFabricShopDetailBinding
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricConsultationPresenter
import com.talravel.aidata.mvp.aidata.goods.view.dialog.FabricConsultationDialogFragment
import com.talravel.aidata.mvp.aidata.shop.impl.FabricShopDetailContract
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricFilterDataSource
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.dialog.FabricShopDetailInfoDialog
import com.talravel.aidata.mvp.aidata.shop.view.fragment.fabric.FabricShopDetailListFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import kotlin.math.abs

class FabricShopDetailActivity : BaseInjectActivity<FabricShopDetailPresenter>(),
    FabricShopDetailContract.View {

    private val mBinding: ActivityFabricShopDetailBinding by viewBinding { inflater -> ActivityFabricShopDetailBinding.inflate(inflater) }
    /**
     * True while the header is collapsed to within 10dp of its full scroll range. It is set only
     * by the offset listener and read by scrollToBottom.
     */
    private var mScrollStatus = false

    /**
     * Empty until onGetShopInfoSuccess stores the shop's QR code. Empty also means the consult
     * button only toasts.
     */
    private var mWeChatQr = ""

    /**
     * Created on the first menu tap and reused for every later tap.
     */
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    override fun getLayoutId(): Int = R.layout.activity_fabric_shop_detail

    /**
     * Makes the window draw under the status bar, then sizes the mViewStatus spacer to the status
     * bar height so header content sits below it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        val params = mBinding.mViewStatus.layoutParams as ConstraintLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * Returns true if the header is already collapsed. Otherwise it starts collapsing the app bar
     * and returns false, so a caller can tell whether it may scroll inner content yet.
     */
    fun scrollToBottom(): Boolean {
        if (mScrollStatus) {
            return true
        }
        mBinding.mAbl.setExpanded(false)
        return false
    }

    override fun initInject() {
        super.initInject()
        // Fills the injected mPresenter, which initPresenter dereferences when attaching this
        // view.
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun loadDatas() {
        super.loadDatas()
        FabricFilterDataSource.loadConfig()
        // A missing extra becomes an empty id, which is sent to the presenter as is.
        mPresenter.getShopInfo(intent.getStringExtra("shopId") ?: "")
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mIvMenu.setOnClickListener {
            showMenuPopWindow()
        }
        // Switch the toolbar to light colors once the header is almost collapsed
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (mBinding.mAbl.totalScrollRange - AppUtils.dp2px(10f) < abs(verticalOffset)) {
                // The flag guard repaints only when crossing the threshold, not on every offset
                // callback.
                if (!mScrollStatus) {
                    mScrollStatus = true
                    StatusBarUtil.setLightMode(this)
                    mBinding.mTvBack.setTextColor(AppUtils.resource.getColor(R.color.black_21))
                    mBinding.mViewStatus.setBackgroundColor(AppUtils.resource.getColor(R.color.white))
                    mBinding.mViewCollapsingToolBg.setBackgroundColor(AppUtils.resource.getColor(R.color.white))
                    mBinding.mIvMenu.setTextColor(AppUtils.resource.getColor(R.color.black_21))
                }
            } else {
                if (mScrollStatus) {
                    mScrollStatus = false
                    StatusBarUtil.setDarkMode(this)
                    mBinding.mTvBack.setTextColor(AppUtils.resource.getColor(R.color.white))
                    mBinding.mViewStatus.setBackgroundColor(AppUtils.resource.getColor(R.color.app_color))
                    mBinding.mViewCollapsingToolBg.setBackgroundColor(AppUtils.resource.getColor(R.color.app_color))
                    mBinding.mIvMenu.setTextColor(AppUtils.resource.getColor(R.color.white))
                }
            }
        })
    }

    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            // The menu holds a single item. Clicks are matched by comparing the item text with the
            // same string resource, so both must stay the same resource.
            mSimpleMenuPopupManager =
                SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        if (item == getString(R.string.back_to_home)) {
                            App.getInstance().backToFirstActivity()
                        }
                    }
                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(
            findViewById<IconFontTextView>(
                R.id.mIvMenu
            )
        )
    }

    override fun onGetShopInfoSuccess(result: FabricShopInfoBean?) {
        // A null result returns early and leaves every view in its layout state.
        if (result == null) return
        mBinding.mTvTopTitle.text = result.teamName
        mBinding.mTvShopName.text = result.teamName

        // Reuses the adapter already on the flow layout, so repeated success callbacks only
        // replace its data instead of building a new adapter.
        val rvStyleTagAdapter: TagAdapter<String> =
            if (mBinding.mRvStyleTag.adapter == null) {
                object : TagAdapter<String>(mutableListOf()) {
                    override fun getView(
                        parent: FlowLayout,
                        position: Int,
                        searchHistoryBean: String,
                    ): View {
                        val tagLay =
                            LayoutInflater.from(mContext)
                                .inflate(
                                    R.layout.item_search_blogger_tag,
                                    mBinding.mRvStyleTag,
                                    false
                                ) as TextView
                        tagLay.setTextColor(AppUtils.getColor(R.color.black_21))
                        tagLay.textSize = 9f
                        tagLay.text = searchHistoryBean
                        // Caps each tag at the screen width minus 115dp, so a long product list
                        // cannot push past the row.
                        tagLay.maxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(115f)
                        return tagLay
                    }
                }.also { mBinding.mRvStyleTag.adapter = it }
            } else mBinding.mRvStyleTag.adapter as TagAdapter<String>
        // Always a one-element list. When primaryProducts is null or empty the tag is still built,
        // but the line below hides the flow layout.
        val styles = mutableListOf("主营 ${result.primaryProducts}")
        changeVisibleState(mBinding.mRvStyleTag, !result.primaryProducts.isNullOrEmpty())
        rvStyleTagAdapter.setNewData(styles)
        val fabricContactPerson = result.fabricContactPerson
        // The contact label keeps its prefix even with no person name, so the row is never blank.
        if (fabricContactPerson.isNullOrEmpty()) {
            mBinding.mTvShopContract.text = "${"联系方式："}"
        } else {
            mBinding.mTvShopContract.text = "${"联系方式："}$fabricContactPerson"
        }
        mBinding.mTvPhone.text = result.fabricContactPhone
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed. The
        // number is inserted into the tel: URI exactly as received.
        mBinding.mTvPhone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:${result.fabricContactPhone}")
            intent.data = data
            startActivity(intent)
        }
        var address = result.address
        // The address row is hidden entirely when there is no address, rather than shown with only
        // its prefix.
        if (address.isNullOrEmpty()) {
            changeVisibleState(mBinding.mTvAddress, false)
        } else {
            changeVisibleState(mBinding.mTvAddress, true)
            mBinding.mTvAddress.text = "${"地址："}$address"
        }
        var profile = result.profile
        if (profile.isNullOrEmpty()) {
            changeVisibleState(mBinding.mTvInfo, false)
            changeVisibleState(mBinding.mTvInfoTitle, false)
        } else {
            mBinding.mTvInfo.text = result.profile
            mBinding.mTvInfoTitle.text = "${"简介："}"
        }
        GlideUtil.loadRoundedImage(
            this,
            result.companyLogo,
            mBinding.mIvAvatar,
            AppUtils.dp2px(2f)
        )

        mBinding.mClCard.setOnClickListener {
            // Each card tap builds a new dialog. It is shown first and then given the result
            // captured by this callback.
            FabricShopDetailInfoDialog(this).apply {
                show()
                setData(result)
            }
        }

        // A null QR code becomes empty, which the click handler below treats as having no contact.
        mWeChatQr = result.wechatQrCode ?: ""
        mBinding.mTvContractBusiness.setOnClickListener {
            if (mWeChatQr.isEmpty()) {
                ToastUtils.showToast("暂无商家联系方式")
                return@setOnClickListener
            }
            showFabricConsultationDialog()
        }

        // Runs on every success, so each refresh installs a new pager adapter and a new fragment
        // list.
        initFragment()
    }

    private fun initFragment() {
        // The fragment gets the same shopId extra used by the presenter request, with a fixed
        // fallback id when the extra is absent.
        val shopId = intent.getStringExtra("shopId") ?: "100017869"
        val fragments = listOf(
            FabricShopDetailListFragment().apply {
                arguments = Bundle().apply {
                    putString("shopId", shopId)
                }
            }
        )
        // A single title entry matches the single fragment in the list.
        mBinding.mVpShopDetail.adapter =
            FragmentAdapter(supportFragmentManager, listOf("1").toTypedArray(), fragments, false)
    }

    private fun showFabricConsultationDialog() {
        val shopId = intent.getStringExtra("shopId") ?: ""

        FabricConsultationDialogFragment().apply {
            arguments = Bundle().apply {
                // Passes the stored QR value along, together with the SHOP consultation type.
                putString("local_wechat_qr", mWeChatQr)
                putString(
                    FabricConsultationDialogFragment.EXTRA_KEY_CONSULTATION_TYPE,
                    FabricConsultationPresenter.ConsultationType.SHOP.name
                )
                // A HashMap is used because it is Serializable and so can go into the Bundle. The
                // seller id is the launch shopId, or empty if it is missing.
                putSerializable(
                    "local_request_params_map", hashMapOf<String, String>().apply {
                        put("sourceChannel", "0")
                        put("sellerId", shopId)
                    }
                )
            }
            show(supportFragmentManager, "FabricConsultationDialogFragment")
        }
    }

    companion object {
        /**
         * Stores the id under the "shopId" key, which loadDatas, initFragment and
         * showFabricConsultationDialog all read back.
         */
        fun launch(context: Context, shopId: String) {
            Intent(context, FabricShopDetailActivity::class.java).apply {
                putExtra("shopId", shopId)
                context.startActivity(this)
            }
        }
    }

}
