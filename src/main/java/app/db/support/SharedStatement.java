package app.db.support;

import com.bradarix.chessclock.data.TimeControlDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;

/**
 * Shares one compiled statement.
 *
 * The cached statement is handed out on the first call only; every later call
 * compiles a new statement.
 *
 * @see #acquire()
 */
public abstract class SharedStatement {
    public final BaseDatabase database;

    /**
     * Set by the first acquire() and not reset anywhere in this class, so the cached statement is
     * handed out at most once per instance.
     */
    public final AtomicBoolean statementAcquired = new AtomicBoolean(false);

    public volatile SqlStatement statement;

    public SharedStatement(TimeControlDatabase timeControlDatabase) {
        database = timeControlDatabase;
    }

    public abstract String createQuery();

    public final SqlStatement acquire() {
        this.database.checkAccess();
        // Only the caller that wins this compare-and-set gets the cached statement. Concurrent and
        // later callers take the else branch and each compile their own.
        if (statementAcquired.compareAndSet(false, true)) {
            if (statement == null) {
                String query = createQuery();
                BaseDatabase tcDatabase = this.database;
                tcDatabase.checkAccess();
                // Rejects use outside a transaction while a suspending transaction id is set,
                // because the caller then runs on a context inherited from that transaction.
                if (!tcDatabase.helper.getWritableDatabase().inTransaction()
                        && tcDatabase.suspendingTransactionId.get() != null) {
                    throw new IllegalStateException("Cannot access database on a different" +
                            " coroutine context inherited from a suspending transaction.");
                }
                statement = tcDatabase.helper.getWritableDatabase().compileStatement(query);
            }
            return statement;
        } else {
            String query = createQuery();
            BaseDatabase tcDatabase = this.database;
            tcDatabase.checkAccess();
            if (!tcDatabase.helper.getWritableDatabase().inTransaction()
                    && tcDatabase.suspendingTransactionId.get() != null) {
                throw new IllegalStateException("Cannot access database on a different" +
                        " coroutine context inherited from a suspending transaction.");
            }
            return tcDatabase.helper.getWritableDatabase().compileStatement(query);
        }
    }
}
