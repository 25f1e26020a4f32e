/*
 * Lists strings with one position marked as selected: that row gets the "ed" background and orange
 * text, and every other row gets the "un" background and grey text. setSelect and setData both
 * call notifyDataSetChanged so visible rows are redrawn. setData keeps the old selection index, so
 * the index can fall outside a shorter new list, and getSelectItem then returns an empty string.
 * ItemViewTag caches each row's two child views on the recycled view.
 */
package cn.cydano.pgzd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cydano.pgzd.R;

import java.util.List;

public class MeasureTypeAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private List<String> mShowTimeList;

    //选中的位置
    private int clickTemp = 0;

    public MeasureTypeAdapter(Context context, List<String> showTimeList) {
        this.mShowTimeList = showTimeList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * There is no range check; an index outside the list leaves every row unselected.
     */
    public void setSelect(int position) {
        clickTemp = position;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return clickTemp;
    }


    public String getSelectItem() {
        // With 3 items, any index from 0 to 2 returns that string, while 3 or -1 returns "".
        if (clickTemp < 0 || clickTemp >= getCount()) {

            return "";
        } else {
            return getItem(clickTemp).toString();
        }
    }

    @Override
    public int getCount() {
        return mShowTimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mShowTimeList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The ID is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewTag viewTag;
        // 构造一个convertview的布局
        if (convertView == null) {
            // 第一次初始化的时候装载数据
            convertView = mInflater.inflate(R.layout.item_measure_type, null);

            // 需要显示的数据
            viewTag = new ItemViewTag(convertView.findViewById(R.id.lly_root),
                    convertView.findViewById(R.id.tv_time));

            // 设置容器
            convertView.setTag(viewTag);

        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }

        //首先重置所有
        viewTag.llyRoot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_measure_type_un));
        // Both branches set background and text colour, because a recycled row may still carry the
        // selected styling of another position.
        if (clickTemp == position) {
            viewTag.llyRoot.setBackgroundResource(R.drawable.shape_measure_type_ed);
            viewTag.tvTime.setTextColor(Color.parseColor("#FF721E"));
        } else {
            viewTag.llyRoot.setBackgroundResource(R.drawable.shape_measure_type_un);
            viewTag.tvTime.setTextColor(Color.parseColor("#BEBEBE"));
        }
        viewTag.tvTime.setText(mShowTimeList.get(position));

        return convertView;
    }

    public void setData(List<String> showTimeList) {
        this.mShowTimeList = showTimeList;
        notifyDataSetChanged();
    }

    class ItemViewTag {
        LinearLayout llyRoot;
        protected TextView tvTime;

        public ItemViewTag(LinearLayout llyRoot, TextView timeText) {
            this.llyRoot = llyRoot;
            this.tvTime = timeText;
        }
    }

}
