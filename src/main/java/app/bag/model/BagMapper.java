/*
 * Converts bag data between three shapes: stored BagV2Bean rows, BagVariantItem domain items and
 * Variant data models. It also provides list helpers for stock filtering, grouping and
 * newest-first sorting. Each single-item converter turns null fields into empty strings and
 * returns null when any of the four ids is empty, and all but toBagItemModel also reject a
 * quantity of zero or less. The list converters call the single-item ones and drop null results,
 * and return Kotlin's empty list for null input. Variant carries the product id in its label field
 * and the product external id in imageUrl.
 */
package app.bag.model;

import android.text.TextUtils;

import app.bag.item.BagItem;
import app.cart.model.Variant;
import app.checkout.bag.BagVariantItem;
import app.core.data.db.bean.bag.BagBean;
import app.core.data.db.bean.bag.BagV2Bean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BagMapper {

    /**
     * Singleton handle; every member is static, so it holds no state.
     */
    public static final BagMapper INSTANCE = new BagMapper();

    @Nullable
    @JvmStatic
    public static BagVariantItem toBagItemModel(@Nullable BagV2Bean bagV2Bean) {
        // Unlike the other converters, this one accepts any quantity, including 0 or negative; for
        // example, a bean with all ids set and quantity 0 still maps to an item.
        if (bagV2Bean == null) {
            return null;
        }
        String variantId = bagV2Bean.getVariantId();
        if (variantId == null) {
            variantId = "";
        }
        String variantExternalId = bagV2Bean.getVariantExternalId();
        if (variantExternalId == null) {
            variantExternalId = "";
        }
        String productId = bagV2Bean.getProductId();
        if (productId == null) {
            productId = "";
        }
        String productExternalId = bagV2Bean.getProductExternalId();
        if (productExternalId == null) {
            productExternalId = "";
        }
        int quantity = bagV2Bean.getQuantity();
        // All four ids must be non-empty; a single empty id yields null, not a partial item.
        boolean invalid = TextUtils.isEmpty(variantId)
                || TextUtils.isEmpty(variantExternalId)
                || TextUtils.isEmpty(productId)
                || TextUtils.isEmpty(productExternalId);
        if (invalid) {
            return null;
        }
        // Constructor arguments go in the order variantId, variantExternalId, productId,
        // productExternalId, quantity; the other converters use the same order.
        return new BagVariantItem(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    @Nullable
    @JvmStatic
    public static BagVariantItem toValidBagItemModel(@Nullable BagV2Bean bagV2Bean) {
        // A null bean falls through to empty ids and quantity 0, so the check below rejects it
        // instead of an early return.
        String variantId = bagV2Bean != null ? bagV2Bean.getVariantId() : null;
        if (variantId == null) {
            variantId = "";
        }
        String variantExternalId = bagV2Bean != null ? bagV2Bean.getVariantExternalId() : null;
        if (variantExternalId == null) {
            variantExternalId = "";
        }
        String productId = bagV2Bean != null ? bagV2Bean.getProductId() : null;
        if (productId == null) {
            productId = "";
        }
        String productExternalId = bagV2Bean != null ? bagV2Bean.getProductExternalId() : null;
        if (productExternalId == null) {
            productExternalId = "";
        }
        int quantity = bagV2Bean != null ? bagV2Bean.getQuantity() : 0;

        boolean invalid = TextUtils.isEmpty(variantId) || TextUtils.isEmpty(variantExternalId) ||
                TextUtils.isEmpty(productId) || TextUtils.isEmpty(productExternalId) ||
                quantity <= 0;
        if (invalid) {
            return null;
        }
        return new BagVariantItem(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    @NotNull
    @JvmStatic
    public static List<BagVariantItem> toBagItemModels(@Nullable List<? extends BagV2Bean> bagV2Beans) {
        if (bagV2Beans != null) {
            List<BagVariantItem> models = new ArrayList<>();
            for (BagV2Bean bean : bagV2Beans) {
                // Uses the validating converter, so rows with empty ids or quantity <= 0 are
                // skipped; for example, quantities [2, 0, 3] give two items.
                BagVariantItem item = toValidBagItemModel(bean);
                if (item != null) {
                    models.add(item);
                }
            }
            return models;
        } else {
            // Kotlin's emptyList is immutable, unlike the ArrayList returned for non-null input.
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    @Nullable
    @JvmStatic
    public static Variant toDataModel(@Nullable BagVariantItem bagItemDO) {
        // A null BagVariantItem gives empty ids and quantity 0, so it returns null through the
        // check below.
        String variantId = bagItemDO != null ? bagItemDO.getVariantId() : null;
        if (variantId == null) {
            variantId = "";
        }
        String variantExternalId = bagItemDO != null ? bagItemDO.getVariantExternalId() : null;
        if (variantExternalId == null) {
            variantExternalId = "";
        }
        String productId = bagItemDO != null ? bagItemDO.getProductId() : null;
        if (productId == null) {
            productId = "";
        }
        String productExternalId = bagItemDO != null ? bagItemDO.getProductExternalId() : null;
        if (productExternalId == null) {
            productExternalId = "";
        }
        int quantity = bagItemDO != null ? bagItemDO.getQuantity() : 0;

        boolean invalid = TextUtils.isEmpty(variantId) || TextUtils.isEmpty(variantExternalId) ||
                TextUtils.isEmpty(productId) || TextUtils.isEmpty(productExternalId) ||
                quantity <= 0;
        if (invalid) {
            return null;
        }

        Variant var = new Variant();
        var.setId(variantId);
        var.setExternalId(variantExternalId);
        var.setLabel(productId);
        var.setImageUrl(productExternalId);
        var.setQuantity(quantity);
        return var;
    }

    @NotNull
    @JvmStatic
    public static List<Variant> toDataModels(@Nullable List<BagVariantItem> bagItemDOs) {
        if (bagItemDOs != null) {
            List<Variant> var = new ArrayList<>();
            for (BagVariantItem item : bagItemDOs) {
                // Invalid items drop out; a null list returns Kotlin's empty list.
                Variant model = toDataModel(item);
                if (model != null) {
                    var.add(model);
                }
            }
            return var;
        } else {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    @NotNull
    @JvmStatic
    public static List<BagItem> filterInStock(@Nullable List<? extends BagItem> bagItems) {
        // Applies the same stock rule as BagItemUtils.filterInStock: only stock above 0 is kept.
        if (bagItems != null) {
            List<BagItem> items = new ArrayList<>();
            for (BagItem item : bagItems) {
                // A null element throws NullPointerException. A null list takes the kotlin.collections.CollectionsKt.emptyList()
                // path instead of getting a new list.
                if (item.getStock() > 0) {
                    items.add(item);
                }
            }
            return items;
        } else {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    @NotNull
    @JvmStatic
    public static Map<String, List<BagBean>> groupByExternalId(@Nullable List<? extends BagBean> bagBeans) {
        if (bagBeans != null) {
            // LinkedHashMap keeps groups in the order their external ids first appear.
            Map<String, List<BagBean>> mapResult = new LinkedHashMap<>();
            for (BagBean bean : bagBeans) {
                // A null external id is a valid key, so beans without one share a single group.
                String eid = bean.getExternalId();
                List<BagBean> vals = mapResult.get(eid);
                if (vals == null) {
                    vals = new ArrayList<>();
                    mapResult.put(eid, vals);
                }
                vals.add(bean);
            }
            return mapResult;
        } else {
            // Null input returns Kotlin's immutable empty map, unlike
            // BagItemUtils.groupByExternalId, which returns a new LinkedHashMap.
            return MapsKt.emptyMap();
        }
    }

    @NotNull
    @JvmStatic
    public static List<BagItem> sortByCreatedAtDesc(@NotNull List<? extends BagItem> bagItemList) {
        Intrinsics.checkNotNullParameter(bagItemList, "bagItemList");
        // Returns a new sorted list and leaves the input list untouched.
        return CollectionsKt.sortedWith(bagItemList, new Comparator<BagItem>() {
            @Override
            public final int compare(BagItem a, BagItem b) {
                // The arguments are swapped to sort in descending order. compareValues ranks null
                // lowest, so items with a null createdAt come last; for example, [null, 5, 9]
                // sorts to [9, 5, null].
                return kotlin.comparisons.ComparisonsKt.compareValues(b.getCreatedAt(), a.getCreatedAt());
            }
        });
    }

    @Nullable
    @JvmStatic
    public static BagVariantItem toDomainModel(@Nullable Variant variant) {
        String variantId = variant != null ? variant.getId() : null;
        if (variantId == null) {
            variantId = "";
        }
        String variantExternalId = variant != null ? variant.getExternalId() : null;
        if (variantExternalId == null) {
            variantExternalId = "";
        }
        // Reads productId from label and productExternalId from imageUrl, mirroring toDataModel.
        String productId = variant != null ? variant.getLabel() : null;
        if (productId == null) {
            productId = "";
        }
        String productExternalId = variant != null ? variant.getImageUrl() : null;
        if (productExternalId == null) {
            productExternalId = "";
        }
        int quantity = variant != null ? variant.getQuantity() : 0;

        boolean invalid = TextUtils.isEmpty(variantId) || TextUtils.isEmpty(variantExternalId) ||
                TextUtils.isEmpty(productId) || TextUtils.isEmpty(productExternalId) ||
                quantity <= 0;
        // For example, a Variant with all four fields set and quantity 1 maps to an item; with
        // quantity 0 it returns null.
        if (invalid) {
            return null;
        }
        return new BagVariantItem(variantId, variantExternalId, productId, productExternalId, quantity);
    }

    @NotNull
    @JvmStatic
    public static List<BagVariantItem> toDomainModels(@Nullable List<? extends Variant> variants) {
        if (variants != null) {
            List<BagVariantItem> var = new ArrayList<>();
            for (Variant item : variants) {
                // Drops Variants that fail validation; the output keeps the input order.
                BagVariantItem model = toDomainModel(item);
                if (model != null) {
                    var.add(model);
                }
            }
            return var;
        } else {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }
}
