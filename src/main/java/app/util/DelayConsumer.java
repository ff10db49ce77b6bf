/*
 * Adapts a no-argument function to an RxJava Consumer, so a timer tick runs the block and ignores
 * the tick value.
 */
package app.util;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class DelayConsumer<T> implements Consumer<Long> {

    @Override
    public final void accept(Long it) {
        this.block.invoke();
    }

    public DelayConsumer(Function0 block) {
        this.block = block;
    }

    public final Function0 block;
}
