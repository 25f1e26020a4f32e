/*
 * Hosts a two-page ViewPager of MainDialogFragment pages, with two dot images marking the current
 * page. onCreate finds the views, then initSlide wires one adapter that both supplies the pages
 * and listens for page changes. The adapter builds both fragments up front into the activity's
 * list, one per title. Every page's close callback finishes the activity.
 */
package cn.cydano.pgzd.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.ui.fragment.MainDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TTTTActivity extends AppCompatActivity {

    //---------------------------滑动引导页的数据--------------------------------------------------------------------

    private final List<Fragment> fragmentsSlide = new ArrayList<>();
    /**
     * The same object serves as page source and page-change listener.
     */
    private QzDialogAdapter mainAdapterSlide;

    ViewPager mViewPagerSlide;
    ImageView mImgPoint1;
    ImageView mImgPoint2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_t_t_t);

        // Views are found before initSlide, because the adapter's listener writes to the dot
        // images.
        mViewPagerSlide = findViewById(R.id.guide_ViewPager);
        mImgPoint1 = findViewById(R.id.iv_guide1);
        mImgPoint2 = findViewById(R.id.iv_guide2);
        initSlide();
    }

    private void initSlide() {

        mainAdapterSlide = new QzDialogAdapter(getSupportFragmentManager());
        mViewPagerSlide.setAdapter(mainAdapterSlide);
        // The adapter moves the indicator dots as the pages change.
        mViewPagerSlide.addOnPageChangeListener(mainAdapterSlide);
        // With two pages, a limit of 2 keeps both fragments attached while swiping.
        mViewPagerSlide.setOffscreenPageLimit(2);
        mViewPagerSlide.setCurrentItem(0);

    }

    /**
     * Fragments are created once, in the constructor, into the outer list; getItem returns those
     * stored instances, and the count equals the two titles.
     */
    private class QzDialogAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private final String[] titlesSlide = {"NormalValue", "SlideValue"};

        public QzDialogAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; the other is
            // held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            for (String title : titlesSlide) {
                MainDialogFragment page = MainDialogFragment.newInstance(title);
                // Each page's buttons end by closing the screen, as BuyerLiveGoodsDialog closes itself.
                page.setUpdateListener(new MainDialogFragment.UpdateListener() {
                    @Override
                    public void onCloseListener() {
                        // finish() closes the whole screen, not just the page.
                        finish();
                    }
                });
                fragmentsSlide.add(page);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions are 0 and 1; any other index makes the list throw.
            return fragmentsSlide.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsSlide.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Both dots are set on every selection, so exactly one shows as selected for pages 0
            // and 1.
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

        private boolean flag;

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    //拖动中
                    flag = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    //释放
                    flag = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    //静止

                    mViewPagerSlide.getCurrentItem();
                    int pageCount = mainAdapterSlide.getCount() - 1;
                    flag = true;
                    break;
            }
        }

    }

}
