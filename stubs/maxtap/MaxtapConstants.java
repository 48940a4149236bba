// Stand-in for the overlay SDK's (Maxtap's) constants (the SDK is not served): the overlay's background
// and the keys a caption entry must have.
package maxtap;

public final class MaxtapConstants {
    public static final int BACKGROUND_COLOR = 0x99000000;

    public static final class RequiredKeys {
        public static final String[] keys = {"start_time", "end_time", "image_link", "redirect_link"};
    }
}
