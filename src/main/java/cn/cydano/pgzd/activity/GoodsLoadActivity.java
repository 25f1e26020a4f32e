/*
 * Records a driver's loading or unloading of one transport bill. initView reads the bill, route
 * and goods data from the launching Intent, builds one table row per goods detail whose weight
 * fields keep a running total in the amount view, and registers the driver with the MDP location
 * SDK. Every photo (the order slip, the driver-with-vehicle photo or an extra attachment) first
 * passes a server overload check using the current total, then opens the camera; onActivityResult
 * uploads the image, and urlData stores the returned address in the slot chosen by mPhotoType.
 * Confirm checks the total and both required photos, then submits in loading mode when
 * orderStateAmount is "0", "1" or "8", and in unloading mode otherwise. A successful load starts
 * location reporting, while a successful unload stops it and runs the SDK unload, sign and pod
 * calls.
 */
package cn.cydano.pgzd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.GridImageAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.helper.CameraHelper;
import io.dcloud.uniplugin.helper.LocationHelper;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BorrowFormBean;
import cn.cydano.pgzd.model.DriveInfo;
import cn.cydano.pgzd.model.GoodsDetailListBean;
import cn.cydano.pgzd.model.MissionDetailBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ScreenUtils;
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.widget.AmountView;
import cn.cydano.pgzd.widget.FullyGridLayoutManager;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

public class GoodsLoadActivity extends BaseActivity {
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;    //回单附件
    @BindView(R.id.id_iv_order_id)
    ImageView id_iv_order_id;   //码单照片
    @BindView(R.id.id_iv_one_car_photo)
    ImageView id_iv_one_car_photo;
    /**
     * Scheduled amount passed in by the caller; initGoodInfo shows it unchanged in goodsMount.
     */
    private String scheduling;
    private String mLoadingVolume;
    private String mLocation;

