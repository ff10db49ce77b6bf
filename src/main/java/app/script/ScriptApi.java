/*
 * Retrofit interface whose calls each return a Single that emits one parsed object: the order
 * script, the banner script, or version notes. For versionCode 42 and language en, the version
 * notes come from shopping/android/42/en/what-new.json.
 */
package app.script;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ScriptApi {

    @GET("shopping/script/order_script.json")
    @org.jetbrains.annotations.NotNull
    Single<OrderScriptData> getOrderScript();

    @GET("shopping/script/banner_script.json")
    @org.jetbrains.annotations.NotNull
    Single<BannerScriptData> getBannerScript();

    @GET("shopping/android/{versionCode}/{language}/what-new.json")
    @org.jetbrains.annotations.NotNull
    Single<AppVersionData> getWhatNew(@Path("versionCode") int versionCode, @Path("language") @org.jetbrains.annotations.NotNull String language);

}
