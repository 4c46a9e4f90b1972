// Stand-in for the ad and statistics SDK: it reports nothing, shows no banner, and finishes every event at once.
package com.viterbi.basecore

import android.app.Activity
import android.view.ViewGroup

object VTBEventMgr {
    interface EventCallback {
        fun eventFinish()
    }

    fun getInstance() = this

    fun statEventActivity(activity: Activity) {}

    fun statEventBanner(activity: Activity, container: ViewGroup) {}

    fun statEventCommon(activity: Activity?, callback: EventCallback) = callback.eventFinish()
}
