/*
 * Declares BloggerObj as an empty class that holds no properties or state.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

class BloggerObj
