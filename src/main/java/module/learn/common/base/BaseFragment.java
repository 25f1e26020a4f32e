/*
 * Base fragment that puts the subclass layout inside the shared fragment_base frame (fl_content)
 * and binds views against that root. onAttach keeps the host activity and context and creates the
 * loading dialog. onCreateView optionally registers with the default EventBus, and initView runs
 * once the view exists. onDestroy dismisses the dialog, unbinds and unregisters.
 */
package module.learn.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import module.learn.common.R;
import module.learn.common.bean.Event;
import module.learn.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    private View rootView;
    private Unbinder unBinder;
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected TextView mTitleText;
    protected TextView mTvBack;
    private ViewStub emptyView;
    protected LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AppCompatActivity.
        this.mActivity = (AppCompatActivity) context;
        this.mContext = context;
        loadingDialog = new LoadingDialog(mContext);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        ViewGroup flContent = rootView.findViewById(R.id.fl_content);
        // With a null parent, the layout_ attributes on the content layout's root are not applied.
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        flContent.addView(contentView);
        // Binding against the root covers both the base frame and the subclass views.
        unBinder = ButterKnife.bind(this, rootView);
        // onDestroy repeats this check to unregister, so regEvent must stay constant. A view built
        // again before onDestroy finds the fragment registered already.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound views are available here.
        initView();
    }


    /**
     * 设置title
     */
    public void setMyTitle(String title) {
        // Uses rootView, so call only after onCreateView.
        mTitleText = rootView.findViewById(R.id.tv_title);
        mTvBack = rootView.findViewById(R.id.iv_back);
        if (mTitleText == null) {
            throw new ExceptionInInitializerError("\u8bf7\u5148\u5728\u5e03\u5c40\u6587\u4ef6\u4e0b\u6dfb\u52a0layout_base_title\u5e03\u5c40");
        }
        if (title == null) {
            title = "";
        }
        mTitleText.setText(title);
        // iv_back is used without a null check, so the layout needs it as well as tv_title.
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    protected abstract int getLayoutId();

    /**
     * 初始化View(如Rv的Adapter的初始化)
     */
    protected abstract void initView();


    /**
     * Unlike the activity helpers, these run on the calling thread, so call them on the main
     * thread.
     */
    protected void showLoadingView() {
        if (null == loadingDialog) {
            return;
        }
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    protected void dismissLoadingView() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the dialog from outliving the fragment.
        dismissLoadingView();
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (regEvent()) {
            // Unregistering happens in onDestroy, not when the view goes, so the fragment still
            // receives events while it has no view.
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * EvenBus获取
     *
     * @param bean 结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event bean) {

    }

    /**
     * 注册
     */
    protected boolean regEvent() {
        // Subclasses return true to get onEventBus calls.
        return false;
    }


}
