/*
 * Runs a three-page driver certification flow in one container, with a shared next button and page
 * indicator. initView fetches the member's saved certification record and then opens page 1. Each
 * page fragment registers its own next-button handler and calls setCurPageIndicatior to move on.
 * All pages read and fill one DriverVerifyModel through getmDriverVerifyModel, and upVerify
 * submits it, refreshes the cache, posts a refreshUserInfo event and finishes. Pressing back pops
 * one page at a time and closes the activity once none remain.
 */
package cn.cydano.pgzd.logic.certification;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.logic.model.DriverVerifyModel;
import cn.cydano.pgzd.logic.model.MemberIdModel;
import cn.cydano.pgzd.logic.view.PageCertificationIndicator;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.utils.EventBusUtils;

public class DriverCertificatyActivity extends BaseActivity {

    @BindView(R.id.id_fl_contrainer)
    FrameLayout id_fl_contrainer;
    @BindView(R.id.id_btn_next)
    Button id_btn_next;
    @BindView(R.id.id_page_indicatior)
    PageCertificationIndicator id_page_indicatior;

    /**
     * Created in initView; upVerify and the record request both need it set first.
     */
    private CertificatyApi mCertificatyApi;

    /**
     * Set by each page fragment. Until the first page opens it is null, and the next button does
     * nothing.
     */
    private OnNextBtnClickLinstener mOnNextBtnClickLinstener;

    public void setmOnNextBtnClickLinstener(OnNextBtnClickLinstener mOnNextBtnClickLinstener) {
        this.mOnNextBtnClickLinstener = mOnNextBtnClickLinstener;
    }

    /**
     * Form data shared by all pages. It comes from the server record in initView, from the cache
     * or empty in setCurPageIndicatior when still null, or empty from the getter.
     */
    private DriverVerifyModel mDriverVerifyModel;

    /**
     * Lazily creates an empty model, so callers never get null; unlike initDriverVerifyModel it
     * ignores the cache.
     */
    public DriverVerifyModel getmDriverVerifyModel() {
        if (mDriverVerifyModel == null) {
            mDriverVerifyModel = new DriverVerifyModel();
        }
        return mDriverVerifyModel;
    }

    /**
     * Uses the cached model only when AccountHelper reports a cache; otherwise starts from an
     * empty model.
     */
    private void initDriverVerifyModel() {
        if (AccountHelper.getIsHasVerifyModelCache()) {
            mDriverVerifyModel = AccountHelper.getDriverVerifyModel();
        } else {
            mDriverVerifyModel = new DriverVerifyModel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The count is read after super has handled the press. With pages 1 and 2 stacked, one
        // back leaves count 1 and shows page 1; a second leaves 0, and finish closes the activity
        // instead of leaving an empty container.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        Log.d("TAG", "AA====onBackPressed: count=" + backStackEntryCount);
        if (backStackEntryCount == 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_certification;
    }

    /**
     * Expects mDriverVerifyModel to be non-null, which setCurPageIndicatior ensures before any
     * page opens. The fixed fields are overwritten on every call. Only a successful save updates
     * the cache and closes the activity; on error the loading view goes away and the user can
     * submit again.
     */
    public void upVerify() {

        showLoadingView();
        mDriverVerifyModel.setUserType("2");
        mDriverVerifyModel.setMerchantType("01");
        mDriverVerifyModel.setMemberId(AccountHelper.getUserId() + "");
        mDriverVerifyModel.setUserName(AccountHelper.getUserInfo().getUserName());
        mCertificatyApi.saveUserAuth(mDriverVerifyModel)
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoadingView();
                        showToast("认证成功");
                        EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
                        AccountHelper.updateDriverVerifyModelCache(mDriverVerifyModel);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoadingView();

                    }
                });
    }

    @Override
    protected void initView() {
        setMyTitle("司机认证");
        // Forwards the shared button to whichever page set the listener last.
        id_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNextBtnClickLinstener != null) {
                    mOnNextBtnClickLinstener.onClick();
                }
            }
        });

        mCertificatyApi = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class);

        // Looks up the record by user id with the same user type "2" that upVerify sends.
        MemberIdModel memberIdModel = new MemberIdModel(AccountHelper.getUserId() + "", "2");
        mCertificatyApi.getUserAuthInfoById(memberIdModel)
                .enqueue(new BaseCallback<DriverVerifyModel>() {
                    // A non-null server record replaces both the local model and the cache before
                    // page 1 opens. An empty answer opens page 1 as an error does.
                    @Override
                    public void onSuccess(DriverVerifyModel driverVerifyModel) {
                        Log.d("TAG", "AA====onSuccess: ");
                        if (driverVerifyModel != null) {
                            mDriverVerifyModel = driverVerifyModel;
                            AccountHelper.updateDriverVerifyModelCache(mDriverVerifyModel);
                        }
                        setCurPageIndicatior(1);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        setCurPageIndicatior(1);

                    }
                });
    }

    public void setNextBtnText(String text) {
        id_btn_next.setText(text);
    }

    public void setNextBtnEnable(boolean enable) {
        id_btn_next.setEnabled(enable);
    }


    /**
     * Pages outside 1 to 3 only move the indicator and open no fragment.
     */
    public void setCurPageIndicatior(int page) {
        id_page_indicatior.setmCertificationPage(page);
        // Reached with null when the record request failed or returned nothing, so the cache, if
        // present, fills the model before page 1 reads it.
        if (mDriverVerifyModel == null) {

            initDriverVerifyModel();
        }
        switch (page) {
            case 1:
                navigateToFragmentCommitAllowingStateLoss(IdendifyAuthFragment.newInstance());
                break;
            case 2:
                navigateToFragmentCommitAllowingStateLoss(FaceRecognitionFragment.newInstance());
                break;
            case 3:
                navigateToFragmentCommitAllowingStateLoss(QualificationCertificationFragment.newInstance());
                break;
        }
    }


    /**
     * Popping this fragment's tag inclusively first keeps at most one back stack entry per
     * fragment class. Revisiting a page replaces its old entry instead of stacking a second one.
     * commitAllowingStateLoss lets this run from network callbacks after state has been saved;
     * the pop, which cannot run then, is skipped.
     */
    public void navigateToFragmentCommitAllowingStateLoss(Fragment fragment) {
        if (fragment == null) {
            Toast.makeText(this, "fragment is null", Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The class name as tag gives each page class one tag, which the pop below matches.
        String tag = fragment.getClass().getName();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentManager.beginTransaction().replace(R.id.id_fl_contrainer, fragment, tag)
                .addToBackStack(tag).commitAllowingStateLoss();
    }

    public interface OnNextBtnClickLinstener {
        void onClick();
    }
}
