package tvloginview;

/**
 * The TV login screen as its presenter holds it. Nothing is called through it: users cast to
 * TvLoginFragment.
 */
public interface TvLoginView {
}
