// Stand-in for Stripe's CountryTextInputLayout (the Stripe SDK is a stand-in here): a country field whose
// dropdown item click handler c selects the clicked country.
package com.stripe.android.view;

import android.view.View;
import android.widget.AdapterView;

public class CountryTextInputLayout {
    public Object selectedCountry;

    public static void c(CountryTextInputLayout layout, AdapterView<?> parent, View view, int position, long id) {
        layout.selectedCountry = parent.getItemAtPosition(position);
    }
}
