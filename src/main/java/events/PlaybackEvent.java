package events;

/**
 * Bus event about playback, handled by DetailsFragment.markPlayback.
 */
public class PlaybackEvent {
}
