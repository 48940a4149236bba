/*
 * Pairs the entry activity, kept as its view, with the service holder whose API sends OTP
 * requests; OtpRequestCallback reads both through it.
 */
package in.bradero.istream.ui.enter_mobile;

import androidx.lifecycle.LifecycleObserver;

import entermobile.MobileView;

public class EnterMobilePresenter implements LifecycleObserver {
  public final ServiceHolder services;
  public final MobileView view;

  public EnterMobilePresenter(EnterMobileActivity view, ServiceHolder services) {
    this.view = view;
    this.services = services;
  }
}
