/*
 * Builds and reads app-opening deep links for blogger packs, brand collections and site packs.
 * generateBloggerPackDeepLink writes an openapp URL on HttpUrl.baseUrl, with URL-encoded id and
 * title. getRealThirdGradlePage takes a parsed page, subPage and thirdGradePage triple and looks
 * up a display label. DeepLinkType lists the four triples the reader accepts; the builder writes
 * the same triples as literal strings and does not read them from the enum.
 */
package com.talravel.aidata.mvp.aidata.home.support

import com.talravel.aidata.network.api.HttpUrl
import java.net.URLEncoder

object LocalDeepLinkMapper {

    fun getRealThirdGradlePage(
        page: String,
        subPage: String,
        thirdGradePage: String,
    ): String {
        // All three parts must match exactly; any other combination returns an empty string.
        val matched = DeepLinkType.values().find { type ->
            type.page == page && type.subPage == subPage && type.thirdGradePage == thirdGradePage
        }
        if (matched == null) {
            return ""
        }
        // BRAND_COLLECTION matches with an empty thirdGradePage but falls to the else branch, so
        // only the two pack kinds produce a non-empty label.
        return when (matched.thirdGradePage) {
            "bloggerPack" -> "博主包"
            "sitePack" -> "站点合辑"
            else -> ""
        }
    }

    fun generateBloggerPackDeepLink(
        id: String,
        contentType: String?,
        title: String? = ""
    ): String {
        val encodedId = encodeQueryValue(id)
        val encodedTitle = encodeQueryValue(title.toString())
        // contentType "0" and "1" map to the two blogger sources, "2" to a brand collection and
        // "3" to a site pack; null or any other value gives an empty query, leaving the URL ending
        // in "openapp?".
        fun getSubPage(): String {
            return when (contentType) {
                "0" -> "page=lib&subPage=insBlogger&thirdGradePage=bloggerPack&id=$encodedId&title=$encodedTitle"
                "1" -> "page=lib&subPage=xhsBlogger&thirdGradePage=bloggerPack&id=$encodedId&title=$encodedTitle"
                "2" -> "page=zkBrand&subPage=brandCompilation&id=$encodedId&title=$encodedTitle"
                "3" -> "page=lib&subPage=site&thirdGradePage=sitePack&id=$encodedId&title=$encodedTitle"
                else -> ""
            }
        }

        return "${HttpUrl.baseUrl}openapp?${getSubPage()}"
    }

    /**
     * URLEncoder does form encoding, which writes spaces as "+", so each "+" is replaced to give
     * "%20"; "a b" becomes "a%20b". A literal plus in the input was already encoded as "%2B" and
     * is not affected.
     */
    private fun encodeQueryValue(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    enum class DeepLinkType(
        val page: String,
        val subPage: String,
        val thirdGradePage: String,
    ) {
        INS_BLOGGER_PACKAGE(page = "lib", subPage = "insBlogger", thirdGradePage = "bloggerPack"),
        XHS_BLOGGER_PACKAGE(page = "lib", subPage = "xhsBlogger", thirdGradePage = "bloggerPack"),
        BRAND_COLLECTION(page = "zkBrand", subPage = "brandCompilation", thirdGradePage = ""),
        SITE_PACK(page = "lib", subPage = "site", thirdGradePage = "sitePack"),
    }

}
