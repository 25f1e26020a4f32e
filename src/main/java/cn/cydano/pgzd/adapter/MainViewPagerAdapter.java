/*
 * Supplies a ViewPager with three fixed pages (home, task hall, user centre) and remembers the
 * fragment the pager last made primary, so callers can reach the visible page. Each fragment is
 * created once in the constructor and handed out by index.
 */
package cn.cydano.pgzd.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.cydano.pgzd.ui.fragment.HomeFragment;
import cn.cydano.pgzd.ui.fragment.MissionFragment;
import cn.cydano.pgzd.ui.fragment.UserFragment;

import java.util.ArrayList;

public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public MainViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments.clear();
        fragments.add(HomeFragment.newInstance());//首页
        fragments.add(MissionFragment.newInstance());//任务大厅
        fragments.add(UserFragment.newInstance());//个人中心
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only a change of primary object replaces the stored fragment before the base class
        // handles the rest.
        if (getCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }
}
