/*
 * Builds a main screen with three bottom tabs over a pager of fragments. onCreateView inflates the
 * layout and passes it to setViews, which creates the pager adapter, keeps every page loaded
 * offscreen, and builds three tab items that share colours. setViews then binds those items to the
 * pager through the tab layout. When the tab layout reports a page selection, the fragment posts a
 * "changePosition" event carrying the new index on the app's event bus. Other code can switch tabs
 * with setCurrentPosition or reach the tab layout with getTabLayout. Both depend on onCreateView
 * having run, because mTabLayout is only assigned in setViews.
 */
package cn.cydano.pgzd.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.MainViewPagerAdapter;

import com.ralnenor.bottomtab.model.TabItem;
import com.ralnenor.bottomtab.view.MainBottomTabLayout;
import com.ralnenor.bottomtab.view.OnTabClickListener;
import com.ralnenor.bottomtab.view.OnTabItemSelectedClickListener;

import java.util.ArrayList;

import module.learn.common.base.ImmersionFragment;
import module.learn.common.bean.Event;
import module.learn.common.utils.EventBusUtils;
import module.learn.common.widget.NoScrollViewPager;

public class PlaceholderMainFragment extends ImmersionFragment {

    private MainViewPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    private NoScrollViewPager mPager;
    private MainBottomTabLayout mTabLayout;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Stores userType in the arguments bundle under the key "user_type". The framework keeps
     * fragment arguments when it recreates the fragment, so the value survives that.
     */
    public static PlaceholderMainFragment getInstance(int userType) {
        PlaceholderMainFragment fragment = new PlaceholderMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bottom_tab_main, container, false);
        setViews(view);
        return view;
    }

    private void setViews(View views) {
        //初始化
        mAdapter = new MainViewPagerAdapter(getFragmentManager());
        // The page list comes from the adapter, so its size here fixes the offscreen limit set a
        // few lines below.
        mFragments = mAdapter.getFragments();
        mPager = views.findViewById(R.id.tab_pager);
        mPager.setNoScroll(false);
        mPager.setAdapter(mAdapter);
        // An offscreen limit equal to the page count keeps every page attached, so switching tabs
        // does not rebuild pages. For example, with three pages a limit of 3 covers every other
        // page from any position.
        mPager.setOffscreenPageLimit(mFragments.size());
        //Tab配置
        mTabLayout = views.findViewById(R.id.main_bottom_tablayout);
        final ArrayList<TabItem> items = new ArrayList<>();

        // All three tabs share this background colour and the selected-text colour.
        final int bgColor = this.getResources().getColor(R.color.gray_bg);
        final int txtSelect = this.getResources().getColor(R.color.colorActionBar);
        final boolean hasNoSelectImage = false;
        // Each tab item is built with the same id 0 and with hasNoSelectImage set to false. Only
        // the label and the unselected and selected icon pair differ between them.
        final int id = 0;
        final TabItem homePage = new TabItem(getString(R.string.homepage_fragment), this.getResources().getDrawable(R.mipmap.ic_home_unselect), this.getResources().getDrawable(R.mipmap.ic_home_select), bgColor, txtSelect, hasNoSelectImage, id);
        final TabItem mission = new TabItem(getString(R.string.order_fragment), this.getResources().getDrawable(R.mipmap.ic_mission_unselect), this.getResources().getDrawable(R.mipmap.ic_mission_select), bgColor, txtSelect, hasNoSelectImage, id);
        final TabItem user = new TabItem(getString(R.string.user_fragment), this.getResources().getDrawable(R.mipmap.ic_me_unselect), this.getResources().getDrawable(R.mipmap.ic_me_select), bgColor, txtSelect, hasNoSelectImage, id);

        // The add order sets the tab indices: home is 0, mission is 1 and user is 2.
        items.add(homePage);
        items.add(mission);
        items.add(user);
        // The page listener is registered on the tab layout, not the pager. On each selection it
        // runs setCurr and then broadcasts the index so that other components can follow tab
        // changes.
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurr(position);
                EventBusUtils.sendEvent(new Event<Integer>("changePosition", position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        final OnTabItemSelectedClickListener listener = new OnTabItemSelectedClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        };
        final OnTabClickListener.OnItemClickListener clickListener = new OnTabClickListener.OnItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position) {
                return true;
            }
        };
        // Hands the items, the pager and both listeners to the tab layout in one call. After that,
        // setCurr is run for the first page.
        mTabLayout.bind(items, mPager, clickListener, listener);
        setCurr(0);

    }

    /**
     * Returns null until onCreateView has built the views.
     */
    public MainBottomTabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Moves the pager and the highlighted tab to the same position together, so the two stay in
     * step. mTabLayout must already be set, which means onCreateView has to run first.
     */
    public void setCurrentPosition(int position) {

        mTabLayout.setViewPageCurrent(position);
        mTabLayout.setSelected(position);

    }


    private void setCurr(int pos) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initImmersionBar() {

    }
}
