/*
 * Holds one live video's id, name, image and video URL; videoData stays null until it is set.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

@Keep
public class LiveVideoDetailsModel {
    public VideoData videoData;

    public static class VideoData {
        public int id;
        public String name;
        public String image;
        public String videoUrl;
    }
}
