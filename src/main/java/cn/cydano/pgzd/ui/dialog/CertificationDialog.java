/*
 * Shows a bottom dialog with a two-page swipe pager and two dot indicators that mark the current
 * page. The constructor places the window at the bottom and sizes it to the full screen width.
 * onCreate sets the layout, finds the pager and the two dots, and calls initSlide. initSlide
 * attaches an adapter that also serves as the page-change listener. The adapter creates both pages
 * from MainDialogFragment, using the keys "NormalValue" and "SlideValue", and registers them with
 * the activity's fragment manager.
 */
package cn.cydano.pgzd.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.ui.fragment.MainDialogFragment;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CertificationDialog extends Dialog {
    private TextView tvCancel;

    /**
     * Filled by the QzDialogAdapter constructor. getItem reads from it by position.
     */
    private final List<Fragment> fragmentsSlide = new ArrayList<>();
    ViewPager mViewPagerSlide;
    ImageView mImgPoint1, mImgPoint2;
    private QzDialogAdapter mainAdapterSlide;
    private final AppCompatActivity mActivity;
    ClickItemListener clickItemListener;


    public CertificationDialog(AppCompatActivity activity) {
        super(activity, R.style.DialogWithSlideAnimation);
        mActivity = activity;

        // Window attributes are set in the constructor, before any content exists. The width comes
        // from the screen width, and the height follows the content.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ScreenUtils.getScreenWidth(mActivity);
        window.setAttributes(lp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certification);
        mViewPagerSlide = findViewById(R.id.guide_ViewPager);
        mImgPoint1 = findViewById(R.id.iv_guide1);
        mImgPoint2 = findViewById(R.id.iv_guide2);
        initSlide();

    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    private void initSlide() {
        // A Dialog has no fragment manager of its own, so the pages are managed by the activity's
        // fragment manager.
        mainAdapterSlide = new QzDialogAdapter(mActivity.getSupportFragmentManager());
        mViewPagerSlide.setAdapter(mainAdapterSlide);
        // A limit of 2 keeps both pages loaded whichever one is showing.
        mViewPagerSlide.setOffscreenPageLimit(2);
        // The adapter is also the page listener, so it can update the dot images as pages change.
        mViewPagerSlide.addOnPageChangeListener(mainAdapterSlide);
    }

    private class QzDialogAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private final String[] titlesSlide = {"NormalValue", "SlideValue"};
        private boolean flag;

        public QzDialogAdapter(FragmentManager fm) {
            super(fm);
            fragmentsSlide.add(MainDialogFragment.newInstance(titlesSlide[0]));
            fragmentsSlide.add(MainDialogFragment.newInstance(titlesSlide[1]));
        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override

        public Fragment getItem(int position) {
            return fragmentsSlide.get(position);
        }

        /**
         * A page view matches a fragment when it is that fragment's root view.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == ((Fragment) o).getView();
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 highlights the first dot and position 1 the second. No other positions
            // arise, because getCount returns 2.
            switch (position) {
                case 0:
                    mImgPoint1.setImageResource(R.mipmap.guide_point_select);
                    mImgPoint2.setImageResource(R.mipmap.guide_point_normal);
                    break;
                case 1:
                    mImgPoint1.setImageResource(R.mipmap.guide_point_normal);
                    mImgPoint2.setImageResource(R.mipmap.guide_point_select);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // flag is false only while the user is dragging. It is true when the pager is idle or
            // settling.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    flag = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    flag = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    flag = true;
                    break;
            }

        }
    }

    /**
     * Three share callbacks, registered through setClickItemListener.
     */
    public interface ClickItemListener {
        void clickShareWx();

        void clickShareCode();

        void clickShareCircle();


    }

}
