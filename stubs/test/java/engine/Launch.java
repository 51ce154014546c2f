/*
 * The start: stands in for the game engine. It launches AppActivity as Android does, then makes the
 * game's calls, read from the file named by -Dcalls, through CCInterface.Call. One call a line: the
 * name, a space, the data, with \n in the data standing for a newline.
 */
package engine;

import com.caldavo.data.CCInterface;
import com.valtavik.lex.AppActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isEmpty()) {
                continue;
            }
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            String data = space < 0 ? "" : line.substring(space + 1).replace("\\n", "\n");
            CCInterface.Call(name, data);
            ShadowLooper.idleMainLooper();
        }
        app.pause().stop().destroy();
    }
}
