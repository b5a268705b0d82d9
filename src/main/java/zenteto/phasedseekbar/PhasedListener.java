/*
 * The bar calls this from its touch handling with the index of its current item.
 */
package zenteto.phasedseekbar;

/**
 * Told which item the user picked on a PhasedSeekBar, once each time the touch ends.
 */
public interface PhasedListener {

    void onPositionSelected(int position);
}
