/*
 * Shows a dialog anchored to the bottom, as wide as the screen and half its height, holding a
 * two-page pager of MainDialogFragment pages with two dot images marking the current page.
 * onCreateView inflates the views and fixes the height, and onStart sizes the window and builds
 * the pager once. The close callback of either page dismisses the whole dialog. The adapter also
 * acts as the page listener and swaps the dot images when a page is selected.
 */
package cn.cydano.pgzd.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydano.pgzd.R;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerLiveGoodsDialog extends DialogFragment {
    /**
     * Pages shared with the adapter: its constructor appends both pages here, and getItem and
     * getCount read from this list.
     */
    private final List<Fragment> fragmentsSlide = new ArrayList<>();
    private QzDialogAdapter mainAdapterSlide;
    ViewPager mViewPagerSlide;
    ImageView mImgPoint1;
    ImageView mImgPoint2;
    private int height;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Half the screen height, so 1920 px gives 960; onStart applies it to the window.
        height = (int) (ScreenUtils.getScreenHeight(getContext())*0.5);
        // Requested here, before the dialog's content is set, because window features cannot be
        // requested once content has been added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_certification, container, false);
        mViewPagerSlide = view.findViewById(R.id.guide_ViewPager);
        mImgPoint1 = view.findViewById(R.id.iv_guide1);
        mImgPoint2 = view.findViewById(R.id.iv_guide2);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fills the window background with the gray_bg color before the window is sized.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_bg)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager wm = getActivity().getWindowManager();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                    // Anchors the window to the bottom at full width, using the height worked out
                    // in onCreateView.
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置对话框的宽为充满全屏
                    params.height  = height;
                    window.setAttributes(params);
                }
            }
        }
        // A later start (back from the background) keeps the pager's adapter and its pages.
        if (mViewPagerSlide.getAdapter() == null) {
            initSlide();
        }
    }

    /**
     * Each call adds a new instance under the tag "tag", so two calls show two dialogs.
     */
    public static void showDialog(FragmentManager manager) {
        new BuyerLiveGoodsDialog().show(manager, "tag");
    }
    private void initSlide() {
        mainAdapterSlide = new QzDialogAdapter(getChildFragmentManager());
        mViewPagerSlide.setAdapter(mainAdapterSlide);
        // A limit of 2 keeps both pages alive while the user swipes between them.
        mViewPagerSlide.setOffscreenPageLimit(2);
        mViewPagerSlide.addOnPageChangeListener(mainAdapterSlide);
        mViewPagerSlide.setCurrentItem(0);
    }

    private class QzDialogAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener{
        private final String[] titlesSlide = new String[]{"NormalValue", "SlideValue"};
        public QzDialogAdapter(FragmentManager fm) {
            // Only the visible page reaches the resumed state; the other page stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            MainDialogFragment mainDialogFragment= MainDialogFragment.newInstance(titlesSlide[0]);
            MainDialogFragment mainDialogFragment2= MainDialogFragment.newInstance(titlesSlide[1]);
            mainDialogFragment.setUpdateListener(new MainDialogFragment.UpdateListener() {
                @Override
                public void onCloseListener() {
                    BuyerLiveGoodsDialog.this.dismiss();
                }
            });
            mainDialogFragment2.setUpdateListener(new MainDialogFragment.UpdateListener() {
                @Override
                public void onCloseListener() {
                    BuyerLiveGoodsDialog.this.dismiss();
                }
            });
            // The order of adding sets the page order: the NormalValue page is position 0 and the
            // SlideValue page is position 1.
            fragmentsSlide.add(mainDialogFragment);
            fragmentsSlide.add(mainDialogFragment2);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsSlide.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsSlide.size();
        }

        /**
         * True while the pager is idle or settling, false while the user drags it.
         */
        private boolean flag  ;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 marks the first dot selected and the second normal, and position 1 does
            // the reverse; any other position leaves both dots as they are.
            switch (position){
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
            switch (state){
                case ViewPager.SCROLL_STATE_IDLE:
                    flag=true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:flag=false;break;
                case ViewPager.SCROLL_STATE_SETTLING:flag=true;break;
            }
        }

    }

}
