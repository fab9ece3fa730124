package app.repository;

import com.bradarix.chessclock.data.TimeControlDatabase;

import app.db.support.CoroutinesRoomFlow;
import app.db.support.PooledQuery;
import app.db.support.SqlDatabase;

import continuation.ResumeHandle;
import helpers.TimeFormatUtils;
import nullsafety.Checks;
import sqlitesupport.SqlConnection;
import sqlitesupport.SqlStatement;
import units.UnitValue;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Each write runs one adapter statement inside its own transaction on the writable connection.
 */
public final class TimeControlDaoImpl implements TimeControlDao {
    public final SqlDatabase database;
    public final TimeControlInsertAdapter insertAdapter;
    public final TimeControlDeleteAdapter deleteAdapter;
    public final TimeControlUpdateAdapter updateAdapter;

    @Override
    public final Object insert(TimeControl timeControl, ResumeHandle<? super UnitValue> continuation) {
        Callable insertCallable = new Callable() {
            @Override
            public final Object call() {
                SqlDatabase db = TimeControlDaoImpl.this.database;
                // The callable must not run on the main thread.
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begins a transaction on the writable connection.
                SqlConnection connection = db.openHelper.getWritableDatabase();
                // Triggers are synced before the transaction begins so that this write to
                // time_control is seen by the invalidation tracker.
                db.invalidationTracker.syncTriggers(connection);
                if (connection.isWriteAheadLoggingEnabled()) {
                    // With write-ahead logging, a non-exclusive transaction lets readers continue
                    // during the write.
                    connection.beginTransactionNonExclusive();
                } else {
                    connection.beginTransaction();
                }
                try {
                    TimeControlInsertAdapter adapter = TimeControlDaoImpl.this.insertAdapter;
                    SqlStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, timeControl);
                        statement.executeInsert();
                    } finally {
                        // Only the adapter's shared statement holds the lock. Clearing it after
                        // every use, even on failure, lets the next acquire reuse that statement.
                        if (statement == adapter.statement) {
                            adapter.lock.set(false);
                        }
                    }
                    // Reached only if the statement did not throw. Ending the transaction without
                    // this mark rolls the write back.
                    db.openHelper.getWritableDatabase().setTransactionSuccessful();
                } finally {
                    // Always ends the transaction, whether it commits or rolls back.
                    db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
        };
        return TimeFormatUtils.execute(this.database, insertCallable, continuation);
    }

    @Override
    public final Object update(TimeControl timeControl, ResumeHandle<? super UnitValue> continuation) {
        Callable updateCallable = new Callable() {
            @Override
            public final Object call() {
                SqlDatabase db = TimeControlDaoImpl.this.database;
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begins a transaction on the writable connection.
                SqlConnection connection = db.openHelper.getWritableDatabase();
                db.invalidationTracker.syncTriggers(connection);
                if (connection.isWriteAheadLoggingEnabled()) {
                    connection.beginTransactionNonExclusive();
                } else {
                    connection.beginTransaction();
                }
                try {
                    TimeControlUpdateAdapter adapter = TimeControlDaoImpl.this.updateAdapter;
                    SqlStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, timeControl);
                        // Zero affected rows is not treated as an error.
                        statement.executeUpdateDelete();
                    } finally {
                        if (statement == adapter.statement) {
                            adapter.lock.set(false);
                        }
                    }
                    db.openHelper.getWritableDatabase().setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
        };
        return TimeFormatUtils.execute(this.database, updateCallable, continuation);
    }

    @Override
    public final Object delete(TimeControl timeControl, ResumeHandle<? super UnitValue> continuation) {
        Callable deleteCallable = new Callable() {
            @Override
            public final Object call() {
                SqlDatabase db = TimeControlDaoImpl.this.database;
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begins a transaction on the writable connection.
                SqlConnection connection = db.openHelper.getWritableDatabase();
                db.invalidationTracker.syncTriggers(connection);
                if (connection.isWriteAheadLoggingEnabled()) {
                    connection.beginTransactionNonExclusive();
                } else {
                    connection.beginTransaction();
                }
                try {
                    TimeControlDeleteAdapter adapter = TimeControlDaoImpl.this.deleteAdapter;
                    SqlStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, timeControl);
                        // Deleting a missing id affects zero rows and is not an error.
                        statement.executeUpdateDelete();
                    } finally {
                        if (statement == adapter.statement) {
                            adapter.lock.set(false);
                        }
                    }
                    db.openHelper.getWritableDatabase().setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
        };
        return TimeFormatUtils.execute(this.database, deleteCallable, continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.k_2 getAllTimeControls() {
        // Reuses a pooled query object when one is available.
        TreeMap<Integer, PooledQuery> pool = PooledQuery.POOL;
        PooledQuery query;
        acquired: {
            synchronized (pool) {
                // ceilingEntry(0) takes the smallest-capacity pooled query, since this query has
                // no arguments. It is removed from the pool under the lock so two callers never
                // share one.
                Map.Entry<Integer, PooledQuery> entry = pool.ceilingEntry(0);
                if (entry != null) {
                    pool.remove(entry.getKey());
                    query = entry.getValue();
                    // SQL and argument count are reset because a pooled object may still hold a
                    // previous query.
                    query.sql = "SELECT * FROM time_control ORDER BY timeOfCreation DESC";
                    query.argCount = 0;
                    break acquired;
                }
            }
            // The pool was empty, so a new query object is allocated.
            query = new PooledQuery();
            query.sql = "SELECT * FROM time_control ORDER BY timeOfCreation DESC";
            query.argCount = 0;
        }
        SqlDatabase db = this.database;
        // tableNames must list every table the SQL reads.
        String[] tableNames = {"time_control"};
        TimeControlQueryCallable queryCallable = new TimeControlQueryCallable(this, query);
        Checks.paramNotNull(db, "db");
        CoroutinesRoomFlow flowBlock = new CoroutinesRoomFlow(false, db, tableNames, (Callable) queryCallable, null);
        return new kotlinx.coroutines.flow.k_2<>(flowBlock);
    }

    public TimeControlDaoImpl(TimeControlDatabase database) {
        this.database = database;
        this.insertAdapter = new TimeControlInsertAdapter(database);
        this.deleteAdapter = new TimeControlDeleteAdapter(database);
        this.updateAdapter = new TimeControlUpdateAdapter(database);
    }
}
