/*
 * Immutable value for one saved time control: a title, each player's starting time and increment,
 * a mode number, a row id and a creation time. The DAO adapters bind it into SQL parameters, the
 * query callable builds one from each cursor row, and the preferences lambda reads its times,
 * increments and mode. Equality and hashing cover all eight fields, so two rows with the same
 * settings but different ids or creation times are unequal.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class TimeControl {
    public final int id;
    public final String title;
    public final long timePlayer1;
    public final long incrementPlayer1;
    public final long timePlayer2;
    public final long incrementPlayer2;
    public final int mode;
    public final long timeOfCreation;

    // Each bit of defaultsMask replaces the matching argument with its default value.
    public TimeControl(int id, String title, long timePlayer1, long incrementPlayer1, long timePlayer2, long incrementPlayer2, int mode, int defaultsMask) {
        // Bit 0x02 is never checked, so the title always comes from the argument. timeOfCreation
        // is not a parameter here: bit 0x80 stamps the current time, and without that bit the
        // value is 0. For example, mask 0x81 yields id 0 and a creation time of now, with the
        // other fields taken from the arguments.
        this((defaultsMask & 1) != 0 ? 0 : id, title, (defaultsMask & 4) != 0 ? 0L : timePlayer1,
                (defaultsMask & 8) != 0 ? 0L : incrementPlayer1, (defaultsMask & 0x10) != 0 ? 0L : timePlayer2,
                (defaultsMask & 0x20) != 0 ? 0L : incrementPlayer2, (defaultsMask & 0x40) == 0 ? mode : 0,
                (defaultsMask & 0x80) != 0 ? System.currentTimeMillis() : 0L);
    }

    public TimeControl(
            int id,
            String title,
            long timePlayer1,
            long incrementPlayer1,
            long timePlayer2,
            long incrementPlayer2,
            int mode,
            long timeOfCreation
    ) {
        // A null title is rejected here, so every instance has a non-null title, including any
        // built from a database row.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.timePlayer1 = timePlayer1;
        this.incrementPlayer1 = incrementPlayer1;
        this.timePlayer2 = timePlayer2;
        this.incrementPlayer2 = incrementPlayer2;
        this.mode = mode;
        this.timeOfCreation = timeOfCreation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeControl)) {
            return false;
        } else {
            if (this.id != ((TimeControl) other).id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, ((TimeControl) other).title)) {
                return false;
            } else if (this.timePlayer1 != ((TimeControl) other).timePlayer1) {
                return false;
            } else if (this.incrementPlayer1 != ((TimeControl) other).incrementPlayer1) {
                return false;
            } else if (this.timePlayer2 != ((TimeControl) other).timePlayer2) {
                return false;
            } else if (this.incrementPlayer2 != ((TimeControl) other).incrementPlayer2) {
                return false;
            } else if (this.mode != ((TimeControl) other).mode) {
                return false;
            } else {
                return this.timeOfCreation == ((TimeControl) other).timeOfCreation;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, so 0x1_0000_0001 gives
        // 0. The eight field values are combined with multiplier 31, which keeps the result
        // consistent with equals.
        return ((((((this.title.hashCode() + this.id * 31) * 31
                + (int) (this.timePlayer1 ^ this.timePlayer1 >>> 32)) * 31
                + (int) (this.incrementPlayer1 ^ this.incrementPlayer1 >>> 32)) * 31
                + (int) (this.timePlayer2 ^ this.timePlayer2 >>> 32)) * 31
                + (int) (this.incrementPlayer2 ^ this.incrementPlayer2 >>> 32)) * 31
                + this.mode) * 31
                + (int) (this.timeOfCreation ^ this.timeOfCreation >>> 32);
    }

    @Override
    public final String toString() {
        return "TimeControl(id=" + this.id + ", title=" + this.title + ", timePlayer1=" + this.timePlayer1 + ", incrementPlayer1=" + this.incrementPlayer1 + ", timePlayer2=" + this.timePlayer2 + ", incrementPlayer2=" + this.incrementPlayer2 + ", mode=" + this.mode + ", timeOfCreation=" + this.timeOfCreation + ')';
    }
}
