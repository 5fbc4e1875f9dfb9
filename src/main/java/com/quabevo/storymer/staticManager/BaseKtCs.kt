/*
 * Gives subclasses a coroutine scope on the main dispatcher, tied to one job, so that destory
 * cancels every coroutine started from it.
 */
package com.quabevo.storymer.staticManager

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseKtCs : CoroutineScope {
    val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

    /**
     * A cancelled job stays cancelled, so coroutines launched here after this call are cancelled
     * at once.
     */
    fun destory(){
        job.cancel()
    }

}
