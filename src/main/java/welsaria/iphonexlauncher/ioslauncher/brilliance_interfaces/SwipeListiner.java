/*
 * Implemented by receivers of the vertical flings brilliance_SwipGestureDetector reports.
 */
package welsaria.iphonexlauncher.ioslauncher.brilliance_interfaces;

public interface SwipeListiner {
    void onSwipeUp();

    void onSwipDown();
}
