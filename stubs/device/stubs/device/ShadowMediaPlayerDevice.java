// Stand-in for the device's media decoder (see README): Robolectric's media player plays any file it
// is given, as a short clip, instead of refusing files it was not told about.
package stubs.device;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@Implements(MediaPlayer.class)
public class ShadowMediaPlayerDevice extends ShadowMediaPlayer {
    @Override
    public void setDataSource(DataSource dataSource) throws IOException {
        addMediaInfo(dataSource, new MediaInfo(260, 0));
        super.setDataSource(dataSource);
    }
}
