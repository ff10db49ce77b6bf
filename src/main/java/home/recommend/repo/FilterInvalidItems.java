/*
 * An RxJava mapping step that delegates to RecommendRepo.removeInvalidItems, which deletes null
 * products and products without an available variant from the wrapped list in place, then passes
 * the same Optional on.
 */
package home.recommend.repo;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

public final class FilterInvalidItems implements Function {
    // 移除为空或不可售的商品
    public static final FilterInvalidItems INSTANCE = new FilterInvalidItems();

    private FilterInvalidItems() { }

    @Override
    public final Object apply(Object value) throws Exception {
        Optional optional = (Optional) value;

        RecommendRepo.removeInvalidItems(optional);

        return optional;
    }
}
