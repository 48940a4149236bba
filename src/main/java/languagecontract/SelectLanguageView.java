package languagecontract;

/**
 * The language screen as its presenter holds it. Nothing is called through it: users cast to
 * SelectLanguageActivity.
 */
public interface SelectLanguageView {
}
