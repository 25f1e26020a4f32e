package module.learn.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. Call from the main thread.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
