/*
 * Declares a MonitorDewuFragment subtype that adds or overrides nothing.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

class MonitorBrandPictureFragment : MonitorDewuFragment(){
}
