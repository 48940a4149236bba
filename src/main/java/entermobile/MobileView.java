package entermobile;

/** The enter-mobile screen as its presenter holds it; callers cast it back to EnterMobileActivity. */
public interface MobileView {
}
