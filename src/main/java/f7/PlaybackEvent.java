package f7;

/**
 * Bus event about playback, handled by DetailsFragment.markPlayback.
 */
public class PlaybackEvent {
}
