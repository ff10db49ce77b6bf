package app.ui.variant;

import androidx.viewpager2.widget.ViewPager2;

import l.y2.u.k0;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorBinder {

    public static final MagicIndicatorBinder INSTANCE = new MagicIndicatorBinder();

    @l.y2.i_2
    public static final void bindMagicIndicator(@q.d.a.d_2 final MagicIndicator magicIndicator, @q.d.a.d_2 ViewPager2 viewPager2) {
        k0.p(magicIndicator, "magicIndicator");
        k0.p(viewPager2, "viewPager2");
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
