// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, not served here):
// tells indicators which page a fragment container now shows.
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
    private final MagicIndicator[] indicators;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        this.indicators = indicators;
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
