/*
 * Starts taking a photo or picking one gallery image through PictureSelector, from an activity or
 * a fragment, and turns the returned selection into a CameraChoosePicModel. The launch methods
 * return at once. The picker later hands an Intent back to the caller's result callback under
 * PictureConfig.REQUEST_CAMERA or PictureConfig.CHOOSE_REQUEST, and that Intent is what
 * getChoosePicPath reads. Every request here turns compression on, which getChoosePicPath depends
 * on because it reads only the compressed path. The helper keeps no state between calls.
 */
package cn.cydano.pgzd.logic.helper;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.logic.model.CameraChoosePicModel;
import cn.cydano.pgzd.utils.GlideEngine;
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.widget.BottomSheetDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CameraHelper {

    /**
     * Opens the camera directly with no chooser sheet. Unlike the sheet's camera item, it sets no
     * crop flag and no minimum compress size, so the library defaults apply to both.
     */
    public static void takePhotoForActivity(AppCompatActivity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .synOrAsy(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    public static void showDialogForActivity(AppCompatActivity activity) {
        // Both cancel options are turned off, so the sheet is not meant to close by back press or
        // by a touch outside it.
        BottomSheetDialog dialog = new BottomSheetDialog(activity).init().setCancelable(false)
                .setCanceledOnTouchOutside(false);
        // Camera item: the result comes back under REQUEST_CAMERA, and the which index passed to
        // the listener is not used.
        dialog.addSheetItem("拍照", new BottomSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .compress(true)
                                .synOrAsy(true)//同步true或异步false
                                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }
                });
        // Gallery item: max and min select counts of 1 hold the pick to exactly one image even
        // though MULTIPLE mode is set, isCamera(true) also offers a capture tile inside the grid,
        // and the result comes back under CHOOSE_REQUEST.
        dialog.addSheetItem("相册", new BottomSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(3)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .previewVideo(false)// 是否可预览视频 true or false
                                .enablePreviewAudio(false) // 是否可播放音频 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .enableCrop(false)
                                .compress(true)
                                .synOrAsy(true)//同步true或异步false
                                .isGif(false)// 是否显示gif图片 true or false
                                .openClickSound(false)
                                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
        dialog.show();
    }

    /**
     * Builds the same sheet and the same two requests as showDialogForActivity, but
     * PictureSelector is created from the fragment, so each request is tied to the fragment rather
     * than to an activity.
     */
    public static void showDialogForFragment(Fragment fragment) {
        // Fragment.getContext() returns null while the fragment is detached, so this method should
        // only be called while the fragment is attached.
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.getContext()).init().setCancelable(false)
                .setCanceledOnTouchOutside(false);
        dialog.addSheetItem("拍照", new BottomSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PictureSelector.create(fragment)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .compress(true)
                                .synOrAsy(true)//同步true或异步false
                                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }
                });
        dialog.addSheetItem("相册", new BottomSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PictureSelector.create(fragment)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(3)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .previewVideo(false)// 是否可预览视频 true or false
                                .enablePreviewAudio(false) // 是否可播放音频 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .enableCrop(false)
                                .compress(true)
                                .synOrAsy(true)//同步true或异步false
                                .isGif(false)// 是否显示gif图片 true or false
                                .openClickSound(false)
                                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
        dialog.show();
    }

    /**
     * Reads the picker's result Intent and looks only at the first selected item. Returns null
     * when nothing was selected or when that item's compressed file is not on disk. Otherwise it
     * bundles the compressed path, a Base64 string made from that file, and the item's file name.
     */
    public static CameraChoosePicModel getChoosePicPath(Context context, Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // A null or empty list, as from an Intent that carries no selection, skips to the final
        // null return.
        if (selectList != null && selectList.size() != 0) {
            // Takes the compressed path, not the original, and relies on compress(true) in the
            // requests above; a null path would make new File throw NullPointerException.
            String path = selectList.get(0).getCompressPath();
            String fileName = selectList.get(0).getFileName();
            File file = new File(path);
            // Checking that the file exists first means a path that was returned but whose file is
            // gone yields null instead of an encoding attempt on a missing file.
            if (file.exists()) {
                // The Base64 text is built from the compressed file, so its length follows
                // whatever compression the picker applied.
                String base64 = UtilsCompressBitmap.bitmapToString(context, path);
                return new CameraChoosePicModel(path, base64, fileName);
            } else {
                return null;
            }
        }
        return null;
    }
}
