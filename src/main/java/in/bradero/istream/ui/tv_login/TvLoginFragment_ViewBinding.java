/*
 * Binds the fragment's progressBar and tvCode by id. Each is looked up as a required view and cast
 * to its widget type, so a layout missing either id fails at bind time.
 */
package in.bradero.istream.ui.tv_login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class TvLoginFragment_ViewBinding implements Unbinder {

    public TvLoginFragment_ViewBinding(TvLoginFragment target, View source) {
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.tvLoginProgressLoading, "field 'progressBar'"), R.id.tvLoginProgressLoading, "field 'progressBar'", ProgressBar.class);
        target.tvCode = Utils.castView(Utils.findRequiredView(source, R.id.text_tv_code, "field 'tvCode'"), R.id.text_tv_code, "field 'tvCode'", TextView.class);
    }

    @Override
    public void unbind() {}
}
