/*
 * Provides a lazily created, synchronized singleton whose one method finishes an activity after a
 * 1.3 second delay on a background Timer thread.
 */
package com.selnedex.Business.utils

import android.app.Activity
import android.util.Log
import java.util.Timer
import java.util.TimerTask
import kotlin.LazyThreadSafetyMode

class SysUtil private constructor(){
    /**
     * 延迟1.3秒Finish
     */
    fun laterFinish(activity: Activity){
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                Log.d("vvv","run: !!!!")
                activity.finish()
                // Each call creates its own Timer, so cancelling it after finishing ends that
                // timer's thread.
                timer.cancel()
            }
        }, 1300)
    }


    companion object{
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            SysUtil()
        }

        @JvmName("sysUtil")
        fun getInstance() = instance
    }
}
