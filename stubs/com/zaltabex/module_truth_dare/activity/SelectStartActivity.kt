// Stand-in for the truth-or-dare game: shows the type it was started with.
package com.zaltabex.module_truth_dare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class SelectStartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getIntExtra("type", -1).toString() })
    }

    companion object {
        fun show(context: Context, type: Int) {
            context.startActivity(Intent(context, SelectStartActivity::class.java).putExtra("type", type))
        }
    }
}
