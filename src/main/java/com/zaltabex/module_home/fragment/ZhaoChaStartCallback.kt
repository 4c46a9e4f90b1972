package com.zaltabex.module_home.fragment

import com.zaltabex.module_find_the_difference.entity.Guanka
import com.zaltabex.module_find_the_difference.zhao.ZhaoActivity
import com.viterbi.basecore.VTBEventMgr

internal class ZhaoChaStartCallback(
    private val parent: ZhaoChaItemClickLambda,
    private val itemData: Guanka
) : VTBEventMgr.EventCallback {
    override fun eventFinish() {
        // Runs once the event finishes; opens nothing if the fragment has detached by then.
        parent.fragment.context?.let { ZhaoActivity.start(it, itemData.guankaId) }
    }
}
