package detailsview;

/**
 * The details screen as its presenter and callbacks see it; they cast it to DetailsFragment.
 */
public interface DetailsView {
}
