/*
 * Collects a star rating, written feedback and photos for an order and posts them as a
 * driver-to-owner evaluation. initView reads the order identifiers and the other party's id and
 * name from the launching Intent. Each image picked in the gallery is encoded and uploaded at
 * once. The returned URL is stored in imgUrls and removed again when its grid item is deleted. On
 * confirm, the stored URLs are joined and sent with the rating and text; a successful result sends
 * an "evaluateSuccess" event and closes the screen.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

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
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.utils.UtilsSharedPreferences;
import cn.cydano.pgzd.widget.FullyGridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

/**
 * 描述 :评价
 */
public class EvaluateActivity extends BaseActivity {
    /**
     * Assigned by EvaluateActivity_ViewBinding, which throws if a view with the id is missing or
     * of another type; unbind sets all four back to null.
     */
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.mineScoreRB)
    RatingBar mineScoreRB;
    @BindView(R.id.feedBackEt)
    EditText feedBackEt;
    @BindView(R.id.shipperName)
    TextView shipperName;
    /**
     * Filled from Intent extras in initView and sent unchanged in addEvaluate; an extra that is
     * absent leaves its field null.
     */
    private String orderId;
    private String orderNum;
    private String secondId;
    private String secondName;
    /**
     * 选中的图片的集合
     */
    private final List<LocalMedia> allList = new ArrayList<>();
    /**
     * Server URLs returned by image uploads, in the order the uploads succeed, by the compressed
     * file each was uploaded from. They are joined with commas into "uploadFile" on submit.
     */
    private final Map<String, String> imgUrls = new LinkedHashMap<>();
    /**
     * 选择图片的长度
     * <p>
     * 默认9
     */
    private final int maxSelectNum = 9;
    /**
     * 当前文件路径
     */
    String imgPath;
    /**
     * Created in choicePicture and used again by onActivityResult to refresh the grid after each
     * pick.
     */
    private GridImageAdapter adapter;

    /**
     * Copies the order ids and the other party's id and name out of the Intent, shows that name in
     * the header, then builds the photo grid.
     */
    @Override
    protected void initView() {
        setMyTitle("评价");
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        secondId = getIntent().getStringExtra("secondId");
        secondName = getIntent().getStringExtra("secondName");
        shipperName.setText(secondName);
        choicePicture();
    }

    private void choicePicture() {
        // Three columns, vertical; the adapter is given allList and told the maximum is
        // maxSelectNum, 9.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        picRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(allList);
        adapter.setSelectMax(maxSelectNum);
        picRecyclerView.setAdapter(adapter);
        // Deleting a grid item removes the URL uploaded from its file, if any.
        adapter.setOnDelClickListener((position) -> this.imgUrls.remove(allList.get(position).getCompressPath()));
        // Tapping a video or audio item opens an external preview. Any other type, images
        // included, matches no case and does nothing; the size check keeps get from running on an
        // empty list.
        adapter.setOnItemClickListener((position, v) -> {

            if (allList.size() > 0) {
                LocalMedia media = allList.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                switch (pictureType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(EvaluateActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(EvaluateActivity.this).externalPictureAudio(media.getPath());
                        break;

                }
            }
        });

    }

    @OnClick(R.id.tv_confirm_btn)
    public void onViewClicked(View view) {
        // Joins every uploaded URL with a trailing comma, e.g. URLs a and b give "a,b,", and the
        // substring below drops the last character to send "a,b". With no successful upload the
        // string stays empty, so submission stops with a toast.
        int id = view.getId();
        if (id == R.id.tv_confirm_btn) {
            String urlFile = "";
            for (String item : imgUrls.values()) {
                urlFile = urlFile + item + ",";
            }
            System.out.println(urlFile);
            if (TextUtils.isEmpty(urlFile) || "".equals(urlFile)) {
                showToast("未选择图片");
                return;
            }

            // The request is only sent when UtilsNetwork.isFastClick() returns false.
            if (!UtilsNetwork.isFastClick()) {
                // imgPath is the compressed path from the most recent pick, sent as the file name.
                addEvaluate(urlFile.substring(0, urlFile.length() - 1), imgPath);
            }
        }
    }

    /**
     * Uploads one encoded image. A failed upload shows its message and adds nothing to imgUrls.
     */
    private void urlData(String img, String filePath) {
        // Posts the Base64-style encoded image with the user id and token as JSON. fileName is the
        // local compressed path, which is also the imgUrls key, so a later delete can find the
        // entry.
        Map objectMap = new HashMap();
        objectMap.put("memberId", "" +  AccountHelper.getUserId());
        objectMap.put("content", img);
        objectMap.put("fileName", filePath);
        objectMap.put("fileType", ".png");
        objectMap.put("token", AccountHelper.getToken());
        HttpRequestProcess.getInstance().post(this, Constants.upPicUrl, GsonUtil.gson().toJson(objectMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }
            @Override
            public void success(BaseBean<String> response) {
                // The URL is stored only when the result flag is set; a response whose result is
                // false adds nothing and shows nothing here.
                if (response.isResult()) {
                    String url = response.getData();
                    imgUrls.put(filePath, url);
                }
            }
        });
    }

    /**
     * Sends the evaluation as JSON with every value as a string. The star value is the RatingBar's
     * float, e.g. four stars gives "4.0". The loading view opened here is closed on both failure
     * and success.
     */
    private void addEvaluate(String uploadFile, String uploadFileName) {
        showLoadingView();
        Map objectMap = new HashMap();
        objectMap.put("memberId", "" + AccountHelper.getUserId());
        objectMap.put("appraiseType", "DRIVER_TO_OWNER");
        objectMap.put("source", "APP");
        objectMap.put("star", "" + mineScoreRB.getRating());
        objectMap.put("orderNum", orderNum);
        objectMap.put("orderId", orderId);
        objectMap.put("partySecondId", secondId);
        objectMap.put("partySecondName", secondName);
        // phone is the value saved under the "userName" preference key.
        objectMap.put("phone", UtilsSharedPreferences.getString(this, "userName"));
        objectMap.put("uploadFile", uploadFile);
        objectMap.put("uploadFileName", uploadFileName);
        objectMap.put("content", feedBackEt.getText().toString());
        HttpRequestProcess.getInstance().post(this, Constants.addEvaluateUrl, GsonUtil.gson().toJson(objectMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> response) {
                dismissLoadingView();
                // On success an Event carrying "evaluateSuccess" goes out through EventBusUtils
                // before the screen finishes. A false result shows the server message and keeps
                // the form open for another try.
                if (response.isResult()) {
                    showToast("司机评价已提交");
                    EventBusUtils.sendEvent(new Event<>("evaluateSuccess"));
                    finish();
                } else {
                    showToast(response.getMessage());
                }

            }
        });
    }

    /**
     * 跳转到拍照或相册
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens an image-only gallery in single selection mode, with the camera and
            // compression on. The result comes back to onActivityResult under CHOOSE_REQUEST, and
            // the compressed path it gives is the one uploaded.
            PictureSelector.create(EvaluateActivity.this)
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
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .hideBottomControls(false)
                    .isGif(false)
                    .openClickSound(false)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Only a successful CHOOSE_REQUEST result is handled. New picks are appended to allList, but
     * only the first one's compressed file is encoded and uploaded, and only when it exists on
     * disk. The grid is refreshed whether or not an upload starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() != 0) {
                    allList.addAll(selectList);
                    // Each pick overwrites imgPath, so it always holds the latest image's path.
                    imgPath = selectList.get(0).getCompressPath();
                    File file = new File(imgPath);
                    if (file.exists()) {
                        String imgs = UtilsCompressBitmap.bitmapToString(EvaluateActivity.this, imgPath);
                        urlData(imgs, imgPath);
                    }
                    adapter.setList(allList);
                }
            }
        }
    }

    /**
     * Layout that holds the views bound by EvaluateActivity_ViewBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }
}
