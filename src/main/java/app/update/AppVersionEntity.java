/*
 * Immutable value holding a newer version's code, name and release notes, with Kotlin data-class
 * style accessors, copy, equality and hashing over all three fields. The text getters pick
 * localized string resources, using a detailed message with name and notes when they are present
 * and a generic one otherwise. The extra constructor that takes a mask lets callers fill name and
 * notes with empty strings, which the text getters treat as missing info.
 */
package app.update;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppVersionEntity {
    public final int versionCode;
    public final @NotNull String versionName;
    public final @NotNull String content;

    public AppVersionEntity(int versionCode, @NotNull String versionName, @NotNull String content) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.content = content;
    }

    public final int component1() {
        return this.versionCode;
    }

    @NotNull
    public final String component2() {
        return this.versionName;
    }

    @NotNull
    public final String component3() {
        return this.content;
    }

    @NotNull
    public final AppVersionEntity copy(int versionCode, @NotNull String versionName, @NotNull String content) {
        return new AppVersionEntity(versionCode, versionName, content);
    }

    /**
     * Each set bit in mask takes that field from the entity instead of the argument: 1 is
     * versionCode, 2 versionName, 4 content. For mask 6, only versionCode comes from the argument.
     */
    public static AppVersionEntity copy$default(AppVersionEntity entity, int versionCode, String versionName, String content, int mask, Object marker) {
        if ((mask & 1) != 0) {
            versionCode = entity.versionCode;
        }

        if ((mask & 2) != 0) {
            versionName = entity.versionName;
        }

        if ((mask & 4) != 0) {
            content = entity.content;
        }

        return entity.copy(versionCode, versionName, content);
    }

    public String toString() {
        return "AppVersionEntity(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", content=" + this.content + ")";
    }

    public int hashCode() {
        // Folds the fields as (code*31 + hash(name))*31 + hash(content), with 0 for a null string;
        // for code 1 and both string hashes 0 the result is 961.
        int result = this.versionCode * 31;
        result = (result + (this.versionName != null ? this.versionName.hashCode() : 0)) * 31;
        return result + (this.content != null ? this.content.hashCode() : 0);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AppVersionEntity) {
                AppVersionEntity entity = (AppVersionEntity)other;
                // Equal only when all three fields match; strings compare by value and
                // null-safely.
                if (this.versionCode == entity.versionCode && Intrinsics.areEqual(this.versionName, entity.versionName) && Intrinsics.areEqual(this.content, entity.content)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @NotNull
    public final String getUpdateMessage() {
        String text;
        // Both name and notes must be non-empty for the detailed text; if either is empty the
        // generic new-version text is used.
        if (this.versionName.length() > 0 && this.content.length() > 0) {
            StringBuilder sb = new StringBuilder();
            // Title line with the version name, a blank line, then the notes line.
            sb.append(ResourceUtils.getString(R.string.update_app_new_version_content_title_text, this.versionName)).append("\n\n").append(ResourceUtils.getString(R.string.update_app_new_version_content_text, this.content));
            text = sb.toString();
        } else {
            text = ResourceUtils.getString(R.string.update_app_new_version_text);
        }

        return text;
    }

    @NotNull
    public final String getUpdateTitle() {
        String title = ResourceUtils.getString(R.string.update_app_new_version_title_text);
        return title;
    }

    public AppVersionEntity(int versionCode, String versionName, String content, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces versionName and bit 4 replaces content with an empty string; the helper
        // passes 6 with nulls, giving the code plus two empty strings.
        this(versionCode, (mask & 2) != 0 ? "" : versionName, (mask & 4) != 0 ? "" : content);
    }

    @NotNull
    public final String getNewVersionTip() {
        String text;
        // With an empty name the tip falls back to the text without version info.
        if (this.versionName.length() > 0) {
            text = ResourceUtils.getString(R.string.new_version_with_info_text, this.versionName);
        } else {
            text = ResourceUtils.getString(R.string.new_version_with_no_info_text);
        }

        return text;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }
}
