package cn.cydano.pgzd.widget.flow;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Supplies the child views of an AutoFlowLayout, one per data item.
 */
public abstract class FlowAdapter<T> {
    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        this.mList = list;
    }

    public FlowAdapter(T[] array) {
        this.mList = Arrays.asList(array);
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * The view for the item at position; it is added to the layout as it is.
     */
    public abstract View getView(int position);
}
