/*
 * Immutable value of four required strings for one social account: name, icon, scheme URL and web
 * URL. Equality, hashing and toString cover all four fields. copy$default builds a changed copy by
 * keeping the fields whose mask bit is set and taking the passed arguments for the rest.
 */
package app.nav.tabs.mapper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocialAccountEntity {

    @NotNull
    public final String name;

    @NotNull
    public final String icon;

    @NotNull
    public final String schemeUrl;

    @NotNull
    public final String webUrl;

    public SocialAccountEntity(@NotNull String name,
                               @NotNull String icon,
                               @NotNull String schemeUrl,
                               @NotNull String webUrl) {
        // A null for any of the four throws at construction, so every field is non-null afterward.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(schemeUrl, "schemeUrl");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.name = name;
        this.icon = icon;
        this.schemeUrl = schemeUrl;
        this.webUrl = webUrl;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getSchemeUrl() {
        return this.schemeUrl;
    }

    @NotNull
    public final String getWebUrl() {
        return this.webUrl;
    }

    /**
     * component1 to component4 return the fields in constructor order, which allows positional
     * unpacking.
     */
    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final String component2() {
        return this.icon;
    }

    @NotNull
    public final String component3() {
        return this.schemeUrl;
    }

    @NotNull
    public final String component4() {
        return this.webUrl;
    }

    @NotNull
    public final SocialAccountEntity copy(@NotNull String name, @NotNull String icon, @NotNull String schemeUrl, @NotNull String webUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(schemeUrl, "schemeUrl");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        return new SocialAccountEntity(name, icon, schemeUrl, webUrl);
    }

    /**
     * Bits 1, 2, 4 and 8 keep name, icon, schemeUrl and webUrl from self. For example, mask 14
     * keeps icon, schemeUrl and webUrl and takes only the new name from the arguments.
     */
    public static SocialAccountEntity copy$default(SocialAccountEntity self, String name, String icon, String schemeUrl, String webUrl, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = self.name;
        }

        if ((mask & 2) != 0) {
            icon = self.icon;
        }

        if ((mask & 4) != 0) {
            schemeUrl = self.schemeUrl;
        }

        if ((mask & 8) != 0) {
            webUrl = self.webUrl;
        }

        // copy checks nulls again, so any field whose bit is clear must be passed non-null.
        return self.copy(name, icon, schemeUrl, webUrl);
    }

    @Override
    @NotNull
    public String toString() {
        // Example output: SocialAccountEntity(name=a, icon=b, schemeUrl=c, webUrl=d).
        StringBuilder builder = (new StringBuilder()).append("SocialAccountEntity(name=").append(this.name).append(", icon=").append(this.icon).append(", schemeUrl=").append(this.schemeUrl).append(", webUrl=");
        return builder.append(this.webUrl).append(")").toString();
    }

    @Override
    public int hashCode() {
        String first = this.name;
        // Computes ((name*31 + icon)*31 + schemeUrl)*31 + webUrl from the string hashes, letting
        // int overflow wrap. Equal entities give equal hashes because equals compares the same
        // four fields.
        int result = (first != null ? first.hashCode() : 0) * 31;
        String field = this.icon;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.schemeUrl;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.webUrl;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. A null or non-SocialAccountEntity argument
        // fails instanceof and returns false.
        if (this != other) {
            if (other instanceof SocialAccountEntity) {
                SocialAccountEntity entity = (SocialAccountEntity)other;
                if (Intrinsics.areEqual(this.name, entity.name) && Intrinsics.areEqual(this.icon, entity.icon) && Intrinsics.areEqual(this.schemeUrl, entity.schemeUrl) && Intrinsics.areEqual(this.webUrl, entity.webUrl)) {
                    return true;
                }
            }

            // Reached when the type differs or any one of the four fields differs.
            return false;
        } else {
            return true;
        }
    }
}
