/*
 * Drives a popup keyboard for typing a vehicle plate. A grid first lists province abbreviations,
 * then letters and digits, and the chosen characters build up in a shared buffer shown in a label.
 * Either show method builds the popup lazily when none was supplied, then places it below the
 * anchor or centred above it. Once the buffer reaches full plate length, it is passed to the
 * registered listener and the popup closes. The delete button's handler is then replayed to return
 * the keyboard to the province grid.
 */
package cn.cydano.pgzd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.LicenseChooseAdapter;

/**
 * 车牌号工具类
 */
public class LicensePlateUtils implements View.OnClickListener {


    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Built by initLicense only when the constructor receives null; a non-null window passed in is
     * used as is, and the keyboard layout is never inflated.
     */
    private PopupWindow mPopupWindow;
    /**
     * Inflated keyboard layout, which showInParentUp also measures to place the popup.
     */
    View contentView;

    private RecyclerView mRecycleView;
    // 汉字
    private String[] mCities;
    // 字母加数字
    private String[] mLicenseNum;
    private String[] mLicenseNum1;
    private TextView mCancel;
    private TextView mEnsure;
    private TextView mSelect;
    /**
     * Province adapter, kept so the reset path in onClick can bring the first grid back.
     */
    private LicenseChooseAdapter mAdapter;
    private LicenseSelectedListener mListener;
    /**
     * Plate typed so far; null means nothing is chosen yet, and the delete handler treats null the
     * same as a single character.
     */
    private StringBuffer mStringBuffer;
    int popupWidth, popupHeight;


    /**
     * The window is kept as given; with null, the first show call builds one from the keyboard
     * layout.
     */
    public LicensePlateUtils(Context context, PopupWindow popWindow) {
        this.mContext = context;
        this.mPopupWindow = popWindow;
        mInflater = LayoutInflater.from(context);
    }

    public void showInParentDown(View parent) {
        getPopupWindowInstance();
        mPopupWindow.showAsDropDown(parent);
    }

