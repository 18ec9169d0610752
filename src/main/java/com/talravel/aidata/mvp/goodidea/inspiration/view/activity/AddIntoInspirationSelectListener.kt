/*
 * Applies an inspiration-collection pick to AddIntoInspirationActivity by writing the selected ids
 * and names into its fields and updating its mTvInspiration label. Type 1 means a child
 * collection: the parent id comes from the node, and the label shows the parent name, a fixed
 * marker and the colored child name. Type 2 means a parent collection: the sub id and sub name are
 * cleared. Any other type value changes nothing.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean

//选择灵感集
internal class AddIntoInspirationSelectListener(
        private val activity: AddIntoInspirationActivity)
    : (InspirationTreeNodeBean?, String, Int) -> Unit {
    override fun invoke(node: InspirationTreeNodeBean?, id: String, type: Int) {

        if (type == 1) {
            //选择子级
            activity.mSelectedInspirationId = node?.parentId ?: ""
            activity.mSelectedInspirationSubId = id
            val mSelectedInspirationName = node?.name
            // last path segment that differs from the node's own name
            val parentName =
                node?.namePath?.split("/")
                    ?.reversed()
                    ?.firstOrNull { mSelectedInspirationName != it }
                    ?: ""
            activity.mSelectedInspirationSubName = mSelectedInspirationName ?: ""
            // Example: namePath "A/B" with name "B" gives parentName "A" and text "A-子灵感集 >B". If
            // the path is null, or every segment equals the name, parentName is "".
            val text = parentName + "-" + "子灵感集" + " >" + activity.mSelectedInspirationSubName
            val spannableString = SpannableString(text)
            // The span runs over the last mSelectedInspirationSubName.length characters, which is
            // exactly the trailing child name, so an empty name gives an empty span.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.black_21
                    )
                ),
                text.length - activity.mSelectedInspirationSubName.length, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            activity.mBinding.mTvInspiration.text = spannableString
            activity.mBinding.mTvInspiration.movementMethod = LinkMovementMethod.getInstance()
        } else if (type == 2) {
            //选择的是父级
            activity.mSelectedInspirationSubId = ""
            activity.mSelectedInspirationSubName = ""
            activity.mBinding.mTvInspiration.text = node?.name
            // A null node leaves the selected parent id empty.
            activity.mSelectedInspirationId = node?.id ?: ""
        }
    }

}
