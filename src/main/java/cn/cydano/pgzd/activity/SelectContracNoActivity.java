/*
 * Provides a screen for picking one contract entry, filtered by three text fields: contract code,
 * goods name and unit. A search runs once with empty filters when the screen opens. After that,
 * every edit in any of the fields sends all three current values as a JSON body to the search
 * endpoint. A reply replaces the list only if no newer search has been sent since. Tapping a row
 * puts that item in the result intent and closes the screen.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.ContractNoAdapter;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.BaseKcbListBean;
import cn.cydano.pgzd.model.ContractNoBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;

public class SelectContracNoActivity extends BaseActivity {

    @BindView(R.id.tv_contract_no)
    EditText tv_contract_no;
    @BindView(R.id.tv_good_name)
    EditText tv_good_name;
    @BindView(R.id.lly_send_unit)
    LinearLayout lly_send_unit;
    @BindView(R.id.tv_send_unit)
    EditText tv_send_unit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the current search results. The item click listener reads the tapped row from this
     * adapter, so the list it shows is what the caller can receive.
     */
    ContractNoAdapter contractNoAdapter;
    // Searches sent so far; a search's answer is shown only if it is still the latest.
    private int searches;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contrac_no;
    }

    @Override
    protected void initView() {
        setMyTitle("选择合同号");

        // Each watcher sends all three fields, not just the one that changed, so the results
        // always match the combined filters. Every change starts its own request: typing "AB"
        // sends two searches.
        tv_contract_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getContractNoList(tv_contract_no.getText().toString(),tv_good_name.getText().toString(),tv_send_unit.getText().toString());
            }
        });

        tv_good_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getContractNoList(tv_contract_no.getText().toString(),tv_good_name.getText().toString(),tv_send_unit.getText().toString());
            }
        });

        tv_send_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getContractNoList(tv_contract_no.getText().toString(),tv_good_name.getText().toString(),tv_send_unit.getText().toString());
            }
        });

        // The adapter is created and attached before the first search at the end of this method.
        // The reply callback writes straight into this field.
        contractNoAdapter = new ContractNoAdapter();
        contractNoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads the chosen item from the "contractNo" extra.
                intent.putExtra("contractNo",contractNoAdapter.getItem(position));
                // The result is returned with RESULT_OK only when a row is tapped. Leaving by
                // other means returns no intent from here.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(contractNoAdapter);

        // Fills the list before anything is typed. The three empty strings go to the server as
        // empty filters.
        getContractNoList("","","");
    }

    /**
     * Posts one search and shows its reply in the list if it is still the latest. It is called
     * from initView and from each text watcher. Every call gets a new sequence number, and the
     * reply callback checks it against the counter.
     */
    private void getContractNoList(String contractCode,String goodName,String sendUnit) {
        // The counter is raised before the request is sent. Example: typing "A" then "AB" makes
        // searches 1 and 2. If reply 1 comes after reply 2, then 1 != 2 and it is dropped.
        final int search = ++searches;
        HashMap<String, String> map = new HashMap<>();
        // The keys are the server's field names. Empty fields are still sent rather than left out.
        map.put("contractCode", contractCode);
        map.put("goodsName", goodName);
        map.put("unit", sendUnit);

        // The relative path is joined to Constants.phSystemUrl. The map is turned into JSON with
        // the shared Gson instance.
        SuperHttp.post("api/services/app/chumen/SearchChumenContract")
                .baseUrl(Constants.phSystemUrl).setJson(GsonUtil.gson().toJson(map)).request(new SimpleCallBack<BaseKcbBean<BaseKcbListBean<ContractNoBean>>>() {
            @Override
            public void onSuccess(BaseKcbBean<BaseKcbListBean<ContractNoBean>> bean) {
                if (search != searches) {
                    return;
                }
                // A non-empty item list replaces the adapter data. A null result, null items or an
                // empty list falls to the else branch and empties the list.
                if(bean.getResult()!=null&&bean.getResult().getItems()!=null&&bean.getResult().getItems().size()>0){
                    contractNoAdapter.setNewData(bean.getResult().getItems());
                }else{
                    // The backing list is cleared in place and the adapter is told to redraw, so
                    // stale rows from an earlier search disappear.
                    contractNoAdapter.getData().clear();
                    contractNoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failure leaves the list as it was, so the previous results stay on screen.
                dismissLoadingView();
            }
        });
    }
}
