/*
 * Previews one goods item as a rounded cover image and a title, and offers two actions that both
 * dismiss the dialog first. Collect posts a sticky EventBus event that carries the item id list
 * and a WhalePickBean as JSON, then opens AddIntoInspirationActivity. Check opens
 * GoodsDetailActivity with the item id, picture and title. mData may be null and is read
 * null-safely throughout. The isWhalePick user setting changes the collect label and the isItem
 * extra.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView

import org.greenrobot.eventbus.EventBus

class TaobaoItemCheckDialog(context: Activity, data: GoodsDetailBean?) : Dialog(context) {
    var mActivity = context
    var mData = data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_check_link_as_taobao_item)
        //设置宽度
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64F)
        //设置高度
        window?.attributes?.height = AppUtils.dp2px(550F)
        //居中弹出
        window?.attributes?.gravity = Gravity.CENTER
        //设置dialog背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)


        // The image width is the screen width less 124dp and the corner radius is 8dp; a null
        // picUrl is passed as "".
        GlideUtil.loadRoundedFormatDpImageWithDef(
            mActivity,
            mData?.picUrl ?: "",
            AppUtils.getScreenWidth() - AppUtils.dp2px(124F),
            findViewById<ImageView>(R.id.mIvCover),
            AppUtils.dp2px(8F)
        )
        findViewById<TextView>(R.id.mTvDes).text = mData?.title
        // Delegated read of the stored "isWhalePick" flag, false when unset; the default label
        // stays unless it is true.
        val isWhalePick by SpUserInfoUtils<Boolean>("isWhalePick", false)
        if (isWhalePick) {
            findViewById<TextView>(R.id.mTvCollect).text = context.resources.getText(R.string.collect_buy)
        }
        findViewById<TextView>(R.id.mTvCollect).setOnClickListener {
            dismiss()
            val list = ArrayList<String>()
            // With null data or a null itemId, the string template yields the literal text "null"
            // instead of skipping the entry.
            list.add("${mData?.itemId}")
            val bean = WhalePickBean()
            bean.mainUrl = mData?.picUrl
            bean.itemName = mData?.title
            bean.shopId = mData?.shopId
            bean.shopName = mData?.shopName
            // The price prefers curCprice, then curSprice, then 0; for example, a null curCprice
            // with curSprice 59 gives "59".
            bean.price = "${mData?.curCprice ?: mData?.curSprice ?: 0}"
            bean.itemId = "${mData?.itemId}"
            // The event is posted as sticky so that a subscriber that registers after
            // startActivity can still receive it; it carries code 104, the id list JSON, null, and
            // the bean JSON.
            EventBus.getDefault().postSticky(
                BaseEventBean(104,
                GsonUtil.mGson.toJson(list), null , GsonUtil.mGson.toJson(bean))
            )
            val intent = Intent(mActivity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", mData?.picUrl)
            // Passes "1" when the user flag is set and "0" otherwise.
            intent.putExtra("isItem", if (isWhalePick) "1" else "0")
            mActivity.startActivity(intent)
            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        findViewById<IconFontTextView>(R.id.mIconClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.mTvCheck).setOnClickListener {
            dismiss()
            val picUrl = mData?.picUrl
            val id = mData?.itemId
            val title = mData?.title
            // Only itemId is required. If it is missing, the dialog is already dismissed, a system
            // error toast appears, and no screen opens.
            if (id == null) {
                ToastUtils.showToast(mActivity.resources?.getString(R.string.system_error) ?: "")
                return@setOnClickListener
            }
            val intent = Intent(mActivity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", id)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("title", title)
            mActivity.startActivity(intent)
            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }
}
