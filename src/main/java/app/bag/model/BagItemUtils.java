/*
 * Static list helpers for bag data: one keeps items with stock above zero, the other groups bag
 * beans by external id in first-seen order. Both return a new, empty collection for null or empty
 * input instead of null.
 */
package app.bag.model;

import app.bag.item.BagItem;
import app.core.data.db.bean.bag.BagBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BagItemUtils {

    /**
     * 过滤库存大于0的商品
     *
     */
    @NotNull
    public static List<BagItem> filterInStock(@Nullable List<? extends BagItem> bagItemList) {
        if (bagItemList == null || bagItemList.isEmpty()) {
            return new ArrayList<>();
        }
        // Stock of 0 or below is dropped; for example, stocks [2, 0, -1, 5] keep only the items
        // with 2 and 5.
        return bagItemList.stream().filter(bagItem -> bagItem.getStock() > 0)
                .collect(Collectors.toList());
    }

    /**
     * 按external id分组
     *
     */
    @NotNull
    public static Map<String, List<BagBean>> groupByExternalId(
            @Nullable List<? extends BagBean> bagItemList) {
        if (bagItemList == null || bagItemList.isEmpty()) {
            return new LinkedHashMap<>();
        }

        // LinkedHashMap keeps keys in first-seen order; for example, ids A, B, A give A -> [1st,
        // 3rd], B -> [2nd].
        Map<String, List<BagBean>> bagBeanMap = new LinkedHashMap<>();
        for (BagBean bagBean : bagItemList) {
            List<BagBean> list = bagBeanMap.get(bagBean.getExternalId());
            if (list == null) {
                list = new ArrayList<>();
                bagBeanMap.put(bagBean.getExternalId(), list);
            }

            list.add(bagBean);
        }
        return bagBeanMap;
    }
}
