/*
 * Stand-in for the device that starts the app: it does the host's part and no more. Under
 * Robolectric it builds the launcher activity, lets the main looper run the splash's delays,
 * follows each activity that is started, and saves a picture of the screen reached as
 * target/start.png, with the server stand-in up meanwhile.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.advari.Timer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		AppServer server = AppServer.start();
		try {
			Activity activity = Robolectric.buildActivity(Timer.class).setup().get();
			for (Intent next; ; activity = Robolectric.buildActivity(
					(Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get()) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
				next = shadowOf(activity).getNextStartedActivity();
				if (next == null) {
					break;
				}
			}
			View screen = activity.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Reached " + activity.getClass().getSimpleName() + ": target/start.png");
		} finally {
			server.stop();
		}
	}
}
