package app.script;

import j.c.k0;

import s.z.f_2;
import s.z.s_2;

/**
 * The order and banner scripts come from fixed paths that take no arguments.
 */
public interface ScriptApi {

    @f_2("shopping/script/order_script.json")
    @q.d.a.d_2
    k0<OrderScriptData> getOrderScript();

    @f_2("shopping/script/banner_script.json")
    @q.d.a.d_2
    k0<BannerScriptData> getBannerScript();

    /**
     * There is one file per version code and language, under the android path.
     */
    @f_2("shopping/android/{versionCode}/{language}/what-new.json")
    @q.d.a.d_2
    k0<AppVersionData> getWhatNew(@s_2("versionCode") int versionCode, @s_2("language") @q.d.a.d_2 String language);

}
