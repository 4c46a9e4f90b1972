// Stand-in for the find-the-difference game: shows the level it was started with.
package com.zaltabex.module_find_the_difference.zhao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ZhaoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getIntExtra("guankaId", 0).toString() })
    }

    companion object {
        fun start(context: Context, guankaId: Int) {
            context.startActivity(Intent(context, ZhaoActivity::class.java).putExtra("guankaId", guankaId))
        }
    }
}
