/*
 * Converts store, social-link and category data between remote models, stored beans and entities,
 * in both directions. Single-item functions check their input and return null when it fails; the
 * list functions loop over their input, call the matching single-item function and drop any nulls,
 * so an output list may be shorter than its input. Store conversions nest the social-link
 * conversions: each store's links become either records tagged with the store id or entities. The
 * category and product list functions also pass each element's position in the input as a level or
 * index. Nothing is shared between calls, since the functions read only their arguments.
 */
package app.store.category;

import app.db.bean.StoreBean;
import app.model.detail.CacheRecord;
import app.model.detail.LineItem;
import app.model.detail.OrderRecord;
import app.model.detail.OrderSummary;
import app.nav.tabs.mapper.SocialAccountEntity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.orders.model.PhoneNumber;
import f.c.d.d.b.store.AppLink;
import f.c.d.d.b.store.Store;
import f.c.d.d.b.store.StoreCategoryData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static conversion functions and the instance field below; no function reads or writes
 * anything outside its arguments and result.
 */
public final class StoreMapperKt {

    /**
     * Shared instance of the class; every function here is static, so callers never need it to
     * convert anything.
     */
    public static final StoreMapperKt instance = new StoreMapperKt();

    /**
     * Returns null unless the summary exists and hasRequiredFields is true. A null id, title, URL,
     * type or platform then becomes an empty string, while the remaining fields pass through
     * unchanged and may stay null.
     */
    @JvmStatic
    @Nullable
    public static final StoreEntity toEntity(@Nullable OrderSummary storeInfo) {
        if (storeInfo == null || !storeInfo.hasRequiredFields()) {
            return null;
        }

        String id = storeInfo.getId();
        String title = storeInfo.getTitle();
        String url = storeInfo.getOnlineStoreUrl();
        String type = storeInfo.getStoreType();
        String platform = storeInfo.getPlatform();
        // mask 4096 leaves the social account list (13th parameter) at its default
        StoreEntity storeEntity = new StoreEntity(
                id != null ? id : "",
                title != null ? title : "",
                url != null ? url : "",
                type != null ? type : "",
                platform != null ? platform : "",
                storeInfo.getDescription(),
                storeInfo.getLogoUrl(),
                storeInfo.getEmail(),
                storeInfo.getPhoneNumber(),
                storeInfo.getPhoneCountryCode(),
                storeInfo.getChatUrls(),
                storeInfo.getAlexaRank(),
                null,
                4096,
                null);
        return storeEntity;
    }

    /**
     * A null or empty input returns the shared empty list from the Kotlin library, which cannot be
     * added to. Otherwise a new mutable list holds, in input order, each summary that toEntity
     * accepted; for example, three summaries where the second fails hasRequiredFields give a list
     * of two.
     */
    @JvmStatic
    @NotNull
    public static final List<StoreEntity> toEntities(@Nullable List<? extends OrderSummary> storeInfoList) {
        // The condition is true for a null or empty list; turning the boolean into 1 or 0 and
        // comparing with 0 is the same test.
        if ((storeInfoList == null || storeInfoList.isEmpty()?1:0)!=0) return CollectionsKt.emptyList();

        List<StoreEntity> listEntity = new ArrayList<StoreEntity>();
        Iterator iterator = storeInfoList.iterator();
        while (iterator.hasNext()) {
            StoreEntity item = toEntity((OrderSummary) iterator.next());
            if (item != null) {
                listEntity.add(item);
            }
        }
        return listEntity;
    }

    /**
     * Copies just the five identity fields; every other StoreBean field keeps the value a new
     * StoreBean starts with.
     */
    @JvmStatic
    @NotNull
    public static final StoreBean storeParamsEntityToStoreBean(@NotNull StoreParamsEntity store){
        StoreBean storeBean = new StoreBean();
        storeBean.setId(store.getStoreId());
        storeBean.setTitle(store.getStoreName());
        storeBean.setOnlineStoreUrl(store.getStoreUrl());
        storeBean.setStoreType(store.getStoreType());
        storeBean.setPlatform(store.getStorePlatform());
        return storeBean;
    }

