package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import java.util.HashMap

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(),
    InspirationPictureDetailContract.View {

    internal var mPictureDetailBean: PictureDetailBean? = null
    private var mPlatformId: Int = 11
    private var mBlogId: String? = null


    /**
     * Missing bean fields are sent as empty strings rather than being left out of the map.
     */
    private fun onRequestUpgradeSampleStep(processId: String) {
        val requestParamsMap = HashMap<String, String>()
        requestParamsMap["inspirationId"] = mPictureDetailBean?.inspirationId ?: ""
        requestParamsMap["processId"] = processId
        // The "blogId" parameter is taken from imageGroupEntityId, not from mBlogId.
        requestParamsMap["blogId"] = mPictureDetailBean?.imageGroupEntityId ?: ""
        requestParamsMap["collectId"] = mPictureDetailBean?.collectId ?: ""
        // This is the fragment's own mPlatformId (default 11), which can differ from the bean's
        // platformId.
        requestParamsMap["platformId"] = mPlatformId.toString()
        mPresenter.uploadSample(requestParamsMap)
    }

    /**
     * 初始化底部按钮点击事件
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initBottomMarkClickEvent() {
        // True when the user's inspiration permissions contain "FS05" or "FCS06". True enables
        // editing and the darker label colour, false shows a toast instead.
        val isLock =
            ((mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS05") == true)
                    || (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS06") == true))
        view!!.findViewById<LinearLayout>(R.id.mLlEdit).setBackgroundResource(if (isLock) R.drawable.bg_corner_22_line_gray_cc_1_white_shape else R.drawable.shape_fff2f2f2_radius_22dp)
        view!!.findViewById<TextView>(R.id.mTvDownload).setTextColor(Color.parseColor(if (isLock) "#FF4D4D4D" else "#FFCCCCCC"))
        // The tracking event fires on every tap, before the permission check.
        view!!.findViewById<LinearLayout>(R.id.mLlEdit).setOnClickListener {
            BuriedPointUtil.buriedPoint(
                context,
                "meinian_style_detail_icon",
                "美念-款式详情页-功能按钮",
                mapOf(
                    "title" to "编辑"
                )
            )
            if (isLock) {
                val intent = Intent(activity, EditInspirationPicActivity::class.java)
                intent.putExtra("blogId", mPictureDetailBean?.imageGroupEntityId ?: "")
                intent.putExtra("unionId", mPictureDetailBean?.unionId ?: "")
                intent.putExtra("inspirationId", mPictureDetailBean?.inspirationId ?: "")
                startActivity(intent)
            } else {
                ToastUtils.showToast("暂无相关权限")
            }
        }
        // The jump row is shown only for these platform ids. A null platformId is not in the list,
        // so the row stays hidden.
        if (mPictureDetailBean?.platformId !in listOf(11, 37, 41, 18, 8, 19, 50)) {
            view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.VISIBLE
            Glide.with(view!!.findViewById<ImageView>(R.id.mIvJump)).load(
                when (mPictureDetailBean?.platformId) {
                    11 -> R.drawable.icon_ins
                    41 -> {
                        // Id 41 is hidden again when it has no product URL, but the icon is still
                        // loaded.
                        if (mPictureDetailBean?.insItemDataDTO?.productUrl.isNullOrEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.GONE
                        }
                        R.drawable.icon_ins_goods
                    }
                    37 -> R.drawable.icon_xiaohongshu
                    // 19抖音视频
                    19 -> R.drawable.tiktok_outside_page
                    8 -> R.drawable.taobao
                    // 18抖音带货
                    18 -> R.drawable.tiktok_outside_page
                    // 50 Pinterest
                    50 -> R.drawable.ic_logo_pinterest
                    else -> {
                        // The when must always yield a drawable, so this branch returns a
                        // placeholder and hides the row.
                        view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.GONE
                        R.drawable.icon_xiaohongshu
                    }
                }
            ).into(view!!.findViewById<ImageView>(R.id.mIvJump))
            view!!.findViewById<LinearLayout>(R.id.mLlJump).setOnClickListener {
                BuriedPointUtil.buriedPoint(
                    context,
                    "meinian_style_detail_icon",
                    "美念-款式详情页-功能按钮",
                    mapOf(
                        "title" to "跳转外链"
                    )
                )
                // With no platformId the tap only records the tracking event above and does
                // nothing else.
                when (mPictureDetailBean?.platformId ?: return@setOnClickListener) {

                    11 -> AppUtils.startJumpToInsDetail(
                        requireActivity(),
                        mPictureDetailBean?.insDataDTO?.blogUrl ?: ""
                    )
                    37 -> AppUtils.startJumpToXhsDetail(
                        requireActivity(),
                        getMBlogId(),
                        mPictureDetailBean?.xhsDataDTO?.noteType ?: "video"
                    )
                    19 -> {
                        // Nothing happens when dyVideoDataDTO is null. A null videoId leaves the
                        // listener without jumping.
                        mPictureDetailBean?.dyVideoDataDTO?.run {
                            AppUtils.startJumpToDouyinVideoDetail(
                                requireActivity(),
                                this.videoId ?: return@setOnClickListener
                            )
                        }
                    }
                    18 -> {
                        //跳转到抖音详情
                        val url =
                            "https://haohuo.jinritemai.com/views/product/item2?id=" + getMBlogId()
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, getMBlogId())
                    }
                    8 -> {
                        //跳转到淘宝
                        TrackLogManager.sendZhiyiTrackLog(5100021, "跳转至淘宝")
                        AppUtils.startJumpPage(requireActivity(), getMBlogId(), true)
                    }
                    // 50 跳转Pinterest详情
                    50 -> {
                        AppUtils.jumpToPinterest(
                            supportActivity,
                            mPictureDetailBean?.pinterestDataDTO?.pinUrl ?: ""
                        )
                    }
                    41 -> AppUtils.startJumpToInsDetail(
                        requireActivity(),
                        mPictureDetailBean?.insItemDataDTO?.productUrl ?: ""
                    )
                    else -> {}
                }
            }
        }
    }

}
