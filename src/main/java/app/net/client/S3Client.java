/*
 * Eagerly created singleton API; its Retrofit is built on the first getS3Api call and uses the
 * shared client, since no custom client is given.
 */
package app.net.client;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import api.config.ServerConfig;
import app.script.ScriptApi;

import org.jetbrains.annotations.NotNull;

/**
 * 访问S3服务器的客户端
 */
public final class S3Client extends BaseApi {
    public static final S3Client instance = new S3Client();

    @Override
    @NotNull
    public String getBaseUrl() {
        return ServerConfig.local("https://s3.amazonaws.com/mobile.vendor.example/");
    }

    @JvmStatic
    @NotNull
    public static final ScriptApi getS3Api() {
        // Each call makes a new ScriptApi proxy over the same Retrofit.
        Object api = instance.getRetrofit().create(ScriptApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(S3Api::class.java)");
        return (ScriptApi) api;
    }
}
