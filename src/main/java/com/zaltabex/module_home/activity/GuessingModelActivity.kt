/*
 * Shows a back button and a two-column grid of seven labelled image buttons. Tapping one starts
 * BrainTeaserActivity with that button's label as the type extra. The banner and activity events
 * are sent once the grid is set up.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.dp2px
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityGuessingBinding
import com.zaltabex.module_home.databinding.ItemRclGuessFuncBinding
import com.lisx.module_brain_teaser.activity.BrainTeaserActivity
import com.viterbi.basecore.VTBEventMgr

class GuessingModelActivity : BaseActivity() {
    val TAG = GuessingModelActivity::class.java.simpleName
    private val binding: ActivityGuessingBinding by lazy {
        ActivityGuessingBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuessingModelActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnBack.setOnFastClickListener {
            finish()
        }
        binding.rclFunc.bindAdapter<Pair<Int, String>, ItemRclGuessFuncBinding> {
            layoutManager = GridLayoutManager(this@GuessingModelActivity, 2)
            // Each pair holds the image resource first and the label second, which is how
            // onBindView and onItemClick read them.
            dataList = arrayListOf(
                R.mipmap.cm_btn_jd to "经典",
                R.mipmap.cm_btn_gx to "搞笑",
                R.mipmap.cm_btn_rt to "儿童",
                R.mipmap.cm_btn_sx to "数学",
                R.mipmap.cm_btn_zr to "整人",
                R.mipmap.cm_btn_ts to "特色",
                R.mipmap.cm_btn_lxh to "冷笑话"
            )
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.tvTitle.text = itemData.second
                itemViewHolder.imgBook.setImageResource(itemData.first)
            }
            val horizontalSpace = dp2px(26)
            val verticalSpace = dp2px(8)
            // Each cell gets horizontalSpace/2 on each side, so two neighbouring cells end up one
            // full horizontalSpace apart, less any rounding from the integer halving. Each cell
            // also gets verticalSpace above and below, so the gap between rows adds up to twice
            // verticalSpace.
            addItemDecoration { outRect, _, _, _ ->
                outRect.set(horizontalSpace / 2, verticalSpace, horizontalSpace / 2, verticalSpace)
            }
            // The label shown in the cell is the value sent on, so changing a label also changes
            // the type that BrainTeaserActivity receives.
            onItemClick { _, itemData, _ ->
                goBrainTeaser(itemData.second)
            }
        }
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun goBrainTeaser(type:String){
        val intent = Intent(this, BrainTeaserActivity::class.java).apply {
            putExtra("type",type)
        }
        startActivity(intent)
    }


}
