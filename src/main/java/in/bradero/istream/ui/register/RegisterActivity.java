/*
 * Hosts the registration form. onCreate inflates the layout, binds the input fields, attaches
 * touch listeners across the view tree and sets up a RegisterController with consent paragraphs
 * and a RegisterSubmitListener. Tapping the register button only shows that controller. The form
 * is read and sent later by RegisterSubmitListener.onConfirm, which reads the bound fields and the
 * presenter field directly. showToast is how the listener and the response handlers report
 * messages to the user.
 */
package in.bradero.istream.ui.register;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;

import consent.RegisterController;

import in.bradero.istream.R;

import registerview.RegisterView;

import auth.HideKeyboardTouchListener;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.textName)
    EditText textName;
    @BindView(R.id.textEmail)
    EditText textEmail;
    @BindView(R.id.textMobileNumber)
    EditText textMobileNumber;
    @BindView(R.id.textPassword)
    EditText textPassword;
    @BindView(R.id.textRepeatPassword)
    EditText textRepeatPassword;
    @BindView(R.id.term_n_condition)
    TextView termAndCondition;

    /**
     * Registered as a lifecycle observer in onCreate and read by RegisterSubmitListener to reach
     * the interactor and the view.
     */
    public RegisterPresenter presenter;
    /**
     * Created in onCreate. Its listener is a RegisterSubmitListener, whose onConfirm performs the
     * actual submission.
     */
    public RegisterController controller;

    /**
     * Validates and sends nothing itself; submission waits until the controller's listener
     * confirms.
     */
    @OnClick
    public void registerUser() {
        controller.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The fields must be bound before setupUI runs and before the submit listener reads them.
        ButterKnife.bind(this);

        // Starting at the root layout gives the listener to every non-text view in the whole tree.
        setupUI(findViewById(R.id.lytRegister));
        getLifecycle().addObserver(presenter);
        controller = new RegisterController(this);
        // The four paragraphs are appended in order to the controller's messages list before its
        // listener is set.
        controller.messages.add("We collect the following personal information about You when You use or browse Vidora, at the time of Your registration with Vidora and when You share such information with Us through email, by posting on Vidora or by any other means like customer care centre, etc made available to You by Us.");
        controller.messages.add("We collect information with respect to Your name, mobile number, email, address, IP Address, zip code, age, gender, occupation etc.");
        controller.messages.add("If you choose to log-in, access or otherwise connect to Vidora, through a third-party service (such as Facebook, Twitter, etc), we may, for example, collect your user ID and user name associated with that service, as well as any information you make public using that service. We may also collect information you have authorized the service to share with us (such as your user ID, billing information, public profile information, email address, birthday, and other account and profile data).");
        controller.messages.add("All details about the use of data are available in our Privacy Policies, as well as all Terms of Service links below.");
        controller.listener = new RegisterSubmitListener(this);

        // Without a movement method a TextView does not react to taps on links in its text.
        termAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each message is also logged at error level under the tag TOAST before it is shown briefly.
     */
    public final void showToast(String msg) {
        Log.e("TOAST", ">" + msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    // Attaches the touch listener to every view except text inputs, walking down into view groups
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new HideKeyboardTouchListener(this, 1));
        }
        // Recursion follows the tree: for a root with two children that each hold three views, up
        // to nine views get the listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
