/*
 * Lets the user choose a vehicle type and a length from two dictionary lists fetched from one
 * endpoint. initView sends both requests and attaches item listeners. Each reply fills a pair of
 * parallel name and id arrays and builds a flow layout adapter from the names, so an item's
 * position indexes both arrays. A tap stores the chosen name and id, and the confirm button checks
 * that a length was picked before returning the choice.
 */
package cn.cydano.pgzd.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.widget.flow.AutoFlowLayout;
import cn.cydano.pgzd.widget.flow.FlowAdapter;

import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

/**
 * Lets the user pick a vehicle type and length from lists the server sends. It returns carTypeName,
 * carTypeId, carLongName and carLongId to the caller through setResult.
 */
public class ChoiceCarActivity extends BaseActivity {
    @BindView(R.id.flowLayout1)
    AutoFlowLayout flowLayout1;
    @BindView(R.id.flowLayout2)
    AutoFlowLayout flowLayout2;

    /**
     * The four selection fields start null and each later tap overwrites them, so the last tap in
     * each list wins.
     */
    private String carTypeId;
    private String carLongId;
    private String carTypeName;
    private String carLongName;
    /**
     * Parallel arrays: index i holds the name and id of the i-th entry in the reply; they stay
     * null until the reply arrives.
     */
    private String[] mData1Name;
    private String[] mData1Id;
    private String[] mData2Name;
    private String[] mData2Id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_car;
    }

    @Override
    protected void initView() {
        setMyTitle("车长选择");
        // The type list for flowLayout1 and the length list for flowLayout2.
        urlData1();
        urlData2();
        // Attached before the data arrives; a position can only come from an item the adapter
        // built from the filled arrays.
        flowLayout1.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                carTypeName = mData1Name[position];
                carTypeId = mData1Id[position];
            }
        });
        flowLayout2.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                carLongName = mData2Name[position];
                carLongId = mData2Id[position];
            }
        });
    }

    private void urlData1(){
        HashMap<String, String> params = new HashMap<>();
        // One endpoint, Constants.findDictionaryUrl, serves several lists; this fixed code picks the list.
        params.put("code","webStandardVehicleType"); //固定值
        HttpRequestProcess.getInstance().post(this, Constants.findDictionaryUrl,
                GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<List<HashMap<String, String>>>>() {
                    @Override
                    public void success(BaseBean<List<HashMap<String, String>>> baseBean) {
                        // A reply whose result flag is false is ignored and leaves the list empty.
                        if (baseBean.isResult()){
                            int size = baseBean.getData().size();
                            mData1Name = new String[size];
                            mData1Id = new String[size];
                            for (int i = 0; i < size; i++) {
                                // Each entry is a map with "name" and "id" keys; a missing key
                                // stores null at that index. For example, [{"id":"5","name":"N"}]
                                // gives mData1Name {"N"} and mData1Id {"5"}.
                                mData1Name[i] = baseBean.getData().get(i).get("name");
                                mData1Id[i] = baseBean.getData().get(i).get("id");
                            }
                            // An empty list leaves the layout without an adapter, so nothing can
                            // be tapped.
                            if (mData1Name!=null && mData1Name.length>0){
                                flowLayout1.setAdapter(new FlowAdapter(Arrays.asList(mData1Name)) {
                                    @Override
                                    public View getView(int index) {
                                        // Each tag is inflated from item_flowlayout_special with
                                        // no parent and shows the name at the same index.
                                        View view = LayoutInflater.from(ChoiceCarActivity.this).inflate(R.layout.item_flowlayout_special, null);
                                        TextView tv_attr_tag =(TextView)view.findViewById(R.id.tv_attr_tag);
                                        tv_attr_tag.setText(mData1Name[index]);
                                        return view;
                                    }
                                });
                            }   
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        
                    }
                });
    }

    private void urlData2(){
        HashMap<String, String> params = new HashMap<>();
        // Same endpoint as the type list; only this code differs.
        params.put("code","webVehicleLenType"); //固定值
        HttpRequestProcess.getInstance().post(this, Constants.findDictionaryUrl,
                GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<List<HashMap<String, String>>>>() {
                    @Override
                    public void success(BaseBean<List<HashMap<String, String>>> baseBean) {
                        if (baseBean.isResult()){
                            int size = baseBean.getData().size();
                            mData2Name = new String[size];
                            mData2Id = new String[size];
                            for (int i = 0; i < size; i++) {
                                mData2Name[i] = baseBean.getData().get(i).get("name");
                                mData2Id[i] = baseBean.getData().get(i).get("id");
                            }
                            if (mData2Name!=null && mData2Name.length>0){
                                flowLayout2.setAdapter(new FlowAdapter(Arrays.asList(mData2Name)) {
                                    @Override
                                    public View getView(int index) {
                                        View view = LayoutInflater.from(ChoiceCarActivity.this).inflate(R.layout.item_flowlayout_special, null);
                                        TextView tv_attr_tag =(TextView)view.findViewById(R.id.tv_attr_tag);
                                        tv_attr_tag.setText(mData2Name[index]);
                                        return view;
                                    }
                                });
                            }
                           
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    @OnClick(R.id.tv_confirm_btn)
    public void onViewClicked() {
        // Only the length is required; the type may stay unselected, and its two extras are then
        // null.
        if (TextUtils.isEmpty(carLongName)){
            ToastShow.showShort(this,"未选择车长");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carTypeName", carTypeName);
        intent.putExtra("carTypeId", carTypeId);
        intent.putExtra("carLongName", carLongName);
        intent.putExtra("carLongId", carLongId);
        // The caller reads the extras from the returned Intent.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
