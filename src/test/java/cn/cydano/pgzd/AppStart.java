/*
 * Launches the app's entry screen against a StubServer, saves a picture of it and prints its
 * texts, all from a plain main method. main hands the nested Launch test to JUnitCore, prints the
 * trace of each failure and exits with the run's outcome. Launch.launch starts the server on port
 * 8089 and builds BeforeLoginActivity through its whole lifecycle. It then drains the main looper,
 * draws the decor view into a bitmap, lays any showing dialog over it, writes the PNG and walks
 * the views with printTexts. The server is stopped in a finally block, whether or not a step
 * throws.
 */
package cn.cydano.pgzd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.cydano.pgzd.activity.BeforeLoginActivity;
import stub.server.StubServer;

/**
 * Starts the app as its host starts it: the server stand-in on the loopback port of Constants'
 * default setting, then the launcher activity under Robolectric. Saves what the screen shows as
 * target/app-start.png and prints the texts on it.
 *
 * mvn -q -B test-compile exec:java -Dexec.mainClass=cn.cydano.pgzd.AppStart -Dexec.classpathScope=test
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only when every test passed, so a shell caller can tell a failed launch from
        // a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws IOException {
            StubServer server = StubServer.start(8089);
            try {
                Activity activity = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
                // Runs the tasks queued on the main thread, such as layout passes, so the screen
                // is settled before it is measured and drawn.
                shadowOf(Looper.getMainLooper()).idle();
                View root = activity.getWindow().getDecorView();
                // The bitmap takes the decor view's size; a view that was never laid out has width
                // or height 0, and createBitmap rejects that.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                root.draw(canvas);
                System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
                printTexts(root);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    View top = dialog.getWindow().getDecorView();
                    // Dims the drawn screen with a translucent black layer, then draws the
                    // dialog's decor view on top, centred vertically.
                    canvas.drawColor(0x80000000);
                    canvas.save();
                    // Example: a root 1920 high and a dialog 600 high give a shift of 660; a
                    // dialog taller than the root is clamped to 0 and starts at the top.
                    canvas.translate(0, Math.max(0, (root.getHeight() - top.getHeight()) / 2f));
                    top.draw(canvas);
                    canvas.restore();
                    System.out.println("Dialog:");
                    printTexts(top);
                }
                File png = new File("target/app-start.png");
                // Creates target/ when it does not exist yet, so the FileOutputStream can open the
                // file.
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Saved " + png.getAbsolutePath());
            } finally {
                server.stop();
            }
        }

        private static void printTexts(View view) {
            // An invisible or gone view is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Prints only non-empty texts, indented by two spaces, in depth-first view order.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
