/*
 * An empty class with no members; only the type name is declared.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site

class DesignSiteItemSorter
