// Stand-in for the truth-or-dare game's music service: it takes pause requests and plays nothing.
package com.zaltabex.module_truth_dare.sevice

import android.app.Service
import android.content.Context
import android.content.Intent

class MusicService : Service() {
    override fun onBind(intent: Intent?) = null

    companion object {
        const val ACTION_PAUSE = "pause"

        fun pauseMusic(context: Context) {
            context.startService(Intent(context, MusicService::class.java).setAction(ACTION_PAUSE))
        }
    }
}
