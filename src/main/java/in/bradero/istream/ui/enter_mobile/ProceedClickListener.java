package in.bradero.istream.ui.enter_mobile;

/**
 * Forwards a click on the proceed button to EnterMobileActivity.proceed().
 */
public final class ProceedClickListener extends p4.b_2 {

  public final EnterMobileActivity activity;

  public ProceedClickListener(EnterMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    activity.proceed();
  }
}
