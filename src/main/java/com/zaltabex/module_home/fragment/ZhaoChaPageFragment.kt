/*
 * Shows one page of level tiles as a three-column grid built in code. It takes the level map from
 * the activity-scoped HomeViewModel and picks the list for its PAGE argument. Open levels are
 * coloured yellow and locked ones grey, and clicks go to ZhaoChaItemClickLambda.
 */
package com.zaltabex.module_home.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.module_find_the_difference.entity.Guanka
import com.zaltabex.module_home.HomeViewModel
import com.zaltabex.module_home.databinding.ItemGuanqiaBinding

/** The levels of page [PAGE], from the activity's [HomeViewModel]. */
class ZhaoChaPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(requireContext()).apply {
            // A one-time read, not an observer: the grid shows only what was posted before this
            // view was created. A null map or a missing page gives an empty grid.
            val levels = ViewModelProvider(requireActivity())[HomeViewModel::class.java].guankaListLiveData.value
            bindAdapter<Guanka, ItemGuanqiaBinding> {
                layoutManager = GridLayoutManager(context, 3)
                dataList = levels?.get(requireArguments().getInt(PAGE)).orEmpty().toMutableList()
                onBindView { itemViewHolder, item, _ ->
                    itemViewHolder.tvLevel.text = item.guankaId.toString()
                    itemViewHolder.tvLevel.setBackgroundColor(if (item.isUnLocked) Color.rgb(255, 209, 102) else Color.LTGRAY)
                }
                // this@ZhaoChaPageFragment passes the fragment, not the BindAdapter that is the
                // block's receiver.
                onItemClick(ZhaoChaItemClickLambda(this@ZhaoChaPageFragment))
            }
        }

    companion object {
        const val PAGE = "page"
    }
}
