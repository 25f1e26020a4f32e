/*
 * Shows picked media in a grid, with a trailing add cell while fewer than selectMax items are
 * held. The add cell calls the listener given to the constructor. Each picture cell loads its
 * image with Glide, logs its paths, removes itself through its delete icon, and reports taps to
 * the item-click listener. setList keeps the caller's list object, so deletions made here change
 * that same list.
 */
package cn.cydano.pgzd.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cydano.pgzd.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 仿微信混合动态选择图片时加号拍照功能
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; once the list reaches this count the add cell disappears.
     */
    private int selectMax = 9;
    private final LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    /**
     * Must be set before any delete icon is tapped, since the delete handler calls it without a
     * null check.
     */
    protected OnDelClickListener mOnDelClickListener;
    private final onAddPicClickListener mOnAddPicClickListener;


    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {

        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {

        // Below the cap, one extra slot holds the add cell: 3 items with a cap of 9 give 4 cells,
        // and 9 items give 9.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dialog_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 该位置是否为添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Only the slot just past the last item matches, and that slot exists only below the cap.
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder holder, final int position) {
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_pic);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read at tap time because earlier removals shift the rows.
                // NO_POSITION and indexes past the end are ignored.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1，需过滤掉
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    // The listener runs before the removal, so it still finds the item at index in
                    // the list.
                    mOnDelClickListener.onDelItemClick(index);
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows from index on so their images and the add cell follow the
                    // shifted list.
                    notifyItemRangeChanged(index, list.size());

                }
            });
            LocalMedia media = list.get(position);
            // A null media or an empty path returns early, leaving the image view untouched and no
            // item-click listener set.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // A cut-only item uses the cut path. A compressed item, cut or not, uses the
            // compressed path. Anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {

                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            Log.i(TAG, "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {

                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // The size is in whole kilobytes by integer division, so 2500 bytes logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {

                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {

                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            // 3 为音频
            if (chooseModel == PictureConfig.TYPE_AUDIO) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(path.startsWith("content://") && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // This is attached only if a listener is already set when the cell binds. The
                // position is read at click time.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }

    }


    public void setOnDelClickListener(OnDelClickListener listener) {
        this.mOnDelClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnDelClickListener {
        void onDelItemClick(int pos);
    }
}
