package cn.cydano.pgzd.activity;

import android.webkit.WebView;

import butterknife.BindView;

import cn.cydano.pgzd.R;

import module.learn.common.base.BaseActivity;

/**
 * Help, opened from the home tab's header: the bundled help page under the title bar.
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.dialogWeb)
    WebView dialogWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        setMyTitle("帮助");
        dialogWeb.loadUrl("file:///android_asset/help.html");
    }
}