    /**
     * Only the seven fields set below get values; the rest keep the values a new StoreBean starts
     * with.
     */
    @JvmStatic
    @NotNull
    public static final StoreBean configToStoreBean(@NotNull CacheRecord configBean) {
        StoreBean storeBean = new StoreBean();
        // This is the same fixed id, type and platform as defaultStoreBean. The summary, author
        // and thumbnail values fill the URL, description and picture slots.
        storeBean.setId("automizelyshopping88888888888888");
        storeBean.setTitle(configBean.getTitle());
        storeBean.setOnlineStoreUrl(configBean.getSummary());
        storeBean.setStoreType("authorized");
        storeBean.setPlatform("shopify");
        storeBean.setPicUrl(configBean.getThumbnail());
        storeBean.setDescription(configBean.getAuthor());
        return storeBean;
    }

    /**
     * Builds a new bean on each call, so a caller may change the returned object without affecting
     * later calls; fields not set here keep their initial values.
     */
    @JvmStatic
    @NotNull
    public static final StoreBean defaultStoreBean() {
        StoreBean storeBean = new StoreBean();
        storeBean.setId("automizelyshopping88888888888888");
        storeBean.setTitle("All-in-one store");
        storeBean.setOnlineStoreUrl("https://apps.example/app/all-in-one-shopping");
        storeBean.setStoreType("authorized");
        storeBean.setPlatform("shopify");
        storeBean.setDescription("Sample Shopping helps you to shop better and faster with any shops worldwide.");
        storeBean.setPicUrl("https://cdn.example/shopping/all-in-one_logo.png");
        return storeBean;
    }

    /**
     * Reads the record's reference, customer name, address and status as the link's name, icon,
     * scheme URL and web URL, the reverse of the layout entityToBean and dataToBean write. The
     * note, which holds the store id, is not carried over. A null counts as an empty string, and
     * any empty value makes the result null.
     */
    @JvmStatic
    @Nullable
    public static final SocialAccountEntity toValidEntity(@NotNull OrderRecord bean) {
        String name = bean.getReference();
        if (name == null) {
            name = "";
        }
        String icon = bean.getCustomerName();
        if (icon == null) {
            icon = "";
        }
        String webPage = bean.getAddress();
        if (webPage == null) {
            webPage = "";
        }
        String link = bean.getStatus();
        if (link == null) {
            link = "";
        }
        SocialAccountEntity socialAccountEntity;
        // All four values must be non-empty; for example, a record with every value set except an
        // empty status yields null.
        if (name.length() > 0 && icon.length() > 0 && webPage.length() > 0 && link.length() > 0) {
            socialAccountEntity = new SocialAccountEntity(name, icon, webPage, link);
        } else {
            socialAccountEntity = null;
        }
        return socialAccountEntity;
    }

    /**
     * A null list gives the shared immutable empty list, but an empty list gives a new mutable
     * one. Records rejected by toValidEntity are left out.
     */
    @JvmStatic
    @NotNull
    public static final List<SocialAccountEntity> toValidEntities(@Nullable List<? extends OrderRecord> beans) {
        List<SocialAccountEntity> listEntity;
        if (beans != null) {
            listEntity = new ArrayList<SocialAccountEntity>();
            Iterator iterator = beans.iterator();
            while (iterator.hasNext()) {
                SocialAccountEntity item = toValidEntity((OrderRecord) iterator.next());
                if (item != null) {
                    listEntity.add(item);
                }
            }
        } else {
            listEntity = CollectionsKt.emptyList();
        }
        return listEntity;
    }

