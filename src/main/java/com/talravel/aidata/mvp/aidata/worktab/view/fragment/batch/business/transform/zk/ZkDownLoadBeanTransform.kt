/*
 * Flattens selected picture or pattern beans into one list of trimmed image URLs for download. For
 * pictures, platformId picks which DTO's comma-separated URL string goes through parseImagePaths,
 * and that method falls back to mainUrl when nothing usable remains. Ids in the all-sites list
 * read standaloneSiteDataDTO.imageUrlList instead. Any other id contributes only a non-blank
 * mainUrl. The nested pattern transform uses mainUrl alone.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk

import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class ZkDownLoadBeanTransform : ICommonRequestDataTransform<List<BasePictureBean>, List<String>> {

    override fun transform(source: List<BasePictureBean>): List<String> {
        val list = mutableListOf<String>()
        // map is used only for its side effect of appending to list. One bean may add several
        // URLs, and output order follows source order.
        source.map {
            list.addAll(
                when (it.platformId) {
                    11 -> {
                        val imageUrls = it.insDataDTO?.detailUrls?: ""
                        parseImagePaths(imageUrls, it)
                    }

                    37 -> {
                        val imageUrls = it.xhsDataDTO?.detailUrls ?: ""
                        parseImagePaths(imageUrls, it)
                    }

                    38 -> {
                        val imageUrls = it.dewuDataDTO?.detailUrls ?: ""
                        parseImagePaths(imageUrls, it)
                    }

                    9 -> {
                        val imageUrls = it.brandSelectedDataDTO?.detailUrls ?: ""
                        parseImagePaths(imageUrls, it)
                    }

                    39 -> {
                        val imageUrls = it.streetSnapDataDTO?.detailUrls ?: ""
                        parseImagePaths(imageUrls, it)
                    }

                    else -> {
                        // A null platformId becomes the string "null" here.
                        if(SitePlatformDataSource.getAllSitesPlatformSites().contains(it.platformId.toString())){
                            val imageUrls = it.standaloneSiteDataDTO?.imageUrlList?:""
                            parseImagePaths(imageUrls, it)
                        }else{
                            if (!it.mainUrl.isNullOrBlank()) listOf(it.mainUrl!!) else emptyList()
                        }
                    }
                }
            )
        }
        // Trimming happens after splitting, so "a, b" ends as "a" and "b". A "" placeholder from
        // parseImagePaths survives trimming.
        return list.map { it.trim() }
    }

    private fun parseImagePaths(imageUrls: String, it: BasePictureBean): List<String> {
        // Splitting "u1,,u2" gives ["u1", "u2"]. An input of "" or " , " gives an empty list.
        val list = imageUrls.split(",").filter { url -> url.isNotBlank() }
        // An empty result falls back to mainUrl, and a null mainUrl then yields a single ""
        // entry.
        return if (list.isEmpty()) listOf(it.mainUrl?:"") else list
    }

    class ZkPatternDownLoadBeanTransform : ICommonRequestDataTransform<List<BasePatternBean>, List<String>> {

        override fun transform(source: List<BasePatternBean>): List<String> {
            val list = mutableListOf<String>()
            // Beans with a null or blank mainUrl add nothing here; no "" placeholder is produced.
            source.map {
                list.addAll(
                    if (!it.mainUrl.isNullOrBlank()) listOf(it.mainUrl) else emptyList()
                )
            }
            return list.map { it.trim() }
        }
    }
}