    @BindView(R.id.goodsName)
    TextView goodsName;//货物列表
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.goodsMount)
    TextView goodsMount;
    @BindView(R.id.goodLoadtips)
    EditText goodLoadtips;  //备注
    @BindView(R.id.id_table)
    TableLayout tableLayout1;
    private GridImageAdapter adapterGrid;
    /**
     * Media shown in the attachment grid. Only extra photos (mPhotoType 3) are appended, in
     * onActivityResult, and the same list is handed back to the adapter after each append; the
     * delete and item-click listeners look entries up by position in it.
     */
    private final List<LocalMedia> allList = new ArrayList<>();
    // Addresses of the uploaded "other" photos, by the compressed file each was uploaded from.
    private final Map<String, String> imgUrls = new LinkedHashMap<>();
    /**
     * Upper bound on grid items, handed to the adapter in initPhoto.
     */
    private final int maxSelectNum = 9;
    /**
     * Decides the mode of the whole screen: "0", "1" or "8" mean loading, and every other value,
     * null included, means unloading. The same three-way test is repeated in initView, calculate,
     * onViewClicked and verifyOverLoad, so a new loading state has to be added to each of them.
     */
    private String orderStateAmount;
    /**
     * Address of the uploaded driver-with-vehicle photo, set only by a successful upload while
     * mPhotoType is 2; confirm refuses to submit while it is empty.
     */
    private String mCarPhotoUrl;
    /**
     * Address of the uploaded order-slip photo, set only by a successful upload while mPhotoType
     * is 1; it is also required before submit.
     */
    private String mOrderIdUrl;
    @BindView(R.id.tv_real_count_tip)
    TextView tvRealCountTip;      //实际装货量/实际卸货
    //商家单号
    private String mOrderNum;
    private String mGoodsName;
    /**
     * Base64 text of the most recent image sent to urlData, whatever its type, kept even when that
     * upload fails. deal() reuses it for the SDK unload and POD images and skips both while no
     * image has been taken.
     */
    private String mBase64Img = "";
    /**
     * Bill id from the caller; sent as "id" to the overload check and to both submits, and saved
     * under "goingOrderId" after a successful load.
     */
    private String billId;
    /**
     * Driver's user id, used only to fetch the driver's identity for SDK registration.
     */
    private String mDriveId;
    private ArrayList<BorrowFormBean> mGoodListInfos;
    //发货地区划代码
    private String mSendRegionCode = "";
    /**
     * Destination region code; together with mSendRegionCode it goes into the shipping note built
     * at submit.
     */
    private String mEndRegionCode = "";
    //1:码单  2:人车合照  3:其他
    private int mPhotoType = 0;
    /**
     * Parsed from the "beanJson" extra; supplies the vehicle licence number and the first
     * consignor and consignee entries used for the shipping note.
     */
    private MissionDetailBean mMissionDetailBean;
    private String vehicleLicenseNo;
    /**
     * Rows of the detail table, one bean per row. Each row's watchers write the typed quantity and
     * weight into its bean, calculate sums the weights, and the submits send the list whole, so
     * the server receives the edited values.
     */
    private ArrayList<GoodsDetailListBean> goodsDetailList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_load;
    }

    /**
     * Packs every argument under the key initView reads back. The two lists travel as Serializable
     * extras, so their element types must be serializable, and beanJson must be a
     * MissionDetailBean in JSON form.
     */
    public static void jumpGoodsLoadActivity(Context mContext, String sendRegionCode, String endRegionCode, String driveId, String orderNum, String orderStateAmount, String billId, String scheduling,
                                             String loadingVolume, ArrayList<BorrowFormBean> goodList, String location, String beanJson, ArrayList<GoodsDetailListBean> goodsDetailList) {
        Intent intent = new Intent(mContext, GoodsLoadActivity.class);
        intent.putExtra("orderStateAmount", orderStateAmount);
        intent.putExtra("sendRegionCode", sendRegionCode);
        intent.putExtra("endRegionCode", endRegionCode);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("billId", billId);
        intent.putExtra("driveId", driveId);
        intent.putExtra("goodList", goodList);
        intent.putExtra("scheduling", scheduling);
        intent.putExtra("loadingVolume", loadingVolume);
        intent.putExtra("location", location);
        intent.putExtra("beanJson", beanJson);
        intent.putExtra("goodsDetailList", goodsDetailList);
        mContext.startActivity(intent);
    }


    /**
     * Reads the extras, picks the mode, builds the detail table with its watchers, sets up the
     * photo grid and goods summary, then asks the server for the driver's identity.
     */
    @Override
    protected void initView() {
        orderStateAmount = getIntent().getStringExtra("orderStateAmount");
        mSendRegionCode = getIntent().getStringExtra("sendRegionCode");
        mEndRegionCode = getIntent().getStringExtra("endRegionCode");
        mOrderNum = getIntent().getStringExtra("orderNum");
        billId = getIntent().getStringExtra("billId");
        mDriveId = getIntent().getStringExtra("driveId");
        scheduling = getIntent().getStringExtra("scheduling");
        mLoadingVolume = getIntent().getStringExtra("loadingVolume");
        mLocation = getIntent().getStringExtra("location");

        String beanJson = getIntent().getStringExtra("beanJson");
        // Gson returns null for a null string, and the next line dereferences the result, so the
        // "beanJson" extra is required.
        mMissionDetailBean = new Gson().fromJson(beanJson, MissionDetailBean.class);
        vehicleLicenseNo = mMissionDetailBean.getVehicleLicenceNo();
        //BorrowFormBean(列表类型)
        mGoodListInfos = (ArrayList<BorrowFormBean>) getIntent().getSerializableExtra("goodList");
        // Both lists are used without a null check: initGoodInfo iterates goodList, and the size
        // test below reads this one. The caller must therefore pass both, even when they are
        // empty.
        goodsDetailList = (ArrayList<GoodsDetailListBean>) getIntent().getSerializableExtra("goodsDetailList");

        // Loading rows have eight cells: six goods cells plus two editable fields. Unloading rows
        // have ten, because they add two read-only cells before their editable fields, so two
        // header cells are appended to the header row below.
        if ("0".equals(orderStateAmount)
                || "1".equals(orderStateAmount)
                || "8".equals(orderStateAmount)) {
            setMyTitle("装货");
            tvRealCountTip.setText("装载量");
        } else {
            setMyTitle("卸货");
            tvRealCountTip.setText("卸货量");
            //添加 签收数量/签收重量
            TableRow tableRow2 = findViewById(R.id.id_table_row_1);
            TextView textView3 = new TextView(this);
            textView3.setText("签收数量");
            textView3.setWidth(ScreenUtils.dpToPxInt(100));
            textView3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView3.setBackgroundResource(R.drawable.shape_pound_table_border);
            textView3.setPadding(ScreenUtils.dpToPxInt(0), ScreenUtils.dpToPxInt(5), ScreenUtils.dpToPxInt(0),
                    ScreenUtils.dpToPxInt(5));
            tableRow2.addView(textView3);

            TextView textView4 = new TextView(this);
            textView4.setText("签收重量");
            textView4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView4.setWidth(ScreenUtils.dpToPxInt(100));
            textView4.setBackgroundResource(R.drawable.shape_pound_table_border);
            textView4.setPadding(ScreenUtils.dpToPxInt(0), ScreenUtils.dpToPxInt(5), ScreenUtils.dpToPxInt(0),
                    ScreenUtils.dpToPxInt(5));
            tableRow2.addView(textView4);
        }
        // An empty detail list adds no rows and therefore no watchers, so calculate never runs and
        // the total stays as initGoodInfo leaves it.
        if (goodsDetailList.size() <= 0) {
        } else {
            //动态增加TableLayout中的TableRow

            for (GoodsDetailListBean bean : goodsDetailList) {
                // Cells are added in a fixed order: goods type, name, size, material, single
                // quantity and single weight, then the mode's own cells. This order must stay in
                // step with the header row.
                TableRow tempRow = new TableRow(getApplicationContext());
                //运输安排明细(装货/卸货)
                //货物类型
                TextView textView0 = new TextView(this);
                textView0.setText(bean.getGoodsType());
                textView0.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView0.setBackgroundResource(R.drawable.shape_pound_table_border);
                textView0.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                        ScreenUtils.dpToPxInt(6));
                tempRow.addView(textView0);
                //货物名称
                TextView textView1 = new TextView(this);
                textView1.setText(bean.getGoodsName());
                textView1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView1.setBackgroundResource(R.drawable.shape_pound_table_border);
                textView1.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                        ScreenUtils.dpToPxInt(6));
                tempRow.addView(textView1);
                //规格
                TextView textView2 = new TextView(this);
                textView2.setText(bean.getGoodsSize());
                textView2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView2.setBackgroundResource(R.drawable.shape_pound_table_border);
                textView2.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                        ScreenUtils.dpToPxInt(6));
                tempRow.addView(textView2);
                //材质
                TextView textView3 = new TextView(this);
                textView3.setText(bean.getGoodsMaterials());
                textView3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView3.setBackgroundResource(R.drawable.shape_pound_table_border);
                textView3.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                        ScreenUtils.dpToPxInt(6));
                tempRow.addView(textView3);
                //单件数量
                TextView textView4 = new TextView(this);
                // Quantity and weight are read with toString, so every bean needs both set; a null
                // one throws here.
                textView4.setText(bean.getQuantity().toString());
                textView4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView4.setBackgroundResource(R.drawable.shape_pound_table_border);
                textView4.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                        ScreenUtils.dpToPxInt(6));
                tempRow.addView(textView4);
                //单件重量
                TextView textView5 = new TextView(this);
                textView5.setText(bean.getWeight().toString());
                textView5.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView5.setBackgroundResource(R.drawable.shape_pound_table_border);
                textView5.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                        ScreenUtils.dpToPxInt(6));
                tempRow.addView(textView5);

                //装货显示 装车数量/装车重量
                if ("0".equals(orderStateAmount)
                        || "1".equals(orderStateAmount)
                        || "8".equals(orderStateAmount)) {
                    EditText editText3 = new EditText(this);
                    editText3.setText("1");
                    // The bean gets 1 to match the prefilled text; typed quantities follow.
                    bean.setLoadingQuantity(new BigDecimal(1));
                    // The watcher writes into this row's bean only; quantity edits never call
                    // calculate, so the total reflects weights alone.
                    editText3.addTextChangedListener(quantityWatcher(bean, true));
                    editText3.setHint("请输入装车数量");
                    editText3.setBackgroundResource(R.drawable.shape_pound_table_border);
                    // The spanned hint fixes the hint size at 16dp whatever the field's text size,
                    // and replaces the plain hint set just above.
                    SpannableString ss = new SpannableString("请输入装车数量");//定义hint的值
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是dp
                    ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editText3.setHint(new SpannedString(ss));
                    editText3.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(3), ScreenUtils.dpToPxInt(15),
                            ScreenUtils.dpToPxInt(5));
                    tempRow.addView(editText3);


                    // 重量 tableRow
                    EditText editText4 = new EditText(this);
                    // Rounded half-up to two places, then printed as a double, so trailing zeros
                    // drop: 12.345 becomes "12.35" and 10.00 becomes "10.0". The text is set
                    // before the watcher below is attached, so this prefill does not call
                    // calculate. The loading weight must be non-null here.
                    editText4.setText("" + bean.getLoadingWeight().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    editText4.setHint("请输入装车重量");
                    editText4.setBackgroundResource(R.drawable.shape_pound_table_border);
                    SpannableString ss1 = new SpannableString("请输入装车重量");//定义hint的值
                    AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是dp
                    ss1.setSpan(ass1, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editText4.setHint(new SpannedString(ss1));
                    editText4.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(3), ScreenUtils.dpToPxInt(15),
                            ScreenUtils.dpToPxInt(5));
                    editText4.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            int num = s.length();

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int num = s.length();
                            System.out.println("修改后的值:" + editText4.getText());
                            // Only text of 1 to 7 characters is parsed into the bean. For example,
                            // "12345.6" is accepted, while "123456.7", an empty field or a partial
                            // number such as "." is ignored. In those cases the bean and the total
                            // keep the last accepted weight.
                            if (num > 0 && num < 8) {
                                try {
                                    // A partial entry such as "-" or "1e" throws
                                    // NumberFormatException; returning keeps the previous weight
                                    // and skips the recount.
                                    bean.setLoadingWeight(new BigDecimal(editText4.getText().toString()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Recounts the total over every row, not just this one, so weights
                                // edited earlier in other rows stay included.
                                calculate();
                            }


                        }
                    });
                    tempRow.addView(editText4);

                } else {
                    //卸货显示 签收数量/签收重量
                    TextView textView6 = new TextView(this);
                    // In unloading mode the signed count shows a fixed "1" and the loading weight
                    // appears as read-only text, ahead of the two editable fields.
                    textView6.setText("1");
                    textView6.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView6.setBackgroundResource(R.drawable.shape_pound_table_border);
                    textView6.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                            ScreenUtils.dpToPxInt(6));
                    tempRow.addView(textView6);
                    //装车重量
                    TextView textView7 = new TextView(this);
                    // The BigDecimal is printed as stored, with no rounding, unlike the prefilled
                    // editable weights.
                    textView7.setText(bean.getLoadingWeight().toString());
                    textView7.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView7.setBackgroundResource(R.drawable.shape_pound_table_border);
                    textView7.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(7), ScreenUtils.dpToPxInt(15),
                            ScreenUtils.dpToPxInt(6));
                    tempRow.addView(textView7);

                    EditText editText3 = new EditText(this);
                    editText3.setText("1");
                    // As in loading mode, the bean's signed quantity starts at 1 and follows edits.
                    bean.setUnloadingQuantity(new BigDecimal(1));
                    editText3.addTextChangedListener(quantityWatcher(bean, false));
                    editText3.setHint("请输入签收数量");
                    editText3.setBackgroundResource(R.drawable.shape_pound_table_border);
                    editText3.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(3), ScreenUtils.dpToPxInt(15),
                            ScreenUtils.dpToPxInt(5));
                    tempRow.addView(editText3);


                    // 重量 tableRow
                    EditText editText4 = new EditText(this);
                    // Uses the same half-up, two-place prefill as loading mode, taken from the
                    // unloading weight, which therefore must be non-null; it also comes before the
                    // watcher, so it triggers no recount.
                    editText4.setText("" + bean.getUnloadingWeight().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    editText4.setHint("请输入签收重量");
                    editText4.setBackgroundResource(R.drawable.shape_pound_table_border);
                    editText4.setPadding(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(3), ScreenUtils.dpToPxInt(15),
                            ScreenUtils.dpToPxInt(5));
                    editText4.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            int num = s.length();

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int num = s.length();
                            System.out.println("修改后的值:" + editText4.getText());
                            if (num > 0 && num < 8) {
                                try {
                                    bean.setUnloadingWeight(new BigDecimal(editText4.getText().toString()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Unloading weights feed the same total through calculate, just as
                                // loading weights do.
                                calculate();
                            }


                        }
                    });
                    tempRow.addView(editText4);

                }
                tableLayout1.addView(tempRow);
            }
        }
        // Nothing is done here when the amount view changes, so no row is updated from a total
        // edited in that view.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, double amount) {

            }
        });

        // initPhoto creates the adapter that onActivityResult later appends to; initGoodInfo then
        // clears the total to "".
        initPhoto();
        initGoodInfo();

        // Fetches the driver's identity by user id; only a response whose result flag is true
        // leads to SDK registration.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        hashMap.put("userId", mDriveId);
        //请求司机的身份信息
        HttpRequestProcess.getInstance().post(this, "otms-user-webapp/rest/sys/userAuth/getUserAuthAndReportStateByUserId", GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<DriveInfo>>() {
            @Override
            public void success(BaseBean<DriveInfo> response) {
                if (response.isResult()) {
                    Identity identity = new Identity();
                    identity.setAppIdentity("YOUR_APP_IDENTITY");    //固定
                    identity.setAppKey("YOUR_APP_KEY");         //固定
                    identity.setEnterpriseCode("YOUR_ENTERPRISE_CODE");         //保持一样
                    // The SDK registration is keyed on the driver's ID card number from the
                    // response.
                    identity.setDriverIdentity(response.getData().getIdCard()); //注册唯一标识身份证号

                    // Both outcomes are ignored, and deal() does not check whether registration
                    // succeeded before its unload calls.
                    MDPLocationCollectionManager.register(GoodsLoadActivity.this, identity, new OnResultListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String code, String message) {

                        }
                    });
                }
            }

            // A failed lookup leaves the driver unregistered and shows no message.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Reads a typed quantity back into the row's bean, as the weight fields do with weights; a
     * partial number such as "." or "-" is not read.
     */
    private TextWatcher quantityWatcher(GoodsDetailListBean bean, boolean loading) {
        // Built once per row, so each watcher writes only into its own row's bean, choosing the
        // loading or unloading quantity by the flag.
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same 1 to 7 character window as the weight fields: "12" is read and
                // "12345678" is not. An empty field, or text that fails to parse, leaves the bean
                // at its last value.
                if (s.length() > 0 && s.length() < 8) {
                    try {
                        if (loading) {
                            bean.setLoadingQuantity(new BigDecimal(s.toString()));
                        } else {
                            bean.setUnloadingQuantity(new BigDecimal(s.toString()));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        };
    }

    /**
     * Sums the row weights for the current mode, skipping rows whose weight is null, and writes
     * the sum to the amount view rounded half-up to two places and printed as a double. Example:
     * rows of 12.5 and 7.255 give 19.755, shown as "19.76"; rows of 8 and 12 give "20.0". The view
     * is written after each row, so the last write holds the full sum.
     */
    private void calculate() {
        BigDecimal bigDecimal = new BigDecimal(0);
        for (GoodsDetailListBean listBean : goodsDetailList) {
            if ("0".equals(orderStateAmount) || "1".equals(orderStateAmount) || "8".equals(orderStateAmount)) {
                //装
                if (listBean.getLoadingWeight() != null) {
                    bigDecimal = bigDecimal.add(listBean.getLoadingWeight());
                }
            } else {
                //卸
                //签收重量不为空
                if (listBean.getUnloadingWeight() != null) {
                    //签收数量
                    BigDecimal unloadingQuantity = listBean.getUnloadingQuantity();
                    // Quantity was set to 1 when the row was built, so it is non-null for rows
                    // made in initView; this comparison does not enter the sum.
                    int i = unloadingQuantity.compareTo(BigDecimal.ZERO);
                    bigDecimal = bigDecimal.add(listBean.getUnloadingWeight());
                }
            }
            mAmountView.setEtValue("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        }
    }


    /**
     * Joins the goods names with commas and drops the last comma: "Steel" and "Coil" give
     * "Steel,Coil", and an empty list gives "". A null name is appended as the text "null". The
     * joined names are also submitted as goodsName.
     */
    private void initGoodInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        for (BorrowFormBean bean : mGoodListInfos) {
            stringBuilder.append(bean.getGoodsName() + ",");
        }
        mGoodsName = stringBuilder.toString();

        //去掉末尾的逗号
        if (mGoodsName.length() > 0) {
            mGoodsName = mGoodsName.substring(0, mGoodsName.length() - 1);
        }
        goodsName.setText(mGoodsName);
        goodsMount.setText(scheduling);
        // With the total cleared, confirm and every photo tap are refused until a total is
        // present, normally after a weight edit runs calculate.
        mAmountView.setEtValue("");


    }

    /**
     * 初始化图片
     */
    private void initPhoto() {
        // Three columns, vertical. The adapter's add tile calls onAddPicClickListener, so a new
        // attachment goes through the same overload check as the two required photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        picRecyclerView.setLayoutManager(manager);
        adapterGrid = new GridImageAdapter(this, onAddPicClickListener);
        adapterGrid.setList(allList);
        adapterGrid.setSelectMax(maxSelectNum);
        picRecyclerView.setAdapter(adapterGrid);
        adapterGrid.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelItemClick(int position) {
                //图片为0
                if (imgUrls.size() == 0) {
                }else{
                    // The key is the compressed path that onActivityResult passed to urlData as
                    // fileName, so the deleted photo's address leaves the list sent on confirm. A
                    // photo whose upload failed has no key, and removing it here does nothing.
                    imgUrls.remove(allList.get(position).getCompressPath());//删除对应的item
                }

            }
        });
        adapterGrid.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (allList.size() > 0) {
                    LocalMedia media = allList.get(position);
                    // The type comes from the media's MIME string; audio and video open a player,
                    // while images fall through with no action.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(GoodsLoadActivity.this).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(GoodsLoadActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * The two required-photo views share the add tile's route: verifyOverLoad checks the total on
     * the server, then opens the camera. The camera result arrives later through onActivityResult,
     * so setting mPhotoType just after the call still takes effect before the upload reads it.
     */
    @OnClick({R.id.tv_confirm_btn, R.id.id_iv_order_id, R.id.id_iv_one_car_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_one_car_photo:
                verifyOverLoad();
                mPhotoType = 2;
                break;
            case R.id.id_iv_order_id:
                verifyOverLoad();
                mPhotoType = 1;
                break;
            case R.id.tv_confirm_btn:
                // Checks run in this order and stop at the first failure: goods list, total,
                // order-slip photo, driver-with-vehicle photo.
                if (mGoodListInfos == null || mGoodListInfos.size() <= 0) {
                    showToast("货物不能为空");
                    return;
                } else if (TextUtils.isEmpty(mAmountView.getEtValue())) {
                    if ("0".equals(orderStateAmount) || "1".equals(orderStateAmount) || "8".equals(orderStateAmount)) {
                        showToast("装货量不能为空");
                    } else {
                        showToast("卸货量不能为空");
                    }
                    return;
                } else if (TextUtils.isEmpty(mOrderIdUrl)) {
                    showToast("码单不能为空");
                    return;
                } else if (TextUtils.isEmpty(mCarPhotoUrl)) {
                    showToast("人车合照不能为空");
                    return;
                }
                //回单列表
                String orederIdList = "";
                // Each address is followed by a comma, as in "a,b,"; the trailing comma is cut
                // below, and with no extra photos an empty string is sent.
                for (String str : imgUrls.values()) {
                    orederIdList += str + ",";
                }
                System.out.println(orederIdList);
                if (TextUtils.isEmpty(mOrderIdUrl)) {
                    showToast("请上传码单照片");
                    return;
                } else if (TextUtils.isEmpty(mCarPhotoUrl)) {
                    showToast("请上传人车合照");
                    return;
                } else if (!TextUtils.isEmpty(orederIdList) && !"".equals(orederIdList)) {
                    // Only a non-empty list has a trailing comma to cut: "a,b," becomes "a,b".
                    orederIdList = orederIdList.substring(0, orederIdList.length() - 1);
                }

                // Skips the submit whenever isFastClick returns true; otherwise the mode picks
                // which endpoint receives the attachment list.
                if (!UtilsNetwork.isFastClick()) {
                    if ("0".equals(orderStateAmount) || "1".equals(orderStateAmount) || "8".equals(orderStateAmount)) {
                        urlLoadGood(orederIdList);
                    } else {
                        urlUnLoadGood(orederIdList);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refuses to continue while the total is empty. Otherwise the total and bill id go to the
     * server's overload check. A failure shows the server message in a dialog and the camera stays
     * closed, while any success callback opens the camera without reading the response's result
     * flag.
     */
    private void verifyOverLoad() {
        if (TextUtils.isEmpty(mAmountView.getEtValue())) {
            if ("0".equals(orderStateAmount) || "1".equals(orderStateAmount) || "8".equals(orderStateAmount)) {
                showToast("装货量不能为空");
            } else {
                showToast("卸货量不能为空");
            }
            return;
        }
        String weight = mAmountView.getEtValue();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("weight", weight);
        hashMap.put("id", billId);

        HttpRequestProcess.getInstance().post(this,
                "otms-tms-order-webapp/rest/tms/tmsLoadingManage/checkOverloadLimit",
                GsonUtil.gson().toJson(hashMap),
                new CustomCallback<BaseBean<String>>() {

                    @Override
                    public void onFail(int code, String msg) {
                        dismissLoadingView();
                        showHintDialog(msg);
                    }

                    @Override
                    public void success(BaseBean<String> response) {
                        //拍照
                        CameraHelper.takePhotoForActivity(GoodsLoadActivity.this);
                    }
                });
    }


    //专用接口-图片上传
    private void urlData(String base64Data, String fileName) {
        // Stores the base64 text in mBase64Img before sending, so deal() uses the latest image
        // even if this upload fails. The server receives the text with a ".png" file type, the
        // cached address from Hawk "currentAddress" (or "" when absent) and the local time
        // formatted as "yyyy-MM-dd HH:mm:ss" for the watermark.
        mBase64Img = base64Data;
        String location = Hawk.get("currentAddress");
        showLoadingView();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        hashMap.put("content", base64Data);
        hashMap.put("fileName", fileName);
        hashMap.put("fileType", ".png");
        hashMap.put("token", AccountHelper.getToken());
        hashMap.put("waterMark", location == null ? "" : location);
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String waterTime = formatter.format(currentTime);
        hashMap.put("waterTime", waterTime);

        HttpRequestProcess.getInstance().post(this,
                "otms-message-webapp/message/rest/oss/saveWaterMarkFile",
                GsonUtil.gson().toJson(hashMap),
                new CustomCallback<BaseBean<String>>() {

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed upload stores no address, so the required-photo checks on
                        // confirm keep blocking until a retake succeeds.
                        super.onFail(code, msg);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<String> response) {
                        dismissLoadingView();
                        // A false result is dropped without a message, and the target slot keeps
                        // its previous value.
                        if (response.isResult()) {
                            String photoUrl = response.getData();
                            // mPhotoType is read now, when the response arrives, not when the
                            // photo was taken: 1 fills the order-slip slot, 2 the vehicle slot,
                            // and any other value, 0 and 3 included, goes to the extra-photo map.
                            if (mPhotoType == 1) {
                                mOrderIdUrl = photoUrl;
                                Log.d("TAG", "AA====success: 码单url = " + mOrderIdUrl);
                                Glide.with(mContext).load(mOrderIdUrl).into(id_iv_order_id);
                            } else if (mPhotoType == 2) {
                                mCarPhotoUrl = photoUrl;
                                Log.d("TAG", "AA====success: 人车合照 url  =" + mCarPhotoUrl);
                                Glide.with(mContext).load(mCarPhotoUrl).into(id_iv_one_car_photo);
                            } else {
                                // Keyed by the compressed file path, which matches the key that
                                // the grid's delete listener removes.
                                imgUrls.put(fileName, photoUrl);
                            }
                        }
                    }
                });
    }

    /**
     * 装货提交
     *
     * @param orderIdUrls
     */
    private void urlLoadGood(String orderIdUrls) {
        // Builds a shipping note from the first consignor and consignee entries, which must exist
        // and carry non-null coordinates, with serial number "0000" and a five-minute report
        // interval. The payload carries the three photo addresses, the edited detail rows, the
        // joined goods names, the total text and the remark.
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(mOrderNum);
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(mSendRegionCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(mEndRegionCode);
        //发货人列表
        shippingNoteInfo.setStartLatitude(mMissionDetailBean.getConsignorInfoList().get(0).getLatitude().doubleValue());
        //发货人列表
        shippingNoteInfo.setStartLongitude(mMissionDetailBean.getConsignorInfoList().get(0).getLongitude().doubleValue());
        //收货人列表
        shippingNoteInfo.setEndLatitude(mMissionDetailBean.getConsigneeInfoList().get(0).getLatitude().doubleValue());
        //收货人列表
        shippingNoteInfo.setEndLongitude(mMissionDetailBean.getConsigneeInfoList().get(0).getLongitude().doubleValue());
        shippingNoteInfo.setStartLocationText(mMissionDetailBean.getConsignorInfoList().get(0).getSendAddress());
        shippingNoteInfo.setEndLocationText(mMissionDetailBean.getConsigneeInfoList().get(0).getReceiverAddress());
        shippingNoteInfo.setVehicleNumber(vehicleLicenseNo);
        shippingNoteInfo.setDriverName(AccountHelper.getUserInfo().getRealName());
        //上报间隔 5分钟
        shippingNoteInfo.setInterval(300000L);


        // The note is built before the request, so location reporting later starts with the data
        // as it stood at submit time.
        ShippingNoteInfo[] infos = {shippingNoteInfo};


        showLoadingView();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        hashMap.put("id", billId);
        //装车其他照片url
        hashMap.put("loadingOtherPhotoPath", orderIdUrls);
        //码单url
        hashMap.put("codeFileUpload", mOrderIdUrl);
        //人车合照
        hashMap.put("loadingPhotoPath", mCarPhotoUrl);
        hashMap.put("goodsDetailList", goodsDetailList);
        //货物名称
        hashMap.put("goodsName", mGoodsName);
        //装载量
        hashMap.put("loadingVolume", mAmountView.getEtValue());
        //备注  装卸
        hashMap.put("loadingRemark", goodLoadtips.getText().toString());
        //来自App
        hashMap.put("isApp", "1");
        HttpRequestProcess.getInstance().post(this,
                Constants.loadGoodUrl,
                GsonUtil.gson().toJson(hashMap),
                new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        dismissLoadingView();
                        // Only status 500 shows the server message in a dialog; other failures get
                        // only the base callback's handling.
                        if (code == 500) {
                            showHintDialog(msg);
                        }
                    }

                    @Override
                    public void success(BaseBean<String> response) {
                        dismissLoadingView();
                        // The server message is shown as a toast whether or not the result flag is
                        // true; on false the screen stays open for another try.
                        showToast(response.getMessage());
                        if (response.isResult()) {
                            Log.d("TAG", "AA===success: 装货成功 billId=" + billId);
                            // Marks this bill in Hawk as the ongoing order under "goingOrderId"; a
                            // successful unload sets the key back to "".
                            Hawk.put("goingOrderId", billId);

                            // "start" begins location reporting for this note with the vehicle
                            // number and driver name, before the loadGoodSuccess event is posted
                            // and the screen closes.
                            LocationHelper.authAndOperate(GoodsLoadActivity.this, infos, vehicleLicenseNo, "start", AccountHelper.getUserInfo().getRealName());

                            //通知首页更新数据
                            EventBusUtils.sendEvent(new Event<>("loadGoodSuccess", response.getData()));
                            GoodsLoadActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * 卸货提交
     *
     * @param orderIdUrls
     */
    private void urlUnLoadGood(String orderIdUrls) {
        // Builds the same shipping note as loading, later used to stop reporting. The payload uses
        // the unloading keys: the driver-with-vehicle photo goes as "unloadingPhotoPath", the
        // order slip as "photoPath" and the extras as "unloadingOtherPhotoPath".
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(mOrderNum);
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(mSendRegionCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(mEndRegionCode);
        //发货人列表
        shippingNoteInfo.setStartLatitude(mMissionDetailBean.getConsignorInfoList().get(0).getLatitude().doubleValue());
        //发货人列表
        shippingNoteInfo.setStartLongitude(mMissionDetailBean.getConsignorInfoList().get(0).getLongitude().doubleValue());
        //收货人列表
        shippingNoteInfo.setEndLatitude(mMissionDetailBean.getConsigneeInfoList().get(0).getLatitude().doubleValue());
        //收货人列表
        shippingNoteInfo.setEndLongitude(mMissionDetailBean.getConsigneeInfoList().get(0).getLongitude().doubleValue());
        shippingNoteInfo.setStartLocationText(mMissionDetailBean.getConsignorInfoList().get(0).getSendAddress());
        shippingNoteInfo.setEndLocationText(mMissionDetailBean.getConsigneeInfoList().get(0).getReceiverAddress());
        shippingNoteInfo.setVehicleNumber(vehicleLicenseNo);
        shippingNoteInfo.setDriverName(AccountHelper.getUserInfo().getRealName());
        //上报间隔 5分钟
        shippingNoteInfo.setInterval(300000L);


        ShippingNoteInfo[] infos = {shippingNoteInfo};
        showLoadingView();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        hashMap.put("id", billId);
        //卸货车辆照片
        hashMap.put("unloadingPhotoPath", mCarPhotoUrl);
        //码单
        hashMap.put("photoPath", mOrderIdUrl);

        hashMap.put("unloadingOtherPhotoPath", orderIdUrls);
        //货物名称
        hashMap.put("goodsName", mGoodsName);
        //卸货量
        hashMap.put("unloadingVolume", mAmountView.getEtValue());
        //备注
        hashMap.put("unloadingRemark", goodLoadtips.getText().toString());
        hashMap.put("goodsDetailList", goodsDetailList);
        hashMap.put("isApp", "1");
        HttpRequestProcess.getInstance().post(this,
                Constants.unLoadGoodUrl,
                GsonUtil.gson().toJson(hashMap),
                new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        dismissLoadingView();
                        // As in loading, only status 500 shows the server message in a dialog.
                        if (code == 500) {
                            showHintDialog(msg);
                        }
                    }

                    @Override
                    public void success(BaseBean<String> response) {
                        dismissLoadingView();
                        showToast(response.getMessage());
                        if (response.isResult()) {
                            //卸货后重置进行中的订单id
                            Hawk.put("goingOrderId", "");
                            // The ongoing-order key is already cleared before deal starts the SDK
                            // calls.
                            deal(infos, response);
                        }
                    }
                });
    }

    /**
     * Sets type 3 before the overload check, so the uploaded result lands in the extra-photo map
     * rather than in either required slot.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            mPhotoType = 3;
            verifyOverLoad();
        }
    };

    /**
     * Encodes the text to UTF-8 bytes and decodes them again. UTF-8 is supported on every Java
     * platform, so the catch does not run and the text comes back as it was, except that an
     * unpaired surrogate becomes "?". A null argument throws NullPointerException, which the catch
     * does not cover.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The dialog is shown before its window content is set, because an AlertDialog installs its
     * own content when first shown and would replace a view set earlier. Back presses and outside
     * taps cannot cancel it; only the sure button dismisses it. The second show call on an already
     * showing dialog changes nothing.
     */
    private void showHintDialog(String error) {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.setCancelable(false);
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_hint_distence_toofar);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView mTvSure = window.findViewById(R.id.id_tv_sure);
        TextView mTvContent = window.findViewById(R.id.id_tv_content);
        // The message passes through toUtf8, which returns it unchanged apart from unpaired
        // surrogates.
        mTvContent.setText(toUtf8(error));
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Handles only a successful camera result. The first returned item's compressed path is read;
     * if that file exists, it is base64-encoded and uploaded, with the path doubling as the file
     * name and the map key.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // 图片选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || selectList.size() == 0) {
                    return;
                }
                //获取选择器返回的多个资源
                String compressPath = selectList.get(0).getCompressPath();
                File file = new File(compressPath);
                if (file.exists()) {
                    String base64Data = UtilsCompressBitmap.bitmapToString(this, compressPath);
                    urlData(base64Data, compressPath);
                }
                // Only extra photos join the grid; the two required photos appear in their image
                // views once their upload returns. An extra photo is added even when its file was
                // missing and nothing was uploaded, in which case it has no stored address.
                if (mPhotoType == 3) {
                    allList.addAll(selectList);
                    adapterGrid.setList(allList);
                }


            }
        }
    }

    //卸货才用到
    private void deal(ShippingNoteInfo[] infos, BaseBean<String> response) {
        // Runs after a successful unload submit. Both Baidu coordinates must be stored in Hawk,
        // because a missing value cannot unbox to double. If an image was taken, it is uploaded as
        // the unload image; then the SDK chain unload, sign, pod and POD image runs, each step
        // starting only in the previous step's success callback.
        String location = Hawk.get("currentAddress");
        //百度纬度
        double baiduLatitude =  Hawk.get("bd_latitude");
        //百度经度
        double baiduLongitude = Hawk.get("bd_longitude");

        //上传图片
        if (mBase64Img != null && !mBase64Img.equals("")) {
            Image image = new Image();
            // The file name is the current time in milliseconds; the taken date is local time as
            // "yyyy-MM-dd'T'HH:mm:ss", with no zone.
            image.setFileName(String.valueOf(System.currentTimeMillis()));
            //文件格式
            image.setFileExt("jpeg");
            //图片转base64
            image.setFileData(mBase64Img);
            image.setLocation(location);
            image.setBaiduLatitude(baiduLatitude);
            image.setBaiduLongitude(baiduLongitude);
            //时间格式
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            //成像日期时间
            image.setImageTakenDate(simpleDateFormat.format(new Date()));

            // Its outcome is ignored, and nothing below waits for it.
            MDPLocationCollectionManager.uploadUnloadImage(GoodsLoadActivity.this, mOrderNum, "YOUR_ENTERPRISE_CODE", image, new OnResultListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String code, String message) {
                }
            });
        }

        //卸货到达
        Location location1 = new Location();
        // The same location object is passed to unload, sign and pod.
        location1.setBaiduLatitude(baiduLatitude);
        location1.setBaiduLongitude(baiduLongitude);

        MDPLocationCollectionManager.unload(GoodsLoadActivity.this, mOrderNum, "YOUR_ENTERPRISE_CODE", location1, new OnResultListener() {
            @Override
            public void onSuccess() {
                //货物列表
                List<Goods> goodsList = new ArrayList<>();
                // The signed goods come from goodList, not from the edited detail rows, and each
                // volume is truncated to an int: 12.8 is sent as 12, with unit 吨.
                for (BorrowFormBean goods : mGoodListInfos) {
                    Goods good = new Goods();
                    good.setGoodsName(goods.getGoodsName());
                    good.setQuantity(Double.valueOf(goods.getVolume()).intValue());
                    good.setUnit("吨");
                    goodsList.add(good);
                }

                //签收量
                MDPLocationCollectionManager.sign(GoodsLoadActivity.this, mOrderNum, "YOUR_ENTERPRISE_CODE", location1, goodsList, new OnResultListener() {
                    @Override
                    public void onSuccess() {


                        //卸货完成/pod
                        MDPLocationCollectionManager.pod(GoodsLoadActivity.this, mOrderNum, "YOUR_ENTERPRISE_CODE", location1, new OnResultListener() {
                            @Override
                            public void onSuccess() {
                                //上传图片
                                if (mBase64Img != null && !mBase64Img.equals("")) {
                                    // The POD image reuses the same base64 text as the unload
                                    // image, with a fresh name and timestamp; with no image the
                                    // chain ends after pod, and nothing more is posted from inside
                                    // it.
                                    Image image = new Image();
                                    image.setFileName(String.valueOf(System.currentTimeMillis()));
                                    //文件格式
                                    image.setFileExt("jpeg");
                                    //图片转base64
                                    image.setFileData(mBase64Img);
                                    image.setLocation(location);
                                    image.setBaiduLatitude(baiduLatitude);
                                    image.setBaiduLongitude(baiduLongitude);
                                    //时间格式
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    //成像日期时间
                                    image.setImageTakenDate(simpleDateFormat.format(new Date()));

                                    MDPLocationCollectionManager.uploadPODImage(GoodsLoadActivity.this, mOrderNum, "YOUR_ENTERPRISE_CODE", image, new OnResultListener() {
                                        @Override
                                        public void onSuccess() {
                                            //通知首页更新数据
                                            EventBusUtils.sendEvent(new Event<>("loadGoodSuccess", response.getData()));
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(String code, String message) {
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(String code, String message) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, String message) {
                    }
                });
            }

            // A failure at any step ends the chain without a message, and the later steps are not
            // attempted.
            @Override
            public void onFailure(String code, String message) {
            }
        });
        //指定途经点和刷新频率后,调用合规化 没有就调用关闭
        LocationHelper.authAndOperate(GoodsLoadActivity.this, infos, vehicleLicenseNo, "stop", AccountHelper.getUserInfo().getRealName());
        //通知首页更新数据
        EventBusUtils.sendEvent(new Event<>("unloadGoodSuccess", response.getData()));
        // The stop call, the event and this finish run right after unload is requested and do not
        // wait for any callback in the chain, so the screen closes while those SDK calls may still
        // be pending.
        finish();
    }
}
