/*
 * Builds the guide pages in code, one centred text page for each entry of PAGES, and hands them to
 * the ViewPager through GuidePagerAdapter. Only the last page gets a button. Its click calls
 * enter(), which records the flag and picks the next screen from the saved token.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.GuidePagerAdapter;
import module.learn.common.base.BaseActivity;

/**
 * First-run guide, started by the splash. The last page's button stores FirstLogin's
 * isFirstIn=false, so the guide is not shown again, and goes on as the splash's goHome does.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Page order follows the array. Adding an entry adds a page, and the button moves to whichever
     * entry is last.
     */
    private static final String[] PAGES = {
            "货源大厅：浏览货主发布的运单，抢单或报价",
            "任务执行：装货、卸货、上传码单，一步步完成运输",
            "认证与账户：完成司机认证，管理车辆与银行卡"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            TextView text = new TextView(this);
            text.setText(PAGES[i]);
            text.setTextSize(18);
            text.setGravity(Gravity.CENTER);
            page.addView(text);
            // With three entries only i == 2 gets the button, so the first two pages offer no way
            // on except swiping.
            if (i == PAGES.length - 1) {
                Button enter = new Button(this);
                enter.setId(R.id.btn_confirm);
                enter.setText("立即体验");
                enter.setOnClickListener(v -> enter());
                page.addView(enter);
            }
            views.add(page);
        }
        ViewPager guideViewPager = findViewById(R.id.guide_ViewPager);
        guideViewPager.setAdapter(new GuidePagerAdapter(views));
    }

    private void enter() {
        SharedPreferences sp = getSharedPreferences("FirstLogin", MODE_PRIVATE);
        // apply() writes to disk in the background, but the new value is already visible to later
        // reads of these preferences in this process.
        sp.edit().putBoolean("isFirstIn", false).apply();
        String token = Hawk.get("token");
        // A missing (null) or empty token leads to LoginDeadActivity; any other string leads to
        // MainActivity.
        Class<?> next = token != null && !token.equals("") ? MainActivity.class : LoginDeadActivity.class;
        startActivity(new Intent(this, next));
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }
}
