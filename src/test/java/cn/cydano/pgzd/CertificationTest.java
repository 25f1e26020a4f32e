/*
 * Tests driver certification against the StubServer State that TestApp.start returns. Each test
 * starts the server, logs a driver in, drives activities with Robolectric and waits with
 * TestApp.waitFor for answers that arrive in the background. Results are checked on screen
 * (toasts, texts, dialogs, started intents) and in what requests wrote into State (userAuths,
 * files, carriers, carrierAccounts). The three-page wizard DriverCertificatyActivity is walked
 * with page, which waits for a page fragment to be resumed. The helpers pick, choose, fillPageOne
 * and pickCity play the photo picker, the list dialogs and the city picker. Some tests hold
 * State's monitor around their steps to see the screen before an answer arrives.
 */
package cn.cydano.pgzd;

import static cn.cydano.pgzd.LoginTest.tap;
import static cn.cydano.pgzd.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;

import cn.cydano.pgzd.activity.CertifyActivity;
import cn.cydano.pgzd.activity.CertifyInfoActivity;
import cn.cydano.pgzd.activity.ChoiceCarActivity;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.logic.certification.FaceRecognitionFragment;
import cn.cydano.pgzd.logic.certification.IdendifyAuthFragment;
import cn.cydano.pgzd.logic.certification.QualificationCertificationFragment;
import cn.cydano.pgzd.logic.model.DriverVerifyModel;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.UserShowInfo;
import cn.cydano.pgzd.utils.Constants;
import module.learn.common.httpproxy.HttpRequestProcess;
import stub.server.State;
import stub.server.User;

