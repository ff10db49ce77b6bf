/*
 * Parses an input stream into an AndroidSVG document and wraps it as a Glide resource of the type
 * SvgDrawableTranscoder consumes. handles accepts every stream. On a parse failure, decode logs
 * the error and rethrows it wrapped when DebugConfig reports debugging on; otherwise it returns
 * null.
 */
package app.glide;

import androidx.annotation.NonNull;

import app.devconfig.DebugConfig;
import app.log.ALog;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.InputStream;

/**
 * A glide decoder to decode the Svg stream.
 */
public class SvgStreamDecoder implements ResourceDecoder<InputStream, com.caverock.androidsvg.SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Returning true claims every stream, so no format check happens before decode.
        return true;
    }

    @Override
    public Resource<com.caverock.androidsvg.SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) {
        // width and height are not used; the SVG is parsed as the stream describes it.
        try {
            com.caverock.androidsvg.SVG svg = com.caverock.androidsvg.SVG.getFromInputStream(source);
            return new com.bumptech.glide.load.resource.SimpleResource<>(svg);
        } catch (Exception e) {
            ALog.fatal(e);
            if (DebugConfig.isEnabled()) {
                // Rethrowing makes the failure show at once in debug builds; otherwise the null
                // return makes Glide treat the stream as undecodable.
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
