/*
 * Turns a request object into a JSON request body for Retrofit, serializing it with the Gson
 * instance the converter was built with. The body is labelled as UTF-8 JSON.
 */
package api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

@Instrumented
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * RequestBody.create encodes the string with this media type's charset, so the body bytes are
     * UTF-8 and match the declared Content-Type.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public Type type;
    public Annotation[] annotations;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type, Annotation[] annotations) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.annotations = annotations;
    }

    private String sortChars(String param) {
        char[] content = param.toCharArray();
        Arrays.sort(content);
        return new String(content);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // gson is declared as Gson, so the instanceof check holds for any non-null instance and
        // serialization goes through GsonInstrumentation.toJson on the value's runtime class.
        String jsonString = (!(gson instanceof Gson) ? gson.toJson(value)
                : GsonInstrumentation.toJson(gson, value));
        return RequestBody.create(MEDIA_TYPE, jsonString);
    }
}
