package liveview;

/**
 * The live channels screen as its presenter and callbacks hold it (LiveFragment).
 */
public interface LiveView {
}
