/*
 * Handles the fetchDetails result for DetailsFragmentPresenter. A 200 response with a body is
 * loaded into the fragment's model, the adapter redraws and the progress bar hides. Any other
 * code, a null body or a network failure shows an "Error loading data" toast and hides the bar.
 * Each path checks the presenter's view first and casts the stored callback back to
 * PresenterCallback, so it must be one.
 */
package in.bradero.istream.ui.details;

import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.DetailsModel;

import detailsview.DetailsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailsLoadCallback implements Callback<DetailsModel>
{
  public final PaymentRepository.DetailsCallback callback;

  public DetailsLoadCallback(DetailsFragmentPresenter.PresenterCallback detailsCallback)
  {
    this.callback = detailsCallback;
  }

  // Response received
  @Override
  public final void onResponse(Call<DetailsModel> call, Response<DetailsModel> response)
  {
    if (response.code() == 200)
    {
      DetailsModel detailsModel = response.body();

      if (detailsModel != null)
      {
        PaymentRepository.DetailsCallback callback = this.callback;
        DetailsFragmentPresenter presenter = ((DetailsFragmentPresenter.PresenterCallback)callback).presenter;

        DetailsView view = presenter.view;

        if (view != null)
        {
          // Load data
          DetailsFragment fragment = (DetailsFragment) view;
          // The model is filled before notifyDataSetChanged so the adapter rebinds from the new
          // data.
          fragment.model.loadData(detailsModel);

          // Notify changes
          fragment.adapter.notifyDataSetChanged();

          ((DetailsFragment)presenter.view).setLoading(false);
        }

        // Returning here keeps a success that arrives after the view is gone from falling through
        // to the error toast.
        return;
      }
    }

    // Reached for a non-200 code, for example 500, or for a 200 response whose body is null.
    PaymentRepository.DetailsCallback callback = this.callback;
    DetailsFragmentPresenter detailsFragmentPresenter = ((DetailsFragmentPresenter.PresenterCallback)callback).presenter;

    DetailsView view = detailsFragmentPresenter.view;

    if (view != null)
    {
      Toast.makeText(((DetailsFragment)view).getContext(), "Error loading data", Toast.LENGTH_SHORT).show();
      ((DetailsFragment)detailsFragmentPresenter.view).setLoading(false);
    }
  }

  // Failure
  @Override
  public final void onFailure(Call<DetailsModel> call, Throwable th)
  {
    // String.valueOf turns a null message into "null", so Log.e always gets text.
    Log.e("ERR", String.valueOf(th.getMessage()));

    PaymentRepository.DetailsCallback callback = this.callback;
    DetailsFragmentPresenter detailsFragmentPresenter = ((DetailsFragmentPresenter.PresenterCallback)callback).presenter;

    DetailsView view = detailsFragmentPresenter.view;

    if (view != null)
    {
      Toast.makeText(((DetailsFragment)view).getContext(), "Error loading data", Toast.LENGTH_SHORT).show();
      ((DetailsFragment)detailsFragmentPresenter.view).setLoading(false);
    }
  }
}
