/*
 * Holds a nullable type that can be read anywhere but set only inside the class.
 */
package com.talravel.aidata.mvp.zhikuan.design.model

class BusinessBean {
    var type: String? = null
        private set
}