    /**
     * Applies the same all-four-non-empty rule as dataToEntity. A record built here therefore
     * passes the check in toValidEntity and gives back the same four strings in the same order.
     */
    @JvmStatic
    @Nullable
    public static final OrderRecord dataToBean(@NotNull String storeId, @NotNull AppLink data) {
        String name = data.getName();
        if (name == null) {
            name = "";
        }
        String icon = data.getIcon();
        if (icon == null) {
            icon = "";
        }
        String webPage = data.getAndroidSchemeUrl();
        if (webPage == null) {
            webPage = "";
        }
        String link = data.getWebUrl();
        if (link == null) {
            link = "";
        }
        OrderRecord orderRecord;
        if (name.length() > 0 && icon.length() > 0 && webPage.length() > 0 && link.length() > 0) {
            orderRecord = new OrderRecord();
            orderRecord.setReference(name);
            orderRecord.setCustomerName(icon);
            orderRecord.setAddress(webPage);
            orderRecord.setStatus(link);
            // The note holds the owning store's id; no other field of the record receives it.
            orderRecord.setNote(storeId);
        } else {
            orderRecord = null;
        }
        return orderRecord;
    }

    /**
     * Every link is tagged with the same storeId. Links missing any of the four values are
     * dropped, and a null list returns the shared empty list.
     */
    @JvmStatic
    @NotNull
    public static final List<OrderRecord> dataListToBeans(@NotNull String storeId, @Nullable List<AppLink> datas) {
        List<OrderRecord> listEntity;
        if (datas != null) {
            listEntity = new ArrayList<OrderRecord>();
            Iterator iterator = datas.iterator();

            while (iterator.hasNext()) {
                OrderRecord item = dataToBean(storeId, (AppLink) iterator.next());
                if (item != null) {
                    listEntity.add(item);
                }
            }
        } else {
            listEntity = CollectionsKt.emptyList();
        }
        return listEntity;
    }

    /**
     * Same rule as dataToBean, but builds the entity directly, with the scheme URL third and the
     * web URL fourth; remoteToEntity reaches it through dataListToEntities.
     */
    @JvmStatic
    @Nullable
    public static final SocialAccountEntity dataToEntity(@NotNull AppLink data) {
        String name = data.getName();
        if (name == null) {
            name = "";
        }
        String icon = data.getIcon();
        if (icon == null) {
            icon = "";
        }
        String schemeUrl = data.getAndroidSchemeUrl();
        if (schemeUrl == null) {
            schemeUrl = "";
        }
        String webUrl = data.getWebUrl();
        if (webUrl == null) {
            webUrl = "";
        }
        SocialAccountEntity entity;
        if (name.length() > 0 && icon.length() > 0 && schemeUrl.length() > 0 && webUrl.length() > 0) {
            entity = new SocialAccountEntity(name, icon, schemeUrl, webUrl);
        } else {
            entity = null;
        }
        return entity;
    }

    /**
     * Null input gives the shared immutable empty list; otherwise only the links accepted by
     * dataToEntity are kept, in input order.
     */
    @JvmStatic
    @NotNull
    public static final List<SocialAccountEntity> dataListToEntities(@Nullable List<AppLink> datas) {
        List<SocialAccountEntity> listEntity;
        if (datas != null) {
            listEntity = new ArrayList<SocialAccountEntity>();
            Iterator iterator = datas.iterator();
            while (iterator.hasNext()) {
                SocialAccountEntity item = dataToEntity((AppLink) iterator.next());
                if (item != null) {
                    listEntity.add(item);
                }
            }
        } else {
            listEntity = CollectionsKt.emptyList();
        }
        return listEntity;
    }

    /**
     * Never returns null and checks nothing, so the entity's values are stored as they are, empty
     * or not. The order written here is the one toValidEntity reads back.
     */
    @JvmStatic
    @NotNull
    public static final OrderRecord entityToBean(@NotNull String storeId, @NotNull SocialAccountEntity entity) {
        OrderRecord orderRecord = new OrderRecord();
        orderRecord.setReference(entity.getName());
        orderRecord.setCustomerName(entity.getIcon());
        orderRecord.setAddress(entity.getSchemeUrl());
        orderRecord.setStatus(entity.getWebUrl());
        orderRecord.setNote(storeId);

        return orderRecord;
    }

