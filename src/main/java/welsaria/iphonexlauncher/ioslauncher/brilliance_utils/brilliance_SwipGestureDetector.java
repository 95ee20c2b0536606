/*
 * Handed to a GestureDetector, it reports vertical flings to a SwipeListiner, judging direction by
 * the finger's travel between the two events rather than by the fling velocity.
 */
package welsaria.iphonexlauncher.ioslauncher.brilliance_utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import welsaria.iphonexlauncher.ioslauncher.brilliance_interfaces.SwipeListiner;

/**
 * Turns vertical flings into swipe calls: up calls onSwipeUp, down calls onSwipDown. Mostly
 * sideways flings are left to the pager.
 */
public class brilliance_SwipGestureDetector extends GestureDetector.SimpleOnGestureListener {
    private final SwipeListiner swipeListiner;

    public brilliance_SwipGestureDetector(SwipeListiner swipeListiner) {
        this.swipeListiner = swipeListiner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without the starting event there is no travel to measure, so the fling is left
        // unhandled.
        if (e1 == null) {
            return false;
        }
        float distanceY = e2.getY() - e1.getY();
        // Ties count as vertical: 100 px across and 100 px down still calls onSwipDown.
        if (Math.abs(distanceY) < Math.abs(e2.getX() - e1.getX())) {
            return false;
        }
        if (distanceY < 0) {
            swipeListiner.onSwipeUp();
        } else {
            swipeListiner.onSwipDown();
        }
        return true;
    }
}
