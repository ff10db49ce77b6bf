/*
 * Handles saved addresses and the localized country list. Saving, deleting and querying addresses
 * go to the inherited data repository, and the email is read from and written to the inherited
 * preferences. getAllAddress and observeCountries return Observables whose work runs again on each
 * subscription, on the subscribing thread. Each emits one Optional and then completes. Countries
 * are cached in the static addresses list, keyed by the locale tag in lastCountry.
 * fetchCountryData separately refreshes the repository's country cache on the IO dispatcher.
 */
package app.address.model;

import androidx.annotation.WorkerThread;

import app.address.BagMapper;
import app.address.LocalizedCategory;
import app.base.BaseApplication;
import app.countries.CountryRepository;
import app.region.model.Country;
import app.debugconfig.ConfigCenter;
import app.mvp.view.ManagerHolder;
import app.store.detail.StoreDetail;
import app.task.pool.TaskSchedulingKt;
import app.task.pool.TaskPools;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link AddressModel}
 * 收货地址的管理
 */
public final class AddressModel extends ManagerHolder {
    /**
     * Shared instance that SavedAddressEmitter uses to reach the data repository.
     */
    public static final AddressModel instance = new AddressModel();

    /**
     * The last non-empty country list that was loaded. A copy-on-write list lets a subscriber copy
     * it while another one replaces its contents.
     */
    public static final CopyOnWriteArrayList<Country> addresses = new CopyOnWriteArrayList<>();

    public static final BaseApplication context = BaseApplication.getInstance();

    /**
     * Locale tag that the cached countries were loaded for. It stays null until the first
     * non-empty load, and may be set to null if that load used a null tag.
     */
    public static String lastCountry;

    /**
     * Marked to run on a worker thread, since it goes straight to the repository.
     */
    @WorkerThread
    public void saveAddress(@Nullable StoreDetail storeDetail) {
        getDataRepository().saveAddress(storeDetail);
    }

    @WorkerThread
    public void deleteAddress(long id) {
        getDataRepository().deleteAddress(id);
    }

    @Nullable
    public String getEmail() {
        String saved = getPreferences().getEmail();
        // A null or empty saved value counts as not set. For example, with "" saved and the test
        // mailbox on, the support email is returned. With it off, null is returned.
        if (saved == null || saved.length() == 0) {
            // 没有保存的值时使用调试配置中的值
            saved = ConfigCenter.isUseTestMailbox() ? ConfigCenter.getSupportEmail() : null;
        }
        return saved;
    }

    @NotNull
    public Observable<Optional<List<StoreDetail>>> getAllAddress() {
        // Observable.create does nothing until subscription. The repository is then queried on the
        // subscriber's thread, and a null result arrives as an absent Optional.
        return Observable.create(SavedAddressEmitter.INSTANCE);
    }

    @NotNull
    public Observable<Optional<List<LocalizedCategory>>> observeCountries() {
        return Observable.create(AddressListEmitter.INSTANCE);
    }

    /**
     * Writes the same preference that getEmail reads.
     */
    public void setEmail(@Nullable String country) {
        getPreferences().setEmail(country);
    }

    public static void fetchCountryData() {
        // Returns right away; CountryFetcher runs later on the IO dispatcher under the task name
        // "fetchCountryData".
        TaskSchedulingKt.scheduleDirectTryCatch$default(TaskPools.getIoDispatcher(),
                "fetchCountryData", CountryFetcher.INSTANCE, null, null, 12, null);
    }

    /********************************* Emitter ********************************/

    private static final class AddressListEmitter<T> implements ObservableOnSubscribe<Optional<List<LocalizedCategory>>> {
        private static final AddressListEmitter<Object> INSTANCE = new AddressListEmitter<>();

        @Override
        public final void subscribe(@NotNull ObservableEmitter<Optional<List<LocalizedCategory>>> emitter) {
            // The tag may be null; the cache check below handles that with a reference comparison.
            String currentLocale = CountryRepository.Companion.getSystemLocaleTag();

            // 语言未变且已有缓存时直接使用缓存
            boolean useCache = lastCountry != null && currentLocale != null
                    ? currentLocale.equals(lastCountry) && !addresses.isEmpty()
                    : currentLocale == lastCountry && !addresses.isEmpty();

            List<Country> countries = null;
            if (useCache) {
                // Copies the list so the mapping works on a snapshot that later clears cannot
                // change.
                countries = new ArrayList<>(addresses);
            } else {
                countries = CountryRepository.Companion.loadCountries(context, currentLocale, false);
                // Only a non-empty load replaces the cache and its tag. A null or empty result
                // leaves the old cache in place, and that result is still mapped and emitted.
                if (countries != null && !countries.isEmpty()) {
                    lastCountry = currentLocale;
                    // Clearing and then adding are two separate steps, so a reader that copies in
                    // between sees an empty list.
                    addresses.clear();
                    addresses.addAll(countries);
                }
            }

            List<LocalizedCategory> data = BagMapper.Companion.toCategories(countries, currentLocale);

            // fromNullable turns a null mapping result into an absent Optional rather than passing
            // null to onNext, which RxJava rejects.
            emitter.onNext(Optional.fromNullable(data));
            emitter.onComplete();
        }
    }

    /**
     * Adapts the country refresh to a Kotlin Function0 so the scheduler can run it. super(0)
     * declares that the lambda takes no arguments.
     */
    private static final class CountryFetcher extends Lambda<Unit> implements Function0<Unit> {
        private static final CountryFetcher INSTANCE = new CountryFetcher();

        @Override
        public Unit invoke() {
            fetch();
            // Function0 must return a value, so the Unit singleton stands in for void.
            return Unit.INSTANCE;
        }

        private CountryFetcher() {
            super(0);
        }

        private void fetch() {
            CountryRepository.Companion companion = CountryRepository.Companion;
            BaseApplication appContext = AddressModel.context;
            companion.updateCountryCache(appContext, null);
        }
    }

    private static final class SavedAddressEmitter<T> implements ObservableOnSubscribe<Optional<List<StoreDetail>>> {
        private static final SavedAddressEmitter<Object> INSTANCE = new SavedAddressEmitter<>();

        @Override
        public final void subscribe(@NotNull ObservableEmitter<Optional<List<StoreDetail>>> emitter) {
            // A blocking query runs on whatever thread subscribes. The Observable adds no
            // scheduler of its own.
            List<StoreDetail> list = instance.getDataRepository().queryAddresses();

            emitter.onNext(Optional.fromNullable(list));
            emitter.onComplete();
        }
    }
}