    /**
     * Unlike the other list functions, this one filters nothing: each entity yields one record, so
     * the output has the same size as the input. For a list, collectionSizeOrDefault returns its
     * size, which is used only to presize the new list.
     */
    @JvmStatic
    @NotNull
    public static final List<OrderRecord> entitiesToBeans(@NotNull String storeId, @Nullable List<SocialAccountEntity> entities) {
        List<OrderRecord> listEntity;

        if (entities != null) {
            listEntity = new ArrayList<OrderRecord>(CollectionsKt.collectionSizeOrDefault(entities, 10));

            Iterator<SocialAccountEntity> iterator = entities.iterator();
            while (iterator.hasNext()) {
                listEntity.add(entityToBean(storeId, iterator.next()));
            }
        } else {
            listEntity = CollectionsKt.emptyList();
        }
        return listEntity;
    }

    /**
     * Returns null unless the bean exists and isComplete is true. A null id, title, URL, picture,
     * email or phone field becomes an empty string, and a null type or platform falls back to the
     * same fixed values defaultStoreBean sets. The description is passed on as it is, null
     * included, and the last argument is always true.
     */
    @JvmStatic
    @Nullable
    public static final StoreSummary storeBeanToConfig(@Nullable StoreBean storeBean) {
        StoreSummary storeConfig = null;
        if (storeBean != null && storeBean.isComplete()) {
            String id = storeBean.getId();
            String title = storeBean.getTitle();
            String url = storeBean.getOnlineStoreUrl();
            String type = storeBean.getStoreType();
            String platform = storeBean.getPlatform();
            String description = storeBean.getDescription();
            String picUrl = storeBean.getPicUrl();
            String email = storeBean.getEmail();
            String phoneNumber = storeBean.getPhoneNumber();
            String phoneCountryCode = storeBean.getPhoneCountryCode();
            storeConfig = new StoreSummary(
                    id != null ? id : "",
                    title != null ? title : "",
                    url != null ? url : "",
                    type == null ? "authorized" : type,
                    platform == null ? "shopify" : platform,
                    description,
                    picUrl != null ? picUrl : "",
                    email != null ? email : "",
                    phoneNumber != null ? phoneNumber : "",
                    phoneCountryCode != null ? phoneCountryCode : "",
                    storeBean.getChatUrls(),
                    storeBean.getAlexaRank(),
                    true);
        }
        return storeConfig;
    }

    /**
     * Unlike toEntities, a null input returns null rather than an empty list, and an empty input
     * gives a new empty list. Beans that storeBeanToConfig rejects are dropped.
     */
    @JvmStatic
    @Nullable
    public static final List<StoreSummary> storeBeansToConfigs(@Nullable List<? extends StoreBean> beanList) {
        List<StoreSummary> configList = null;
        if (beanList != null) {
            configList = new ArrayList<>();
            Iterator iterator = beanList.iterator();
            while (iterator.hasNext()) {
                StoreSummary item = storeBeanToConfig((StoreBean) iterator.next());
                if (item != null) {
                    configList.add(item);
                }
            }
        }
        return configList;
    }

    /**
     * Uses the same defaults as storeBeanToConfig, except that a null description also becomes an
     * empty string. The stored media records become social accounts through toValidEntities, so a
     * record missing any of the four values is dropped while the rest of the store is kept.
     */
    @JvmStatic
    @Nullable
    public static final StoreEntity storeBeanToEntity(@Nullable StoreBean storeBean) {
        StoreEntity storeEntity = null;
        if (storeBean != null && storeBean.isComplete()) {
            String id = storeBean.getId();
            String title = storeBean.getTitle();
            String url = storeBean.getOnlineStoreUrl();
            String type = storeBean.getStoreType();
            String platform = storeBean.getPlatform();
            String description = storeBean.getDescription();
            String picUrl = storeBean.getPicUrl();
            String email = storeBean.getEmail();
            String phoneNumber = storeBean.getPhoneNumber();
            String phoneCountryCode = storeBean.getPhoneCountryCode();
            storeEntity = new StoreEntity(
                    id != null ? id : "",
                    title != null ? title : "",
                    url != null ? url : "",
                    type == null ? "authorized" : type,
                    platform == null ? "shopify" : platform,
                    description != null ? description : "",
                    picUrl != null ? picUrl : "",
                    email != null ? email : "",
                    phoneNumber != null ? phoneNumber : "",
                    phoneCountryCode != null ? phoneCountryCode : "",
                    storeBean.getChatUrls(),
                    storeBean.getAlexaRank(),
                    toValidEntities(storeBean.getMediaItems()));
        }
        return storeEntity;
    }