    //在指定控件的上方显示
    public void showInParentUp(View parent) {

        getPopupWindowInstance();
        // Both zero specs mean UNSPECIFIED, so the content reports its natural size even before it
        // has been laid out.
        contentView.measure(0, 0);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        int[] viewlocation = new int[2];
        parent.getLocationOnScreen(viewlocation);

        // Example: an anchor at screen (40, 900) that is 400 wide, with a 300 by 500 popup, gives
        // x = 40 + 200 - 150 = 90 and y = 900 - 500 = 400.
        int offset_x = viewlocation[0] + parent.getWidth() / 2 - popupWidth / 2;//计算x坐标

        int offset_y = viewlocation[1] - popupHeight;//计算y坐标,这里一定要注意是获取在屏幕的y坐标,而不是在activity或者dialog中的

        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, offset_x, offset_y);

    }


    /**
     * Builds the popup on first use only; later calls reuse the same window and views.
     */
    private void getPopupWindowInstance() {
        if (mPopupWindow == null) {
            initLicense();
        }
    }

    private void initLicense() {
        contentView = mInflater.inflate(R.layout.license_chooser, null);
        mRecycleView = contentView.findViewById(R.id.rv_license_chooser);
        mCancel = contentView.findViewById(R.id.tv_license_cancel);
        mSelect = contentView.findViewById(R.id.tv_license_select);
        mEnsure = contentView.findViewById(R.id.tv_license_ensure);


        mCities = new String[]{
                "川", "云", "贵", "渝", "京", "津", "沪", "冀", "豫", "辽", "黑", "湘", "皖", "闽", "鲁", "新", "苏", "浙", "赣", "鄂",
                "桂", "甘", "晋", "蒙", "陕", "吉", "粤", "青", "藏", "宁", "琼"

        };
        mLicenseNum = new String[]{
                "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
                "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
        };


        mCancel.setOnClickListener(this);
        mEnsure.setOnClickListener(this);
        // Five columns; the same manager serves both the province adapter and the letter-digit
        // adapters.
        GridLayoutManager mManager = new GridLayoutManager(mContext, 5);
        mRecycleView.setLayoutManager(mManager);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background, even one wrapping no bitmap, is what lets PopupWindow dismiss on
        // outside touches on older platform levels.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        setListener();
    }

    /**
     * Installs the province grid. A province tap starts the plate and swaps in a letter-digit
     * grid, whose own listener appends characters and finishes the plate.
     */
    private void setListener() {
        LicenseChooseAdapter adapter = new LicenseChooseAdapter(mContext, mCities, null);
        mAdapter = adapter;
        mRecycleView.setAdapter(adapter);
        adapter.setOnLicenseCliskListener(new LicenseChooseAdapter.OnLicenseClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // The delete button appears once a province is chosen; the reset path in onClick
                // hides it again.
                mEnsure.setVisibility(View.VISIBLE);


                if (mStringBuffer == null) {
                    mStringBuffer = new StringBuffer();
                } else {
                    mStringBuffer = null;
                }
                mStringBuffer.append(mCities[position]);
                mSelect.setText(mStringBuffer);

                // A fresh letter-digit adapter is made on each province tap, while the province
                // adapter stays in mAdapter for restoring.
                LicenseChooseAdapter adapter1 = new LicenseChooseAdapter(mContext, null, mLicenseNum);
                mRecycleView.setAdapter(adapter1);
                adapter1.setOnLicenseCliskListener(new LicenseChooseAdapter.OnLicenseClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mStringBuffer.append(mLicenseNum[position]);

                        mSelect.setText(mStringBuffer);


                        // A letter as the second character means a 7-character plate, such as a
                        // province, then A, then five more; anything else in that spot must reach
                        // 8 characters.
                        if (mStringBuffer.length() >= 2) {

                            if (mStringBuffer.charAt(1) >= 'A' && mStringBuffer.charAt(1) <= 'Z') {
                                if (mStringBuffer.length() == 7) {
                                    // Without a listener, a full plate is neither reported nor
                                    // cleared, so further taps keep appending past the length
                                    // checks.
                                    if (mListener != null) {

                                        mListener.onLicenseSelected(String.valueOf(mStringBuffer));

                                        closePopupWindow();
                                        // Shown again, the keyboard starts a new plate: the delete
                                        // key's reset of an empty plate.
                                        mStringBuffer = null;
                                        onClick(mEnsure);

                                    }
                                }
                            } else {
                                // Same finishing steps as the 7-character case: report, close,
                                // clear the buffer and replay the delete button's reset.
                                if (mStringBuffer.length() == 8) {
                                    if (mListener != null) {
                                        mListener.onLicenseSelected(String.valueOf(mStringBuffer));
                                        closePopupWindow();
                                        mStringBuffer = null;
                                        onClick(mEnsure);
                                    }
                                }
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing when the window was never built or is already hidden.
     */
    public void closePopupWindow() {

        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_license_cancel:

                closePopupWindow();
                break;
            // Works as a backspace. With more than one character, the last one goes; with one
            // character or none, the plate is cleared and the province grid returns. So a province
            // plus A goes to the province alone, then to the empty state.
            case R.id.tv_license_ensure:
                if (mStringBuffer != null && mStringBuffer.length() > 1) {

                    mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
                    mSelect.setText(mStringBuffer);
                } else {
                    mEnsure.setVisibility(View.GONE);
                    mStringBuffer = null;
                    mSelect.setText("未选择");
                    mRecycleView.setAdapter(mAdapter);

                }
                break;
        }

    }


    /**
     * Receives the finished plate string from the letter-digit grid once the plate reaches its
     * full length.
     */
    public interface LicenseSelectedListener {
        void onLicenseSelected(String license);

    }

    /**
     * Must be set before a plate is completed, since a full plate is reported only when a listener
     * exists.
     */
    public void setLicenseSelectedListener(LicenseSelectedListener listener) {

        mListener = listener;
    }
}
