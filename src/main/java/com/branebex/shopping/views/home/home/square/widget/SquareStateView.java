package com.branebex.shopping.views.home.home.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.branebex.shopping.widget.CommonErrorView;

import app.ui.binding3.SquareStateViewBinding;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 方形卡片的状态view
 */
@Metadata(bv = {1, 0, 3}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B'\b\u0007\u0012\u0006\u0010\u0011\u001a\u00020\u0010\u0012\n\b\u0002\u0010\u0013\u001a\u0004\u0018\u00010\u0012\u0012\b\b\u0002\u0010\u0014\u001a\u00020\u0006\u00a2\u0006\u0004\b\u0015\u0010\u0016J\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\r\u0010\u0005\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0004J1\u0010\n\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\u00062\u001a\u0010\t\u001a\u0016\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0002\u0018\u00010\b\u00a2\u0006\u0004\b\n\u0010\u000bJ\r\u0010\f\u001a\u00020\u0002\u00a2\u0006\u0004\b\f\u0010\u0004R\u0016\u0010\u000e\u001a\u00020\r8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0017", d2 = {"Lcom/branebex/shopping/views/home/home/square/widget/SquareStateView;", "Landroid/widget/FrameLayout;", "", "setDefaultState", "()V", "setEmptyState", "", "errorType", "Lkotlin/Function2;", "onRetryClick", "setErrorState", "(ILkotlin/Function2;)V", "setLoadingState", "Lcom/branebex/shopping/databinding/LayoutSquareStateViewBinding;", "viewBinding", "Lcom/branebex/shopping/databinding/LayoutSquareStateViewBinding;", "Landroid/content/Context;", "context", "Landroid/util/AttributeSet;", "attrs", "defStyleAttr", "<init>", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class SquareStateView
  extends FrameLayout
{
  public final SquareStateViewBinding binding;
  public HashMap viewCache;
  
  @JvmOverloads
  public SquareStateView(@NotNull Context context)
  {
    this(context, null, 0, 6, null);
  }
  
  @JvmOverloads
  public SquareStateView(@NotNull Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, 0, 4, null);
  }
  
  @JvmOverloads
  public SquareStateView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    SquareStateViewBinding localBinding = SquareStateViewBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(localBinding, "LayoutSquareStateViewBin\u2026rom(context), this, true)");
    binding = localBinding;
    hideAllStates();
  }
  
  // Default-argument bridge: bit 2 of mask defaults the attribute set, bit 4 the style attribute
  public SquareStateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker)
  {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
  
  public final void hideAllStates()
  {
    binding.loadingView.stopLoading();
    View localLoadingView = binding.loadingView;
    Intrinsics.checkNotNullExpressionValue(localLoadingView, "loadingView");
    localLoadingView.setVisibility(View.GONE);
    View localEmptyRoot = binding.emptyView.getRoot();
    Intrinsics.checkNotNullExpressionValue(localEmptyRoot, "emptyView.root");
    localEmptyRoot.setVisibility(View.GONE);
    CommonErrorView localCommonErrorView = binding.errorView;
    Intrinsics.checkNotNullExpressionValue(localCommonErrorView, "commonErrorView");
    localCommonErrorView.setVisibility(View.GONE);
  }
  
  public void clearViewCache()
  {
    HashMap localHashMap = viewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  public View findCachedViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  public final void setEmptyState()
  {
    binding.loadingView.stopLoading();
    View localLoadingView = binding.loadingView;
    Intrinsics.checkNotNullExpressionValue(localLoadingView, "loadingView");
    localLoadingView.setVisibility(View.GONE);
    View localEmptyRoot = binding.emptyView.getRoot();
    Intrinsics.checkNotNullExpressionValue(localEmptyRoot, "emptyView.root");
    localEmptyRoot.setVisibility(View.VISIBLE);
    CommonErrorView localCommonErrorView = binding.errorView;
    Intrinsics.checkNotNullExpressionValue(localCommonErrorView, "commonErrorView");
    localCommonErrorView.setVisibility(View.GONE);
  }
  
  public final void setErrorState(final int errorType, @Nullable final Function2<? super SquareStateView, ? super Integer, Unit> onRetryClick)
  {
    binding.loadingView.stopLoading();
    View localLoadingView = binding.loadingView;
    Intrinsics.checkNotNullExpressionValue(localLoadingView, "loadingView");
    localLoadingView.setVisibility(View.GONE);
    View localEmptyRoot = binding.emptyView.getRoot();
    Intrinsics.checkNotNullExpressionValue(localEmptyRoot, "emptyView.root");
    localEmptyRoot.setVisibility(View.GONE);
    CommonErrorView localCommonErrorView = binding.errorView;
    Intrinsics.checkNotNullExpressionValue(localCommonErrorView, "commonErrorView");
    localCommonErrorView.setVisibility(View.VISIBLE);
    binding.errorView.setErrorType(errorType);
    binding.errorView.setOnErrorButtonClickListener(new CommonErrorView.OnErrorButtonClickListener()
    {
      @Override
      public final void onErrorButtonClick(@NotNull CommonErrorView errorView, int errorType)
      {
        Intrinsics.checkNotNullParameter(errorView, "<anonymous parameter 0>");
        if (onRetryClick != null) {
          onRetryClick.invoke(SquareStateView.this, Integer.valueOf(errorType));
        }
      }
    });
  }
  
  public final void setLoadingState()
  {
    View localLoadingView = binding.loadingView;
    Intrinsics.checkNotNullExpressionValue(localLoadingView, "loadingView");
    localLoadingView.setVisibility(View.VISIBLE);
    View localEmptyRoot = binding.emptyView.getRoot();
    Intrinsics.checkNotNullExpressionValue(localEmptyRoot, "emptyView.root");
    localEmptyRoot.setVisibility(View.GONE);
    CommonErrorView localCommonErrorView = binding.errorView;
    Intrinsics.checkNotNullExpressionValue(localCommonErrorView, "commonErrorView");
    localCommonErrorView.setVisibility(View.GONE);
    binding.loadingView.startLoading();
  }
}
