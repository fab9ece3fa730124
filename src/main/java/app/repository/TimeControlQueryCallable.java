/*
 * Runs the pooled select that lists time controls and turns each cursor row into a TimeControl. It
 * owns the PooledQuery it was given. When the garbage collector finalizes this object, the query
 * goes back into the shared pool that TimeControlDaoImpl.getAllTimeControls takes from, under the
 * same lock.
 */
package app.repository;

import android.database.Cursor;

import app.db.support.PooledQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class TimeControlQueryCallable implements Callable {
    public final PooledQuery statement;

    public final TimeControlDaoImpl repository;

    @Override
    public final Object call() {
        Cursor cursor = this.repository.database.query(this.statement);
        ArrayList<TimeControl> list;
        try {
            // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow
            // throws when the result lacks a column, so a schema mismatch fails before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int timePlayer1Index = CursorUtil.getColumnIndexOrThrow(cursor, "timePlayer1");
            int incrementPlayer1Index = CursorUtil.getColumnIndexOrThrow(cursor, "incrementPlayer1");
            int timePlayer2Index = CursorUtil.getColumnIndexOrThrow(cursor, "timePlayer2");
            int incrementPlayer2Index = CursorUtil.getColumnIndexOrThrow(cursor, "incrementPlayer2");
            int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            int timeOfCreationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfCreation");
            // The list is sized from the row count and filled in cursor order, which keeps the
            // query's newest-first sort. An empty table gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // A NULL title is passed on as null, and the TimeControl constructor then rejects
                // it with an exception.
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long timePlayer1 = cursor.getLong(timePlayer1Index);
                long incrementPlayer1 = cursor.getLong(incrementPlayer1Index);
                long timePlayer2 = cursor.getLong(timePlayer2Index);
                long incrementPlayer2 = cursor.getLong(incrementPlayer2Index);
                int mode = cursor.getInt(modeIndex);
                long timeOfCreation = cursor.getLong(timeOfCreationIndex);
                list.add(new TimeControl(id, title, timePlayer1, incrementPlayer1, timePlayer2, incrementPlayer2, mode, timeOfCreation));
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a row conversion
            // throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Returns the query to the shared pool and trims the pool when it grows too large.
        PooledQuery query = this.statement;
        TreeMap<Integer, PooledQuery> pool = PooledQuery.POOL;
        synchronized (pool) {
            // Entries are keyed by capacity, so returning an object whose capacity is already a
            // key replaces the earlier entry.
            pool.put(query.capacity, query);
            // Past 15 entries, the pool is cut back to 10 by dropping the largest capacities
            // first. With 16 entries, excess is 6, and six keys are removed from the top.
            if (pool.size() > 15) {
                int excess = pool.size() - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while (excess > 0) {
                    iterator.next();
                    iterator.remove();
                    excess--;
                }
            }
        }
    }

    public TimeControlQueryCallable(TimeControlDaoImpl repository, PooledQuery statement) {
        this.repository = repository;
        this.statement = statement;
    }
}
