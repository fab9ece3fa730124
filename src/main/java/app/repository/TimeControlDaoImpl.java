/*
 * Implements time control storage on a Room database. Each write builds a Callable that opens a
 * transaction on the writable connection, borrows its adapter's prepared statement, binds the
 * control, runs it and commits. That callable goes, with the continuation, to
 * TimeFormatUtils.execute. The list read takes a query object from PooledQuery.POOL, fills in its
 * SQL and wraps it in a TimeControlQueryCallable, which puts the object back into the same pool
 * when collected. Both places synchronize on the pool. The three adapters are created once in the
 * constructor and reused by every write.
 */
package app.repository;

import com.bradarix.chessclock.data.TimeControlDatabase;

import app.db.support.CoroutinesRoomFlow;
import app.db.support.PooledQuery;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import util.TimeFormatUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class TimeControlDaoImpl implements TimeControlDao {
    public final RoomDatabase database;
    public final TimeControlInsertAdapter insertAdapter;
    public final TimeControlDeleteAdapter deleteAdapter;
    public final TimeControlUpdateAdapter updateAdapter;

    @Override
    public final Object insert(TimeControl timeControl, Continuation<? super Unit> continuation) {
        Callable insertCallable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = TimeControlDaoImpl.this.database;
                // RoomDatabase.assertNotMainThread throws on the main thread unless the database
                // allows main-thread queries, so this callable has to run on a worker thread.
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begins a transaction on the writable connection.
                SupportSQLiteDatabase connection = db.getOpenHelper().getWritableDatabase();
                // With write-ahead logging, a non-exclusive transaction lets readers keep going
                // while this write runs; otherwise a plain exclusive transaction is opened.
                if (connection.isWriteAheadLoggingEnabled()) {
                    connection.beginTransactionNonExclusive();
                } else {
                    connection.beginTransaction();
                }
                try {
                    TimeControlInsertAdapter adapter = TimeControlDaoImpl.this.insertAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, timeControl);
                        // Because the statement is INSERT OR IGNORE, a row whose key already
                        // exists is skipped without an exception, and the stored row stays
                        // unchanged.
                        statement.executeInsert();
                    } finally {
                        // The lock flag is cleared only when acquire handed out the adapter's
                        // shared statement, which frees it for the next write; nothing is done for
                        // any other statement.
                        if (statement == adapter.statement) {
                            adapter.lock.set(false);
                        }
                    }
                    // Marking success has to come before endTransaction. If binding or execution
                    // threw, this line is skipped and endTransaction rolls the write back.
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        };
        return TimeFormatUtils.execute(this.database, insertCallable, continuation);
    }

    @Override
    public final Object update(TimeControl timeControl, Continuation<? super Unit> continuation) {
        Callable updateCallable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = TimeControlDaoImpl.this.database;
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begins a transaction on the writable connection.
                SupportSQLiteDatabase connection = db.getOpenHelper().getWritableDatabase();
                if (connection.isWriteAheadLoggingEnabled()) {
                    connection.beginTransactionNonExclusive();
                } else {
                    connection.beginTransaction();
                }
                try {
                    TimeControlUpdateAdapter adapter = TimeControlDaoImpl.this.updateAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, timeControl);
                        // The affected-row count is discarded, so updating an id that has no row
                        // finishes without error.
                        statement.executeUpdateDelete();
                    } finally {
                        if (statement == adapter.statement) {
                            adapter.lock.set(false);
                        }
                    }
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        };
        return TimeFormatUtils.execute(this.database, updateCallable, continuation);
    }

    @Override
    public final Object delete(TimeControl timeControl, Continuation<? super Unit> continuation) {
        Callable deleteCallable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = TimeControlDaoImpl.this.database;
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begins a transaction on the writable connection.
                SupportSQLiteDatabase connection = db.getOpenHelper().getWritableDatabase();
                if (connection.isWriteAheadLoggingEnabled()) {
                    connection.beginTransactionNonExclusive();
                } else {
                    connection.beginTransaction();
                }
                try {
                    TimeControlDeleteAdapter adapter = TimeControlDaoImpl.this.deleteAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, timeControl);
                        // As with update, deleting an id that has no row is not an error, and only
                        // the passed control's id decides the match.
                        statement.executeUpdateDelete();
                    } finally {
                        if (statement == adapter.statement) {
                            adapter.lock.set(false);
                        }
                    }
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        };
        return TimeFormatUtils.execute(this.database, deleteCallable, continuation);
    }

    @Override
    public final Flow<List<TimeControl>> getAllTimeControls() {
        // Reuses a pooled query object when one is available.
        TreeMap<Integer, PooledQuery> pool = PooledQuery.POOL;
        PooledQuery query;
        acquired: {
            synchronized (pool) {
                // ceilingEntry(0) takes the pooled object with the smallest capacity key. Removing
                // it while holding the lock keeps two callers from getting the same object.
                Map.Entry<Integer, PooledQuery> entry = pool.ceilingEntry(0);
                if (entry != null) {
                    pool.remove(entry.getKey());
                    query = entry.getValue();
                    query.sql = "SELECT * FROM time_control ORDER BY timeOfCreation DESC";
                    query.argCount = 0;
                    // Leaving the labeled block skips the fallback, so a new object is created
                    // only when the pool is empty.
                    break acquired;
                }
            }
            query = new PooledQuery();
            query.sql = "SELECT * FROM time_control ORDER BY timeOfCreation DESC";
            query.argCount = 0;
        }
        RoomDatabase db = this.database;
        String[] tableNames = {"time_control"};
        TimeControlQueryCallable queryCallable = new TimeControlQueryCallable(this, query);
        Intrinsics.checkNotNullParameter(db, "db");
        // The flow is built from the database, the table name time_control and the query callable,
        // and the callable owns the pooled query from this point on.
        return CoroutinesRoomFlow.INSTANCE.createFlow(false, db, tableNames, queryCallable);
    }

    public TimeControlDaoImpl(TimeControlDatabase database) {
        this.database = database;
        // There is one adapter per statement kind, all bound to the same database, and each has
        // its own statement field and lock flag.
        this.insertAdapter = new TimeControlInsertAdapter(database);
        this.deleteAdapter = new TimeControlDeleteAdapter(database);
        this.updateAdapter = new TimeControlUpdateAdapter(database);
    }
}
