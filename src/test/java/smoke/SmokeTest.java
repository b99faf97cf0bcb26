package smoke;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void resources() {
    assertEquals("Add Music to Video", RuntimeEnvironment.getApplication().getString(com.supereffect.musictovideo.videoeditor.R.string.app_name));
    assertEquals("Add Music to Video", RuntimeEnvironment.getApplication().getString(com.norderel.addmusictovideo.R.string.app_name));
  }
}
