package app.cart.network;

import l.h3.o_2;
import l.y2.t.a;
import l.y2.u.m0;

import q.d.a.d_2;

/**
 * array[index] 的匹配正则
 */
public final class ArrayRegexFactory extends m0<o_2> implements a<o_2> {

    public static final ArrayRegexFactory INSTANCE = new ArrayRegexFactory();

    @d_2
    @Override
    public o_2 invoke() {
        // Group 1 is the array name and group 2 the digits. "items[3]" gives "items" and 3.
        return new o_2("(\\S+)\\[(\\d+)\\]");
    }

    public ArrayRegexFactory() {
        super(0);
    }
}
