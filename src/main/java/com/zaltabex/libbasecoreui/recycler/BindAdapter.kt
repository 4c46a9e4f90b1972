/*
 * A generic RecyclerView adapter that inflates each row through a binding class's static inflate
 * method, found by reflection, and hands the binding, item and position to lambdas the caller
 * sets. bindAdapter builds the adapter and runs the configuration block. Only after the block does
 * it install the block's layout manager and the adapter on the RecyclerView. Also here are a
 * dp-to-pixel helper and a click listener that drops rapid repeats.
 */
package com.zaltabex.libbasecoreui.recycler

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindAdapter<T, VB : ViewBinding>(private val bindingClass: Class<VB>, private val recyclerView: RecyclerView) :
    RecyclerView.Adapter<BindAdapter.BindHolder<VB>>() {
    class BindHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Looked up once per adapter. getMethod throws if the binding class has no public
     * inflate(LayoutInflater, ViewGroup, boolean). Boolean::class.java is the primitive boolean
     * type, which matches that signature.
     */
    private val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    var dataList: MutableList<T> = arrayListOf()
    var layoutManager: RecyclerView.LayoutManager? = null
    private var bindView: (VB, T, Int) -> Unit = { _, _, _ -> }
    private var itemClick: (VB, T, Int) -> Unit = { _, _, _ -> }

    fun onBindView(block: (VB, T, Int) -> Unit) { bindView = block }

    fun onItemClick(block: (VB, T, Int) -> Unit) { itemClick = block }

    fun addItemDecoration(block: (Rect, View, RecyclerView, RecyclerView.State) -> Unit) =
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
                block(outRect, view, parent, state)
        })

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindHolder(bindingClass.cast(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false)))

    override fun onBindViewHolder(holder: BindHolder<VB>, position: Int) {
        val item = dataList[position]
        bindView(holder.viewBinding, item, position)
        // The listener is replaced on every bind and captures that bind's item and position, so a
        // click reports the values from the row's latest bind.
        holder.viewBinding.root.setOnClickListener { itemClick(holder.viewBinding, item, position) }
    }
}

inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(block: BindAdapter<T, VB>.() -> Unit) =
    BindAdapter<T, VB>(VB::class.java, this).apply(block).also {
        // Keeps a manager set in the block, otherwise uses a vertical LinearLayoutManager.
        layoutManager = it.layoutManager ?: LinearLayoutManager(context)
        adapter = it
    }

/**
 * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
fun Context.dp2px(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** Drops a click that comes within 500 ms of the last one let through. */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    // Each listener has its own timestamp. 0 means no click has passed yet.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= 500) {
            lastClick = now
            block(it)
        }
    }
}
