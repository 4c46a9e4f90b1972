/*
 * Shows levels in a ViewPager2 with a horizontal row of dots beneath it, and the dot matching the
 * pager's current page is drawn selected. HomeViewModel's guankaListLiveData feeds both views:
 * each non-null emission hands the list to ZhaoChaAdapter and rebuilds the dots, one per element.
 * initGuanqia requests that data, and selecting a page redraws every dot.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_home.HomeViewModel
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityZhaochaModelBinding
import com.zaltabex.module_home.databinding.ItemDotBinding
import com.viterbi.basecore.VTBEventMgr

class ZhaoChaModelActivity : BaseActivity() {

    val TAG = "ZhaoChaModelActivity"

    private val binding: ActivityZhaochaModelBinding by lazy {
        ActivityZhaochaModelBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so the model and its LiveData survive configuration changes.
     */
    private val model by viewModels<HomeViewModel>()

    private val vpAdapter by lazy {
        ZhaoChaAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnBack.setOnFastClickListener { finish() }

        binding.viewPager.adapter = vpAdapter

        val adapter = binding.rclDot.bindAdapter<Int, ItemDotBinding> {
            layoutManager = LinearLayoutManager(this@ZhaoChaModelActivity, RecyclerView.HORIZONTAL, false)
            // Selection is read from the pager at bind time, not stored in the list; with
            // currentItem 2 of four dots, dot 2 gets qmzc_sel and the others qmzc_nor.
            onBindView { itemViewHolder, item, position ->
                if (position == binding.viewPager.currentItem) {
                    itemViewHolder.ivDot.setImageResource(R.mipmap.qmzc_sel)
                } else {
                    itemViewHolder.ivDot.setImageResource(R.mipmap.qmzc_nor)
                }

            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            override fun onPageSelected(position: Int) {
                // Full refresh because both the previously selected dot and the new one must be
                // rebound.
                adapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Null emissions are ignored, leaving the previous pages and dots in place.
        model.guankaListLiveData.observe(this) {
            if (it != null) {
                vpAdapter.updateDatas(it)
                // Cleared before refilling so that repeated emissions do not add duplicate dots;
                // five levels give exactly five dots.
                adapter.dataList.clear()
                for (item in it) {
                    adapter.dataList.add(item.key)
                }
                adapter.notifyDataSetChanged()
            }
        }

        // Starts loading the level list, whose result reaches both adapters through the observer
        // above.
        model.initGuanqia(this)
        VTBEventMgr.getInstance().statEventActivity(this)
        VTBEventMgr.getInstance().statEventBanner(this, binding.container)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ZhaoChaModelActivity::class.java))
        }
    }
}
