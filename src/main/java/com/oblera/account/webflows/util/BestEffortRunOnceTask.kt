package com.oblera.account.webflows.util

import android.os.ConditionVariable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the block once at a time. Callers arriving while the block is running wait up to
 * [timeoutMilliSeconds] for it to finish and then return the latest stored value.
 *
 * Only use this if stale data is ok.
 */
internal class BestEffortRunOnceTask<T : Any>(private val timeoutMilliSeconds: Long = 1000, private val block: () -> T) {
    /**
     * Volatile so that waiting threads see the value stored by the thread that ran the block.
     */
    @Volatile
    private var value: T? = null
    private val lock = ConditionVariable()
    private val inProgress = AtomicBoolean(false)

    fun run(): T? {
        // Only the caller that flips the flag runs the block; concurrent callers take the wait
        // path.
        return if (inProgress.compareAndSet(false, true)) {
            lock.close()
            try {
                value = block()
            } finally {
                inProgress.set(false)
                lock.open()
            }
            value
        } else {
            // Whether the wait succeeds or times out, the current value is returned, which may
            // come from an earlier run.
            // It is null when no run has stored one yet.
            if (lock.block(timeoutMilliSeconds)) {
                value
            } else {
                value
            }
        }
    }
}
