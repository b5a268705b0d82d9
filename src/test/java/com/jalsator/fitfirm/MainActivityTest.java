/*
 * Runs MainActivity under Robolectric and checks that each of four modes keeps its own power flag
 * and volume item. Tests seed or snapshot the "SETTING" preferences, start the activity, then
 * click the mode tabs or the fab, or tap the volume bar. They then compare the tab colours, the
 * resource the power icon was built from, and the bar's current field. The Before hook clears
 * Setting's static instance, so each activity started afterwards builds a fresh Setting.
 */
package com.jalsator.fitfirm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import zenteto.phasedseekbar.PhasedSeekBar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Context app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("SETTING", Context.MODE_PRIVATE);

    /** Setting keeps the preferences of the first context it saw, as a process does until it ends. */
    @Before
    public void forgetSetting() throws Exception {
        // Found by name through reflection, so renaming that field in Setting breaks every test
        // here.
        Field instance = Setting.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static MainActivity start() {
        // setup() takes the activity through creation to resumed and visible before the test
        // touches its views.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Touches the item's point on the app's 11-item bar and lets go. */
    static void tap(PhasedSeekBar bar, int item) {
        // Equals point(item) only while the bar has no left or right base margin; a width of 1100
        // and item 3 give 350.
        float x = (item + 0.5f) * bar.getWidth() / 11;
        // y is 1 because a horizontal bar ignores it; the down sets current and the up reports it
        // to the listener.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    void assertShows(MainActivity activity, int litMode, int powerIcon, int position) throws Exception {
        TextView[] tabs = {activity.btnMode1, activity.btnMode2, activity.btnMode3, activity.btnMode4};
        for (int i = 0; i < tabs.length; i++) {
            // A litMode of 0 expects every tab unlit, which the out-of-range test relies on.
            boolean lit = i + 1 == litMode;
            assertEquals(app.getColor(lit ? R.color.colorAccent : R.color.colorPrimary),
                    ((ColorDrawable) tabs[i].getBackground()).getColor());
            assertEquals(app.getColor(lit ? R.color.colorWhite : R.color.colorBackground),
                    tabs[i].getCurrentTextColor());
        }
        // Compares the resource id the icon drawable was created from, through Robolectric's
        // shadow.
        assertEquals(powerIcon, shadowOf(activity.ivPower.getDrawable()).getCreatedFromResId());
        // current is package-private in another package, so it is read by reflection.
        Field current = PhasedSeekBar.class.getDeclaredField("current");
        current.setAccessible(true);
        assertEquals(position, current.getInt(activity.psbVolume));
    }

    @Test
    public void startsOnModeOneWithPowerOffAndTheLastVolumeItem() throws Exception {
        // With empty preferences the bar starts on item 10, the last of 11.
        assertShows(start(), 1, R.drawable.power_off, 10);
    }

    @Test
    public void tabShowsItsOwnModesPowerAndVolume() throws Exception {
        // commit writes before start(), so the activity reads these values when it is created.
        prefs.edit().putBoolean(Setting.POWER_3, true).putInt(Setting.VOLUME_3, 4).commit();
        MainActivity activity = start();
        activity.btnMode3.performClick();
        assertEquals(3, Setting.getInstance().getMode());
        assertShows(activity, 3, R.drawable.power_on, 4);
    }

    @Test
    public void powerButtonFlipsTheCurrentModeOnly() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.fab).performClick();
        assertShows(activity, 1, R.drawable.power_on, 10);
        activity.btnMode2.performClick();
        // Mode 2 still shows power off, so the flip was stored for mode 1 alone.
        assertShows(activity, 2, R.drawable.power_off, 10);
    }

    @Test
    public void touchedVolumeIsStoredForTheCurrentModeAlone() throws Exception {
        MainActivity activity = start();
        tap(activity.psbVolume, 3);
        // Tapping item 3 must reach Setting as mode 1's volume.
        assertEquals(3, Setting.getInstance().getVolume1());
        activity.btnMode2.performClick();
        assertShows(activity, 2, R.drawable.power_off, 10);
    }

    @Test
    public void reopenedAppShowsWhatWasLeft() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.btnMode4.performClick();
        activity.findViewById(R.id.fab).performClick();
        tap(activity.psbVolume, 6);
        // Tearing the activity down and then clearing Setting's instance makes the next activity
        // read everything back from preferences.
        controller.pause().stop().destroy();
        forgetSetting();
        assertShows(start(), 4, R.drawable.power_on, 6);
    }

    @Test
    public void modeOutsideOneToFourReadsModeOneAndStoresNothing() throws Exception {
        prefs.edit().putInt(Setting.MODE, 7).putBoolean(Setting.POWER_1, true)
                .putInt(Setting.VOLUME_1, 2).commit();
        MainActivity activity = start();
        // Mode 7 lights no tab, yet the activity shows mode 1's power and volume.
        assertShows(activity, 0, R.drawable.power_on, 2);
        // Copied before the clicks, so the final comparison catches any write they cause.
        Map<String, ?> stored = new HashMap<>(prefs.getAll());
        activity.findViewById(R.id.fab).performClick();
        tap(activity.psbVolume, 5);
        assertEquals(stored, prefs.getAll());
    }
}
