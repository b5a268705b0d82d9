/*
 * Persists a selected mode plus a volume and a power flag for each of modes 1 to 4 in the private
 * SharedPreferences file SETTING, through one lazily created shared instance. The mode-aware
 * getVolume, setVolume, getPower and setPower read the stored mode first and dispatch to the
 * matching numbered accessor. Calling setMode therefore changes which slot those calls touch.
 * Every setter commits at once through a single Editor created with the instance.
 */
package com.jalsator.fitfirm;

import android.content.Context;
import android.content.SharedPreferences;

public class Setting {

    /**
     * This is created on the first getInstance call and then reused for every later call.
     */
    private static Setting instance = null;

    static final String MODE = "mode";

    static final String VOLUME_1 = "volume_1";
    static final String VOLUME_2 = "volume_2";
    static final String VOLUME_3 = "volume_3";
    static final String VOLUME_4 = "volume_4";

    static final String POWER_1 = "power_1";
    static final String POWER_2 = "power_2";
    static final String POWER_3 = "power_3";
    static final String POWER_4 = "power_4";

    int[] rage = {10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};

    /**
     * This is built while the instance is constructed, from Contextor's context, so Setting can
     * only be created after Contextor has been given one.
     */
    public SharedPreferences sp =
            Contextor.getInstance().getContext().getSharedPreferences("SETTING", Context.MODE_PRIVATE);
    /**
     * One Editor is shared by all setters; each setter commits right after its put, so every
     * change is written synchronously rather than batched.
     */
    public SharedPreferences.Editor editor = sp.edit();

    Setting() {
    }

    public static Setting getInstance() {
        if (instance == null) {
            instance = new Setting();
        }
        return instance;
    }

    public int getMode() {
        // Mode 1 is assumed until a mode has been saved.
        return sp.getInt(MODE, 1);
    }

    public void setMode(int value) {
        editor.putInt(MODE, value);
        editor.commit();
    }

    public int getVolume() {
        int result;

        // Any stored mode other than 2, 3 or 4 reads mode 1's slot, so an out-of-range mode still
        // yields a volume.
        switch (getMode()) {
            case 1:
                result = getVolume1();
                break;
            case 2:
                result = getVolume2();
                break;
            case 3:
                result = getVolume3();
                break;
            case 4:
                result = getVolume4();
                break;
            default:
                result = getVolume1();
                break;
        }

        return result;
    }

    public void setVolume(int value) {

        // There is no default branch here: for a stored mode outside 1 to 4 the value is not
        // written, and getVolume keeps returning mode 1's volume.
        switch (getMode()) {
            case 1:
                setVolume1(value);
                break;
            case 2:
                setVolume2(value);
                break;
            case 3:
                setVolume3(value);
                break;
            case 4:
                setVolume4(value);
                break;
        }
    }

    public boolean getPower() {
        boolean result;

        // This falls back to mode 1's flag for an unknown mode, in the same way as getVolume.
        switch (getMode()) {
            case 1:
                result = getPower1();
                break;
            case 2:
                result = getPower2();
                break;
            case 3:
                result = getPower3();
                break;
            case 4:
                result = getPower4();
                break;
            default:
                result = getPower1();
                break;
        }

        return result;
    }

    public void setPower(boolean value) {

        // Nothing is written when the stored mode is outside 1 to 4.
        switch (getMode()) {
            case 1:
                setPower1(value);
                break;
            case 2:
                setPower2(value);
                break;
            case 3:
                setPower3(value);
                break;
            case 4:
                setPower4(value);
                break;
        }
    }

    public int getVolume1() {
        // An unset volume slot reads as 10, and MainActivity passes that value straight to the
        // seek bar as a position.
        return sp.getInt(VOLUME_1, 10);
    }

    public void setVolume1(int value) {
        editor.putInt(VOLUME_1, value);
        editor.commit();
    }

    public int getVolume2() {
        return sp.getInt(VOLUME_2, 10);
    }

    public void setVolume2(int value) {
        editor.putInt(VOLUME_2, value);
        editor.commit();
    }

    public int getVolume3() {
        return sp.getInt(VOLUME_3, 10);
    }

    public void setVolume3(int value) {
        editor.putInt(VOLUME_3, value);
        editor.commit();
    }

    public int getVolume4() {
        return sp.getInt(VOLUME_4, 10);
    }

    public void setVolume4(int value) {
        editor.putInt(VOLUME_4, value);
        editor.commit();
    }

    public boolean getPower1() {
        // An unset power flag reads as false, so each mode starts switched off.
        return sp.getBoolean(POWER_1, false);
    }

    public void setPower1(boolean value) {
        editor.putBoolean(POWER_1, value);
        editor.commit();
    }

    public boolean getPower2() {
        return sp.getBoolean(POWER_2, false);
    }

    public void setPower2(boolean value) {
        editor.putBoolean(POWER_2, value);
        editor.commit();
    }

    public boolean getPower3() {
        return sp.getBoolean(POWER_3, false);
    }

    public void setPower3(boolean value) {
        editor.putBoolean(POWER_3, value);
        editor.commit();
    }

    public boolean getPower4() {
        return sp.getBoolean(POWER_4, false);
    }

    public void setPower4(boolean value) {
        editor.putBoolean(POWER_4, value);
        editor.commit();
    }
}
