/*
 * Supplies the delete statement for one time control and binds its id to the only placeholder, so
 * no other field affects which row is removed.
 */
package app.repository;

import com.bradarix.chessclock.data.TimeControlDatabase;

import app.db.support.SharedStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimeControlDeleteAdapter extends SharedStatement {
    public final void bind(SupportSQLiteStatement statement, TimeControl timeControl) {
        statement.bindLong(1, timeControl.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `time_control` WHERE `id` = ?";
    }

    public TimeControlDeleteAdapter(TimeControlDatabase database) {
        super(database);
    }
}
