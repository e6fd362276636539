/*
 * Screen with a single checkbox that shows and stores the FLOW_REMIND preference, which reads as
 * true until it is first written. Each toggle writes the new value through SpUtil at once and sets
 * RESULT_OK, so a caller that started it for a result sees OK whenever the box changed. A screen
 * opened later shows the stored value.
 */
package com.jalnoren.plugin.verify.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnoren.plugin.verify.R;
import com.jalnoren.utils.SpUtil;

public class FlowRemindSettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    private static final String KEY_FLOW_REMIND = "FLOW_REMIND";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckBox flowRemind = new CheckBox(this);
        flowRemind.setText(R.string.flow_remind);
        flowRemind.setChecked(SpUtil.getBoolean(KEY_FLOW_REMIND, true));
        flowRemind.setOnCheckedChangeListener(this);
        setContentView(flowRemind);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SpUtil.putBoolean(KEY_FLOW_REMIND, isChecked);
        setResult(RESULT_OK);
    }
}
