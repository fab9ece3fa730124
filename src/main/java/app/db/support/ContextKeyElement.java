/*
 * A coroutine context element whose every instance reports the same static KEY, so adding one to a
 * context replaces any earlier instance. Lookup and removal defer to the Kotlin default
 * implementations, which compare the requested key with that KEY.
 */
package app.db.support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A coroutine context element identified by the shared {@link #KEY}.
 */
public final class ContextKeyElement implements CoroutineContext.Element {

    public static final Key KEY = new Key();

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R,? super CoroutineContext.Element,? extends R> operation) {
        // As a single element, the fold applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Key<ContextKeyElement> getKey() {
        return KEY;

    }

    public static final class Key implements CoroutineContext.Key<ContextKeyElement> {
    }
}
