/*
 * Shows the detail page of one fabric: the fragment reads ids from its arguments into the
 * presenter, builds the static widgets, and on lazy load asks the presenter for the detail and,
 * when no QR code came in the arguments, for the contact info. When the presenter answers through
 * onShowFabricDetail, the fragment fills the title, image tag selector, price, attribute grid and
 * shop card, then builds one pager tab for each content section that has data. The top image area
 * is a child fragment that gets a new image list whenever a tag is selected. The consultation
 * button reads mWeChatQr, which comes from the arguments or later from onRefreshFabricContactInfo.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentFabricDetailBinding
import com.talravel.aidata.mvp.aidata.goods.impl.FabricDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.TagItem
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricConsultationPresenter
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricDetailPresenter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.FabricAttrAdapter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.SkcTagAdapter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.item_decoration.FabricAttrItemDecoration
import com.talravel.aidata.mvp.aidata.goods.view.dialog.AttrExtraInfoDialog
import com.talravel.aidata.mvp.aidata.goods.view.dialog.FabricConsultationDialogFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity
import com.talravel.aidata.mvp.zxh.note.model.FragmentTab
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.tab.TabLayoutAdapter
import kotlin.math.min

/**
 * Acts as the View of FabricDetailContract; the presenter sends its results back through
 * onShowFabricDetail and onRefreshFabricContactInfo.
 */
class FabricDetailFragment : BaseInjectLazyLoadFragment<FabricDetailPresenter>(), FabricDetailContract.View {

    override fun getLayoutId(): Int = R.layout.fragment_fabric_detail

    /**
     * Assigned in createViewByViewBinding; every widget method below reads views through it.
     */
    private lateinit var mBinding: FragmentFabricDetailBinding

    private lateinit var mSkcTagAdapter: SkcTagAdapter
    /**
     * Nullable because it is either found by tag or created in initTopPictureWidget; tag clicks
     * forward image lists to it.
     */
    private var mTopPictureFragment: FabricPictureFragment? = null

    private lateinit var mFabricAttrAdapter: FabricAttrAdapter
    /**
     * Created on the first "more" click and reused for later clicks, with fresh data set each
     * time.
     */
    private var mAttrExtraInfoDialog: AttrExtraInfoDialog? = null

    /**
     * Filled in initContentViewPager and read by both the pager adapter and the tab layout, so tab
     * index and page index match.
     */
    private val mFragmentTabList = mutableListOf<FragmentTab>()
    private lateinit var mTabLayoutAdapter: TabLayoutAdapter

