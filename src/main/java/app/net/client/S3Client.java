package app.net.client;

import l.y2.i_2;
import l.y2.u.k0;

import app.script.ScriptApi;

/**
 * 访问S3服务器的客户端
 */
public final class S3Client extends BaseApi {
    /**
     * Single eager instance; getS3Api always goes through it, so its Retrofit is built once.
     */
    public static final S3Client instance = new S3Client();

    @Override
    @q.d.a.d_2
    public String getBaseUrl() {
        // Keeps the trailing "/", which Retrofit needs on a base URL with a path.
        return "https://s3.amazonaws.com/mobile.vendor.example/";
    }

    @i_2
    @q.d.a.d_2
    public static final ScriptApi getS3Api() {
        Object api = instance.getRetrofit().g(ScriptApi.class);
        k0.o(api, "retrofit.create(S3Api::class.java)");
        return (ScriptApi) api;
    }
}
