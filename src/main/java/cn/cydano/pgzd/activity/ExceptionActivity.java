/*
 * Lets a driver report a problem on a waybill: choose one of four types, attach one photo, type a
 * reason and submit. The type buttons are inflated into a custom radio group whose listener keeps
 * the chosen text in textName. A picked photo is encoded and uploaded at once, and the URL
 * returned is kept in mImgUrl. Submit checks the type, then the URL, then the reason, and posts
 * the report with a numeric type id derived from the text. The screen finishes when the server
 * reports success.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.GridImageAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.GlideEngine;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.widget.CustomRadioGroup;
import cn.cydano.pgzd.widget.FullyGridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

/**
 * 描述 :异常上报
 */
public class ExceptionActivity extends BaseActivity {
    /**
     * Assigned by ExceptionActivity_ViewBinding, which throws if an id is missing; unbind sets
     * these three views back to null.
     */
    @BindView(R.id.exceptGroup)
    CustomRadioGroup exceptGroup;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.bottomEdit)
    EditText bottomEdit;
    /**
     * 选中的图片
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 选择图片的长度默认1
     */
    private final int maxSelectNum = 1;
    /**
     * Created in initPhoto and refreshed from onActivityResult with each new selection.
     */
    private GridImageAdapter adapter;
    /**
     * 当前文件路径与图片地址
     */
    private String mImgPath, mImgUrl;
    /**
     * The order sets the button order and matches ids 1 to 4 in urlSubmit. Renaming an entry here
     * needs the same change there, or no branch sets textId.
     */
    private final String[] strName = new String[]{"超时异常", "签收异常", "轨迹异常", "事故异常"};
    /**
     * Empty until a type button is tapped, and submit rejects it while empty.
     */
    private String textName = "";
    /**
     * orderId is sent as waybillId in the report.
     */
    private String orderId, waybillCode;
    /**
     * Stays 0 until urlSubmit matches textName to one of the four names.
     */
    private int textId;

    @Override
    protected void initView() {
        setMyTitle("异常上报");
        setSpacing(exceptGroup, 16, 12);
        // The group hands back the tapped button's text, which is the only thing that sets
        // textName.
        exceptGroup.setListener(new CustomRadioGroup.OnclickListener() {
            @Override
            public void OnText(String text) {
                textName = text;
            }
        });

        // One RadioButton per strName entry, in array order, inflated without a parent and added
        // to the group one by one.
        for (int i = 0; i < strName.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_radiobutton_addcart, null);
            ((RadioButton) view).setText(strName[i]);
            exceptGroup.addView(view);
        }
        orderId = getIntent().getStringExtra("orderId");
        waybillCode = getIntent().getStringExtra("waybillCode");
        initPhoto();

    }

    /**
     * 设置控件间隔
     */
    private void setSpacing(CustomRadioGroup exceptGroup, int spacingHorizontal, int spacingVertical) {
        exceptGroup.setHorizontalSpacing(spacingHorizontal);
        exceptGroup.setVerticalSpacing(spacingVertical);
    }

    /**
     * 初始化选择上传的照片以及选择照片的方法
     */
    private void initPhoto() {
        // Three-column grid like the picker's; the adapter is told the maximum is maxSelectNum, 1.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        picRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        picRecyclerView.setAdapter(adapter);
        // Deleting the image drops its address, so the report needs a new picture.
        adapter.setOnDelClickListener(position -> {
            mImgUrl = null;
        });
        // Tapping a video or audio item opens an external preview; images match no case and do
        // nothing.
        adapter.setOnItemClickListener((position, v) -> {

            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(ExceptionActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(ExceptionActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

    }

    @OnClick(R.id.tv_confirm_btn)
    public void onViewClicked(View view) {
        // The checks run in order, and the first that fails shows its toast and stops. While an
        // upload is still in flight mImgUrl is null, so a submit then also reports that no image
        // was chosen.
        int id = view.getId();
        if (id == R.id.tv_confirm_btn) {
            if (TextUtils.isEmpty(textName)) {
                ToastShow.showShort(this, "未选择类型");
                return;
            } else if (mImgUrl == null || "".equals(mImgUrl)) {
                ToastShow.showShort(this, "未选择图片");
                return;
            } else if (TextUtils.isEmpty(bottomEdit.getText().toString())) {
                ToastShow.showShort(this, "未填写原因");
                return;
            }

            // The report is only sent when UtilsNetwork.isFastClick() returns false.
            if (!UtilsNetwork.isFastClick()) {
                urlSubmit(mImgUrl);
            }
        }
    }

    private void urlSubmit(String url) {
        // Maps the chosen text to its id, e.g. "签收异常" gives textId 2, which is sent as
        // abnormalTypeId "2".
        if ("超时异常".equals(textName)) {
            textId = 1;
        } else if ("签收异常".equals(textName)) {
            textId = 2;
        } else if ("轨迹异常".equals(textName)) {
            textId = 3;
        } else if ("事故异常".equals(textName)) {
            textId = 4;
        }

        showLoadingView();
        Map objectMap = new HashMap();
        // The same user id fills memberId and driverId. The real name fills both applicantMan and
        // driverName, and driverPhone comes from the account's user name.
        objectMap.put("memberId", "" + AccountHelper.getUserId());
        objectMap.put("driverId", "" + AccountHelper.getUserId());
        objectMap.put("waybillId", orderId);
        objectMap.put("waybillCode", waybillCode);
        objectMap.put("applicantMan", AccountHelper.getUserShowInfo().getRealName());
        objectMap.put("driverName", AccountHelper.getUserShowInfo().getRealName());
        objectMap.put("driverPhone", AccountHelper.getUserShowInfo().getUserName());
        objectMap.put("pictureUrl", url);
        objectMap.put("abnormalReason", bottomEdit.getText().toString());
        // The source id, source name and type are fixed values for reports made from this screen.
        objectMap.put("abnormalSourceId", "2");
        objectMap.put("abnormalSourceName", "司机上报");
        objectMap.put("abnormalTypeId", textId + "");
        objectMap.put("abnormalTypeName", textName);
        objectMap.put("type", "2");
        HttpRequestProcess.getInstance().post(this, Constants.exceptSubmitUrl, GsonUtil.gson().toJson(objectMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> response) {
                // The server message is shown whether or not the result is true; only a true
                // result closes the screen.
                showToast(response.getMessage());
                dismissLoadingView();
                if (response.isResult()) {
                    finish();
                }
            }

        });
    }


    /**
     * Uploads the encoded image. On success, the returned URL replaces mImgUrl. On failure, the
     * message is shown and mImgUrl is left as it was.
     */
    private void urlData(String img, String filePath) {
        // The loading view stays up while the image uploads, so the user waits for mImgUrl to be
        // set; both callbacks close it.
        showLoadingView();
        Map objectMap = new HashMap();
        objectMap.put("memberId", "" + AccountHelper.getUserId());
        objectMap.put("content", img);
        objectMap.put("fileName", filePath);
        objectMap.put("fileType", ".png");
        objectMap.put("memberId", "" + AccountHelper.getUserId());
        objectMap.put("token", AccountHelper.getToken());
        HttpRequestProcess.getInstance().post(this, Constants.upPicUrl, GsonUtil.gson().toJson(objectMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> response) {
                dismissLoadingView();
                if (response.isResult()) {
                    String url = response.getData();
                    mImgUrl = url;
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The returned list replaces selectList, so the next picker launch gets the
                // current pick through selectionMedia. With one image allowed, a new photo takes
                // the old one's place.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first item's compressed file is uploaded, and only when it exists
                    // on disk.
                    mImgPath = selectList.get(0).getCompressPath();
                    // The new image has no address until its upload returns one.
                    mImgUrl = null;
                    File file = new File(mImgPath);
                    if (file.exists()) {
                        String imgs = UtilsCompressBitmap.bitmapToString(this, mImgPath);
                        urlData(imgs, mImgPath);
                    }
                }
                // Runs for every successful pick result, so the grid shows exactly the list just
                // returned.
                adapter.setList(selectList);
            }
        }
    }

    /**
     * 选择照片
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same single-image gallery as the evaluation screen, but it also passes the current
            // selectList so the previous pick is shown as already selected.
            PictureSelector.create(ExceptionActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false) // 是否播放音频
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .hideBottomControls(false)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Layout that holds the views bound by ExceptionActivity_ViewBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception;
    }
}
