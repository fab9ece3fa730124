/*
 * A three-argument callback that takes hours, minutes and seconds and does nothing with them. The
 * single shared instance is the view model's starting onTickCallback.
 */
package app.clock.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NoOpTickCallback extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public static final NoOpTickCallback instance = new NoOpTickCallback();

    public NoOpTickCallback() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(Integer num, Integer num2, Integer num3) {
        // Unboxing throws NullPointerException if any argument is null; otherwise the values are
        // ignored.
        num.intValue();
        num2.intValue();
        num3.intValue();
        return Unit.INSTANCE;
    }
}
