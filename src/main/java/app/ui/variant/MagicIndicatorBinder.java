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
        viewPager2.n(new ViewPager2.j_2() {
            @Override
            public void a(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void b(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void c(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
