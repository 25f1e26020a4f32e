/*
 * Shows a list of strings as 44dp rows of centred 14sp text and keeps one checked index that
 * changes the colours of its row. setCheckItem stores the index and calls notifyDataSetChanged so
 * the list redraws. getView reuses the TextView it is given and creates one only when none is
 * passed in.
 */
package cn.cydano.pgzd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Choices of a drop-down menu. One centred text row per entry; the checked row is shown in the
 * highlight colour on a light background.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * -1 matches no position, so no row is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Any int is accepted; a value outside 0 to getCount() - 1 leaves every row unhighlighted.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the list view only hands back views this adapter created, and
        // getView only returns TextViews.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        textView.setText(list.get(position));
        // Both colours are set in each branch because a recycled row may still carry the highlight
        // from another position.
        if (position == checkItemPosition) {
            textView.setTextColor(Color.parseColor("#4076FF"));
            textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.WHITE);
        }
        return textView;
    }
}
