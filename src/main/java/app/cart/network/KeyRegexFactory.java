package app.cart.network;

import l.h3.o_2;
import l.y2.t.a;
import l.y2.u.m0;

import q.d.a.d_2;

/**
 * <类型> 取值结果的规则，调整此正则可以调整取值类型
 */
public final class KeyRegexFactory extends m0<o_2> implements a<o_2> {

    public static final KeyRegexFactory INSTANCE = new KeyRegexFactory();

    @d_2
    @Override
    public o_2 invoke() {
        // Group 1 is the key and group 2 a word-only type. "quantity<int>" gives "quantity" and
        // "int".
        return new o_2("(\\S+)<(\\w+)>");
    }

    public KeyRegexFactory() {
        super(0);
    }
}
