/*
 * Default three-argument callback for the time dialog that unboxes hours, minutes and seconds,
 * discards them and returns Unit.
 */
package app.clock.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TimeChangedAction extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {

    public static final TimeChangedAction INSTANCE = new TimeChangedAction();

    public TimeChangedAction() {
        super(3);
    }

    @Override
    public final Unit invoke(Integer hour, Integer minute, Integer second) {
        // Unboxing throws NullPointerException if any argument is null.
        hour.intValue();
        minute.intValue();
        second.intValue();
        return Unit.INSTANCE;
    }
}
