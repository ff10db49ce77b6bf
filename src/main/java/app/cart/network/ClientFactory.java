package app.cart.network;

import java.util.concurrent.TimeUnit;

import l.y2.t.a;
import l.y2.u.m0;

import o.b0;
import o.w;

import q.d.a.d_2;

import app.base.BaseApplication;
import app.net.client.OkHttpFactory;

public final class ClientFactory extends m0<b0> implements a<b0> {

    public static final ClientFactory INSTANCE = new ClientFactory();

    @d_2
    @Override
    public b0 invoke() {
        // Both limits are 30000 ms, which is 30 seconds.
        final b0.a builder = new b0.a()
                .j0(30000L, TimeUnit.MILLISECONDS)
                .k(30000L, TimeUnit.MILLISECONDS);

        final w interceptor = OkHttpFactory.createLoggingInterceptor();

        // The logging interceptor is added before the second interceptor.
        builder.c(interceptor)
                .c(new f.m.a.c_2(BaseApplication.getInstance()));

        return builder.f();
    }

    public ClientFactory() {
        super(0);
    }
}
