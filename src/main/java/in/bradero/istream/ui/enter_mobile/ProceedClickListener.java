/*
 * Passes proceed-button clicks to the activity's proceed(); the debouncing base class drops rapid
 * repeat taps.
 */
package in.bradero.istream.ui.enter_mobile;

public final class ProceedClickListener extends butterknife.internal.DebouncingOnClickListener {

  public final EnterMobileActivity activity;

  public ProceedClickListener(EnterMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View v) {
    activity.proceed();
  }
}
