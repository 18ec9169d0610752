/*
 * Returns the picture list itself, unchanged, for pipelines that expect a transform step but need
 * no conversion.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class MeiNianBeanTransform : ICommonRequestDataTransform<List<BasePictureBean>, List<BasePictureBean>> {
    override fun transform(source: List<BasePictureBean>): List<BasePictureBean> = source
}
