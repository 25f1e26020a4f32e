package cn.cydano.pgzd.activity;

import android.webkit.WebView;

import cn.cydano.pgzd.R;

import module.learn.common.base.BaseActivity;

/**
 * Help, opened from the home tab's header: the bundled help page under the title bar.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        setMyTitle("帮助");
        WebView dialogWeb = findViewById(R.id.dialogWeb);
        dialogWeb.loadUrl("file:///android_asset/help.html");
    }
}
