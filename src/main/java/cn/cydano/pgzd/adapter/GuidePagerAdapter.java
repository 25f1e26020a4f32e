/*
 * Pages through a fixed list of views. Each view is added to the container when the pager asks for
 * its page and removed when that page is dropped.
 */
package cn.cydano.pgzd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {

    private ArrayList<View> viewLists;

    public GuidePagerAdapter() {
    }

    /**
     * The no-argument constructor leaves the list null, so getCount needs this constructor.
     */
    public GuidePagerAdapter(ArrayList<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        // The view itself serves as the page key, which is why isViewFromObject is an identity
        // check.
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
