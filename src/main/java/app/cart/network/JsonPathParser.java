/*
 * Reads one typed value from a JSON string by following a dotted rule such as
 * items[0].quantity<int>. Each parse method first takes the key from the last segment with the key
 * regex. getJsonObject then walks the earlier segments, treating name[n] as an index into a JSON
 * array and any other segment as a nested object, and returns the object that holds the final key.
 * The typed org.json getter on that object gives the result, and any exception along the way is
 * logged and replaced by the caller's default. The <type> suffix is required for the key to parse,
 * but the parse methods never read it; getResultType returns it separately.
 */
package app.cart.network;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.ALog;

import org.jetbrains.annotations.NotNull;

/**
 * json 中含有 [] 数组，正则解析 + JSONObject 的解析模式
 */
public final class JsonPathParser {

    public static final JsonPathParser INSTANCE = new JsonPathParser();

    public static final String TYPE_INT_PLACEHOLDER_UNUSED = "int";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_BOOL = "bool";
    public static final String TYPE_STRING = "string";

    /**
     * Both regexes are compiled by their factories on first use and then shared.
     */
    public static final Lazy arrayRegex = LazyKt.lazy(ArrayRegexFactory.INSTANCE);
    public static final Lazy keyRegex = LazyKt.lazy(KeyRegexFactory.INSTANCE);

    /**
     * Trace: json {"items":[{"quantity":2}]} with rule items[0].quantity<int> gives key quantity
     * and parent {"quantity":2}, so the result is 2; a missing key or a non-numeric value returns
     * defaultValue.
     */
    public int parseInt(@NotNull String json, @NotNull String rule, int defaultValue) {
        try {
            // Resolving the key first means a last segment without a <type> suffix fails before
            // the JSON is parsed at all.
            final String jsonKey = getResultJsonKey(rule);
            final JSONObject jsonObject = getJsonObject(json, rule);
            if (jsonObject != null)
                defaultValue = jsonObject.getInt(jsonKey);
        } catch (Throwable e) {
            ALog.error("parseInt error: " + e.getMessage());
        }
        return defaultValue;
    }

    @NotNull
    public String parseString(@NotNull String json, @NotNull String rule, @NotNull String defaultValue) {
        try {
            final String jsonKey = getResultJsonKey(rule);
            final JSONObject jsonObject = getJsonObject(json, rule);
            if (jsonObject != null) {
                final String value = jsonObject.getString(jsonKey);
                if (value != null)
                    defaultValue = value;
            }
        } catch (Throwable e) {
            ALog.error("parseString error: " + e.getMessage());
        }
        return defaultValue;
    }

    /**
     * parseLong, parseDouble and parseBoolean repeat parseInt's flow with the matching org.json
     * getter and the same fall-back to defaultValue.
     */
    public long parseLong(@NotNull String json, @NotNull String rule, long defaultValue) {
        try {
            final String jsonKey = getResultJsonKey(rule);
            final JSONObject jsonObject = getJsonObject(json, rule);
            if (jsonObject != null)
                defaultValue = jsonObject.getLong(jsonKey);
        } catch (Throwable e) {
            ALog.error("parseLong error: " + e.getMessage());
        }
        return defaultValue;
    }

    public double parseDouble(@NotNull String json, @NotNull String rule, double defaultValue) {
        try {
            final String jsonKey = getResultJsonKey(rule);
            final JSONObject jsonObject = getJsonObject(json, rule);
            if (jsonObject != null)
                defaultValue = jsonObject.getDouble(jsonKey);
        } catch (Throwable e) {
            ALog.error("parseDouble error: " + e.getMessage());
        }
        return defaultValue;
    }

    public boolean parseBoolean(@NotNull String json, @NotNull String rule, boolean defaultValue) {
        try {
            final String jsonKey = getResultJsonKey(rule);
            final JSONObject jsonObject = getJsonObject(json, rule);
            if (jsonObject != null)
                defaultValue = jsonObject.getBoolean(jsonKey);
        } catch (Throwable e) {
            ALog.error("parseBoolean error: " + e.getMessage());
        }
        return defaultValue;
    }

    /**
     * 解析用户想要的结果类型，<>中的类型，
     * 结果类型的描述方式可以在此方法中进行调整
     */
    public @NotNull
    String getResultType(@NotNull String rule) {
        // Only the text after the last dot is checked, or the whole rule if there is no dot; for
        // items[0].quantity<int> that is quantity<int>, and group 2 gives int.
        final String keyRule = StringsKt.substringAfterLast(rule, ".", rule);
        MatchResult m = getKeyRegex().find(keyRule, 0);
        if (m != null) {
            MatchGroupCollection kMatchGroupCollection = m.getGroups();
            if (kMatchGroupCollection != null) {
                MatchGroup kMatchGroup = kMatchGroupCollection.get(2);
                if (kMatchGroup != null) {
                    String jsonKey = kMatchGroup.getValue();
                    if (jsonKey != null) {
                        return jsonKey;
                    }
                }
            }
        }
        // Unlike the parse methods, this throws to the caller when the last segment is not in
        // key<type> form.
        throw new IllegalArgumentException(rule + " getResultType fail");
    }

