/*
 * Supplies the update statement for a time control and binds nine values: the eight columns to
 * set, then the id again for the WHERE match.
 */
package app.repository;

import com.bradarix.chessclock.data.TimeControlDatabase;

import app.db.support.SharedStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimeControlUpdateAdapter extends SharedStatement {
    public final void bind(SupportSQLiteStatement statement, TimeControl timeControl) {
        statement.bindLong(1, timeControl.id);
        String title = timeControl.title;
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }

        statement.bindLong(3, timeControl.timePlayer1);
        statement.bindLong(4, timeControl.incrementPlayer1);
        statement.bindLong(5, timeControl.timePlayer2);
        statement.bindLong(6, timeControl.incrementPlayer2);
        statement.bindLong(7, timeControl.mode);
        statement.bindLong(8, timeControl.timeOfCreation);
        // Both id slots get the same value, so the row keeps its key and is matched by id alone.
        statement.bindLong(9, timeControl.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure throw, which skips the commit in the DAO's write
        // callable.
        return "UPDATE OR ABORT `time_control` SET `id` = ?,`title` = ?,`timePlayer1` = ?,`incrementPlayer1` = ?,`timePlayer2` = ?,`incrementPlayer2` = ?,`mode` = ?,`timeOfCreation` = ? WHERE `id` = ?";
    }

    public TimeControlUpdateAdapter(TimeControlDatabase database) {
        super(database);
    }
}
