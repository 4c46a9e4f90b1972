// Stand-in for the brain-teaser game: shows the "type" it was started with.
package com.lisx.module_brain_teaser.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class BrainTeaserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("type") })
    }
}
