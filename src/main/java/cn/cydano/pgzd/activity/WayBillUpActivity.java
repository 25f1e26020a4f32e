/*
 * Confirms delivery of one waybill. It shows the waybill passed in the intent, lets the driver add
 * proof photos one at a time, uploads each photo as soon as it is picked, and signs the waybill
 * off with the addresses the server returned. Picked photos go into allList for the grid.
 * Successful uploads land in imgUrls, keyed by the compressed file path, so removing a tile can
 * drop its address. The confirm button joins those addresses with commas and posts them with the
 * waybill id; on success it broadcasts a signForSuccess event and closes.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.GridImageAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.THWayBillIngBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.GlideEngine;
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.widget.FullyGridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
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

public class WayBillUpActivity extends BaseActivity {
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.tv_way_bill_code)
    TextView tvWayBillCode;
    @BindView(R.id.tv_get_good_info)
    TextView tvGetGoodInfo;
    @BindView(R.id.tv_bill_code)
    TextView tvBillCode;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;


    /**
     * Picture selector style, set in photoChoice before the add button can open the picker.
     */
    private int themeId;
    /**
     * allList holds the picked local media shown in the grid. imgUrls holds one server address per
     * successful upload, in upload order, by the compressed file it was uploaded from.
     */
    private final List<LocalMedia> allList = new ArrayList<>();
    private final Map<String, String> imgUrls = new LinkedHashMap<>();//线上地址
    private GridImageAdapter adapter;
    /**
     * Passed to the grid adapter as its selection maximum, while each picker run returns at most
     * one image because of maxSelectNum(1) below.
     */
    private final int maxSelectNum = 10;
    private final int chooseMode = PictureMimeType.ofImage();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_bill_up;
    }

    /**
     * Read once in initView; its id is what orderSignFor signs.
     */
    private THWayBillIngBean thWayBillIngBean;

    @Override
    protected void initView() {
        setMyTitle("确认送达");
        // The "bill" extra may be absent. The header fields then keep their layout text, and
        // confirm only says so.
        thWayBillIngBean = (THWayBillIngBean) getIntent().getSerializableExtra("bill");
        if (thWayBillIngBean != null) {
            tvBillStatus.setText(thWayBillIngBean.getWaybillStateVal());
            tvWayBillCode.setText(thWayBillIngBean.getWaybillCode());
            tvGetGoodInfo.setText(thWayBillIngBean.getCarrierName());
            tvBillCode.setText("提单号" + thWayBillIngBean.getBillCode());
            tvCarNum.setText(thWayBillIngBean.getCarNum());
        }
        photoChoice();
    }

    private void photoChoice() {
        // 主题样式设置 具体参考 values/styles
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        picRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Hands allList to the adapter here, and again after each pick in onActivityResult.
        adapter.setList(allList);
        adapter.setSelectMax(maxSelectNum);
        adapter.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelItemClick(int positon) {
                // Drops the uploaded address of the tapped tile, if its upload succeeded.
                imgUrls.remove(allList.get(positon).getCompressPath());
            }
        });
        picRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only video and audio tiles get an external preview; image tiles fall through to
                // the empty default and do nothing.
                if (allList.size() > 0) {
                    LocalMedia media = allList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(WayBillUpActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(WayBillUpActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:

                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery for a single compressed image per run, and the result comes back in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(WayBillUpActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .hideBottomControls(false)
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @OnClick(value = {
            R.id.tv_confirm_btn,
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_confirm_btn:
                // Appends every uploaded address plus a comma. Two uploads "a" and "b" give
                // "a,b,", and the substring below cuts the last comma to send "a,b".
                String urlPath = "";
                for (String url : imgUrls.values()) {
                    urlPath += (url + ",");
                }
                System.out.println(urlPath);
                // An empty string here means no upload has succeeded yet, even if tiles are shown,
                // for instance when an upload failed or its reply has not arrived.
                if (TextUtils.isEmpty(urlPath) || "".equals(urlPath)) {
                    showToast("未选择图片");
                    return;
                }
                if (thWayBillIngBean == null) {
                    showToast("未获取到运单");
                    return;
                }
                // The sign-for request is sent only when isFastClick returns false; otherwise the
                // tap does nothing.
                if (!UtilsNetwork.isFastClick()) {
                    orderSignFor(urlPath.substring(0, urlPath.length() - 1), "" + thWayBillIngBean.getId());
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        // Toolbar back closes the screen, and the item still goes on to the base handler.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads one picked image. base64 holds the encoded image and base64Path its local compressed
     * path, which is both the fileName sent and the key stored in imgUrls.
     */
    private void urlData(String base64, String base64Path) {
        // The stored current address is sent as watermark text, or an empty string when nothing is
        // stored.
        String currentAddress = Hawk.get("currentAddress");
        showLoadingView();

        HashMap<String, String> maps = new HashMap<>();
        maps.put("memberId", "" + AccountHelper.getUserId());
        maps.put("content", base64);
        maps.put("fileName", base64Path);
        maps.put("fileType", ".png");
        maps.put("token", AccountHelper.getToken());
        maps.put("waterMark", currentAddress == null ? "" : currentAddress);

        HttpRequestProcess.getInstance().post(this, "otms-message-webapp/message/rest/oss/saveWaterMarkFile",
                GsonUtil.gson().toJson(maps)
                , new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int errorType, String message) {
                        // A failed upload records nothing, so this photo stays in the grid without
                        // an address and is left out of the confirm request.
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<String> bean) {
                        dismissLoadingView();
                        // Only a result flagged true stores the returned address; a false result
                        // just hides the loading view.
                        if (bean.isResult()) {
                            String data = bean.getData();
                            imgUrls.put(base64Path, data);
                        }
                    }
                });
    }

    /**
     * Compressed path of the most recent pick.
     */
    String imgPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // A non-empty pick is added to the grid before its upload starts and whether
                    // or not the compressed file exists, so the grid can show photos that have no
                    // uploaded address.
                    if (result != null && result.size() != 0) {
                        // 图片选择结果回调
                        allList.addAll(result);
                        imgPath = result.get(0).getCompressPath();
                        final File file = new File(imgPath);
                        // The upload runs only when the compressed file is on disk.
                        if (file.exists()) {
                            urlData(UtilsCompressBitmap.bitmapToString(WayBillUpActivity.this, imgPath), imgPath);
                        }
                        adapter.setList(allList);
                    }
                    break;
            }
        }
    }

    /**
     * Signs the waybill, where ids is the comma-joined address list and id the waybill id. The
     * stored address is sent as read from Hawk, along with the user's phone, id and real name.
     */
    private void orderSignFor(String ids, String id) {
        showLoadingView();
        String currentAddress = Hawk.get("currentAddress");
        Map<String, String> formData = new HashMap<>();
        formData.put("ids", ids);
        formData.put("id", id);
        formData.put("phone", AccountHelper.getUserInfo().getUserName());
        formData.put("address", currentAddress);
        formData.put("creatorUserId", "" + AccountHelper.getUserId());
        formData.put("creationName", AccountHelper.getUserInfo().getRealName());
        SuperHttp.post("api/KCBWaybill/SignFor")
                .baseUrl(Constants.thSystemUrl)
                .addParams(formData)
                .request(new SimpleCallBack<BaseKcbBean<String>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<String> baseBean) {
                        dismissLoadingView();
                        // Success tells other screens through the signForSuccess event and closes
                        // this one. A refusal shows the server's error message, and a transport
                        // failure only hides the loading view.
                        if (baseBean.isSuccess()) {
                            showToast("签收成功");
                            EventBusUtils.sendEvent(new Event<Object>("signForSuccess"));
                            finish();
                        } else {
                            showToast(baseBean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        dismissLoadingView();
                    }
                });
    }
}
