package captions;

/** Stand-in for the overlay SDK's (Maxtap's) caption entry: one timed caption with its image and link. */
public class CaptionEntry {
    public int startTime;
    public int endTime;
    public String caption;
    public String imageLink;
    public String redirectLink;
}
