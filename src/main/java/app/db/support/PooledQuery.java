package app.db.support;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.TreeMap;

/**
 * A query object that is reused: TimeControlDaoImpl takes one from POOL, sets its SQL and
 * argument count, and TimeControlQueryCallable puts it back under its capacity.
 */
public final class PooledQuery implements SupportSQLiteQuery {
    public static final TreeMap<Integer, PooledQuery> POOL = new TreeMap<>();

    public String sql;
    public int argCount;
    public int capacity;

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // The pooled queries take no arguments, so there is nothing to bind.
    }
}
