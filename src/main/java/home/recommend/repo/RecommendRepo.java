/*
 * Loads recommended products for a product in a store, drops unsellable entries, stores the result
 * locally and reports it on the main thread. loadRecommendProducts chains the request, a redirect
 * fallback, FilterInvalidItems and insertOrUpdateProducts. The database writes in
 * insertOrUpdateProducts and clearInvalidProducts run on the default task pool, not the calling
 * thread. A single shared instance comes from getInstance.
 */
package home.recommend.repo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.HttpHelper;
import app.book.convert.BookModelConverter;
import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.CollectionUtils;
import shop.product.api.Product;
import shop.product.api.RecommendationResponse;
import app.mvp.view.ManagerHolder;

import com.google.common.base.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public class RecommendRepo extends ManagerHolder {

  /**
   * Sent as the page size, and the request always asks for page 1.
   */
  public static final int PAGE_SIZE = 20;

  public static volatile RecommendRepo instance;


  public static RecommendRepo getInstance() {
    if (instance == null) {
      synchronized(RecommendRepo.class) {
        if (instance == null) {
          instance = new RecommendRepo();
        }
      }
    }

    return instance;
  }

  /**
   * Returns the subscription so the caller can dispose it, which stops further callbacks. Success
   * is reported with a list that may be null. An exception anywhere in the chain, including from
   * the blocking redirect call, ends in onError.
   */
  public @NonNull Disposable loadRecommendProducts(@NonNull String storeId, @NonNull String productId,
      @NonNull String externalProductId, int width, @NonNull RecommendRepo.RecommendCallback callback) {
    return this.getAppConfig().getRecommendProducts(storeId, productId, externalProductId, PAGE_SIZE,
        1, width)
        .subscribeOn(TaskPools.getParallelDispatcher())
        .map(
                // 将Repo转为Optional
                repo -> {
                  if (repo.isSuccessful() && repo.data != null) {
                    return Optional.of(repo.data);
                  } else {
                    return Optional.absent();
                  }
                }
        )
        .map(
                // 1. 请求成功，返回数据
                // 2. 请求成功，服务端数据异常（success为false），通过重定向地址重新加载
                optional -> {
                  // The first map already turned failed or empty responses into absent, so null
                  // here means there is nothing to show.
                  RecommendationResponse response = (RecommendationResponse) optional.orNull();
                  // 空数据
                  if (response == null) {
                    return Optional.absent();
                  }

                  // 数据成功
                  if (response.isSuccess()) {
                    return Optional.fromNullable(response.products);
                  }

                  // 数据异常
                  String responseBody = HttpHelper.executeForBody(response.redirect);
                  // The redirect body was fetched synchronously on the thread running this map,
                  // and an empty body ends with no products.
                  if (TextUtils.isEmpty(responseBody)) {
                    return Optional.absent();
                  } else {
                    // blockingFirst waits for the redirect request here so the chain can continue
                    // with a plain Optional. EmptyOnError turns its errors into absent, so a
                    // failing redirect gives an empty result rather than onError.
                    return (Optional) this.getAppConfig()
                        .getRedirectProducts(storeId, responseBody)
                        .map(repo -> {
                          if (repo.isSuccessful() && repo.data != null) {
                            return Optional.fromNullable(repo.data.products);
                          } else {
                            return Optional.absent();
                          }
                        })
                        .onErrorReturn(EmptyOnError.INSTANCE)
                        .blockingFirst();
                  }
                }
        )
        .map(FilterInvalidItems.INSTANCE)
        .map(
                // 插入或更新本地数据
                repo -> {
                  // Persisting sees the already filtered list, so unsellable products are not
                  // stored. An absent value passes null, which insertOrUpdateProducts ignores.
                  insertOrUpdateProducts(storeId, productId, (List<Product>) ((Optional) repo).orNull());
                  return repo;
                }
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                // 数据请求成功
                repo -> callback.onSuccess((List<Product>) ((Optional) repo).orNull())
        , throwable -> {
                  callback.onError();
                  ALog.error("loadRecommendProducts fail", throwable);
              });
  }

  public void clearInvalidProducts() {
    TaskPools.getDefaultExecutor().execute(() -> {
      getDataRepository().clearInvalidRecommendProducts();
      ALog.debug("clearInvalidRecommendProducts success");
    });
  }

  public void insertOrUpdateProducts(@Nullable String storeId,
                                     @Nullable String productId, @Nullable List<Product> products) {
    // Nothing is stored without both ids and at least one product, or when conversion yields no
    // rows.
    if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(productId) || CollectionUtils.isCollectionEmpty(products)) {
      return;
    }

    List bookDtos = BookModelConverter.toProductDtos(storeId, products);
    if (CollectionUtils.isCollectionEmpty(bookDtos)) {
      return;
    }

    // Conversion runs on the calling thread and only the write moves to the default executor, so
    // the write may finish after the callback fires.
    TaskPools.getDefaultExecutor().execute(() -> {
      getDataRepository().insertOrUpdateRecommendProducts(storeId, productId, bookDtos);
      ALog.debug("insertOrUpdateRecommendProductsData success");
    });
  }

  public static Optional removeInvalidItems(Optional optional)
      throws Exception {
    // The list is edited in place through its iterator, so the caller's own list loses its null
    // and unavailable products. Absent or empty input passes through unchanged.
    List products = (List) optional.orNull();
    if (!CollectionUtils.isCollectionEmpty(products)) {
      Iterator iterator = products.iterator();

      while (iterator.hasNext()) {
        Product product = (Product) iterator.next();

        if (product == null || !product.hasAvailableVariant()) {
          iterator.remove();
        }
      }
    }
    return optional;
  }

  /**
   * Maps any throwable to absent, the same result EmptyOnError produces.
   */
  public static Optional emptyOnError(Throwable throwable)
      throws Exception {
    return Optional.absent();
  }

  public interface RecommendCallback {
    void onSuccess(@Nullable List<Product> products);

    void onError();
  }
}