    /**
     * Blank means no consultation channel is known; the consultation click shows a toast in that
     * case.
     */
    private var mWeChatQr: String = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFabricDetailBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Missing arguments become empty strings, so the presenter fields are never null.
        mPresenter.mFabricId = arguments?.getString("fabricId") ?: ""
        mPresenter.mSourceChannel = arguments?.getString("sourceChannel") ?: ""
        mPresenter.mGoodEntityId = arguments?.getString("entityId") ?: ""
        mPresenter.mDeliveryType = arguments?.getString("deliveryType") ?: ""
        mPresenter.mProjectId = arguments?.getString("projectId") ?: ""
        mWeChatQr = arguments?.getString("local_wechat_qr") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initTopPictureWidget()
        initTagSelector()
        initShopInfoView()
        mBinding.mTvConsultation.setOnClickListener {
            // The check runs at click time, so a QR code that arrives later through
            // onRefreshFabricContactInfo enables the dialog without rebinding.
            if (mWeChatQr.isBlank()) {
                ToastUtils.showToast("暂无商家咨询方式")
                return@setOnClickListener
            }
            showFabricConsultationDialog()
        }
    }

    private fun initTopPictureWidget() {
        // Looking up the tag first reuses a picture fragment the child manager already holds,
        // instead of adding a second one into mFlTopImage.
        mTopPictureFragment = childFragmentManager.findFragmentByTag("FabricPictureFragment-TAG") as FabricPictureFragment?
        childFragmentManager.beginTransaction().apply {
            // The transaction ends with commitNow, so the fragment is attached at once, before any
            // tag click calls refreshPictureList on it.
            mTopPictureFragment?.let { show(it) } ?: run {
                mTopPictureFragment = FragmentHelper.newInstance(FabricPictureFragment::class.java).also {
                    add(R.id.mFlTopImage, it, "FabricPictureFragment-TAG")
                }
            }
        }.commitNow()
    }

    private fun initTagSelector() {
        mSkcTagAdapter = SkcTagAdapter()
        mBinding.mRvTagSelector.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvTagSelector.adapter = mSkcTagAdapter
        mSkcTagAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val skcTagBean = mSkcTagAdapter.getItem(position) ?: return@OnItemClickListener
            mSkcTagAdapter.selectItem(position)
            mTopPictureFragment?.refreshPictureList(skcTagBean.imageValueUrls)
        }
        // Marks position 0 before any data exists; onShowSupportTags later fires this listener for
        // position 0 to load the first tag's images.
        mSkcTagAdapter.selectItem(0)
    }

    private fun initAttrRv(data: List<FabricAttrItem>) {
        if (data.isEmpty()) {
            changeVisibleState(mBinding.mClAttr, false)
            return
        }
        // Grid columns equal the item count capped at 4, e.g. 3 items give 3 columns in one row, 6
        // items give 4 columns showing the first 4.
        val countPreLine = min(data.count(), 4)
        mBinding.mRvAttr.layoutManager = GridLayoutManager(activity, countPreLine)
        mBinding.mRvAttr.addItemDecoration(FabricAttrItemDecoration())
        mFabricAttrAdapter = FabricAttrAdapter()
        mFabricAttrAdapter.setNewData(data.take(countPreLine))
        mBinding.mRvAttr.adapter = mFabricAttrAdapter

        // With more than 4 items the arrow shows and a click on the whole block opens the dialog
        // with the full list, not only the 4 shown.
        val showMoreBunt = data.count() > 4
        changeVisibleState(mBinding.itvNext, showMoreBunt)
        if (showMoreBunt) {
            mBinding.mClAttr.setOnClickListener { showMoreExtraDialog(data) }
        }
    }

    private fun showMoreExtraDialog(data: List<FabricAttrItem>) {
        val dialog = (mAttrExtraInfoDialog ?: run { AttrExtraInfoDialog(supportActivity).also { mAttrExtraInfoDialog = it } })
        dialog.setData(data)
        dialog.show()
    }

    private fun initShopInfoView() {
        mBinding.mClShopInfo.post {
            // 两个标签平分除去Logo和间距后的剩余宽度
            val leftWidth = mBinding.mClShopInfo.width - mBinding.mClShopInfo.paddingLeft - mBinding.mClShopInfo.paddingRight - mBinding.mIvShopLogo.width - AppUtils.dp2px(20F)
            val singleTagMax = (leftWidth / 2.0F).toInt()
            mBinding.mTvTagOne.maxWidth = singleTagMax
            mBinding.mTvTagTwo.maxWidth = singleTagMax
        }
    }

    private fun initContentViewPager(detail: FabricDetailBean) {
        // Each section adds a tab only when its data is present, so the pager holds from zero to
        // four tabs.
        if (detail.fabricParticularsPic.isNullOrBlank().not()) {
            // 面料详情
            mFragmentTabList.add(FragmentTab("面料详情", FabricSubDetailInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("local_pic_lists", detail.fabricParticularsPic)
                }
            }))
        }

        if (detail.localFabricAttrs.isNullOrEmpty().not()) {
            // The attribute list goes to the page as a JSON string argument; the perception index
            // tab below uses the same fragment class and the same key.
            val localFabricAttrsJson = GsonUtil.mGson.toJson(detail.localFabricAttrs)
            // 面料属性
            mFragmentTabList.add(FragmentTab("面料属性", FragmentHelper.newInstance(FabricAttrInfoFragment::class.java, mutableMapOf(
                "local_fabric_attrs_json" to localFabricAttrsJson
            ))))
        }

        if (detail.localPerceptionIndexs.isNullOrEmpty().not()) {
            val localPerceptionIndexsJson = GsonUtil.mGson.toJson(detail.localPerceptionIndexs)
            // 观感指数
            mFragmentTabList.add(
                FragmentTab(
                    "观感指数", FragmentHelper.newInstance(
                        FabricAttrInfoFragment::class.java, mutableMapOf(
                            "local_fabric_attrs_json" to localPerceptionIndexsJson
                        )
                    )
                )
            )
        }

        // 推荐款式
        if (detail.localSupportGoodsChannel?.contains("1") == true) {
            // 目前只支持淘系商品
            mFragmentTabList.add(FragmentTab("推荐款式", FragmentHelper.newInstance(FabricRecommendFilterFragment::class.java, mutableMapOf<String, String>().apply {
                // The recommend tab appears only when the supported channels contain "1", and its
                // single channel entry is sent as a JSON list.
                put("fabricId", mPresenter.mFabricId)
                put("local_json_data", GsonUtil.mGson.toJson(listOf(RecommendChannel("1", "淘系商品"))))
            })))
        }

        // Titles and fragments come from the same list in the same order, so each title matches
        // its page.
        val mainPagerAdapter = RemoveableFragmentAdapter(childFragmentManager, mFragmentTabList.map { it.title }.toTypedArray(), mFragmentTabList.map { it.fragment }, false)
        // Setting the limit to the tab count keeps every page alive, so switching tabs does not
        // rebuild them.
        mBinding.mViewPager.offscreenPageLimit = mFragmentTabList.size
        // Pager swipes update the tab highlight here; tab clicks move the pager in
        // initTopTabLayout, so both stay in step.
        mBinding.mViewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                mTabLayoutAdapter.select(position)
            }
        })
        mBinding.mViewPager.adapter = mainPagerAdapter
        initTopTabLayout()
    }

    private fun initTopTabLayout() {
        mTabLayoutAdapter = TabLayoutAdapter(R.layout.adapter_zhiyi_tab_layout)
        // The span count is at least 1 because GridLayoutManager rejects a count below 1, which
        // happens when no section has data.
        mBinding.mTabLayout.layoutManager = GridLayoutManager(activity, mFragmentTabList.size.coerceAtLeast(1))
        mBinding.mTabLayout.adapter = mTabLayoutAdapter
        mTabLayoutAdapter.setNewData(mFragmentTabList.map { it.title })
        mTabLayoutAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            mBinding.mViewPager.currentItem = position
        }
    }

    private fun showFabricConsultationDialog() {
        val dialog = FabricConsultationDialogFragment().apply {
            arguments = Bundle().apply {
                putString("local_wechat_qr", mWeChatQr)
                putString(FabricConsultationDialogFragment.EXTRA_KEY_CONSULTATION_TYPE, FabricConsultationPresenter.ConsultationType.FABRIC.name)
                // The request fields are copied from the presenter into a serializable map, with
                // fabricSourceChannel fixed to "0".
                putSerializable("local_request_params_map", hashMapOf<String, String>().apply {
                    put("projectId", this@FabricDetailFragment.mPresenter.mProjectId)
                    put("fabricId", this@FabricDetailFragment.mPresenter.mFabricId)
                    put("deliveryType", this@FabricDetailFragment.mPresenter.mDeliveryType)
                    put("entityId", this@FabricDetailFragment.mPresenter.mGoodEntityId)
                    put("sourceChannel", this@FabricDetailFragment.mPresenter.mSourceChannel)
                    put("fabricSourceChannel", "0")
                })
            }
        }
        dialog.show(childFragmentManager, "FabricConsultationDialogFragment")
    }

    override fun lazyLoadData() {
        mPresenter.getFabricDetail()
        // Contact info is fetched only when the arguments supplied no QR code.
        if (mWeChatQr.isBlank()) {
            mPresenter.getFabricContactInfo()
        }
    }

    override fun onShowFabricDetail(result: FabricDetailBean) {
        mBinding.mTvTitle.text = result.fabricName
        onShowSupportTags(result)
        onShowPriceInfo(result)
        onShowFabricAttr(result)
        onShowShopInfo(result)
        // The pager is built last, after the other sections, from the same detail result.
        initContentViewPager(result)
    }

    override fun onRefreshFabricContactInfo(qrCode: String) {
        // Stored only; the next consultation click reads it.
        mWeChatQr = qrCode
    }

    private fun onShowSupportTags(result: FabricDetailBean) {
        val tagList = arrayListOf<TagItem>()
        if (!result.localMainColors.isNullOrEmpty()) {
            // Colors without a url are dropped, so the tag may hold fewer images than colors.
            tagList.add(TagItem("主推色", imageValueUrls = result.localMainColors?.mapNotNull { it.url } ?: emptyList()))
        }

        if (result.colorCard.isNullOrEmpty().not()) {
            tagList.add(TagItem("色卡", imageValueUrls = result.colorCard ?: emptyList()))
        }

        if (!result.fabricCasePicList.isNullOrEmpty()) {
            tagList.add(TagItem("成衣展示", imageValueUrls = result.fabricCasePicList ?: emptyList()))
        }
        mSkcTagAdapter.setNewData(tagList)
        // Calls the click listener by hand so the first tag's images show at once; with no tags,
        // getItem returns null and the listener returns early.
        mSkcTagAdapter.onItemClickListener.onItemClick(mSkcTagAdapter, null, 0)
    }

    private fun onShowPriceInfo(result: FabricDetailBean) {
        // A price of "-1" means the price is settled by talk, so no number is shown.
        if (result.price == "-1") {// 报价面议
            mBinding.tvPrice.text = "面议"
        } else {
            // With no single price the range is used, e.g. equal min and max show one number,
            // different ones show "min~max"; the currency sign and unit are drawn at 0.67 size.
            val price = if (result.price == null) {
                if (result.priceMin == result.priceMax) {
                    NumberUtils.getPercentNumber(result.priceMin)
                } else {
                    "${NumberUtils.getPercentNumber(result.priceMin)}~${NumberUtils.getPercentNumber(result.priceMax)}"
                }
            } else {
                NumberUtils.getPercentNumber(result.price)
            }
            mBinding.tvPrice.text = Spanny().append("¥", RelativeSizeSpan(0.67F)).append(price).append("/${result.priceUnit}", RelativeSizeSpan(0.67F))
        }

        // The line is hidden when maxOrderQuantity is blank, though its text is still set.
        changeVisibleState(mBinding.mTvPriceOtherInfo, result.maxOrderQuantity.isNullOrBlank().not())
        mBinding.mTvPriceOtherInfo.text = "超过${result.maxOrderQuantity}${result.priceUnit}面议"
    }

    private fun onShowFabricAttr(result: FabricDetailBean) {
        val data = arrayListOf<FabricAttrItem>()
        // Each row is added only when its field is not blank, so the grid may be empty and then
        // hides itself in initAttrRv.
        if (!result.teamName.isNullOrBlank()) {
            data.add(FabricAttrItem("供应商", result.teamName ?: ""))
        }
        if (!result.bulkOrder.isNullOrBlank()) {
            data.add(FabricAttrItem("起批量", "${result.bulkOrder}${result.priceUnit}"))
        }
        if (!result.city.isNullOrBlank()) {
            data.add(FabricAttrItem("发货地", result.city ?: ""))
        }
        if (!result.fabricType.isNullOrBlank()) {
            // A fabricType of "1" shows as spot goods; any other non-blank value shows as futures.
            data.add(FabricAttrItem("类型", if (result.fabricType == "1") "现货" else "期货"))
        }
        if (!result.articleNo.isNullOrBlank()) {
            data.add(FabricAttrItem("货号", result.articleNo ?: ""))
        }

        initAttrRv(data)
    }

    private fun onShowShopInfo(result: FabricDetailBean) {
        GlideUtil.loadRoundedImage(result.companyLogo, mBinding.mIvShopLogo, radius = AppUtils.dp2px(4F), placeholder = R.drawable.home_shop_banner_def)
        mBinding.mTvShopName.text = result.teamName
        // Blank address or main products show "-" so each tag always has text.
        mBinding.mTvTagOne.text = "地区 ${if (result.contactAddress.isNullOrBlank()) "-" else result.contactAddress}"
        mBinding.mTvTagTwo.text = "主营 ${if (result.primaryProducts.isNullOrBlank()) "-" else result.primaryProducts}"
        // One listener is shared by the shop card and the jump text; a null teamId is passed as an
        // empty string.
        View.OnClickListener {
            FabricShopDetailActivity.launch(requireActivity(), result.teamId ?: "")
        }.let {
            mBinding.mClShopInfo.setOnClickListener(it)
            mBinding.mTvJumpToShopDetail.setOnClickListener(it)
        }
    }
}
