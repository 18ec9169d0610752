/*
 * Shows the about content: a video cover that opens a video player, and an image whose URL the
 * injected presenter loads in loadData and returns through onUrlReturnSuc. A long press on that
 * image saves it to the gallery. If storage permission is missing, it asks for it and replays the
 * long press once it is granted. A newInstance flag adds padding, a background and a contact link,
 * and a permission tip manager is attached on resume when a DialogFragment is the parent.
 */
package com.talravel.aidata.mvp.aidata.about.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentAboutZhiyiNewBinding
import com.talravel.aidata.mvp.aidata.about.impl.AboutZhiyiContract
import com.talravel.aidata.mvp.aidata.about.presenter.AboutZhiyiPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideRoundedCornersCrop
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.VideoManager
import com.talravel.aidata.utils.app_permission.PermissionTipManager
import com.talravel.aidata.widget.video.VideoActivity

class AboutZhiYiFragment : BaseInjectFragment<AboutZhiyiPresenter>(), AboutZhiyiContract.View {

    private val mVideoManager = VideoManager()

    /**
     * Stays null until a DialogFragment parent is found. onResume checks it, so the manager is
     * created and attached once and detached in onDestroy.
     */
    private var mPermissionTipManager: PermissionTipManager? = null

    private lateinit var mBinding: FragmentAboutZhiyiNewBinding

    companion object {
        const val EXTRA_HIDE_TITLE = "extra_hide_title"

        fun newInstance(hideTitle: Boolean = false) = AboutZhiYiFragment().apply {
            val bundle = Bundle()
            // The flag is stored as the string "1", or as null when false. initWidget compares
            // against "1".
            bundle.putString(EXTRA_HIDE_TITLE, if (hideTitle) "1" else null)
            arguments = bundle
        }
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentAboutZhiyiNewBinding::bind)
        mBinding = binding
    }

    override fun onUrlReturnSuc(url: String, name: String) {
        if (url.isNotEmpty()) {
            initContract(url)
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Elvis binds tighter than ==, so missing arguments or a null value become "" and only the
        // exact string "1" turns the branch on.
        if (arguments?.getString(EXTRA_HIDE_TITLE) ?: "" == "1") {
            // Top padding is 23dp and bottom padding is 8dp, converted to pixels. Side padding is
            // cleared to 0.
            mBinding.mCl.setPadding(0, AppUtils.dp2px(23f), 0, AppUtils.dp2px(8f))
            mBinding.mCl.setBackgroundResource(R.drawable.bg_sub_about_zhiyi_shape)

            mBinding.mTvContractUs.visibility = View.VISIBLE
            mBinding.mTvContractUs.setOnClickListener {
                mActivity?.startActivity(
                    Intent(
                        mActivity,
                        ContractUsActivity::class.java
                    )
                )
            }
        }

        initVideoCover()
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        if (mPermissionTipManager == null) {
            // Creation is posted to the main looper, so it runs after onResume returns rather than
            // during it.
            Handler(Looper.getMainLooper()).post {
                initPermissionTipManager()
            }
        }
    }


    override fun loadData() {
        mPresenter.loadContractUrl()
    }

    /**
     * 初始化封面
     */
    private fun initVideoCover() {
        mBinding.ivVideoCover.setOnClickListener {
            VideoActivity.launch(supportActivity, "http://cdn.example/videos/notice_hd.mp4")
        }
        // Glide.with(this) ties the load to this fragment's lifecycle. The cover is cropped with
        // 6dp rounded corners.
        Glide.with(this)
            .load(R.drawable.ic_video_cover)
            .apply(RequestOptions.bitmapTransform(GlideRoundedCornersCrop(AppUtils.dp2px(6f))))
            .into(mBinding.ivVideoCover)
    }

    private fun initPermissionTipManager() {
        // With any other parent, nothing is attached and the field stays null, so every later
        // onResume posts another attempt.
        if (parentFragment is DialogFragment) {
            mPermissionTipManager = PermissionTipManager(parentFragment as DialogFragment)
            mPermissionTipManager?.attach()
        }
    }

    private fun initContract(contractUrl: String) {
        GlideUtil.loadImage(contractUrl, mBinding.mIvContractUs)
        mBinding.mIvContractUs.visibility = View.VISIBLE
        // Returning true consumes the long press. If the drawable is not yet a BitmapDrawable, for
        // example while the image is still loading, the press is consumed and nothing is saved.
        mBinding.mIvContractUs.setOnLongClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val bm = (mBinding.mIvContractUs.drawable as? BitmapDrawable)?.bitmap
                    ?: return@setOnLongClickListener true
                AppUtils.saveToGallery(requireContext(), bm)
                ToastUtils.showToast(resources.getString(R.string.qr_save_success))
            } else {
                requestStoragePermission()
            }
            true
        }
    }

    private fun requestStoragePermission() {
        // When the system says a rationale should be shown, a toast is shown and no request is
        // made. Otherwise the request uses code 101, which onRequestPermissionsResult matches.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {

            // An empty result array, as from a cancelled request, is treated as a denial. On a
            // grant, performLongClick runs the long-click listener again, which now passes the
            // permission check and saves the image.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mBinding.mIvContractUs.performLongClick()
            } else {
                ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
            }
        }
    }

    /**
     * Detaching here pairs with the attach made in initPermissionTipManager, so the manager does
     * not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoManager.onDestroy()
        mPermissionTipManager?.detach()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_zhiyi_new
    }

}
