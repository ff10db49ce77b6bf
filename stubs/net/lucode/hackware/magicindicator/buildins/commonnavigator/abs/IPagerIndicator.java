// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served here):
// the mark drawn under the selected title; adapters here supply none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
