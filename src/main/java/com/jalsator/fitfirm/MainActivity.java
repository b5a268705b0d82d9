/*
 * Shows and edits per-mode settings: four text buttons pick the active mode, a phased seek bar
 * sets that mode's volume, and a floating button toggles that mode's power, with every value read
 * from and written to the Setting singleton. Each input handler writes to Setting first and then
 * calls the refresh helpers initMode, initPower and initVolume, which repaint the views from
 * Setting rather than from the click itself. Because power and volume are kept per mode, switching
 * mode refreshes all three views, while the power toggle only repaints the icon.
 */
package com.jalsator.fitfirm;

import zenteto.phasedseekbar.PhasedListener;
import zenteto.phasedseekbar.PhasedSeekBar;
import zenteto.phasedseekbar.SimplePhasedAdapter;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    ImageView ivPower;
    TextView btnMode1;
    TextView btnMode2;
    TextView btnMode3;
    TextView btnMode4;
    PhasedSeekBar psbVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the first Setting.getInstance() call, because Setting's field
        // initializers fetch the context from Contextor when the singleton is built.
        Contextor.getInstance().init(getApplicationContext());
        setContentView(R.layout.activity_main);

        ivPower = (ImageView) findViewById(R.id.ivPower);
        btnMode1 = (TextView) findViewById(R.id.btnMode1);
        btnMode2 = (TextView) findViewById(R.id.btnMode2);
        btnMode3 = (TextView) findViewById(R.id.btnMode3);
        btnMode4 = (TextView) findViewById(R.id.btnMode4);

        // Each mode button stores its mode, then repaints the highlight and reloads power and
        // volume, since both are stored separately for each mode.
        btnMode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.getInstance().setMode(1);
                initMode();
                initPower();
                initVolume();
            }
        });

        btnMode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.getInstance().setMode(2);
                initMode();
                initPower();
                initVolume();
            }
        });
        btnMode3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.getInstance().setMode(3);
                initMode();
                initPower();
                initVolume();
            }
        });
        btnMode4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.getInstance().setMode(4);
                initMode();
                initPower();
                initVolume();
            }
        });

        psbVolume = (PhasedSeekBar) findViewById(R.id.psb_volume);
        // Drawables run from volume_10 down to volume_0, so seek bar position 0 shows
        // volume_10_selector and position 10 shows volume_0_selector; the default stored volume of
        // 10 therefore starts on the last phase.
        psbVolume.setAdapter(new SimplePhasedAdapter(getResources(),
                new int[] {
                        R.drawable.volume_10_selector,
                        R.drawable.volume_9_selector,
                        R.drawable.volume_8_selector,
                        R.drawable.volume_7_selector,
                        R.drawable.volume_6_selector,
                        R.drawable.volume_5_selector,
                        R.drawable.volume_4_selector,
                        R.drawable.volume_3_selector,
                        R.drawable.volume_2_selector,
                        R.drawable.volume_1_selector,
                        R.drawable.volume_0_selector}));
        psbVolume.setListener(new PhasedListener() {
            @Override
            public void onPositionSelected(int position) {
                // The raw position index is stored for the current mode with no conversion, and
                // initVolume feeds it back unchanged.
                Setting.getInstance().setVolume(position);
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggles only the current mode's power flag; the mode highlight and the
                // volume stay as they are, so only the icon is refreshed.
                Setting.getInstance().setPower(!Setting.getInstance().getPower());
                initPower();
            }
        });

        // Paint the views from the stored state once, after all views and listeners are set up.
        initMode();
        initPower();
        initVolume();
    }

    /**
     * Resets all four buttons to the unselected colors, then highlights the one matching the
     * stored mode; a stored mode outside 1 to 4 leaves none highlighted.
     */
    private void initMode() {
        btnMode1.setBackgroundResource(R.color.colorPrimary);
        btnMode2.setBackgroundResource(R.color.colorPrimary);
        btnMode3.setBackgroundResource(R.color.colorPrimary);
        btnMode4.setBackgroundResource(R.color.colorPrimary);
        btnMode1.setTextColor(getResources().getColor(R.color.colorBackground));
        btnMode2.setTextColor(getResources().getColor(R.color.colorBackground));
        btnMode3.setTextColor(getResources().getColor(R.color.colorBackground));
        btnMode4.setTextColor(getResources().getColor(R.color.colorBackground));

        switch (Setting.getInstance().getMode()) {
            case 1:
                // Set mode 1 color.
                btnMode1.setBackgroundResource(R.color.colorAccent);
                btnMode1.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 2:
                // Set mode 2 color.
                btnMode2.setBackgroundResource(R.color.colorAccent);
                btnMode2.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 3:
                // Set mode 3 color.
                btnMode3.setBackgroundResource(R.color.colorAccent);
                btnMode3.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 4:
                // Set mode 4 color.
                btnMode4.setBackgroundResource(R.color.colorAccent);
                btnMode4.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
        }
    }

    /**
     * Shows the on or off icon for the current mode's power flag, which reads as off until it has
     * been set.
     */
    private void initPower() {
        if (Setting.getInstance().getPower()) {
            ivPower.setImageResource(R.drawable.power_on);
        } else {
            ivPower.setImageResource(R.drawable.power_off);
        }
    }

    /**
     * Moves the seek bar to the current mode's stored volume, for example position 10 when that
     * mode's volume has never been saved.
     */
    private void initVolume() {
        psbVolume.setPosition(Setting.getInstance().getVolume());
    }
}
