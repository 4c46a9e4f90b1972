/*
 * Shows a two-column grid of six image tiles, and tapping a tile opens SelectStartActivity with 2
 * for the first and last tiles and 0 for the rest. The back button closes the screen, and after
 * the grid is built the banner container and the screen itself are registered with VTBEventMgr.
 * When the activity is destroyed it pauses music through MusicService, and other screens open it
 * through the companion start.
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
import com.zaltabex.module_home.databinding.ActivityTruthdareBinding
import com.zaltabex.module_home.databinding.ItemRclTruthdareFuncBinding
import com.zaltabex.module_truth_dare.activity.SelectStartActivity
import com.zaltabex.module_truth_dare.sevice.MusicService
import com.viterbi.basecore.VTBEventMgr

class TruthDareModelActivity : BaseActivity() {
    val TAG = "TruthDareModelActivityBanner"

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so all views exist
     * before listeners and adapters are attached to them.
     */
    private val binding: ActivityTruthdareBinding by lazy {
        ActivityTruthdareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnBack.setOnFastClickListener { finish() }

        // Each list element is a drawable resource id, so the Int item is passed straight to
        // setImageResource when a tile is bound.
        binding.rclFunc.bindAdapter<Int, ItemRclTruthdareFuncBinding> {
            dataList = arrayListOf(
                R.mipmap.zxhdmx_btn_ql,
                R.mipmap.zxhdmx_btn_zg,
                R.mipmap.zxhdmx_btn_sr,
                R.mipmap.zxhdmx_btn_yx,
                R.mipmap.zxhdmx_btn_jh,
                R.mipmap.zxhdmx_btn_gm)
            // Two columns, so the six tiles fill three rows.
            layoutManager = GridLayoutManager(this@TruthDareModelActivity,2)

            onBindView { itemViewHolder, item, position ->
                itemViewHolder.ivIcon.setImageResource(item)
            }

            // Converted to pixels once, outside the decoration lambda; each tile gets 26dp left
            // and right and 7dp top and bottom, so neighbouring tiles end up 52dp apart
            // horizontally and 14dp vertically.
            val horizontalSpace = dp2px(26)
            val verticalSpace = dp2px(7)
            addItemDecoration { outRect, view, parent, state ->
                outRect.set(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace)
            }
            onItemClick { itemViewHolder, item, position ->
                when (position) {
                    // Tiles 0 and 5 (the first and last icons in dataList) pass 2 and the other
                    // four pass 0. Positions follow the list order, so reordering dataList
                    // changes which tiles pass 2.
                    0, 5 -> {
                        SelectStartActivity.show(this@TruthDareModelActivity, 2)
                    }
                    else -> {
                        SelectStartActivity.show(this@TruthDareModelActivity, 0)
                    }
                }
            }

        }

        VTBEventMgr.getInstance().statEventBanner(this, binding.container)
        VTBEventMgr.getInstance().statEventActivity(this)
    }

    override fun onDestroy() {
        // Paused before super.onDestroy, and on every destroy, including when the back button
        // calls finish.
        MusicService.pauseMusic(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Starts the screen with an explicit intent and no extras, since nothing is read from the
         * intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TruthDareModelActivity::class.java))
        }
    }
}
