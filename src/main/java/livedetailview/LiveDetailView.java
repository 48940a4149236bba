package livedetailview;

/**
 * The live details screen as its presenter and callbacks hold it (LiveDetailFragment).
 */
public interface LiveDetailView {
}
