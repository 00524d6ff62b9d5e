/*
 * Renders the app's main screen in a Robolectric window, optionally translating the text passed as
 * the "text" system property, then prints the status line and each result row and writes the
 * rendered window to a PNG file.
 */
package com.valrilia.droid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, not part of the test suite: mvn test -Dtest=AppLauncher -Dtext="hello world".
 * Shows the main screen, translates the given text, prints the screen and saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws IOException {
        // With no property the default is empty, so the screen is captured as it was first shown
        // and no request is sent.
        String text = System.getProperty("text", "");
        if (!text.isEmpty()) {
            translate(text);
        }
        // Runs any pending main-looper work so the status text and list rows are current before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Status: " + ((TextView) activity.findViewById(R.id.output)).getText());
        for (int i = 0; i < resultsList().getChildCount(); i++) {
            View row = resultsList().getChildAt(i);
            System.out.println("Row " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.sourceText)).getText()
                    + " -> " + ((TextView) row.findViewById(R.id.translationText)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode lets draw() produce real pixels; with the qualifiers above the
        // display is 360x640dp at xhdpi, two pixels per dp, so 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
