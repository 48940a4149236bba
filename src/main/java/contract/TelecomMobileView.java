package contract;

/** The carrier-billing screen as its presenter holds it; callers cast it back to TelecomMobileActivity. */
public interface TelecomMobileView {
}
