package app.util;

import j.c.x0.g_2;

import kotlin.jvm.functions.Function0;

/**
 * Runs the block for each emitted value; the Long itself is unused.
 */
public final class DelayConsumer<T> implements g_2<Long> {

    @Override
    public final void h(Long it) {
        this.block.invoke();
    }

    public DelayConsumer(Function0 block) {
        this.block = block;
    }

    public final Function0 block;
}