    /**
     * appendKey 获取命令对应的 JSONObject
     * keys 命令方式：key1.key2.array[index].key3，不匹配则抛异常
     *
     * @return 返回定位到 rule 的父结构的 JSONObject 实例
     */
    private JSONObject getJsonObject(String json, String rule) throws JSONException {
        // Splitting on every dot means a JSON key that itself contains a dot cannot be addressed.
        final List<String> splits = StringsKt.split(rule, new String[]{"."}, false, 0);
        // Malformed JSON throws JSONException here, which the parse methods catch.
        JSONObject jsonObject = new JSONObject(json);
        JSONObject parent = null;

        int indexP = 0;
        for (String item : splits) {
            // lastOf <type> or array[?]
            final String jsonKey = getJsonKey(item);
            // The last segment is never navigated: the object reached so far becomes the parent,
            // so a one-segment rule like count<int> returns the root object.
            if (indexP == splits.size() - 1) {
                // 最后一层 jsonObject 为目标解析数据的父节点
                parent = jsonObject;
            } else if (isArrayElement(item)) {
                // Throws if the key is absent or not an array, if the index is out of range, or if
                // the element is not an object.
                final JSONArray jsonArray = jsonObject.getJSONArray(jsonKey);
                jsonObject = jsonArray.getJSONObject(getArrayIndex(item));
            } else {
                jsonObject = jsonObject.getJSONObject(jsonKey);
            }
            indexP++;
        }
        return parent;
    }

    private boolean isArrayElement(String item) {
        // matches needs the whole segment to fit name[digits], so items[-1] or items[0]x are
        // treated as plain keys.
        return getArrayRegex().matches(item);
    }

    /**
     * 截取 rule 最后一个 key 的名称，结合 parentJsonObject 获取最后的结果值
     * <>中的类型描述格式：key<type>，在此方法中进行调整
     */
    private String getResultJsonKey(String rule) {
        // Group 1 is the key before <type>; for quantity<int> it is quantity.
        String keyRule = StringsKt.substringAfterLast(rule, ".", rule);
        MatchResult m = getKeyRegex().find(keyRule, 0);
        if (m != null) {
            MatchGroupCollection kMatchGroupCollection = m.getGroups();
            if (kMatchGroupCollection != null) {
                MatchGroup kMatchGroup = kMatchGroupCollection.get(1);
                if (kMatchGroup != null) {
                    String jsonKey = kMatchGroup.getValue();
                    if (jsonKey != null) {
                        return jsonKey;
                    }
                }
            }
        }
        throw new IllegalArgumentException(rule + " getResultJsonKey fail");
    }

    /**
     * parse jsonKey from appendKeyRule
     * 数组描述格式：array[index]，非数组时原样返回
     *
     * @return JsonOjbect get(jsonKey) 中的 key 字段
     */
    private String getJsonKey(String appendKeyRule) {
        // For items[0] the array test passes and group 1 gives items; any other segment, including
        // the final key<type> one, comes back unchanged.
        if (isArrayElement(appendKeyRule)) {
            MatchResult m = getArrayRegex().find(appendKeyRule, 0);
            if (m != null) {
                MatchGroupCollection kMatchGroupCollection = m.getGroups();
                if (kMatchGroupCollection != null) {
                    MatchGroup kMatchGroup = kMatchGroupCollection.get(1);
                    if (kMatchGroup != null) {
                        String jsonKey = kMatchGroup.getValue();
                        if (jsonKey != null) {
                            return jsonKey;
                        }
                    }
                }
            }
            throw new IllegalArgumentException(appendKeyRule + " getJsonKey fail");
        } else {
            return appendKeyRule;
        }
    }

    /**
     * parse Int arrayIndex from appendKeyRule
     * 数组描述格式：array[index]
     */
    private int getArrayIndex(String appendKeyRule) {
        MatchResult m = getArrayRegex().find(appendKeyRule, 0);
        if (m != null) {
            MatchGroupCollection kMatchGroupCollection = m.getGroups();
            if (kMatchGroupCollection != null) {
                MatchGroup kMatchGroup = kMatchGroupCollection.get(2);
                if (kMatchGroup != null) {
                    String index = kMatchGroup.getValue();
                    if (index != null) {
                        // An index too large for int throws NumberFormatException, which reaches
                        // the parse methods' catch.
                        return Integer.parseInt(index);
                    }
                }
            }
        }
        throw new IllegalArgumentException(appendKeyRule + " getJsonArrayIndex fail");
    }


    /**
     * key<type> 的匹配规则
     */
    private Regex getKeyRegex() {
        return (Regex) keyRegex.getValue();
    }

    /**
     * array[index] 的匹配规则
     */
    private Regex getArrayRegex() {
        return (Regex) arrayRegex.getValue();
    }

}
