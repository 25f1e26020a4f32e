/*
 * Shows a dialog-style fragment with one of two prompts, chosen by the title stored in its
 * arguments. The default "NormalValue" shows the ic_card_promise image with certification texts,
 * and any other title shows ic_card_verify with deposit texts. newInstance puts the title into the
 * arguments, and initView reads it back and fills the bound views. Both the close and confirm
 * clicks report through UpdateListener, so setUpdateListener must be called before either can be
 * clicked.
 */
package cn.cydano.pgzd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;

import com.bumptech.glide.Glide;

import module.learn.common.base.BaseFragment;

public class MainDialogFragment extends BaseFragment{
    public static final String BUNDLE_TITLE = "title";
    /**
     * "NormalValue" is both the default and the marker for the first prompt; initChange and
     * onViewClicked compare mTitle against it.
     */
    private String mTitle = "NormalValue";
    @BindView(R.id.tv_confirm_btn)
    TextView tv_confirm_btn;
    @BindView(R.id.dialog_photo)
    ImageView dialog_photo;
    @BindView(R.id.dialog_name)
    TextView dialog_name;
    @BindView(R.id.dialog_tips)
    TextView dialog_tips;

    UpdateListener updateListener;

    /**
     * A null param1 is stored as null, and initView copies it over the default, so the second
     * prompt is chosen rather than the first.
     */
    public static MainDialogFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, param1);
        MainDialogFragment updateDialogFragment = new MainDialogFragment();
        updateDialogFragment.setArguments(args);
        return updateDialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_dialog;
    }

    @Override
    protected void initView() {
        // Without arguments, mTitle keeps "NormalValue" and the certification prompt is shown.
        if (getArguments() != null) {
            mTitle = getArguments().getString(BUNDLE_TITLE);
        }
        initChange();
    }

    private void initChange() {
        if ("NormalValue".equals(mTitle)){
            Glide.with(getActivity()).load(R.mipmap.ic_card_promise).into(dialog_photo);
            dialog_name.setText("实名认证");
            dialog_tips.setText("上传证件通过审核，才能享受抢单资格");
            tv_confirm_btn.setText("去认证");
        }else{
            Glide.with(getActivity()).load(R.mipmap.ic_card_verify).into(dialog_photo);
            dialog_name.setText("缴纳保证金");
            dialog_tips.setText("缴纳诚信保证金能匹配更多的优质货源");
            tv_confirm_btn.setText("去缴纳");
        }
    }

    @OnClick({R.id.dialog_close, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close only notifies the listener; dismissing the dialog is left to whoever set the
            // listener.
            case R.id.dialog_close:
                updateListener.onCloseListener();
                break;
            case R.id.tv_confirm_btn:
                if ("NormalValue".equals(mTitle)){
                    Intent intent = new Intent(getActivity(), DriverCertificatyActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), DriverCertificatyActivity.class);
                    startActivity(intent);
                }

                // The listener runs after startActivity, so the dialog is closed only once the
                // next screen has been requested.
                updateListener.onCloseListener();
                break;
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateListener{
        void onCloseListener();
    }
}
