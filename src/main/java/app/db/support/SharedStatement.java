package app.db.support;

import com.bradarix.chessclock.data.TimeControlDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shares one compiled statement.
 *
 * The cached statement goes to one caller until its writer clears lock; meanwhile every call
 * compiles a new statement.
 *
 * @see #acquire()
 */
public abstract class SharedStatement {
    public final RoomDatabase database;

    /**
     * Set by the acquire() that takes the cached statement; the writer (TimeControlDaoImpl) clears
     * it after each write, so the next acquire() takes the cached statement again.
     */
    public final AtomicBoolean lock = new AtomicBoolean(false);

    public volatile SupportSQLiteStatement statement;

    public SharedStatement(TimeControlDatabase timeControlDatabase) {
        database = timeControlDatabase;
    }

    public abstract String createQuery();

    public final SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        // Only the caller that wins this compare-and-set gets the cached statement. Concurrent and
        // later callers take the else branch and each compile their own.
        if (lock.compareAndSet(false, true)) {
            if (statement == null) {
                String query = createQuery();
                database.assertNotMainThread();
                // Rejects use outside a transaction while a suspending transaction id is set,
                // because the caller then runs on a context inherited from that transaction.
                if (!database.getOpenHelper().getWritableDatabase().inTransaction()
                        && database.getSuspendingTransactionId().get() != null) {
                    throw new IllegalStateException("Cannot access database on a different" +
                            " coroutine context inherited from a suspending transaction.");
                }
                statement = database.getOpenHelper().getWritableDatabase().compileStatement(query);
            }
            return statement;
        } else {
            String query = createQuery();
            database.assertNotMainThread();
            if (!database.getOpenHelper().getWritableDatabase().inTransaction()
                    && database.getSuspendingTransactionId().get() != null) {
                throw new IllegalStateException("Cannot access database on a different" +
                        " coroutine context inherited from a suspending transaction.");
            }
            return database.getOpenHelper().getWritableDatabase().compileStatement(query);
        }
    }
}
