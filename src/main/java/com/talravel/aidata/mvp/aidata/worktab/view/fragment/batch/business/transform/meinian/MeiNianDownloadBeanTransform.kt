/*
 * Flattens picture beans into a list of image urls for download, picking the url field by platform
 * id. Most platforms store a comma-separated string that parseImagePaths splits, falling back to
 * the main url. Output from every branch then loses blank entries and surrounding whitespace, so a
 * field of "a, b,," yields a and b.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class MeiNianDownloadBeanTransform : ICommonRequestDataTransform<List<BasePictureBean>, List<String>> {
    override fun transform(source: List<BasePictureBean>): List<String> = 
        source.flatMap { bean ->
            when (bean.platformId){
                11->parseImagePaths( bean.insDataDTO?.detailUrls ?: "",bean)
                37->parseImagePaths( bean.xhsDataDTO?.detailUrls ?: "",bean)
                38->parseImagePaths(bean.dewuDataDTO?.detailUrls ?: "",bean)
                9 ->parseImagePaths(bean.brandSelectedDataDTO?.detailUrls ?: "",bean)
                8 ->parseImagePaths(bean.itemDataDTO?.picUrlList ?: "",bean)
                // For platform 18, picUrlList is read only when it holds a String; any other value
                // counts as empty, so the main url is used.
                18->parseImagePaths(bean.dyItemDataDTO?.picUrlList as? String ?: "",bean)
                // For platform 19, picUrlList is taken as an already split list without parsing;
                // if it is not a list, the main url is used on its own.
                19->bean.dyItemDataDTO?.picUrlList as? List<String> ?: listOf(bean.mainUrl ?: "")
                39->parseImagePaths(bean.streetSnapDataDTO?.detailUrls ?: "",bean)
                else -> {
                    // Other ids are matched as strings against all site platforms, and a null id
                    // is tested as the text null.
                    if (SitePlatformDataSource.getAllSitesPlatformSites().contains(bean.platformId.toString())){
                        parseImagePaths(bean.standaloneSiteDataDTO?.imageUrlList ?: "",bean)
                    }else{
                        // Without a site match only the main url remains, and a blank main url
                        // adds no entry.
                        listOf(bean.mainUrl?:"").filter { it.isNotBlank() }
                    }
                }
            }
        }.filter { it.isNotBlank() }.map{it.trim()}
    
    // Splits a comma-separated url list; falls back to the main url when the list is empty
    private fun parseImagePaths(imageUrls: String,bean: BasePictureBean): List<String> =
        imageUrls.split(",").filter { it.isNotBlank() }.let { res ->
            if (res.isEmpty()) { listOf(bean.mainUrl?:"") } else { res }
        }
    
}
