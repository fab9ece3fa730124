/*
 * Supplies the insert statement for a time control and binds all eight fields to placeholders 1 to
 * 8 in column order.
 */
package app.repository;

import com.bradarix.chessclock.data.TimeControlDatabase;

import app.db.support.SharedStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimeControlInsertAdapter extends SharedStatement {
    public final void bind(SupportSQLiteStatement statement, TimeControl timeControl) {
        statement.bindLong(1, timeControl.id);
        String title = timeControl.title;
        // A null title is bound as SQL NULL instead of failing the bind.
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
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a control built with id 0 is inserted
        // without an explicit key. OR IGNORE drops a conflicting row silently.
        return "INSERT OR IGNORE INTO `time_control` (`id`,`title`,`timePlayer1`,`incrementPlayer1`,`timePlayer2`,`incrementPlayer2`,`mode`,`timeOfCreation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    public TimeControlInsertAdapter(TimeControlDatabase database) {
        super(database);
    }
}