    /**
     * Null in gives null out; beans that are null or fail isComplete are left out of the new list.
     */
    @JvmStatic
    @Nullable
    public static final List<StoreEntity> storeBeansToEntities(@Nullable List<? extends StoreBean> beanList) {
        List<StoreEntity> entityList = null;
        if (beanList != null) {
            entityList = new ArrayList<>();
            Iterator iterator = beanList.iterator();
            while (iterator.hasNext()) {
                StoreEntity item = storeBeanToEntity((StoreBean) iterator.next());
                if (item != null) {
                    entityList.add(item);
                }
            }
        }
        return entityList;
    }

    /**
     * A null or incomplete bean gives null. Each of the five identity fields goes through
     * checkNotNullExpressionValue, which throws a NullPointerException naming that field when it
     * is null, so a null value there throws instead of producing a null result.
     */
    @JvmStatic
    @Nullable
    public static final StoreParamsEntity storeBeanToSummary(@Nullable StoreBean storeBean) {
        StoreParamsEntity storeParamsEntity;
        if (storeBean == null || !storeBean.isComplete()) {
            storeParamsEntity = null;
        } else {
            String id = storeBean.getId();
            Intrinsics.checkNotNullExpressionValue(id, "storeBean.id");
            String title = storeBean.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "storeBean.title");
            String url = storeBean.getOnlineStoreUrl();
            Intrinsics.checkNotNullExpressionValue(url, "storeBean.onlineStoreUrl");
            String type = storeBean.getStoreType();
            Intrinsics.checkNotNullExpressionValue(type, "storeBean.storeType");
            String platform = storeBean.getPlatform();
            Intrinsics.checkNotNullExpressionValue(platform, "storeBean.platform");
            storeParamsEntity = new StoreParamsEntity(id, title, url, type, platform);
        }
        return storeParamsEntity;
    }

    /**
     * Reads the line item's sku as the category id, its color as the parent id and its quantity as
     * the fourth constructor argument, the layout categoryDataToBean writes. The id, name and
     * parent id are checked the same way as in storeBeanToSummary, so a null in any of them throws
     * a NullPointerException rather than returning null.
     */
    @JvmStatic
    @Nullable
    public static final StoreCategoryEntity categoryBeanToModel(@Nullable LineItem categoryBean) {
        StoreCategoryEntity model = null;
        if (categoryBean != null) {
            String id = categoryBean.getSku();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            String name = categoryBean.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            String parentId = categoryBean.getColor();
            Intrinsics.checkNotNullExpressionValue(parentId, "it.parentId");
            // mask 16 leaves the boolean flag (5th parameter) at its default
            model = new StoreCategoryEntity(id, name, parentId, categoryBean.getQuantity(), false, 16, null);
        }
        return model;
    }

    /**
     * Null and empty input both give the shared empty list. Otherwise each non-null item yields
     * one model, in input order, and null items are skipped.
     */
    @JvmStatic
    @NotNull
    public static final List<StoreCategoryEntity> categoryBeansToModels(@Nullable List<? extends LineItem> categoryBeans) {
        List<StoreCategoryEntity> modelList;
        if ((categoryBeans == null || categoryBeans.isEmpty()?1:0)!=0) {
            modelList = CollectionsKt.emptyList();
        } else {
            modelList = new ArrayList<StoreCategoryEntity>();
            Iterator iterator = categoryBeans.iterator();
            while (iterator.hasNext()) {
                StoreCategoryEntity item = categoryBeanToModel((LineItem) iterator.next());
                if (item != null) {
                    modelList.add(item);
                }
            }
        }
        return modelList;
    }

    /**
     * Returns null for a missing category or one whose id is empty. Otherwise the id, name and
     * parent id go into the sku, name and color slots, and the level goes into quantity.
     */
    @JvmStatic
    @Nullable
    public static final LineItem categoryDataToBean(int level, @Nullable StoreCategoryData categoryData) {
        LineItem categoryBean;
        if (categoryData != null && (categoryData.getId().length() == 0?1:0)==0) {
            categoryBean = new LineItem();
            categoryBean.setSku(categoryData.getId());
            categoryBean.setName(categoryData.getName());
            categoryBean.setColor(categoryData.getParentId());
            categoryBean.setQuantity(level);
        } else {
            categoryBean = null;
        }
        return categoryBean;
    }

    /**
     * Passes each element's position in the input list as its level. For example, items with ids
     * "a", "" and "c" give two beans with quantity 0 and 2, because the index also advances for
     * the rejected middle item.
     */
    @JvmStatic
    @NotNull
    public static final List<LineItem> categoryDataListToBeans(@Nullable List<StoreCategoryData> categoryDataList) {
        List<LineItem> beanList = new ArrayList<>();
        // The list created above is not used on this path: a null or empty input returns the
        // shared immutable empty list instead.
        if ((categoryDataList == null || categoryDataList.isEmpty() ?1:0)!=0) return CollectionsKt.emptyList();

        Iterator iterator = categoryDataList.iterator();
        int index =0;
        while (iterator.hasNext()) {
            // The index turns negative only after it overflows past the largest int;
            // throwIndexOverflow then throws rather than passing a negative level on.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LineItem item = categoryDataToBean(index, (StoreCategoryData) iterator.next());
            index++;
            if (item != null) {
                beanList.add(item);
            }
        }
        return beanList;
    }

    /**
     * Returns null unless the store exists and isValid is true. Store fields are copied as they
     * are, nulls included, except the phone parts. The logo URL fills the picture slot, and the
     * download URL fills the short dynamic links slot.
     */
    @JvmStatic
    @Nullable
    public static final StoreBean remoteToStoreBean(@Nullable Store store) {
        StoreBean storeBean;
        if (store == null || !store.isValid()) {
            storeBean = null;
        } else {
            storeBean = new StoreBean();
            storeBean.setId(store.getId());
            storeBean.setTitle(store.getTitle());
            storeBean.setOnlineStoreUrl(store.getOnlineStoreUrl());
            storeBean.setStoreType(store.getStoreType());
            storeBean.setPlatform(store.getPlatform());
            storeBean.setPicUrl(store.getLogoUrl());
            storeBean.setDescription(store.getDescription());
            storeBean.setEmail(store.getEmail());
            storeBean.setChatUrls(store.getChatUrls());
            storeBean.setPending(store.isPending());
            storeBean.setShortDynamicLinksUrl(store.getDownloadUrl());
            storeBean.setStoreStatus(store.getStoreStatus());
            storeBean.setStatus(store.getStatus());
            storeBean.setAlexaRank(store.getAlexaRank());
            String phoneNumber;
            PhoneNumber phone = store.getPhone();
            // The assignment inside the condition runs only when phone is non-null, so phoneNumber
            // ends up as either the number or an empty string for a missing phone or number; the
            // country code below follows the same rule.
            if (phone == null || (phoneNumber = phone.getNumber()) == null) {
                phoneNumber = "";
            }
            storeBean.setPhoneNumber(phoneNumber);
            String phoneCountryCode;
            if (phone == null || (phoneCountryCode = phone.getCountryCode()) == null) {
                phoneCountryCode = "";
            }
            storeBean.setPhoneCountryCode(phoneCountryCode);
            // Social links are stored as records whose note is this store's id; links missing any
            // of the four values are not stored.
            storeBean.setMediaItems(StoreMapperKt.dataListToBeans(store.getId(), store.getSocialAccounts()));
        }
        return storeBean;
    }

    /**
     * Returns null for null input and a new list otherwise, leaving out the stores that
     * remoteToStoreBean rejects.
     */
    @JvmStatic
    @Nullable
    public static final List<StoreBean> remoteListToStoreBeans(@Nullable List<? extends Store> storeList) {
        List<StoreBean> beanList = null;
        if (storeList != null) {
            beanList = new ArrayList<StoreBean>();
            Iterator iterator = storeList.iterator();
            while (iterator.hasNext()) {
                StoreBean item = remoteToStoreBean((Store) iterator.next());
                if (item != null) {
                    beanList.add(item);
                }
            }
        }
        return beanList;
    }

    /**
     * Unlike remoteToStoreBean, every string here is defaulted: nulls become empty strings, except
     * type and platform, which fall back to the same fixed values as in storeBeanToEntity. Social
     * links become entities through dataListToEntities rather than records, so no store id is
     * attached to them.
     */
    @JvmStatic
    @Nullable
    public static final StoreEntity remoteToEntity(@Nullable Store store) {
        StoreEntity storeEntity;
        if (store == null || !store.isValid()) {
            storeEntity = null;
        } else {
            String id = store.getId();
            String storeId = id != null ? id : "";
            String storeTitle = store.getTitle();
            String title = storeTitle != null ? storeTitle : "";
            String storeUrl = store.getOnlineStoreUrl();
            String url = storeUrl != null ? storeUrl : "";
            String storeType = store.getStoreType();
            String type = storeType == null ? "authorized" : storeType;
            String storePlatform = store.getPlatform();
            String platform = storePlatform == null ? "shopify" : storePlatform;
            String description = store.getDescription();
            String desc = description != null ? description : "";
            String logoUrl = store.getLogoUrl();
            String imageUrl = logoUrl != null ? logoUrl : "";
            String storeEmail = store.getEmail();
            String email = storeEmail != null ? storeEmail : "";
            String phoneNumber;
            PhoneNumber phone = store.getPhone();
            if (phone == null || (phoneNumber = phone.getNumber()) == null) {
                phoneNumber = "";
            }
            String phoneCountryCode;
            if (phone == null || (phoneCountryCode = phone.getCountryCode()) == null) {
                phoneCountryCode = "";
            }
            storeEntity = new StoreEntity(
                    storeId,
                    title,
                    url,
                    type,
                    platform,
                    desc,
                    imageUrl,
                    email,
                    phoneNumber,
                    phoneCountryCode,
                    store.getChatUrls(),
                    store.getAlexaRank(),
                    dataListToEntities(store.getSocialAccounts()));
        }
        return storeEntity;
    }


    /**
     * Null or empty input returns the shared empty list. Otherwise a new list holds the stores
     * accepted by remoteToEntity, in input order.
     */
    @JvmStatic
    @NotNull
    public static final List<StoreEntity> remoteListToEntities(@Nullable List<? extends Store> storeList) {
        if (storeList == null || storeList.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<StoreEntity> entityList = new ArrayList<StoreEntity>();
        Iterator iterator = storeList.iterator();
        while (iterator.hasNext()) {
            StoreEntity item = remoteToEntity((Store) iterator.next());
            if (item != null) {
                entityList.add(item);
            }
        }
        return entityList;
    }

    /**
     * Returns null when the category id is null or empty, or when the store is missing or fails
     * isValid. Unlike the entity conversions, a null type or platform becomes an empty string here
     * rather than a fixed default. The index records the store's position in the list passed by
     * remoteListToProductBeans.
     */
    @JvmStatic
    @Nullable
    public static final OrderSummary remoteToProductBean(@Nullable String categoryId,
                                                         int index,
                                                         @Nullable Store product) {
        OrderSummary productBean;
        if (categoryId == null || categoryId.length() == 0 || product == null || !product.isValid()) {
            productBean = null;
        } else {
            productBean = new OrderSummary();
            String id = product.getId();
            productBean.setId(id == null ? "" : id);
            String title = product.getTitle();
            productBean.setTitle(title == null ? "" : title);
            String url = product.getOnlineStoreUrl();
            productBean.setOnlineStoreUrl(url == null ? "" : url);
            String storeType = product.getStoreType();
            productBean.setStoreType(storeType == null ? "" : storeType);
            String platform = product.getPlatform();
            productBean.setPlatform(platform == null ? "" : platform);
            String logoUrl = product.getLogoUrl();
            productBean.setLogoUrl(logoUrl == null ? "" : logoUrl);
            String storeStatus = product.getStoreStatus();
            productBean.setStoreStatus(storeStatus == null ? "" : storeStatus);
            String status = product.getStatus();
            productBean.setStatus(status == null ? "" : status);
            String description = product.getDescription();
            productBean.setDescription(description == null ? "" : description);
            String email = product.getEmail();
            productBean.setEmail(email == null ? "" : email);
            String phoneNumber;
            PhoneNumber phone = product.getPhone();
            if (phone == null || (phoneNumber = phone.getNumber()) == null) {
                phoneNumber = "";
            }
            productBean.setPhoneNumber(phoneNumber);
            String phoneCountryCode;
            if (phone == null || (phoneCountryCode = phone.getCountryCode()) == null) {
                phoneCountryCode = "";
            }
            productBean.setPhoneCountryCode(phoneCountryCode);
            productBean.setChatUrls(product.getChatUrls());
            productBean.setAlexaRank(product.getAlexaRank());
            productBean.setIndex(index);
            // The category id is what getOrderSummaries selects the summaries by.
            productBean.setCategoryId(categoryId);
        }
        return productBean;
    }

    /**
     * Returns a new list only when both the category id and the product list are non-empty; every
     * other case gets the shared immutable empty list.
     */
    @JvmStatic
    @NotNull
    public static final List<OrderSummary> remoteListToProductBeans(@Nullable String categoryId, @Nullable List<? extends Store> productList) {
        List<OrderSummary> beanList;
        // Without a non-empty category id, every product would map to null anyway, so the loop is
        // skipped.
        if (categoryId == null || categoryId.length() == 0 || productList == null || productList.isEmpty()) {
            beanList = CollectionsKt.emptyList();
        } else {
            beanList = new ArrayList<OrderSummary>();
            Iterator iterator = productList.iterator();
            // As with category levels, index is the position in the input list, so a skipped
            // invalid product leaves a gap in the numbering.
            int i =0;
            while (iterator.hasNext()) {
                // Reached only after the position passes the largest int and wraps negative, and
                // then throws instead of storing a negative index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                OrderSummary item = remoteToProductBean(categoryId, i, (Store) iterator.next());
                i++;
                if (item != null) {
                    beanList.add(item);
                }
            }
        }
        return beanList;
    }

    /**
     * Builds a bean from an entity, in the reverse direction of storeBeanToEntity. The identity,
     * contact and rank fields are copied, and the logo goes into the picture slot. The pending
     * flag, short link, store status and status are not read from the entity: they are always set
     * to not pending, empty, "active" and "enabled", whatever the store's earlier state was.
     */
    @JvmStatic
    @NotNull
    public static final StoreBean entityToStoreBeanWithItems(@NotNull StoreEntity storeEntity) {
        StoreBean storeBean = new StoreBean();
        storeBean.setId(storeEntity.getStoreId());
        storeBean.setTitle(storeEntity.getStoreName());
        storeBean.setOnlineStoreUrl(storeEntity.getStoreUrl());
        storeBean.setStoreType(storeEntity.getStoreType());
        storeBean.setPlatform(storeEntity.getStorePlatform());
        storeBean.setPicUrl(storeEntity.getLogoUrl());
        storeBean.setDescription(storeEntity.getDescription());
        storeBean.setEmail(storeEntity.getEmail());
        storeBean.setChatUrls(storeEntity.getChatUrls());
        storeBean.setPending(false);
        storeBean.setShortDynamicLinksUrl("");
        storeBean.setStoreStatus("active");
        storeBean.setStatus("enabled");
        storeBean.setAlexaRank(storeEntity.getAlexaRank());
        storeBean.setPhoneNumber(storeEntity.getPhoneNumber());
        storeBean.setPhoneCountryCode(storeEntity.getPhoneCountryCode());
        // Every social account becomes a media record tagged with the store id, with no filtering.
        // storeBeanToEntity later filters these records through toValidEntities, so an account
        // with an empty value is stored here but dropped when the bean is read back.
        storeBean.setMediaItems(StoreMapperKt.entitiesToBeans(storeEntity.getStoreId(), storeEntity.getSocialAccounts()));
        return storeBean;
    }

}
