/*
 * Declares BloggerObjX as an empty class that holds no properties or state.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

class BloggerObjX
