// Stand-in for the do-guest game: shows the seconds, type and card position it was started with.
package com.xiuz.module_do_guest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class DoGuestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getIntArrayExtra("values")!!.joinToString(" ") })
    }

    companion object {
        fun showDoGuest(context: Context, seconds: Int, type: Int, position: Int) {
            context.startActivity(Intent(context, DoGuestActivity::class.java).putExtra("values", intArrayOf(seconds, type, position)))
        }
    }
}
