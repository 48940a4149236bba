/*
 * Shows the payment history screen: a list, a loading indicator and an empty-state text.
 * onCreateView inflates the layout, binds the view fields, creates the adapter and registers the
 * presenter as a lifecycle observer. The presenter's ON_CREATE handler then starts the fetch. The
 * presenter field is read here but is assigned from outside.
 */
package in.bradero.istream.ui.payment_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;

import paymenthistoryview.PaymentHistoryView;

public class PaymentHistoryFragment extends BaseFragment implements PaymentHistoryView {

    public View rootView;

    @BindView(R.id.recyclerViewPaymentHistory) RecyclerView recyclerView;
    @BindView(R.id.progressLoading) ProgressBar progressLoading;
    @BindView(R.id.textNoPaymentHistory) TextView textNoPaymentHistory;

    public PaymentHistoryAdapter adapter;

    public PaymentHistoryFragmentPresenter presenter;

    public PaymentHistoryFragment() {
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState
    ) {
        // The null check keeps the first inflated view, adapter and observer registration. Later
        // calls return the same rootView without binding again or adding the observer a second
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_payment_history, container, false);
            ButterKnife.bind(this, rootView);

            adapter = new PaymentHistoryAdapter(requireContext());


            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            // attach presenter
            getLifecycle().addObserver(presenter);

        }

        return rootView;
    }

}
