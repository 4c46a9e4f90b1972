package com.zaltabex.module_home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltabex.module_find_the_difference.entity.Guanka

class HomeViewModel : ViewModel() {
    /** Page index to that page's levels. */
    val guankaListLiveData = MutableLiveData<Map<Int, List<Guanka>>?>()

    /** 24 levels, 12 a page; those up to the highest unlocked one saved (level 1 at first) are open. */
    fun initGuanqia(context: Context) {
        val unlocked = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_UNLOCKED, 1)
        guankaListLiveData.postValue((1..24).map { Guanka(it, it <= unlocked) }.groupBy { (it.guankaId - 1) / 12 })
    }

    companion object {
        const val PREFS = "zhaocha"
        const val KEY_UNLOCKED = "unlocked_guanka"
    }
}
