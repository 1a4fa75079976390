/*
 * Publishes, through mElapsedTime, the whole seconds since this view model was created, sampled on
 * a background Timer.
 */
package welratec.flion.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

class TimerViewModel : ViewModel() {
    private var timer: Timer? = null
    /**
     * Captured once at construction, so the count runs from creation, not from startTimer.
     */
    private val mInitialTime = SystemClock.elapsedRealtime()

    val mElapsedTime = MutableLiveData<Long>()

    fun startTimer(initialDelay: Long, intervalMillis: Long) {
        // Later calls are ignored, even with a different delay or interval.
        if (timer == null) {
            timer = Timer().also {
                it.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // For example, 2500 ms after creation this gives 2.
                        val elapsedSeconds = (SystemClock.elapsedRealtime() - mInitialTime) / 1000
                        // Uses postValue because run executes on the Timer thread.
                        mElapsedTime.postValue(elapsedSeconds)
                    }
                }, initialDelay, intervalMillis)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
