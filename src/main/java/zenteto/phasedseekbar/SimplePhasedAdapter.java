/*
 * Loads each resource id through Resources.getDrawable once, when the adapter is built, keeping
 * array order; the bar reads items directly and takes its length as the item count.
 */
package zenteto.phasedseekbar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The items of a PhasedSeekBar, one drawable each, in bar order.
 */
public class SimplePhasedAdapter {

    final Drawable[] items;

    public SimplePhasedAdapter(Resources resources, int[] drawables) {
        items = new Drawable[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            items[i] = resources.getDrawable(drawables[i]);
        }
    }
}
