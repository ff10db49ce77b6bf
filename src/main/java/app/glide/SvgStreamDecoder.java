package app.glide;

import d.b.h0;

import app.devconfig.DebugConfig;
import app.log.ALog;

import f.e.a.v.j_2;
import f.e.a.v.k_2;
import f.e.a.v.o.v;

import java.io.InputStream;

/**
 * A glide decoder to decode the Svg stream.
 */
public class SvgStreamDecoder implements k_2<InputStream, f.f.a.k_2> {

    @Override
    public boolean a(@h0 InputStream source, @h0 j_2 options) {
        // Every stream is accepted; parse failures only show up in b.
        return true;
    }

    @Override
    public v<f.f.a.k_2> b(@h0 InputStream source, int width, int height, @h0 j_2 options) {
        try {
            f.f.a.k_2 svg = f.f.a.k_2.u(source);
            return new f.e.a.v.q.a<>(svg);
        } catch (Exception e) {
            ALog.fatal(e);
            if (DebugConfig.isEnabled()) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
