/*
 * Callback for a click on a home navigation tab, receiving the clicked item view.
 */
package app.home.navigation;

import androidx.annotation.NonNull;

public interface NavigationTabClickListener {
  void onTabClick(@NonNull HomeNavigationItemView itemView);
}
