/* Stand-in for the BoxedVerticalSeekBar library, which no registry here serves: see README.md. */
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A vertical slider: a box filled from the bottom up to its value, set by dragging. */
public class BoxedVertical extends View {
    private final Paint paint = new Paint();
    private int max = 100;
    private int value;
    private OnValuesChangeListener listener;

    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical boxedPoints, int points);

        void onStartTrackingTouch(BoxedVertical boxedPoints);

        void onStopTrackingTouch(BoxedVertical boxedPoints);
    }

    /**
     * Here the attributes go only to View, so a max or start value set in the layout is ignored
     * and max stays 100, whereas the library reads its own boxed attributes from XML.
     */
    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        // The touch's height in the box, from the bottom, picks the value.
        setValue(Math.round(max * (getHeight() - event.getY()) / Math.max(1, getHeight())));
        if (listener != null) {
            listener.onPointsChanged(this, value);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, getHeight() - (float) getHeight() * value / Math.max(1, max), getWidth(), getHeight(), paint);
    }
}
