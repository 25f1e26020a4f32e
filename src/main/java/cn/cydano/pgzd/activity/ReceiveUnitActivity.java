/*
 * initView reads the two extras once and sets the title, hint and confirm-button visibility from
 * them; nothing loads until the user searches. onViewClicked checks the trimmed text and then
 * takes one of two paths. It either calls getUnitList, which posts the text and refills the
 * adapter, or it builds a bean carrying only the name. A row tap and the confirm path both end in
 * returnUnit, which sets RESULT_OK and finishes.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.SRUnitAdapter;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.BaseKcbListBean;
import cn.cydano.pgzd.model.SRUnitBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;

/**
 * 选择单位: searches the PH system's units by name or code and returns the tapped one under
 * "unit". Extra "type" is 1 for the sender and 2 for the receiver; with "isInput" the typed text
 * may be returned as the unit's name.
 */
public class ReceiveUnitActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_confirm_btn)
    TextView tv_confirm_btn;

    /**
     * Read by the row-click listener, so a tap returns a row from the latest successful search.
     */
    SRUnitAdapter unitAdapter;
    /**
     * Decides only the hint and whether the confirm button shows. onViewClicked does not check it
     * and relies on the hidden button taking no clicks.
     */
    private boolean isInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_unit;
    }

    @Override
    protected void initView() {
        // Any value other than 2 gives the sender title, including the default 1 when the extra is
        // missing.
        int type = getIntent().getIntExtra("type", 1);
        isInput = getIntent().getBooleanExtra("isInput", false);
        setMyTitle(type == 2 ? "选择收货单位" : "选择发货单位");
        et_search.setHint(isInput ? "按单位名称/编码搜索或直接输入" : "按单位名称/编码搜索");
        // GONE also keeps the confirm button from taking clicks, so without isInput only list rows
        // can be returned.
        tv_confirm_btn.setVisibility(isInput ? View.VISIBLE : View.GONE);

        unitAdapter = new SRUnitAdapter();
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                returnUnit(unitAdapter.getItem(position));
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(unitAdapter);
    }

    @OnClick({R.id.tv_search, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        // The text is trimmed, so "  " counts as empty and both branches show their prompt instead
        // of acting.
        String text = et_search.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_search:
                // There is no load-all on an empty query here; a search term is required.
                if (text.length() == 0) {
                    showToast("请输入单位名称或编码");
                    return;
                }
                getUnitList(text);
                break;
            case R.id.tv_confirm_btn:
                // Free text: a unit the PH system does not list, known by its name only.
                if (text.length() == 0) {
                    showToast("请输入单位名称");
                    return;
                }
                // Only orgName is set; every other field of the bean keeps its default value.
                SRUnitBean bean = new SRUnitBean();
                bean.setOrgName(text);
                returnUnit(bean);
                break;
            default:
                break;
        }
    }

    /**
     * The shared end for a tapped row and a typed name; the caller reads the bean back from the
     * extra "unit".
     */
    private void returnUnit(SRUnitBean bean) {
        Intent intent = new Intent();
        intent.putExtra("unit", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The filter matches the unit's name or code.
     */
    private void getUnitList(String filter) {
        HashMap<String, String> map = new HashMap<>();
        map.put("filter", filter);

        showLoadingView();
        SuperHttp.post("api/services/app/queuingSystems/AppSearchUnit")
                .baseUrl(Constants.phSystemUrl).setJson(GsonUtil.gson().toJson(map)).request(new SimpleCallBack<BaseKcbBean<BaseKcbListBean<SRUnitBean>>>() {
            @Override
            public void onSuccess(BaseKcbBean<BaseKcbListBean<SRUnitBean>> bean) {
                dismissLoadingView();
                // A delivered reply can still report failure. Its error message is shown, or 查询失败
                // when none came, and the list stays as it was.
                if (!bean.isSuccess()) {
                    showToast(bean.getError() == null ? "查询失败" : bean.getError().getMessage());
                    return;
                }
                if (bean.getResult() != null && bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                    unitAdapter.setNewData(bean.getResult().getItems());
                } else {
                    // Zero, missing or null items empty the list in place, so an earlier search's
                    // rows do not remain beside the 没有找到单位 toast.
                    unitAdapter.getData().clear();
                    unitAdapter.notifyDataSetChanged();
                    showToast("没有找到单位");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoadingView();
                showToast(errMsg);
            }
        });
    }
}
