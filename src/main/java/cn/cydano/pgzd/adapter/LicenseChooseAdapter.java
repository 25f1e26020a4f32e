/*
 * Shows a string array as a RecyclerView list of centred text cells and passes a tap on a cell to
 * the registered listener with that cell's position. Either array may be given. The item count
 * comes from the cities array when it is non-null and from the license array otherwise. plateType
 * is only stored and returned for callers.
 */
package cn.cydano.pgzd.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cydano.pgzd.R;

public class LicenseChooseAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CITIES = 0;
    private static final int TYPE_LICENSENUM = 1;

    private final Context mContext;
    private final String[] mCities;
    private final String[] mLicenseNum;
    private OnLicenseClickListener mListener;

    private int plateType;

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public LicenseChooseAdapter(Context mContext, String[] cities, String[] licenseNums) {
        this.mContext = mContext;
        this.mCities = cities;
        this.mLicenseNum = licenseNums;
    }

    public void setOnLicenseCliskListener(OnLicenseClickListener listener) {
        mListener = listener;
    }

    public interface OnLicenseClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.license_item, parent, false);
        return new LicenseChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LicenseChooseViewHolder viewholder = (LicenseChooseViewHolder) holder;
        viewholder.mItemView.setGravity(Gravity.CENTER);
        if (mCities != null) {
            viewholder.mItemView.setText(mCities[position]);
        }
        // When both arrays are set, this second setText replaces the city text, and position
        // indexes both arrays, so mLicenseNum must be at least as long as mCities.
        if (mLicenseNum != null) {
            viewholder.mItemView.setText(mLicenseNum[position]);
        }
    }

    @Override
    public int getItemCount() {
        // Cities take priority for the count; with both arrays null the count is 0 and nothing is
        // bound.
        if (mCities != null) {
            return mCities.length;
        } else if (mLicenseNum != null) {
            return mLicenseNum.length;
        }
        return 0;
    }

    public class LicenseChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout mRelativeLayout;
        public TextView mItemView;

        public LicenseChooseViewHolder(View itemView) {
            super(itemView);

            this.mItemView = itemView.findViewById(R.id.tv_license_item);
            // The layout's root must be a RelativeLayout or this cast throws, and the whole cell
            // becomes the click target.
            this.mRelativeLayout = (RelativeLayout) itemView;
            mRelativeLayout.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; without one, taps do nothing.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
