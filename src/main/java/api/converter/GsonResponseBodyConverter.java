/*
 * Reads a response body fully into text, logs it at debug level and parses it with the given type
 * adapter.
 */
package api.converter;

import app.log.ALog;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept once to serve both the log line and the
        // parse.
        String data = value.string();
        ALog.debugJson("okHttp", "convert data==" + data);
        return adapter.fromJson(data);
    }
}
