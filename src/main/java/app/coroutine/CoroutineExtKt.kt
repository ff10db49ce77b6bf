/*
 * Launches a coroutine running a body in try/catch/finally, with optional error and cleanup
 * blocks.
 */
package app.coroutine

import app.devconfig.DebugConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchByCatch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    finallyBlock: (suspend CoroutineScope.() -> Unit)? = null
): Job = launch {
    try {
        tryBlock()
    } catch (e: Throwable) {
        catchBlock?.let { it(e) }
        // The error is rethrown only when the debug flag is set, after the catch block has run.
        if (DebugConfig.enabledFlag) {
            throw e
        }
    } finally {
        finallyBlock?.invoke(this)
    }
}
