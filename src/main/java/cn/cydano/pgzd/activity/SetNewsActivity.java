package cn.cydano.pgzd.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.utils.UtilsSharedPreferences;

import com.suke.widget.SwitchButton;

import module.learn.common.base.BaseActivity;

/**
 * Message settings screen built on the shared activity_setting layout, with its confirm button,
 * arrows and message-settings row hidden and the two switches shown.
 */
public class SetNewsActivity extends BaseActivity {

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_confirm_btn)
    TextView tv_confirm_btn;

    @BindView(R.id.switch_button_one)
    SwitchButton switch_button_one;
    @BindView(R.id.switch_button_two)
    SwitchButton switch_button_two;
    @BindView(R.id.tv_arrow_one)
    TextView tv_arrow_one;
    @BindView(R.id.tv_arrow_two)
    TextView tv_arrow_two;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        setMyTitle("消息设置");
        tv_one.setText("语音播报");
        tv_two.setText("勿扰模式");


        tv_confirm_btn.setVisibility(View.GONE);
        // The shared layout's message-settings row leads nowhere from this screen.
        findViewById(R.id.setting_msg).setVisibility(View.GONE);

        tv_arrow_one.setVisibility(View.GONE);
        tv_arrow_two.setVisibility(View.GONE);

        switch_button_one.setVisibility(View.VISIBLE);
        switch_button_two.setVisibility(View.VISIBLE);
        // The stored state shows when the screen opens (set before the listener, so nothing is stored).
        switch_button_one.setChecked(UtilsSharedPreferences.getBoolean(this, "YIN"));

        // Every toggle of the first switch is stored at once under the key "YIN", with no confirm
        // step.
        switch_button_one.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //保存语音播报的开关状态
                UtilsSharedPreferences.putBoolean(SetNewsActivity.this,"YIN",isChecked);
            }
        });

        switch_button_two.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
