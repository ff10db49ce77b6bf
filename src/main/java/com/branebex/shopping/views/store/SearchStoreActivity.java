package com.branebex.shopping.views.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseAppActivity;
import app.ui.binding3.SearchActivityBinding;
import app.search.store.SearchStoreFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

/**
 * 搜索商店
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0007\u00a2\u0006\u0004\b\u0013\u0010\u0007J\u000f\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0005H\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\b\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\b\u0010\u0007J\u0019\u0010\u000b\u001a\u00020\u00052\b\u0010\n\u001a\u0004\u0018\u00010\tH\u0014\u00a2\u0006\u0004\b\u000b\u0010\fR\u001d\u0010\u0012\u001a\u00020\r8B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0015", d2 = {"Lcom/branebex/shopping/views/store/SearchStoreActivity;",
        "Lf/c/d/e/b;", "Lcom/branebex/shopping/views/store/fragment/SearchStoreFragment;", "getSearchStoreFragment",
        "()Lcom/branebex/shopping/views/store/fragment/SearchStoreFragment;", "", "initFragment", "()V",
        "onBackPressed", "Landroid/os/Bundle;", "savedInstanceState", "onCreate", "(Landroid/os/Bundle;)V",
        "Lcom/branebex/shopping/databinding/LayoutActivitySearchBinding;", "viewBinding$delegate", "Lkotlin/Lazy;",
        "getViewBinding", "()Lcom/branebex/shopping/databinding/LayoutActivitySearchBinding;", "viewBinding",
        "<init>", "Companion", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class SearchStoreActivity extends BaseAppActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

        public final void start(@Nullable Activity activity) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, SearchStoreActivity.class);
            activity.startActivity(intent);
            // 去掉切换动画
            activity.overridePendingTransition(0, 0);
        }
    }

    public final Lazy<SearchActivityBinding> viewBindingDelegate;

    public SearchStoreActivity() {
        viewBindingDelegate = LazyKt.lazy(() -> SearchActivityBinding.inflate(LayoutInflater.from(SearchStoreActivity.this)));
    }

    private final SearchActivityBinding getViewBinding() {
        return viewBindingDelegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchActivityBinding viewBinding = getViewBinding();
        setContentView(viewBinding.getRoot());
        initFragment();
    }

    @Override
    public void onBackPressed() {
        SearchStoreFragment searchStoreFragment = getSearchStoreFragment();
        if (searchStoreFragment != null && searchStoreFragment.isBackActionHandle()) {
            // 有action，则这个fragment处理
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Nullable
    public final SearchStoreFragment getSearchStoreFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SearchStoreFragment.Companion.getTAG());
        return (SearchStoreFragment) (!(fragment instanceof SearchStoreFragment) ? null : fragment);
    }

    private final void initFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SearchStoreFragment.Companion.getTAG());
        if (fragment == null) {
            fragment = SearchStoreFragment.Companion.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.attach(fragment);
        } else {
            transaction.add(com.branebex.shopping.R.id.search_content_fl, fragment, SearchStoreFragment.Companion.getTAG());
        }
        transaction.commitAllowingStateLoss();
    }
}
