/*
 * Converts announcement data between three forms: the API's AnnouncementTitle, the database
 * AnnouncementBean and the AnnouncementEntity value. All conversions live on the Companion object.
 * Each returns null unless both the store id and the title are non-null and non-empty, so a
 * partial record never turns into a bean or an entity. Only toBean adds a timestamp.
 */
package home.announcement;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import app.api.model.announcement.AnnouncementTitle;
import app.core.data.db.bean.announcement.AnnouncementBean;

public final class AnnouncementMapper {
    /**
     * Single Companion instance through which callers reach the conversion methods.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * Constructor that takes a Kotlin marker and delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final AnnouncementBean toBean(@Nullable String storeId, @Nullable AnnouncementTitle announcementTitle) {
            if (storeId != null) {
                // z stays true, meaning no usable title, until a non-empty title is found.
                boolean z = true;
                if (!(storeId.length() == 0) && announcementTitle != null) {
                    CharSequence title = announcementTitle.getTitle();
                    if (title != null && !(title.length() == 0)) {
                        z = false;
                    }
                    if (!z) {
                        AnnouncementBean announcementBean = new AnnouncementBean();
                        announcementBean.setStoreId(storeId);
                        announcementBean.setTitle(announcementTitle.getTitle());
                        // Stamps the bean with the current wall-clock time in milliseconds at the
                        // moment of conversion.
                        announcementBean.setUpdateTime(System.currentTimeMillis());
                        return announcementBean;
                    }
                }
            }
            return null;
        }

        @Nullable
        public final AnnouncementEntity createEntity(@Nullable String storeId, @Nullable AnnouncementTitle announcementTitle) {
            if (storeId != null) {
                boolean z = true;
                if (!(storeId.length() == 0) && announcementTitle != null) {
                    CharSequence title = announcementTitle.getTitle();
                    if (title != null && !(title.length() == 0)) {
                        z = false;
                    }
                    if (!z) {
                        return new AnnouncementEntity(storeId, announcementTitle.getTitle());
                    }
                }
            }
            return null;
        }

        @Nullable
        public final AnnouncementEntity fromBean(@Nullable AnnouncementBean bean) {
            if (bean != null) {
                CharSequence storeId = bean.getStoreId();
                if (storeId != null && storeId.length() != 0) {
                    CharSequence title = bean.getTitle();
                    if (title != null && title.length() != 0) {
                        String beanStoreId = bean.getStoreId();
                        // Reads the store id a second time. The check throws if that read returns
                        // null.
                        Intrinsics.checkNotNullExpressionValue(beanStoreId, "bean.storeId");
                        return new AnnouncementEntity(beanStoreId, bean.getTitle());
                    }
                }
            }
            return null;
        }
    }
}
