/*
 * Draws and drives a stepped selector. The constructor reads layout attributes, setAdapter
 * supplies the drawables, and onDraw lays the base, every item and the current item along one
 * axis. start, length and point turn an item index into a position along the base, and
 * onTouchEvent turns a touch position back into an index through the same base, so drawing and
 * touching agree. The fields current and anchor are shared by touch handling, setPosition and
 * drawing. An adapter must be set before anything beyond the base is drawn or any touch is taken.
 */
package zenteto.phasedseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of items at evenly spaced points along its base, the view less the base margins. The
 * anchor marks the current item; a touch moves it, and the listener hears the current item when
 * the touch ends.
 */
public class PhasedSeekBar extends View {

    /** phased_mode's value for vertical; horizontal is 0. */
    static final int VERTICAL = 1;

    /**
     * Only VERTICAL lays the items along y; 0 and any other value lay them along x.
     */
    int mode;
    /**
     * Inset of the base from each edge of the view, in pixels; it sets both where the base is
     * drawn and where the item points fall.
     */
    Rect margins;
    Drawable baseBackground;
    int itemWidth;
    int itemHeight;
    int anchorWidth;
    int anchorHeight;
    /**
     * When false, onDraw skips the plain items and draws only the current one.
     */
    boolean drawOnOff;
    /**
     * When true, the anchor returns to the current item's point once the touch ends; when false,
     * it stays where the touch left it.
     */
    boolean fixPoint;

    SimplePhasedAdapter adapter;
    PhasedListener listener;
    /**
     * Index into adapter.items; onDraw indexes with it directly, so setPosition must be given a
     * value below the item count.
     */
    int current;
    /** Where the anchor stands along the base; negative while it sits on the current item's point. */
    float anchor = -1;

    public PhasedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PhasedSeekBar);
        mode = a.getInt(R.styleable.PhasedSeekBar_phased_mode, 0);
        margins = new Rect(
                a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_base_margin_left, 0),
                a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_base_margin_top, 0),
                a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_base_margin_right, 0),
                a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_base_margin_bottom, 0));
        baseBackground = a.getDrawable(R.styleable.PhasedSeekBar_phased_base_background);
        // -1 stands for the drawable's own size, and for the anchor the item's size.
        itemWidth = a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_item_width, -1);
        itemHeight = a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_item_height, -1);
        anchorWidth = a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_anchor_width, -1);
        anchorHeight = a.getDimensionPixelSize(R.styleable.PhasedSeekBar_phased_anchor_height, -1);
        drawOnOff = a.getBoolean(R.styleable.PhasedSeekBar_phased_draw_on_off, true);
        fixPoint = a.getBoolean(R.styleable.PhasedSeekBar_phased_fix_point, true);
        a.recycle();
    }

    public void setAdapter(SimplePhasedAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setListener(PhasedListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the item current and puts the anchor on its point, without telling the listener.
     */
    public void setPosition(int position) {
        current = position;
        anchor = -1;
        invalidate();
    }

    float start() {
        return mode == VERTICAL ? margins.top : margins.left;
    }

    float length() {
        // Example: a 1000-wide view with no margins gives 1000; vertical with a top margin of 200
        // on a 1000-high view gives 800.
        return mode == VERTICAL
                ? getHeight() - margins.top - margins.bottom
                : getWidth() - margins.left - margins.right;
    }

    /**
     * Item i's point: the middle of the i-th of as many equal parts of the base as there are items.
     */
    float point(int i) {
        // Example: 10 items over length 1000 from start 0 put item 3 at 0 + 3.5 * 1000 / 10 = 350.
        return start() + (i + 0.5f) * length() / adapter.items.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (baseBackground != null) {
            // The bounds are set again on every draw, so the base follows size changes.
            baseBackground.setBounds(margins.left, margins.top,
                    getWidth() - margins.right, getHeight() - margins.bottom);
            baseBackground.draw(canvas);
        }
        if (adapter == null) {
            return;
        }
        // drawOnOff sits in the loop condition, so when it is false the loop draws nothing.
        for (int i = 0; drawOnOff && i < adapter.items.length; i++) {
            Drawable item = adapter.items[i];
            drawAt(canvas, item, EMPTY_STATE_SET, width(item), height(item), point(i));
        }
        // Drawn last, so it covers the plain copy at its point; an anchor size of -1 falls back to
        // the item's size.
        Drawable item = adapter.items[current];
        drawAt(canvas, item, SELECTED_STATE_SET,
                anchorWidth < 0 ? width(item) : anchorWidth,
                anchorHeight < 0 ? height(item) : anchorHeight,
                anchor < 0 ? point(current) : anchor);
    }

    int width(Drawable item) {
        return itemWidth < 0 ? item.getIntrinsicWidth() : itemWidth;
    }

    int height(Drawable item) {
        return itemHeight < 0 ? item.getIntrinsicHeight() : itemHeight;
    }

    /**
     * Draws the item in the given state, w by h, centred across the base at the point along it.
     */
    void drawAt(Canvas canvas, Drawable item, int[] state, int w, int h, float at) {
        // Across the axis, the item is centred on the middle of the base; vertical with no margins
        // on a 1000-wide view gives x = 500.
        int x = mode == VERTICAL ? (margins.left + getWidth() - margins.right) / 2 : (int) at;
        int y = mode == VERTICAL ? (int) at : (margins.top + getHeight() - margins.bottom) / 2;
        item.setState(state);
        // Right and bottom are computed as left plus w, so an odd size keeps its full extent; w =
        // 41 gives x - 20 to x + 21.
        item.setBounds(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        item.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Without an adapter there are no points, so the touch is not consumed.
            return false;
        }
        int count = adapter.items.length;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Kept within the first and last points; the item whose part of the base holds the
                // anchor is the nearest.
                float at = mode == VERTICAL ? event.getY() : event.getX();
                anchor = Math.max(point(0), Math.min(at, point(count - 1)));
                // Example with 10 items over length 1000: a touch at 340 gives (340 - 0) * 10 /
                // 1000 = 3.4, so item 3. A touch at -100 clamps to point(0) = 50, so item 0. The
                // clamp at point(9) = 950 gives 9.5, so the index never reaches count.
                current = (int) ((anchor - start()) * count / length());
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // Reports the index left by the last down or move of this gesture.
                    listener.onPositionSelected(current);
                }
                if (fixPoint) {
                    anchor = -1;
                }
                break;
        }
        // Every action, including cancel, which the switch ignores, redraws the bar and is
        // consumed.
        invalidate();
        return true;
    }
}