/** Driver certification (three steps), its result page, the carrier application and the vehicle length. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Typed into the ID field, put into seeded records, and expected back in the saved record and
     * the carrier application.
     */
    private static final String ID_CARD = "330102198505054567";

    /**
     * The server's live State. Tests seed it before opening a screen and read back what the app's
     * requests stored in it.
     */
    private State state;
    /**
     * The user logged in by setUp. Its id keys userAuths, carriers and carrierAccounts, and its
     * userAuthState is changed by the submit.
     */
    private User driver;

    @Before
    public void setUp() {
        state = TestApp.start().state();
        driver = TestApp.login();
    }

    @After
    public void tearDown() {
        // Stops what setUp started, so each test opens with its own start and login.
        TestApp.stop();
    }

    @Test
    public void theThreeStepsSubmittedMakeTheDriverCertified() {
        DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
        // The wizard's shared model. pick waits for one of its photo getters to turn non-null, and
        // that is how an upload is known to be done.
        DriverVerifyModel model = a.getmDriverVerifyModel();
        Fragment page1 = page(a, IdendifyAuthFragment.class);
        pick(page1, R.id.cert_up_iv1, model::getIdCardJustPhoto);
        // The front photo is sent for recognition, which recognises nothing. Waiting for that
        // toast before the back photo means the fields must be filled by hand.
        TestApp.waitFor(() -> "未识别到证件信息，请手动填写".equals(ShadowToast.getTextOfLatestToast()));
        pick(page1, R.id.cert_up_iv2, model::getIdCardBackPhoto);
        fillPageOne(a);
        tap(a, R.id.id_btn_next);

        page(a, FaceRecognitionFragment.class);
        TextView faceResult = a.findViewById(R.id.id_tv_face_result_msg);
        // The face check runs by itself once page two opens. Next is tapped only after the result
        // text reports success.
        TestApp.waitFor(() -> "人脸认证成功，请点击下一步".equals(faceResult.getText().toString()));
        tap(a, R.id.id_btn_next);

        Fragment page3 = page(a, QualificationCertificationFragment.class);
        type(a, R.id.cert_carCode, "浙A12345");
        // The three dropdowns get their entries from lists loaded in the background. Until then
        // choose would find no entry to tap.
        waitForDictionaries(page3);
        choose(a, R.id.cert_carType, "黄色");
        choose(a, R.id.id_tv_engery_type, "柴油");
        choose(a, R.id.id_tv_vehicle_type, "重型厢式货车");
        tap(a, R.id.id_btn_next);
        // With the dropdowns filled but no page-three photos, Next is refused with a toast about
        // the driving licence photo.
        assertEquals("未选择驾驶证照", ShadowToast.getTextOfLatestToast());
        pick(page3, R.id.cert_up_iv3, model::getDriverPath);
        pick(page3, R.id.id_tractor_pic, model::getDrivingPath);
        pick(page3, R.id.id_tractor_pic_back, model::getDrivingDeputyBackPath);
        pick(page3, R.id.cert_up_iv5, model::getEmploymentQualificationPhoto);
        pick(page3, R.id.cert_up_iv6, model::getVehiclePath);
        pick(page3, R.id.id_car_pic, model::getVehiclePhotoPath);
        type(a, R.id.card_et_code, "6222021202000000001");
        tap(a, R.id.id_card_tv_bank);
        // With a card number typed, the bank field shows a dialog of branches once the server
        // answers. The test waits for the entry to appear, then taps it.
        TestApp.waitFor(() -> find(ShadowDialog.getLatestDialog(), "中国工商银行杭州西湖支行") != null);
        tap(find(ShadowDialog.getLatestDialog(), "中国工商银行杭州西湖支行"));
        // Nothing has been stored yet: only the final Next submits the record.
        assertTrue(state.userAuths.isEmpty());

        tap(a, R.id.id_btn_next);
        // The wizard finishing marks the submission as done; the stored record is then checked
        // field by field.
        TestApp.waitFor(a::isFinishing);
        JsonObject record = state.userAuths.get(driver.id);
        assertEquals("李四", record.get("enterpriseName").getAsString());
        assertEquals(ID_CARD, record.get("idCard").getAsString());
        assertEquals("330106", record.get("homeRegionCode").getAsString());
        assertEquals("浙A12345", record.get("vehicleLicenceNo").getAsString());
        assertEquals("H02", record.get("typeId").getAsString());
        assertEquals("102331000101", record.get("contactLine").getAsString());
        String front = record.get("idCardJustPhoto").getAsString();
        // The stored photo is a URL. Its last path segment must be a key of state.files, so the
        // upload really reached the server; for example ".../files/abc.png" gives "abc.png".
        assertTrue(state.files.containsKey(front.substring(front.lastIndexOf('/') + 1)));
        // The submit also sets the user's userAuthState to "1", and showMyInfo, the request the
        // main screen makes, reports the same value.
        assertEquals("1", driver.userAuthState);
        assertEquals("1", showMyInfo(driver.id).getUserAuthState());
    }

    @Test
    public void aSecondVisitIsFilledFromTheRecord() {
        // A record already stored with state "1" makes page one open with its fields filled from
        // it.
        state.userAuths.put(driver.id, record("1"));
        DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
        page(a, IdendifyAuthFragment.class);
        assertEquals("李四", ((TextView) a.findViewById(R.id.cert_name)).getText().toString());
        assertEquals(ID_CARD, ((TextView) a.findViewById(R.id.cert_card)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) a.findViewById(R.id.id_tv_region_code_address)).getText().toString());
    }

    @Test
    public void pageOneRefusesAMissingPhotoAndAnEmptyName() {
        DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
        Fragment page1 = page(a, IdendifyAuthFragment.class);
        fillPageOne(a);
        tap(a, R.id.id_btn_next);
        assertEquals("身份证正面照片未上传", ShadowToast.getTextOfLatestToast());

        pick(page1, R.id.cert_up_iv1, a.getmDriverVerifyModel()::getIdCardJustPhoto);
        pick(page1, R.id.cert_up_iv2, a.getmDriverVerifyModel()::getIdCardBackPhoto);
        // Both sides went to the OCR, which recognised nothing and said so.
        TestApp.waitFor(() -> ShadowToast.shownToastCount() == 3);
        // The name is cleared after both photos are in, so the name check is the one that fails.
        type(a, R.id.cert_name, "");
        tap(a, R.id.id_btn_next);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // No face page was added, so the refused Next stayed on page one.
        assertNull(a.getSupportFragmentManager().findFragmentByTag(FaceRecognitionFragment.class.getName()));
    }

    @Test
    public void aFailedFaceCheckIsReportedAndNotPassed() {
        DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
        page(a, IdendifyAuthFragment.class);
        // Without a name and an ID number the face service gives no face id.
        a.setCurPageIndicatior(2);
        page(a, FaceRecognitionFragment.class);
        // String.valueOf turns a missing toast into "null", which does not match, so the wait
        // keeps polling.
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录异常"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("姓名或身份证号为空"));
        TextView faceResult = a.findViewById(R.id.id_tv_face_result_msg);
        assertNotEquals("人脸认证成功，请点击下一步", faceResult.getText().toString());

        // Next runs the check again instead of going on; with a name and an ID number it passes.
        a.getmDriverVerifyModel().setEnterpriseName("李四");
        a.getmDriverVerifyModel().setIdCard(ID_CARD);
        tap(a, R.id.id_btn_next);
        // The Next after a failed check adds no page three; it starts the check again instead.
        assertNull(a.getSupportFragmentManager().findFragmentByTag(QualificationCertificationFragment.class.getName()));
        TestApp.waitFor(() -> "人脸认证成功，请点击下一步".equals(faceResult.getText().toString()));
        tap(a, R.id.id_btn_next);
        page(a, QualificationCertificationFragment.class);
    }

    @Test
    public void aNewDriverWhoseLookupIsEmptyStartsOnPageOne() {
        // The lookup succeeds with no record in it.
        state.userAuths.put(driver.id, null);
        DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
        page(a, IdendifyAuthFragment.class);
        tap(a, R.id.id_btn_next);
        // With no record the form opens empty, so Next is refused because the front photo is
        // missing.
        assertEquals("身份证正面照片未上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextBeforeTheFirstPageOpensDoesNothing() {
        // The server answers nothing meanwhile: the record lookup has not come.
        synchronized (state) {
            DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
            tap(a, R.id.id_btn_next);
            // A Next before page one exists adds no fragment and does not throw.
            assertNull(a.getSupportFragmentManager().findFragmentByTag(IdendifyAuthFragment.class.getName()));
        }
    }

    @Test
    public void aLookupAnsweredInTheBackgroundShowsPageOneOnReturn() {
        ActivityController<DriverCertificatyActivity> c;
        synchronized (state) {
            c = Robolectric.buildActivity(DriverCertificatyActivity.class).setup();
            // Pause and stop happen while the lock is held, so the activity is already in the
            // background when the lookup answer arrives.
            c.pause().stop();
        }
        // The record lookup answers while the screen is in the background.
        DriverCertificatyActivity a = c.get();
        // The page-one fragment is added while the activity is stopped. page then checks isResumed
        // only after restart and resume.
        TestApp.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(IdendifyAuthFragment.class.getName()) != null);
        c.restart().resume();
        page(a, IdendifyAuthFragment.class);
    }

    @Test
    public void pageThreeWithoutItsListsShowsThemEmptyAndSubmits() {
        // A record with state "0" and all six photo URLs set, so page three's photo checks pass
        // without any picking.
        JsonObject r = record("0");
        for (String key : new String[]{"driverPath", "drivingPath", "drivingDeputyBackPath",
                "employmentQualificationPhoto", "vehiclePath", "vehiclePhotoPath"}) {
            // For example, baseUrl followed by "files/driverPath.png".
            r.addProperty(key, state.baseUrl + "files/" + key + ".png");
        }
        r.addProperty("vehicleEnergyType", "柴油");
        state.userAuths.put(driver.id, r);
        DriverCertificatyActivity a = Robolectric.buildActivity(DriverCertificatyActivity.class).setup().get();
        page(a, IdendifyAuthFragment.class);
        // The server answers nothing meanwhile: the page's lists have not come.
        synchronized (state) {
            a.setCurPageIndicatior(3);
            page(a, QualificationCertificationFragment.class);
            tap(a, R.id.id_tv_vehicle_type);
            // The vehicle type dialog opens with no entries: its addViewLayout has 0 children
            // because the list has not loaded.
            assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.addViewLayout)).getChildCount());
            // Next still submits while the lock is held; the wait for finishing comes after the
            // lock is released.
            tap(a, R.id.id_btn_next);
        }
        TestApp.waitFor(a::isFinishing);
        // The resubmitted record's state goes from "0" to "1".
        assertEquals("1", state.userAuths.get(driver.id).get("state").getAsString());
    }

    @Test
    public void theResultPageShowsTheRecordAndLeadsToEditing() {
        state.userAuths.put(driver.id, record("1"));
        CertifyInfoActivity a = Robolectric.buildActivity(CertifyInfoActivity.class,
                new Intent().putExtra("stateVerify", "1")).setup().get();
        TextView name = a.findViewById(R.id.certUserName);
        TestApp.waitFor(() -> "李四".equals(name.getText().toString()));
        assertEquals("认证审核中", ((TextView) a.findViewById(R.id.certState)).getText().toString());
        assertEquals("浙A12345", ((TextView) a.findViewById(R.id.certUserCarCode)).getText().toString());
        // The length line joins vehicleType and vehicleLen with a space plus the metre unit, and
        // the stored "30" is shown as "30.0吨".
        assertEquals("重型厢式货车 9.6米", ((TextView) a.findViewById(R.id.certUserCarLong)).getText().toString());
        assertEquals("30.0吨", ((TextView) a.findViewById(R.id.certUserCarWei)).getText().toString());
        // The carrier button stays hidden while the state is "1"; the next test shows it with
        // state "2".
        assertEquals(View.GONE, a.findViewById(R.id.id_btn_tobe_carrier).getVisibility());

        tap(a, R.id.id_btn_edit);
        // Edit reopens the wizard.
        assertEquals(DriverCertificatyActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCertifiedDriverBecomesTheDirectCarrierAndOpensAnAccount() {
        state.userAuths.put(driver.id, record("2"));
        // Both the stored record and the logged-in user say "2", certified.
        driver.userAuthState = "2";
        CertifyInfoActivity a = Robolectric.buildActivity(CertifyInfoActivity.class,
                new Intent().putExtra("stateVerify", "2")).setup().get();
        TextView name = a.findViewById(R.id.certUserName);
        TestApp.waitFor(() -> "李四".equals(name.getText().toString()));
        TextView carrier = a.findViewById(R.id.id_btn_tobe_carrier);
        assertEquals("认证通过", ((TextView) a.findViewById(R.id.certState)).getText().toString());
        assertEquals(View.VISIBLE, carrier.getVisibility());
        tap(a, R.id.id_btn_open_account);
        // Opening an account before becoming a carrier is refused.
        assertEquals("请先申请成为承运人", ShadowToast.getTextOfLatestToast());

        tap(carrier);
        TestApp.waitFor(() -> "已成为平台直接承运人".equals(carrier.getText().toString()));
        // The carrier application carries the ID number from the record.
        assertEquals(ID_CARD, state.carriers.get(driver.id).get("idCard").getAsString());
        TextView account = a.findViewById(R.id.id_btn_open_account);
        assertEquals(View.VISIBLE, account.getVisibility());
        tap(account);
        TestApp.waitFor(() -> "已开户".equals(account.getText().toString()));
        // The account is opened with the bank card number from the record.
        assertEquals("6222021202000000001", state.carrierAccounts.get(driver.id).get("bankCardNumber").getAsString());
    }

    @Test
    public void theOtherVersionRefusesAPhotoWhoseUploadFailed() {
        CertifyActivity a = Robolectric.buildActivity(CertifyActivity.class).setup().get();
        type(a, R.id.cert_name, "李四");
        type(a, R.id.cert_card, ID_CARD);
        type(a, R.id.cert_tel, TestApp.PHONE);
        type(a, R.id.cert_carCode, "浙A12345");
        ((TextView) a.findViewById(R.id.cert_carType)).setText("黄色");
        ((TextView) a.findViewById(R.id.cert_carLong)).setText("重型厢式货车9.6");
        type(a, R.id.cert_carWei, "30");
        // Clearing tokens makes the photo upload fail with the expired-login toast. The supplier
        // handed to pick is the latest toast, so its wait ends as soon as any toast shows.
        state.tokens.clear();
        pick(a, R.id.cert_up_ll1, ShadowToast::getTextOfLatestToast);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After logging in again the confirm button is still refused, because the front photo
        // never got an uploaded result.
        TestApp.login();
        tap(a, R.id.tv_confirm_btn);
        assertEquals("未选择身份证正面照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choiceCarReturnsTheVehicleLength() {
        ChoiceCarActivity a = Robolectric.buildActivity(ChoiceCarActivity.class).setup().get();
        tap(a, R.id.tv_confirm_btn);
        assertEquals("未选择车长", ShadowToast.getTextOfLatestToast());
        // A confirm with no length chosen leaves the screen open.
        assertFalse(a.isFinishing());

        ViewGroup lengths = a.findViewById(R.id.flowLayout2);
        // The lengths arrive in the background, so the wait lasts until a "9.6" entry appears in
        // the flow layout.
        TestApp.waitFor(() -> find(lengths, "9.6") != null);
        // The tap goes to the parent of the matching TextView, not to the text itself.
        tap((View) find(lengths, "9.6").getParent());
        tap(a, R.id.tv_confirm_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("9.6", shadowOf(a).getResultIntent().getStringExtra("carLongName"));
        // The result carries both the name and the id of the picked length as string extras.
        assertEquals("3", shadowOf(a).getResultIntent().getStringExtra("carLongId"));
    }

    /** Waits until the wizard shows the given page and returns it. */
    private static <T extends Fragment> T page(DriverCertificatyActivity a, Class<T> type) {
        // Waits for the page to be present under its class-name tag and also resumed; an added
        // fragment that is not yet resumed keeps the wait going.
        TestApp.waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isResumed();
        });
        return type.cast(a.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Page 1 typed in full (the OCR recognises nothing), regions picked from the city picker. */
    private static void fillPageOne(DriverCertificatyActivity a) {
        type(a, R.id.cert_name, "李四");
        type(a, R.id.cert_card, ID_CARD);
        ((TextView) a.findViewById(R.id.id_et_date_start)).setText("2015-05-05");
        ((TextView) a.findViewById(R.id.id_et_date_end)).setText("2035-05-05");
        tap(a, R.id.id_tv_home_address);
        // The tap opens the city picker, and pickCity then picks the province, city and district
        // in that order.
        pickCity("浙江省", "杭州市", "西湖区");
        type(a, R.id.id_tv_home_detail, "文三路100号");
        tap(a, R.id.id_tv_region_code_address);
        pickCity("浙江省", "杭州市", "上城区");
        type(a, R.id.id_tv_address_detail, "解放路1号");
    }

    private static void pickCity(String... names) {
        for (String name : names) {
            // Each pick opens the next level as a new latest dialog, so the list is read again for
            // every name.
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int i = 0;
            // Linear search for the entry whose string form equals the name.
            while (!name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                i++;
            }
            // Uses the position as the item id too. The idle lets the next level's dialog show
            // before the next loop round.
            list.performItemClick(list, i, i);
            LoginTest.idle();
        }
    }

    /** Waits for the page's three dictionary lists, which arrive in the background. */
    private static void waitForDictionaries(Fragment page) {
        TestApp.waitFor(() -> {
            try {
                // Reads the three lists by reflection. Any empty list returns false so waitFor
                // polls again; all three non-empty returns true.
                for (String name : new String[]{"vehicleTypeListModels", "engeryTypeListModels", "carTypeListModels"}) {
                    Field f = QualificationCertificationFragment.class.getDeclaredField(name);
                    f.setAccessible(true);
                    if (((List<?>) f.get(page)).isEmpty()) {
                        return false;
                    }
                }
                return true;
            } catch (ReflectiveOperationException e) {
                // A renamed or missing field fails the test at once instead of waiting until
                // waitFor gives up.
                throw new AssertionError(e);
            }
        });
    }

    /** Opens a list of page 3 and taps the entry. */
    private static void choose(Activity a, int id, String entry) {
        tap(a, id);
        tap(find(ShadowDialog.getLatestDialog(), entry));
    }

    /** Taps the picture, picks "相册" and hands back a new picture file as the picker does; waits for the upload. */
    private static void pick(Fragment page, int id, Supplier<String> uploaded) {
        // The picture views and the picker dialog belong to the hosting activity, so the Fragment
        // overload just passes it on.
        pick(page.requireActivity(), id, uploaded);
    }

    private static void pick(Activity a, int id, Supplier<String> uploaded) {
        tap(a, id);
        tap(find(ShadowDialog.getLatestDialog(), "相册"));
        // Answers the picker started for result with RESULT_OK and the picture Intent from
        // TestApp.pickedPicture, matched to the same request intent.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, TestApp.pickedPicture(a));
        // Waits until the given supplier returns non-null.
        TestApp.waitFor(() -> uploaded.get() != null);
    }

    private static View find(Dialog dialog, String text) {
        // With no dialog shown yet there is nothing to search, so the result is null.
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given text exactly;
     * it returns the first match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A certification record as saveUserAuth stores it. */
    private JsonObject record(String authState) {
        JsonObject r = new JsonObject();
        r.addProperty("memberId", String.valueOf(driver.id));
        r.addProperty("enterpriseName", "李四");
        r.addProperty("idCard", ID_CARD);
        r.addProperty("tel", TestApp.PHONE);
        r.addProperty("idCardJustPhoto", state.baseUrl + "files/front.png");
        r.addProperty("idCardBackPhoto", state.baseUrl + "files/back.png");
        r.addProperty("vehicleLicenceNo", "浙A12345");
        r.addProperty("vehicleLicensePlate", "黄色");
        r.addProperty("licensePlateId", "1");
        r.addProperty("vehicleType", "重型厢式货车");
        r.addProperty("vehicleLen", "9.6");
        r.addProperty("permittedLoad", "30");
        r.addProperty("bankName", "中国工商银行杭州西湖支行");
        r.addProperty("bankCardNumber", "6222021202000000001");
        r.addProperty("contactLine", "102331000101");
        // Tests pass "0", "1" or "2", which the screens show as the record's review state.
        r.addProperty("state", authState);
        return r;
    }

    /** The user's show info as the main screen asks for it. */
    private static UserShowInfo showMyInfo(int memberId) {
        // A one-element array lets the anonymous callback hand its result back to this method.
        UserShowInfo[] info = new UserShowInfo[1];
        // The JSON body is built by string concatenation, with memberId as a quoted string.
        HttpRequestProcess.getInstance().post("showMyInfo", Constants.showMyInfo, "{\"memberId\":\"" + memberId + "\"}",
                new CustomCallback<BaseBean<UserShowInfo>>() {
                    @Override
                    public void success(BaseBean<UserShowInfo> bean) {
                        info[0] = bean.getData();
                    }
                });
        // Returns once success has stored data; if the request never succeeds, this ends however
        // waitFor ends.
        TestApp.waitFor(() -> info[0] != null);
        return info[0];
    }
}
