package com.talravel.aidata.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean

/**
 * The long-press actions of a Taobao goods item in the team's monitor list.
 */
object CollectToTeamUtils {

    private const val PLATFORM_TAOBAO = 8
    private const val REQUEST_STORAGE = 0x2301

    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private fun collect(fragment: Fragment, bean: HomeMainGoodsBean, withGoods: Boolean) {
        if (AppUtils.isFastClick()) return
        val activity = fragment.activity ?: return
        val list = listOf(AddIntoInspirationBlogBean(bean.itemId ?: "", PLATFORM_TAOBAO, bean.picUrl))
        val goods = if (withGoods) DialogClickUtil.whalePickBeanOf(bean) else null
        AddIntoInspirationBlogUtil.disposeAmountDialog(list, goods, activity) { goods }
    }

    /** Collects the goods picture into an inspiration. */
    fun collectTaoBao(fragment: Fragment, bean: HomeMainGoodsBean) = collect(fragment, bean, false)

    /** Collects the goods picture into an inspiration together with the goods (purchase list). */
    fun collectTeamTaoBao(fragment: Fragment, bean: HomeMainGoodsBean) = collect(fragment, bean, true)

    /** Saves the goods picture to the gallery, after the storage permission is granted. */
    fun downloadTaoBao(fragment: Fragment, bean: HomeMainGoodsBean) {
        val activity = fragment.activity ?: return
        val url = bean.picUrl
        if (url.isNullOrBlank()) {
            ToastUtils.showToast("图片地址为空")
            return
        }
        if (batchOpenPermissions(activity)) {
            AppUtils.downloadMainUrl(listOf(url))
        }
    }

    /**
     * Whether the storage permissions that batch downloads need are granted; when not, they are
     * asked for and false is returned (the user repeats the action after granting).
     */
    fun batchOpenPermissions(activity: Activity): Boolean {
        val missing = STORAGE_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            return true
        }
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_STORAGE)
        ToastUtils.showToast("请先授权所需权限")
        return false
    }
}
