/*
 * Reads a province list from a bundled JSON resource on a background thread, then on the UI thread
 * either opens an AddressPicker preselected with the names passed to execute() or reports failure.
 * doInBackground stores the preselection in fields that onPostExecute reads later. The hide flags
 * and the callback are read only in onPostExecute. An empty list, whether the resource is missing,
 * unparsed or holds no provinces, goes to onAddressInitFailed instead of showing a picker.
 */
package cn.cydano.pgzd.widget;

import android.app.Activity;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.util.ConvertUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the province/city/county data and shows the address picker. The data is read off the UI
 * thread; execute() takes the province, city and county names to preselect (any may be left out).
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    /**
     * Classpath path, looked up through the class and not the Activity's assets; the leading slash
     * makes it absolute.
     */
    private static final String ADDRESS_DATA = "/pickers/address.json";

    private final Activity activity;
    private PinkerCallback callback;
    /**
     * Empty defaults mean no preselection; execute("A") sets only the province and leaves city and
     * county empty.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(PinkerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0) {
                selectedProvince = params[0];
            }
            if (params.length > 1) {
                selectedCity = params[1];
            }
            if (params.length > 2) {
                selectedCounty = params[2];
            }
        }
        ArrayList<Province> data = new ArrayList<>();
        InputStream in = AddressPickTask.class.getResourceAsStream(ADDRESS_DATA);
        // A missing resource yields an empty list, which onPostExecute turns into
        // onAddressInitFailed.
        if (in == null) {
            return data;
        }
        String json = ConvertUtils.toString(in);
        if (json != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Province objects; a null result adds nothing to the list.
            ArrayList<Province> parsed = new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType());
            if (parsed != null) {
                data.addAll(parsed);
            }
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Runs on the UI thread, so the picker is built and shown here; result is never null
        // because each path of doInBackground returns the list it created.
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            // The callback field is read when the pick happens, so a callback set after show() is
            // still used.
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    if (callback != null) {
                        callback.onAddressPicked(province, city, county);
                    }
                }
            });
            picker.show();
        } else if (callback != null) {
            callback.onAddressInitFailed();
        }
    }

    public interface PinkerCallback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
