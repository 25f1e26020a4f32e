// Stand-in for the logistics platform SDK's MDPLocationCollectionManager. A small working replacement
// that keeps, in this process, the shipments it is told about and sends nothing over the network.
// Every call before initialize, or (after it) before a successful register, fails. A shipment code
// goes through the steps in the app's order: unload images may be uploaded before signing, then
// unload -> sign -> pod -> POD images; a step whose predecessor has not happened (or that is repeated)
// fails with CODE_OUT_OF_ORDER. Signing creates one invoice for the shipment (code "DI" + shipment
// code, amounts from the goods' total quantity at UNIT_PRICE with TAX_RATE); getInvoices lists the
// unconfirmed ones page by page until confirmInvoice confirms them. Callbacks run at once on the
// calling thread. The static accessors at the end let a test read the state back.
package com.alct.mdp;

import android.content.Context;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Invoice;
import com.alct.mdp.model.Location;
import com.alct.mdp.response.GetInvoicesResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MDPLocationCollectionManager {

    public static final String CODE_NOT_INITIALIZED = "E1001";
    public static final String CODE_NOT_REGISTERED = "E1002";
    public static final String CODE_BAD_ARGUMENT = "E1003";
    public static final String CODE_OUT_OF_ORDER = "E1004";
    public static final String CODE_UNKNOWN_INVOICE = "E1005";

    /** Price of one unit of goods, yuan, before tax. */
    public static final BigDecimal UNIT_PRICE = new BigDecimal("100.00");
    public static final BigDecimal TAX_RATE = new BigDecimal("0.09");

    /** Where a shipment stands; each step needs the one before it. */
    public enum Step { NONE, UNLOADED, SIGNED, POD }

    private static class Shipment {
        Step step = Step.NONE;
        int unloadImages;
        int podImages;
    }

    private static Context context;
    private static String appKey;
    private static Identity identity;
    private static final Map<String, Shipment> SHIPMENTS = new HashMap<>();
    // Invoices by driverInvoiceCode, in the order they were created.
    private static final Map<String, Invoice> INVOICES = new LinkedHashMap<>();
    private static final Set<String> CONFIRMED = new HashSet<>();

    public static void initialize(Context ctx, String key) {
        context = ctx;
        appKey = key;
    }

    public static void register(Context ctx, Identity id, OnResultListener listener) {
        if (context == null) {
            listener.onFailure(CODE_NOT_INITIALIZED, "call initialize first");
            return;
        }
        if (id == null || isEmpty(id.getAppIdentity()) || isEmpty(id.getAppKey())
                || isEmpty(id.getEnterpriseCode()) || isEmpty(id.getDriverIdentity())) {
            listener.onFailure(CODE_BAD_ARGUMENT, "appIdentity, appKey, enterpriseCode and driverIdentity are required");
            return;
        }
        identity = id;
        listener.onSuccess();
    }

    public static void uploadUnloadImage(Context ctx, String shipmentCode, String enterpriseCode, Image image,
                                         OnResultListener listener) {
        if (!ready(shipmentCode, enterpriseCode, listener) || !validImage(image, listener)) {
            return;
        }
        Shipment shipment = shipment(shipmentCode);
        if (shipment.step != Step.NONE && shipment.step != Step.UNLOADED) {
            listener.onFailure(CODE_OUT_OF_ORDER, "shipment " + shipmentCode + " is already signed");
            return;
        }
        shipment.unloadImages++;
        listener.onSuccess();
    }

    public static void unload(Context ctx, String shipmentCode, String enterpriseCode, Location location,
                              OnResultListener listener) {
        if (ready(shipmentCode, enterpriseCode, listener) && advance(shipmentCode, Step.NONE, Step.UNLOADED, listener)) {
            listener.onSuccess();
        }
    }

    public static void sign(Context ctx, String shipmentCode, String enterpriseCode, Location location,
                            List<Goods> goodsList, OnResultListener listener) {
        if (!ready(shipmentCode, enterpriseCode, listener)) {
            return;
        }
        if (goodsList == null || goodsList.isEmpty()) {
            listener.onFailure(CODE_BAD_ARGUMENT, "no goods to sign");
            return;
        }
        if (!advance(shipmentCode, Step.UNLOADED, Step.SIGNED, listener)) {
            return;
        }
        int quantity = 0;
        for (Goods goods : goodsList) {
            quantity += goods.getQuantity();
        }
        BigDecimal total = UNIT_PRICE.multiply(BigDecimal.valueOf(quantity)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal tax = total.multiply(TAX_RATE).setScale(2, RoundingMode.HALF_UP);
        String code = "DI" + shipmentCode;
        INVOICES.put(code, new Invoice(code, enterpriseCode, total.doubleValue(), TAX_RATE.doubleValue(),
                tax.doubleValue(), total.add(tax).doubleValue()));
        listener.onSuccess();
    }

    public static void pod(Context ctx, String shipmentCode, String enterpriseCode, Location location,
                           OnResultListener listener) {
        if (ready(shipmentCode, enterpriseCode, listener) && advance(shipmentCode, Step.SIGNED, Step.POD, listener)) {
            listener.onSuccess();
        }
    }

    public static void uploadPODImage(Context ctx, String shipmentCode, String enterpriseCode, Image image,
                                      OnResultListener listener) {
        if (!ready(shipmentCode, enterpriseCode, listener) || !validImage(image, listener)) {
            return;
        }
        Shipment shipment = SHIPMENTS.get(shipmentCode);
        if (shipment == null || shipment.step != Step.POD) {
            listener.onFailure(CODE_OUT_OF_ORDER, "shipment " + shipmentCode + " has no POD yet");
            return;
        }
        shipment.podImages++;
        listener.onSuccess();
    }

    public static void confirmInvoice(Context ctx, String enterpriseCode, String driverInvoiceCode,
                                      OnResultListener listener) {
        String[] error = notReady();
        if (error != null) {
            listener.onFailure(error[0], error[1]);
            return;
        }
        if (!INVOICES.containsKey(driverInvoiceCode) || CONFIRMED.contains(driverInvoiceCode)) {
            listener.onFailure(CODE_UNKNOWN_INVOICE, "no unconfirmed invoice " + driverInvoiceCode);
            return;
        }
        CONFIRMED.add(driverInvoiceCode);
        listener.onSuccess();
    }

    /** Lists the unconfirmed invoices, pageIndex counting from 1. */
    public static void getInvoices(Context ctx, int pageSize, int pageIndex, OnDownloadResultListener listener) {
        String[] error = notReady();
        if (error != null) {
            listener.onFailure(error[0], error[1]);
            return;
        }
        if (pageSize < 1 || pageIndex < 1) {
            listener.onFailure(CODE_BAD_ARGUMENT, "pageSize and pageIndex start at 1");
            return;
        }
        List<Invoice> open = new ArrayList<>();
        for (Invoice invoice : INVOICES.values()) {
            if (!CONFIRMED.contains(invoice.getDriverInvoiceCode())) {
                open.add(invoice);
            }
        }
        int from = Math.min(open.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(open.size(), from + pageSize);
        listener.onSuccess(new GetInvoicesResponse(new ArrayList<>(open.subList(from, to))));
    }

    /** {code, message} when initialize or register has not happened yet, else null. */
    private static String[] notReady() {
        if (context == null) {
            return new String[]{CODE_NOT_INITIALIZED, "call initialize first"};
        }
        if (identity == null) {
            return new String[]{CODE_NOT_REGISTERED, "call register first"};
        }
        return null;
    }

    /** Checks initialize, register and the codes; reports the failure and returns false if one is missing. */
    private static boolean ready(String shipmentCode, String enterpriseCode, OnResultListener listener) {
        String[] error = notReady();
        if (error != null) {
            listener.onFailure(error[0], error[1]);
            return false;
        }
        if (isEmpty(shipmentCode) || isEmpty(enterpriseCode)) {
            listener.onFailure(CODE_BAD_ARGUMENT, "shipment code and enterprise code are required");
            return false;
        }
        return true;
    }

    private static boolean validImage(Image image, OnResultListener listener) {
        if (image == null || isEmpty(image.getFileData())) {
            listener.onFailure(CODE_BAD_ARGUMENT, "image data is empty");
            return false;
        }
        return true;
    }

    private static boolean advance(String shipmentCode, Step from, Step to, OnResultListener listener) {
        Shipment shipment = shipment(shipmentCode);
        if (shipment.step != from) {
            listener.onFailure(CODE_OUT_OF_ORDER, "shipment " + shipmentCode + " is " + shipment.step + ", cannot go to " + to);
            return false;
        }
        shipment.step = to;
        return true;
    }

    private static Shipment shipment(String shipmentCode) {
        Shipment shipment = SHIPMENTS.get(shipmentCode);
        if (shipment == null) {
            shipment = new Shipment();
            SHIPMENTS.put(shipmentCode, shipment);
        }
        return shipment;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- state, for tests ----

    public static boolean isInitialized() {
        return context != null;
    }

    public static String appKey() {
        return appKey;
    }

    public static Identity registeredIdentity() {
        return identity;
    }

    /** The shipment's step, or null for a code never seen. */
    public static Step shipmentStep(String shipmentCode) {
        Shipment shipment = SHIPMENTS.get(shipmentCode);
        return shipment == null ? null : shipment.step;
    }

    public static int unloadImageCount(String shipmentCode) {
        Shipment shipment = SHIPMENTS.get(shipmentCode);
        return shipment == null ? 0 : shipment.unloadImages;
    }

    public static int podImageCount(String shipmentCode) {
        Shipment shipment = SHIPMENTS.get(shipmentCode);
        return shipment == null ? 0 : shipment.podImages;
    }

    public static boolean isInvoiceConfirmed(String driverInvoiceCode) {
        return CONFIRMED.contains(driverInvoiceCode);
    }

    /** Forgets everything, as a fresh process would. */
    public static void reset() {
        context = null;
        appKey = null;
        identity = null;
        SHIPMENTS.clear();
        INVOICES.clear();
        CONFIRMED.clear();
    }
}
