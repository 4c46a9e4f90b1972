// Stand-in for the do-guest game's time dialog: its background and a choice of lengths in seconds.
package com.xiuz.module_do_guest.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

class CardTipDialog(private val cardBg: Int) : DialogFragment() {
    private var onStart: (CardTipDialog, Int) -> Unit = { _, _ -> }

    fun setOnStartListener(listener: (CardTipDialog, Int) -> Unit) { onStart = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(requireContext()).apply {
            setBackgroundColor(cardBg)
            for (seconds in listOf(30, 60, 90)) {
                addView(Button(context).apply {
                    text = "${seconds}s"
                    setOnClickListener {
                        dismiss()
                        onStart(this@CardTipDialog, seconds)
                    }
                })
            }
        }
}
