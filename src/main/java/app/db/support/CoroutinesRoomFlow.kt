/*
 * Builds a cold flow that runs a Room query once when collected and again whenever any of the
 * given tables is invalidated. A conflated signal channel feeds a loop on a database executor.
 * That loop sends each result through a rendezvous channel, which the collector drains with
 * emitAll. The observer is registered inside the loop's coroutine and removed in its finally
 * block, so it stays registered only while the flow is being collected.
 */
package app.db.support

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal object CoroutinesRoomFlow {
    fun createFlow(
        inTransaction: Boolean,
        db: RoomDatabase,
        tableNames: Array<String>,
        callable: Callable<Any?>,
    ) = kotlinx.coroutines.flow.flow {
        coroutineScope {
            // Conflated, so invalidations that arrive while a query runs collapse into one pending
            // re-query instead of queuing.
            val query = Channel<Unit>(CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    query.trySend(Unit)
                }
            }
            // Send initial signal to perform first query.
            query.trySend(Unit)

            val coroutineContext =
                if (inTransaction) db.getTransactionDispatcher() else db.getConnectionDispatcher()
            // Rendezvous, so the query loop waits until the collector takes each result before it
            // reads the next signal.
            val result = Channel<Any?>(RENDEZVOUS)
            launch(coroutineContext) {
                db.invalidationTracker.addObserver(observer)
                try {
                    for (ignored in query) {
                        result.send(callable.call())
                    }
                } finally {
                    db.invalidationTracker.removeObserver(observer)
                }
            }
            emitAll(result)
        }
    }
}

/**
 * The dispatchers the flow runs its queries on: the database's query and transaction executors.
 */
fun RoomDatabase.getConnectionDispatcher(): CoroutineDispatcher = queryExecutor.asCoroutineDispatcher()

fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher = transactionExecutor.asCoroutineDispatcher()
