/*
 * Base activity for screens. onCreate sets the subclass layout, binds views with ButterKnife, sets
 * a white status bar with dark icons, optionally registers for EventBus and creates a loading
 * dialog. initView is deferred until the window is attached, so bound views are ready. The loading
 * helpers post to the UI thread and do nothing once the activity is destroyed. onStop hides the
 * dialog, and onDestroy unbinds and unregisters.
 */
package module.learn.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import module.learn.common.R;
import module.learn.common.bean.Event;
import module.learn.common.utils.EventBusUtils;
import module.learn.common.utils.ToastUtils;
import module.learn.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    protected ImmersionBar mImmersionBar;
    protected Context mContext;
    protected ImageView mIvBack;
    protected TextView mTitleText;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int layoutId = getLayoutId();
        setContentView(layoutId);
        // Must follow setContentView, or the annotated views are not found.
        unbinder = ButterKnife.bind(BaseActivity.this);
        initImmersionBar();

        // regEvent is asked again in onDestroy, so it must return the same value both times for
        // register and unregister to pair up.
        if (regEvent()) {
            EventBusUtils.register(this);
        }
        loadingDialog = new LoadingDialog(mContext);
    }

    /**
     * Leaves cancelability as the last call set it, unlike the two overloads below.
     */
    protected void showLoadingView(String msg) {
        // runOnUiThread lets background threads call this and runs at once when already on the UI
        // thread. The isDestroyed check keeps a dialog off a dead window.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !isDestroyed()) {
                    loadingDialog.setTitleText(msg).show();
                }
            }
        });

    }

    protected void showLoadingView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !isDestroyed()) {
                    // Cancelable: the back key or an outside tap can close the dialog.
                    loadingDialog.setCancelable(true);
                    loadingDialog.show();
                }
            }
        });
    }

    protected void showLoadingViewCantBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !isDestroyed()) {

                    // Not cancelable: only dismissLoadingView closes it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }
            }
        });
    }

    protected void dismissLoadingView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    protected void showToast(String s) {
        ToastUtils.showToast(this, s);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    /**
     * 获取当前的布局LAYOUT
     *
     * @return the layout id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View(如Rv的Adapter的初始化)
     */
    protected abstract void initView();

    @Override
    protected void onStop() {
        super.onStop();
        // A dialog dismissed on leaving the screen is not shown again on return.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (regEvent()) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after onCreate has bound the views.
        initView();
    }

    /**
     * 注册
     */
    protected boolean regEvent() {
        // Subclasses return true to get onEventBus calls.
        return false;
    }

    /**
     * EvenBus获取
     *
     * @param bean 结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event bean) {

    }

    protected void gone(View... v) {
        // A null array or null entries are skipped, so gone(a, null) hides only a.
        if (null != v && v.length > 0) {
            for (View view : v) {
                if (null != view) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void visible(View... v) {
        if (null != v && v.length > 0) {
            for (View view : v) {
                if (null != view) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 设置title
     */
    public void setMyTitle(String title) {
        // Views are looked up on every call from the current content. A layout without tv_title
        // makes this throw.
        mTitleText = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_back);
        if (mTitleText == null) {
            throw new ExceptionInInitializerError("\u8bf7\u5148\u5728\u5e03\u5c40\u6587\u4ef6\u4e0b\u6dfb\u52a0layout_base_title\u5e03\u5c40");
        }
        // A null title is shown as empty text.
        if (title == null) {
            title = "";
        }
        mTitleText.setText(title);
        // A title bar without a back button gets no back action.
        if (mIvBack == null) {
            // Not reached without iv_back.
            return;
        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes this activity.
                finish();
            }
        });
    }
}
