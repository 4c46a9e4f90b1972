/*
 * Builds the launcher screen in code. It is a vertical LinearLayout with one button per game mode,
 * and each button starts its mode through that activity's companion start call.
 */
package com.zaltabex.module_home

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_home.activity.DoGuestModelActivity
import com.zaltabex.module_home.activity.GuessingModelActivity
import com.zaltabex.module_home.activity.TruthDareModelActivity
import com.zaltabex.module_home.activity.ZhaoChaModelActivity

/** The launcher: one button a game mode. */
class HomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buttons = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The list order is the button order, and eachHomeButtonOpensItsMode checks the buttons by
        // child index in this order.
        for ((title, start) in listOf(
            "你画我猜" to { DoGuestModelActivity.start(this) },
            "脑筋急转弯" to { GuessingModelActivity.start(this) },
            "真心话大冒险" to { TruthDareModelActivity.start(this) },
            "找茬" to { ZhaoChaModelActivity.start(this) }
        )) {
            buttons.addView(Button(this).apply {
                text = title
                setOnClickListener { start() }
            })
        }
        setContentView(buttons)
    }
}
