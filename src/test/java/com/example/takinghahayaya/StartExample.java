/*
 * Replays the given taps on the started game, then saves a picture of the window. The toasts and
 * dialogs counters hold how many have already been printed and carry over from tap to tap, so each
 * toast or dialog is printed once, after the tap that showed it.
 */
package com.example.takinghahayaya;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the game as the launcher does on a 480x800 screen, taps the screen points
 * given as -Dtaps="x,y;x,y" (pixels, y down), prints the toasts and dialogs shown, and writes
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class StartExample extends GameTestBase {
    @Test
    public void startAndTap() throws Exception {
        start();
        run(3000);
        int toasts = 0, dialogs = 0;
        // Blank entries, such as the one an unset property or a trailing ';' leaves, are skipped,
        // so with no taps given only the screenshot is made.
        for (String point : System.getProperty("taps", "").split(";")) {
            if (point.trim().isEmpty()) continue;
            // "12.5, 700" gives tap(12.5f, 700f); a point without a comma throws
            // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException,
            // either of which ends the test.
            String[] xy = point.split(",");
            System.out.println("tap " + point.trim());
            tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
            run(1500);
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
                Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
                System.out.println("dialog: " + (dialog instanceof DatePickerDialog ? "date picker"
                        : dialog instanceof AlertDialog
                        ? shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage()
                        : dialog.getClass().getSimpleName()));
            }
        }
        // Dialogs have their own windows, so they are not in this picture.
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder doesn't exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
