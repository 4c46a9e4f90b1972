/*
 * Handles taps on a level list item: an unlocked Guanka fires a statistics event, and that event's
 * callback reaches the fragment through this object to open the level, while a locked one only
 * shows a toast.
 */
package com.zaltabex.module_home.fragment

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.module_find_the_difference.entity.Guanka
import com.zaltabex.module_home.databinding.ItemGuanqiaBinding
import com.viterbi.basecore.VTBEventMgr

internal class ZhaoChaItemClickLambda(
    val fragment: ZhaoChaPageFragment // 外部类引用
) : (ItemGuanqiaBinding, Guanka, Int) -> Unit {

    override fun invoke(itemViewHolder: ItemGuanqiaBinding, itemData: Guanka, position: Int) {
        // Locked levels never reach the event manager.
        if (itemData.isUnLocked) {

            // 统计事件完成后再进入关卡
            VTBEventMgr.getInstance()
                .statEventCommon(fragment.activity, ZhaoChaStartCallback(this, itemData))
        } else {
            ToastUtils.showShort("当前关卡还未解锁，请先完成前面关卡~")
        }
    }
}
