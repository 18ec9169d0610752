/*
 * Declares an interface with no members, so it defines no calls.
 */
package com.talravel.aidata.mvp.zhikuan.brand.impl

interface BrandMainSiteFilterContract
