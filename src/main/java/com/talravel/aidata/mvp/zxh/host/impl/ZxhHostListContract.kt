/*
 * Narrows the generic list contract to ZxhBaseHostBean items, adding no members of its own.
 */
package com.talravel.aidata.mvp.zxh.host.impl

import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean

class ZxhHostListContract {
    interface View : ZxhBaseListContract.View<ZxhBaseHostBean>
    interface Presenter<T : View> : ZxhBaseListContract.Presenter<T>
}
