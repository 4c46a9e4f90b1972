/*
 * Feeds a ViewPager2 one ZhaoChaPageFragment per key of the level map, passing the key as the
 * fragment's PAGE argument.
 */
package com.zaltabex.module_home.activity

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaltabex.module_find_the_difference.entity.Guanka
import com.zaltabex.module_home.fragment.ZhaoChaPageFragment

class ZhaoChaAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var pages = listOf<Int>()

    fun updateDatas(datas: Map<Int, List<Guanka>>) {
        // Key order sets page order. groupBy keeps first-seen order, so HomeViewModel's 24 levels
        // give keys 0 then 1.
        pages = datas.keys.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) =
        ZhaoChaPageFragment().apply { arguments = bundleOf(ZhaoChaPageFragment.PAGE to pages[position]) }
}
