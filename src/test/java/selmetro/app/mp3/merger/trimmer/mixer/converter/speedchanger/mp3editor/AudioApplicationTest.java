/*
 * Stores a config JSON through RemoteConfig.save and checks that
 * AudioApplication.getFfmpegArgument returns the string stored under each key, the source of the
 * option names the save flows put into commands.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;

import config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioApplicationTest {
    @Test
    public void ffmpegArgumentIsTheValueTheStoredConfigHolds() throws Exception {
        RemoteConfig.save("{\"metadata_tag\":\"K1\",\"bitrate_tag\":\"K2\"}");
        assertEquals("K1", AudioApplication.getFfmpegArgument("metadata_tag"));
        assertEquals("K2", AudioApplication.getFfmpegArgument("bitrate_tag"));
    }
}
