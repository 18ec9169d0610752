/*
 * Adapts a Kotlin function to the dialog's OnSelectCallback interface, passing each selected
 * SampleProcessBean unchanged to the wrapped function.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleProcessSelectDialog

class SampleProcessSelectCallback(private val callback:(SampleProcessBean)->Unit):SampleProcessSelectDialog.OnSelectCallback {
    override fun onSelect(item: SampleProcessBean) {
        callback.invoke(item)
    }

}
