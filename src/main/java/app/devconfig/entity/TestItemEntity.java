/*
 * One debug-config entry, serialized by Gson under the keys in the SerializedName annotations; the
 * transient fields hold only runtime hooks. The factory methods pick the constructor matching the
 * item type. For switch, select and input, they hand the new item to its binder through
 * setStatusHolder, linking the two both ways. Chained setters adjust fields after creation, and
 * EntityStore later overwrites defaultContent and defaultBool from the file by matching titles.
 */
package app.devconfig.entity;

import android.graphics.Color;

import androidx.annotation.NonNull;

import app.status.binding.BoolStatusBinder;
import app.status.binding.StatusListener;
import app.status.binding.StringStatusBinder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TestItemEntity implements Serializable {

    /**
     * Values stored in type; the factory methods use these, but the field holds any int read from
     * JSON.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_SWITCH = 2;
    public static final int TYPE_BUTTON = 3;
    public static final int TYPE_INPUT = 4;

    /**
     * 类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 修改后是否需要立即重启
     */
    @SerializedName("needImmediatelyRestartApp")
    public boolean needRestartApp;

    /**
     * 描述
     */
    @SerializedName("dec")
    public String describe;

    /**
     * 标题
     */
    @SerializedName("title")
    public String title;

    /**
     * transient keeps Gson from reading or writing the three runtime fields, so the file never
     * carries them and items parsed from it get no listener or click action.
     */
    @Expose(serialize = false, deserialize = false)
    public transient int textColor = Color.BLACK;

    /**
     * 默认内容
     */
    @SerializedName("defaultContent")
    public String defaultContent;

    /**
     * 默认开关状态
     */
    @SerializedName("defaultBool")
    public boolean defaultBool;

    /**
     * 选择列表
     */
    @SerializedName("selectList")
    public List<String> selectList;

    /**
     * Notified by EntityStore.mergeEntity after file values are applied; the factories set it to
     * the binder.
     */
    @Expose(serialize = false, deserialize = false)
    public transient StatusListener callback;

    /**
     * Only the button constructor sets it.
     */
    @Expose(serialize = false, deserialize = false)
    public transient Runnable clickAction;

    /**
     * Buttons carry only a title and an action, with no content or listener.
     */
    public static TestItemEntity createButton(String title, Runnable runnable) {
        return new TestItemEntity(TestItemEntity.TYPE_BUTTON, title, runnable);
    }

    /**
     * The item is built first so the binder can be given the finished object as its status holder.
     */
    public static TestItemEntity createSwitch(String defaultItem, boolean defaultSwitch, @NonNull BoolStatusBinder callback) {
        TestItemEntity itemEntity = new TestItemEntity(TestItemEntity.TYPE_SWITCH, defaultItem, defaultSwitch, callback);
        callback.setStatusHolder(itemEntity);
        return itemEntity;
    }

    /**
     * defaultColor becomes defaultContent, and colors becomes the selectList of choices.
     */
    public static TestItemEntity createSelect(String defaultItem, String defaultColor, List<String> colors, @NonNull StringStatusBinder callback) {
        TestItemEntity testItemEntity = new TestItemEntity(TestItemEntity.TYPE_SELECT, defaultItem, defaultColor, colors, callback);
        callback.setStatusHolder(testItemEntity);
        return testItemEntity;
    }

    /**
     * defaultInput becomes defaultContent; no choice list is set.
     */
    public static TestItemEntity createInput(String defaultItem, String defaultInput, @NonNull StringStatusBinder callback) {
        TestItemEntity testItemEntity = new TestItemEntity(TestItemEntity.TYPE_INPUT, defaultItem, defaultInput, callback);
        callback.setStatusHolder(testItemEntity);
        return testItemEntity;
    }

    public TestItemEntity(int type, String title, Runnable clickAction) {
        this.type = type;
        this.title = title;
        this.clickAction = clickAction;
    }

    public TestItemEntity(int type, String title, String defaultContent, StatusListener callback) {
        this.type = type;
        this.title = title;
        this.defaultContent = defaultContent;
        this.callback = callback;
    }

    public TestItemEntity(int type, String title, String defaultContent, List<String> selectList, StatusListener callback) {
        this.type = type;
        this.title = title;
        this.defaultContent = defaultContent;
        this.selectList = selectList;
        this.callback = callback;
    }

    /**
     * Switch constructor: only the boolean default is set, so defaultContent stays null.
     */
    public TestItemEntity(int type, String title, boolean defaultBool, StatusListener callback) {
        this.type = type;
        this.title = title;
        this.defaultBool = defaultBool;
        this.callback = callback;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public StatusListener getCallback() {
        return callback;
    }

    public Runnable getClickAction() {
        return clickAction;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Two items are equal when their titles are equal, case-sensitively, whatever their type or
     * contents; this.title must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TestItemEntity)) {
            return false;
        }
        TestItemEntity itemEntity = (TestItemEntity) o;
        return this.title.equals(itemEntity.title);
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    public boolean isDefaultBool() {
        return defaultBool;
    }

    public boolean isNeedRestartApp() {
        return needRestartApp;
    }

    /**
     * Setters return this so they chain after a factory call, e.g. createButton(t,
     * r).setDescribe(d).
     */
    public TestItemEntity setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public TestItemEntity setDefaultBool(boolean defaultBool) {
        this.defaultBool = defaultBool;
        return this;
    }

    public TestItemEntity setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
        return this;
    }

    public TestItemEntity setNeedRestartApp(boolean needRestartApp) {
        this.needRestartApp = needRestartApp;
        return this;
    }

    public TestItemEntity setCallback(StatusListener callback) {
        this.callback = callback;
        return this;
    }

    public TestItemEntity setClickAction(Runnable clickAction) {
        this.clickAction = clickAction;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only type, describe and title.
        final StringBuilder sb = new StringBuilder("TestItemEntity{");
        sb.append("type=").append(type);
        sb.append(", describe='").append(describe).append('\'');
        sb.append(", configName='").append(title);
        sb.append('}');
        return sb.toString();
    }

    public TestItemEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Runtime-only display color; it is Color.BLACK for items constructed in code unless set here.
     */
    public TestItemEntity setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TestItemEntity setType(int type) {
        this.type = type;
        return this;
    }
}
