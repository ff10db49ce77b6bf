/*
 * Keeps a MagicIndicator in step with a ViewPager2 by registering one page-change callback on the
 * pager that forwards every scroll-state change, scroll offset and page selection straight to the
 * indicator, unchanged.
 */
package app.ui.variant;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorBinder {

    public static final MagicIndicatorBinder INSTANCE = new MagicIndicatorBinder();

    @kotlin.jvm.JvmStatic
    public static final void bindMagicIndicator(@org.jetbrains.annotations.NotNull final MagicIndicator magicIndicator, @org.jetbrains.annotations.NotNull ViewPager2 viewPager2) {
        Intrinsics.checkNotNullParameter(magicIndicator, "magicIndicator");
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
        // Each call adds a new callback and nothing here unregisters it, so binding the same pager
        // twice forwards every event twice.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
