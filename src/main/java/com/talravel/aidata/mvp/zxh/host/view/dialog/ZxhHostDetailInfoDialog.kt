/*
 * Shows a blogger's profile in a dialog: avatar, name, an account and follower line, gender icon,
 * a copyable contact, dates, an intro and four groups of tags. setInfo is the single entry point.
 * It stores the bean in mBean first, then fills the header views and calls the four tag builders,
 * which read that field. Each builder makes a fresh tag list, gives the matching FlowLayout a new
 * TagAdapter, and hides its section when the list is empty. transGsonStringFirstKey turns a JSON
 * distribution string into its top-weighted key for the audience tags.
 */
package com.talravel.aidata.mvp.zxh.host.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.DialogZxhHostDetailBinding
import com.talravel.aidata.databinding.ItemHostTagBinding
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDetailBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostTagBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

/**
 * The binding type, the layout resource and the binding inflate reference are all passed to
 * BaseDialogV2, which exposes the inflated binding as mBinding.
 */
class ZxhHostDetailInfoDialog(context: Context) :
    BaseDialogV2<DialogZxhHostDetailBinding>(
        context,
        R.layout.dialog_zxh_host_detail,
        DialogZxhHostDetailBinding::inflate
    ) {

    /**
     * Holds the bean most recently bound by setInfo; the tag builders and getTagBeanList read it,
     * so they see null until setInfo has run once.
     */
    private var mBean: ZxhHostDetailBean? = null

    /**
     * The close icon only dismisses the dialog; the bound bean stays in mBean, so reopening with
     * an equal bean skips all rebinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.iconClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 展示博主详细信息
     */
    fun setInfo(bean: ZxhHostDetailBean) {
        // Compares with equals, so passing a bean equal to the current one leaves every view as it
        // is, including the tag adapters.
        if (mBean != bean) {
            mBean = bean

            GlideUtil.loadBloggerCircle(bean.avatar, mBinding.ivHeader)
            mBinding.tvHostName.text = bean.nickname
            var info = ""
            //设置小红书账号和粉丝数
            if (!bean.redId.isNullOrEmpty()) {
                info += "小红书号 ${bean.redId}"
            }
            if (bean.fanNum != null) {
                // The separator is added only when the account part is already present, e.g. redId
                // "abc" plus a follower count gives "小红书号 abc · 粉丝数 …", while a null redId gives
                // just the follower part.
                info += "${if (info != "") " · " else ""}粉丝数 ${NumberUtils.getZxhNumber(bean.fanNum)}"
            }
            // When neither redId nor fanNum is present the line is hidden instead of showing an
            // empty TextView.
            if (info.isEmpty()) {
                mBinding.tvInfo.visibility = View.GONE
            } else {
                mBinding.tvInfo.visibility = View.VISIBLE
                mBinding.tvInfo.text = info
            }

            //设置联系方式
            var contactValue = ""
            // The phone number takes precedence over the email; the email is used only when the
            // phone is null or empty, and with neither both the contact text and its copy icon are
            // hidden.
            if (!bean.phoneNumber.isNullOrEmpty()) {
                mBinding.tvContact.visibility = View.VISIBLE
                mBinding.iconCopyContactType.visibility = View.VISIBLE
                contactValue = bean.phoneNumber!!
            } else if (!bean.emailNumber.isNullOrEmpty()) {
                mBinding.tvContact.visibility = View.VISIBLE
                mBinding.iconCopyContactType.visibility = View.VISIBLE
                contactValue = bean.emailNumber!!
            } else {
                mBinding.tvContact.visibility = View.GONE
                mBinding.iconCopyContactType.visibility = View.GONE
            }
            // 设置博主性别
            if (bean.gender == "1") {
                // 女性
                mBinding.ivSex.visibility = View.VISIBLE
                Glide.with(mBinding.ivSex)
                    .load(R.drawable.icon_female).into(mBinding.ivSex)
            } else if (bean.gender == "0") {
                // 男性
                mBinding.ivSex.visibility = View.VISIBLE
                Glide.with(mBinding.ivSex)
                    .load(R.drawable.icon_male).into(mBinding.ivSex)
            } else {
                mBinding.ivSex.visibility = View.GONE
            }
            // The label is written even when the contact views are hidden, in which case
            // contactValue is still the empty string.
            mBinding.tvContact.text = "联系方式:$contactValue"
            // The listener captures this call's contactValue, and each new bean replaces it, so
            // copying always uses the contact of the bean shown now.
            mBinding.iconCopyContactType.setOnClickListener {
                (App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                    ClipData.newPlainText("联系方式", contactValue)
                )
                ToastUtils.showToast("已复制到剪贴板")
            }

            // mBean was set to bean at the start of this branch, so both dates come from the
            // incoming bean.
            mBinding.tvRecordTime.text = DateUtils.formatToYMD(mBean?.includeTime)
            mBinding.tvUpdateAt.text = DateUtils.formatToYMD(mBean?.updateTime)

            //设置简介
            if (mBean?.intro.isNullOrEmpty()) {
                mBinding.tvIntro.visibility = View.GONE
            } else {
                mBinding.tvIntro.visibility = View.VISIBLE
                mBinding.tvIntro.text = "简介：${mBean?.intro}"
            }

            //设置标签
            initTagView()
            // These builders read mBean rather than taking bean as a parameter, so they must run
            // after mBean is assigned above.
            initIndustryTagView()
            initStyleTagView()
            initFansTagView()
        }
    }

    private fun initFansTagView() {
        val tagList = arrayListOf<ZxhHostTagBean>()
        // Each distribution adds at most one tag, in gender, age, province order; e.g. an age JSON
        // whose highest value is under key "18-24" yields "18-24岁粉丝更多". Any gender key other than
        // "men" is shown as female.
        val gender = transGsonStringFirstKey(mBean?.genderDistribution)
        if (gender != null) {
            tagList.add(ZxhHostTagBean("${if (gender == "men") "男" else "女"}性粉丝更多"))
        }
        val age = transGsonStringFirstKey(mBean?.ageDistribution)
        if (age != null) {
            tagList.add(ZxhHostTagBean("${age}岁粉丝更多"))
        }
        val prov = transGsonStringFirstKey(mBean?.provincesDistribution)
        if (prov != null) {
            tagList.add(ZxhHostTagBean("${prov}粉丝更多"))
        }
        // A new adapter is built on every bind, which replaces whatever tags the previous bean
        // produced.
        mBinding.tflFans.adapter = object : TagAdapter<ZxhHostTagBean>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, bean: ZxhHostTagBean): View {
                return (LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_zxh_host_detail_tag,
                        mBinding.tflFans,
                        false
                    ) as TextView).also {
                    it.text = bean.title
                    it.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
                    it.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_blue_e6eafc_shape)
                }
            }

        }
        // The whole fans block, label included, is hidden when none of the three distributions
        // gave a key.
        if (tagList.isEmpty()) {
            mBinding.llFans.visibility = View.GONE
        } else {
            mBinding.llFans.visibility = View.VISIBLE
        }
    }

    /**
     * Parses a JSON object of string keys to string values and returns the key whose value, read
     * as a float, is largest. It returns null for a null or empty input, or when no value is above
     * zero. A parse exception is not caught here, so it reaches setInfo.
     */
    private fun transGsonStringFirstKey(value: String?): String? {
        if (value.isNullOrEmpty()) {
            return null
        }
        // A LinkedHashMap keeps the keys in their JSON order, which decides ties in the loop
        // below.
        val type = object : TypeToken<LinkedHashMap<String, String>>() {}.type
        val bean = GsonUtil.mGson.fromJson<LinkedHashMap<String, String>>(
            value,
            type
        )
        //遍历所有Key取出值最大的
        var max = 0F
        var maxKey = ""

        bean.keys.forEach {
            // Values that are missing or not numeric count as 0. The comparison is strictly
            // greater, so among equal values the earliest key wins: {"men":"0.5","women":"0.5"}
            // returns "men", while {"men":"0.4","women":"0.6"} returns "women".
            if (bean[it]?.toFloatOrNull() ?: 0F > max) {
                max = bean[it]?.toFloatOrNull() ?: 0F
                maxKey = it
            }
        }
        // maxKey stays empty when every value is 0 or below, e.g. {"a":"0","b":"x"}, which is
        // reported as no result.
        if (maxKey == "") {
            return null
        } else {
            return maxKey
        }
    }

    private fun initIndustryTagView() {
        val tagList = arrayListOf<ZxhHostTagBean>()
        // Every entry of rootSeoList becomes a tag, empty strings included; the type string only
        // tags the bean, because the views below style all items the same way.
        mBean?.rootSeoList?.forEach {
            tagList.add(ZxhHostTagBean(it, "TYPE_CATEGORY"))
        }
        mBinding.tflIndustry.adapter = object : TagAdapter<ZxhHostTagBean>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, bean: ZxhHostTagBean): View {
                return (LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_zxh_host_detail_tag,
                        mBinding.tflIndustry,
                        false
                    ) as TextView).also {
                    it.text = bean.title
                    it.setTextColor(AppUtils.getResource().getColor(R.color.black_4d))
                    it.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_gray_eb_shape)
                }
            }

        }
        if (tagList.isEmpty()) {
            mBinding.llIndustryTags.visibility = View.GONE
        } else {
            mBinding.llIndustryTags.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the style tags the same way as the industry tags, with orange text and an orange
     * outline in place of the gray styling.
     */
    private fun initStyleTagView() {
        val tagList = arrayListOf<ZxhHostTagBean>()
        mBean?.styleList?.forEach {
            tagList.add(ZxhHostTagBean(it, "TYPE_STYLE"))
        }
        mBinding.tflStyle.adapter = object : TagAdapter<ZxhHostTagBean>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, bean: ZxhHostTagBean): View {
                return (LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_zxh_host_detail_tag,
                        mBinding.tflStyle,
                        false
                    ) as TextView).also {
                    it.text = bean.title
                    it.setTextColor(AppUtils.getResource().getColor(R.color.orange_f08446))
                    it.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_orange_ffdbc7_shape)
                }
            }

        }
        if (tagList.isEmpty()) {
            mBinding.llStyleTags.visibility = View.GONE
        } else {
            mBinding.llStyleTags.visibility = View.VISIBLE
        }
    }

    /**
     * The header tag row: level and location tags get the gray background with one of two icons,
     * and all other tags get the white background.
     */
    private fun initTagView() {
        val tagList = getTagBeanList()
        mBinding.tfl.adapter = object : TagAdapter<ZxhHostTagBean>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, bean: ZxhHostTagBean): View {
                val binding = ItemHostTagBinding.bind(
                        LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_host_tag,
                            mBinding.tfl,
                            false
                        ) as LinearLayout
                )
                binding.tvTitle.text = bean.title

                //设置背景为默认背景或非博主标签背景
                if (bean.type == "TYPE_LEVEL_NAME" || bean.type == "TYPE_LOCATION") {
                    //头部标签背景和非博主标签背景
                    binding.ivSign.changeVisibleState(false)
                    // Level and location tags never show the blogger-type sign, whatever redOvType
                    // is.
                    binding.root.setBackgroundResource(R.drawable.bg_corner_10_gray_fa_line_0_5_gray_eb_shape)
                    if (bean.type == "TYPE_LEVEL_NAME") {
                        binding.icon.changeVisibleState(true)
                        binding.icon2.changeVisibleState(false)
                    } else {
                        binding.icon.changeVisibleState(false)
                        binding.icon2.changeVisibleState(true)
                    }
                } else {
                    binding.icon.changeVisibleState(false)
                    binding.icon2.changeVisibleState(false)
                    //博主类型标签使用的样式
                    if (bean.type == "TYPE_RED_OV") {
                        binding.ivSign.changeVisibleState(true)
                        // The sign image depends on the bean's redOvType rather than on the tag
                        // itself, so a TYPE_RED_OV tag with any type other than "1" or "2" shows
                        // no sign.
                        if (mBean?.redOvType == "1") {
                            Glide.with(binding.ivSign)
                                .load(R.drawable.icon_zxh_host_red_type).into(binding.ivSign)
                        } else if (mBean?.redOvType == "2") {
                            Glide.with(binding.ivSign)
                                .load(R.drawable.icon_zxh_host_blue_type).into(binding.ivSign)
                        } else {
                            binding.ivSign.changeVisibleState(false)
                        }
                    }
                    binding.root.setBackgroundResource(R.drawable.bg_corner_10_white_line_0_5_gray_eb_shape)
                }

                return binding.root
            }

        }
        // Here the FlowLayout itself is hidden, not a wrapping container as in the other three
        // sections.
        if (tagList.isEmpty()) {
            mBinding.tfl.visibility = View.GONE
        } else {
            mBinding.tfl.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the header tags in a fixed order: level name (when non-null and non-empty), then
     * location, then the blogger-type and profession tags chosen below.
     */
    private fun getTagBeanList(): ArrayList<ZxhHostTagBean> {
        val tagList = arrayListOf<ZxhHostTagBean>()
        if (mBean?.levelName != null && mBean?.levelName != "") {
            tagList.add(
                ZxhHostTagBean(
                    mBean?.levelName ?: "",
                    "TYPE_LEVEL_NAME"
                )
            )
        }
        // Only city is checked; a null province is written as an empty string, so the location
        // text is just the city.
        if (mBean?.city != null) {
            tagList.add(
                ZxhHostTagBean(
                    "${mBean?.province ?: ""}${mBean?.city ?: ""}",
                    "TYPE_LOCATION"
                )
            )
        }
        // Only redOvType "1" or "2" takes this branch. Inside it, the red-OV tag goes first,
        // and a profession tag equal to redOvContent is skipped.
        var showRedOvFromProfession = false
        if (mBean?.redOvType == "1" || mBean?.redOvType == "2") {
            showRedOvFromProfession = true
        }
        // With redOvType "1" and redOvContent "Beauty", professionTags ["Beauty","Food"] gives
        // Beauty as TYPE_RED_OV and then Food as TYPE_PROFESSION. With an empty redOvContent,
        // ["Food","Travel"] gives Food as TYPE_RED_OV and Travel as TYPE_PROFESSION. An empty
        // first element is never promoted.
        if (showRedOvFromProfession) {
            //博主类型
            if (!mBean?.redOvContent.isNullOrEmpty()) {
                tagList.add(ZxhHostTagBean(mBean?.redOvContent ?: "", "TYPE_RED_OV"))
            }
            //行业标签
            mBean?.professionTags?.forEachIndexed { index, s ->
                if (s.isNotEmpty() && index == 0 && mBean?.redOvContent.isNullOrEmpty()) {
                    //列表的第一个元素且redOvContent不存在的,使用博主标签的样式渲染
                    tagList.add(
                        ZxhHostTagBean(
                            s,
                            "TYPE_RED_OV"
                        )
                    )
                } else if (s.isNotEmpty() && s != mBean?.redOvContent) {
                    //不与博主类型重复添加
                    tagList.add(
                        ZxhHostTagBean(
                            s,
                            "TYPE_PROFESSION"
                        )
                    )
                }
            }
        } else {
            //行业标签，如果标签为空则继续判断redOv到的内容
            if (!mBean?.professionTags.isNullOrEmpty()) {
                // Here no entry is compared with redOvContent, and redOvContent itself is not
                // added as a tag.
                mBean?.professionTags?.forEach {
                    if (it.isNotEmpty()) {
                        tagList.add(
                            ZxhHostTagBean(
                                it,
                                "TYPE_PROFESSION"
                            )
                        )
                    }
                }
            } else {
                //使用博主类型
                if (!mBean?.redOvContent.isNullOrEmpty()) {
                    // redOvContent is used only when the profession list is null or empty;
                    // initTagView then shows it without a sign, because redOvType is not "1" or
                    // "2".
                    tagList.add(ZxhHostTagBean(mBean?.redOvContent ?: "", "TYPE_RED_OV"))
                }
            }
        }
        return tagList
    }

    override fun initView(rootView: View) {
        // Makes the dialog 40dp narrower than the screen. Nothing changes if the root view has no
        // layout params yet.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40F)
    }
}
