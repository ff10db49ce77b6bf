/*
 * Maps an item position to the int that SwipeUtils looks up as a view id.
 */
package app.swipe.action;

/**
 * 转换item位置
 */
public interface PositionMapper {

    int mapPosition(int itemPosition);
}
