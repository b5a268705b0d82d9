/*
 * Drives PhasedSeekBar with no activity: each test builds it from an attribute set, lays it out at
 * 1000 by 1000 and feeds onTouchEvent synthetic events. The listener appends every report to
 * heard, so tests check both how many reports came and which item. anchor() draws once into a
 * bitmap and reads the state and bounds the current item's drawable was given. Tests then check
 * the anchor's centre against the point arithmetic.
 */
package zenteto.phasedseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhasedSeekBarTest {

    final List<Integer> heard = new ArrayList<>();

    /** Ten items over 1000 by 1000 pixels: along x their points stand at 50, 150, ... 950. */
    PhasedSeekBar bar(AttributeSet attrs) {
        Context app = RuntimeEnvironment.getApplication();
        int[] drawables = new int[10];
        Arrays.fill(drawables, com.jalsator.fitfirm.R.drawable.volume_5_selector);
        PhasedSeekBar bar = new PhasedSeekBar(app, attrs);
        bar.setAdapter(new SimplePhasedAdapter(app.getResources(), drawables));
        // Each onPositionSelected call appends its position to heard.
        bar.setListener(heard::add);
        // layout alone gives getWidth and getHeight without a measure pass.
        bar.layout(0, 0, 1000, 1000);
        return bar;
    }

    static void touch(PhasedSeekBar bar, int action, float x, float y) {
        // Calling onTouchEvent directly skips dispatch; the event times are irrelevant to the bar.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Where the bar draws its current item, after drawing it once. */
    static Rect anchor(PhasedSeekBar bar) {
        bar.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        int[] state = bar.adapter.items[bar.current].getState();
        // The current drawable is drawn twice, plain in the loop and then as the anchor; its state
        // and bounds are those of the later, selected drawing.
        assertTrue(Arrays.stream(state).anyMatch(s -> s == android.R.attr.state_selected));
        return bar.adapter.items[bar.current].getBounds();
    }

    @Test
    public void nearestItemWinsWithinTheEndsAndIsHeardOnceOnRelease() {
        PhasedSeekBar bar = bar(null);
        touch(bar, MotionEvent.ACTION_DOWN, -100, 500);
        // -100 clamps to point(0) = 50, giving item 0.
        assertEquals(0, bar.current);
        touch(bar, MotionEvent.ACTION_MOVE, 340, 500);
        assertEquals(List.of(), heard);
        // 340 * 10 / 1000 = 3.4 gives item 3, heard once, on the up only.
        touch(bar, MotionEvent.ACTION_UP, 340, 500);
        assertEquals(List.of(3), heard);
        // fix_point defaults to true, so the anchor moves back to point(3) = 350.
        assertEquals(350, anchor(bar).centerX());
    }

    @Test
    public void verticalModeLaysItemsAlongYWithinTheBaseMargins() {
        PhasedSeekBar bar = bar(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.phased_mode, "vertical")
                .addAttribute(R.attr.phased_base_margin_top, "200px")
                .build());
        // The base runs from y 200 to 1000, 80 pixels an item.
        touch(bar, MotionEvent.ACTION_DOWN, 950, 450);
        touch(bar, MotionEvent.ACTION_UP, 950, 450);
        // (450 - 200) * 10 / 800 = 3.125 gives item 3.
        assertEquals(List.of(3), heard);
        // point(3) = 200 + 3.5 * 80 = 480.
        assertEquals(480, anchor(bar).centerY());
    }

    @Test
    public void withoutFixPointTheAnchorStaysWhereTheTouchLeftIt() {
        PhasedSeekBar bar = bar(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.phased_fix_point, "false")
                .build());
        touch(bar, MotionEvent.ACTION_DOWN, 340, 500);
        touch(bar, MotionEvent.ACTION_UP, 340, 500);
        assertEquals(List.of(3), heard);
        // The anchor stays at the touch, 340, rather than point(3) = 350.
        assertEquals(340, anchor(bar).centerX());
    }
}
