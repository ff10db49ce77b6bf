/*
 * Gives the selected tab's text a medium typeface and sets the deselected tab's text back to
 * regular. Reselecting a tab changes nothing, and tabs with no text view are left alone.
 */
package com.branebex.shopping.views.switch1;

import android.widget.TextView;

import app.store.constants.StoreConstants;
import app.util.ViewExtKt;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

public final class TabSelectionListener
  implements TabLayout.OnTabSelectedListener
{
  @Override
  public void onTabUnselected(@NotNull TabLayout.Tab tab) {
    TextView textView = ViewExtKt.getTextView(tab);
    if (textView != null)
      textView.setTypeface(StoreConstants.REGULAR_TYPEFACE); 
  }
  
  @Override
  public void onTabSelected(@NotNull TabLayout.Tab tab) {
    TextView textView = ViewExtKt.getTextView(tab);
    if (textView != null)
      textView.setTypeface(StoreConstants.MEDIUM_TYPEFACE); 
  }
  
  @Override
  public void onTabReselected(@NotNull TabLayout.Tab tab) {
  }
}
