/*
 * Runs a payment screen against a remote gateway. submitPayment posts the order through ApiClient,
 * and orderCallback stores the returned transaction id and token in params before handing the
 * reply to the subclass's onPaymentCreated. verifyPaymentStatus then polls a status endpoint whose
 * replies go to verifyCallback. The flows end in handleResult or cancelAndFinish, which set state
 * to 5, pass the outcome to updateStatus and return it to the calling activity as Intent extras
 * before finishing. Stage, orientation and exit confirmation are read from session.settings, and
 * one ProgressDialog is reused across all requests.
 */
package payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ErrorCallback;
import app.callbacks.SuccessCallback;
import config.MapConfig;
import core.PaymentSession;
import network.ApiClient;
import util.EnumOrdinals;

public abstract class BasePaymentActivity extends PaymentActivity {
    public final String tag = getClass().getName();

    /**
     * Created lazily by showProgress and reused for every request; onStop only hides it, and
     * onDestroy also drops the reference.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to 5 whenever a flow ends; the delayed status re-poll in verifyCallback runs only while
     * this equals 3.
     */
    public int state = 0;
    /**
     * Set true while a submit or verify request is outstanding and cleared by their callbacks;
     * onSaveInstanceState writes it into the saved bundle.
     */
    public boolean paymentInProgress;
    /**
     * Counts the non-final status replies so far; verifyCallback treats every reply as final once
     * this reaches 5.
     */
    public int retryCount;
    /**
     * Picks the status-check endpoint and whether paymentCode is sent in verifyPaymentStatus; this
     * class only reads it.
     */
    public int paymentMode;

    /**
     * Builds the gateway URL from the stage and mode, then posts the order with params as the body
     * source; the reply goes to orderCallback and any transport error goes to errorCallback.
     */
    public final void submitPayment(int mode) {
        logger.logEvent(36, toString(), null);
        showProgress("Initiating Payment", "Please wait...");
        paymentInProgress = true;

        // Copied into final locals so the anonymous header and body maps below can read them.
        final String stage = getStage();
        final HashMap<String, String> data = params;
        final SuccessCallback successCallback = orderCallback;
        final ErrorCallback errorCallback = this.errorCallback;
        // Only the exact stage "TEST" selects the test host and the "billpay/" path prefix; any
        // other stage, including the default "PROD", uses the live host with no prefix.
        String pg_url = "TEST".equals(stage) ? "https://test.cashfree.com/" : "https://www.cashfree.com/";
        String endPoint = null;
        // 3 is PhonePe, 4 is Amazon Pay, every other mode goes through the UPI submit
        switch (mode) {
            default:
                endPoint = (stage.equals("TEST") ? "billpay/" : "") + "checkout/post/upi-submit";
                break;
            case 3:
                endPoint = (stage.equals("TEST") ? "billpay/" : "") + "phonepepayment/processpayment";
                break;
            case 4:
                endPoint = (stage.equals("TEST") ? "billpay/" : "") + "amazonpayment/processpayment";
                break;
        }

        String url = pg_url + endPoint;

        ApiClient apiClient = ApiClient.getInstance();
        // params must hold tokenData, because concat throws a NullPointerException when given
        // null; the log line masks the token.
        apiClient.sendRequest(url, new HashMap<String, String>() {{
            put("Authorization", "Bearer ".concat(data.get("tokenData")));
            Log.d("BaseApi", String.format("%s :%s", "Authorization", "Bearer ***"));
        }}, new HashMap<String, String>() {{
            // Each known key is copied from params when present and otherwise sent as an empty
            // string, so the request always carries the same fixed set of fields.
            String paymentMode = "";
            String orderId = "";
            String orderCurrency = "";
            String paymentModes = "";
            String source = "";
            String orderNote = "";
            String appId = "";
            String customerName = "";
            String customerEmail = "";
            String customerPhone = "";
            String tokenData = "";
            String orderAmount = "";

            String vendorSplit = "";
            String notifyUrl = "";
            String paymentSplits = "";
            String accountNumber = "";
            String ifsc = "";

            String phonePeVersionCode = "";
            if (data.containsKey("paymentMode")) {
                paymentMode = data.get("paymentMode");
            }
            if (data.containsKey("orderId")) {
                orderId = data.get("orderId");
            }
            if (data.containsKey("orderCurrency")) {
                orderCurrency = data.get("orderCurrency");
            }
            if (data.containsKey("paymentModes")) {
                paymentModes = data.get("paymentModes");
            }
            if (data.containsKey("source")) {
                source = data.get("source");
            }
            if (data.containsKey("orderNote")) {
                orderNote = data.get("orderNote");
            }
            if (data.containsKey("appId")) {
                appId = data.get("appId");
            }
            if (data.containsKey("customerName")) {
                customerName = data.get("customerName");
            }
            if (data.containsKey("customerEmail")) {
                customerEmail = data.get("customerEmail");
            }
            if (data.containsKey("customerPhone")) {
                customerPhone = data.get("customerPhone");
            }
            if (data.containsKey("tokenData")) {
                tokenData = data.get("tokenData");
            }
            if (data.containsKey("orderAmount")) {
                orderAmount = data.get("orderAmount");
            }

            if (data.containsKey("vendorSplit")) {
                vendorSplit = data.get("vendorSplit");
            }
            if (data.containsKey("notifyUrl")) {
                notifyUrl = data.get("notifyUrl");
            }

            if (data.containsKey("accountNumber")) {
                accountNumber = data.get("accountNumber");
            }
            if (data.containsKey("ifsc")) {
                ifsc = data.get("ifsc");
            }
            if (data.containsKey("paymentSplits")) {
                paymentSplits = data.get("paymentSplits");
            }
            // paymentMode is the only field left out entirely when it is empty.
            if (!paymentMode.isEmpty())
                put("paymentMode", paymentMode);
            // The PhonePe mode also sends phonePeVersionCode, as an empty string when params lacks
            // it.
            if (mode == 3) {
                if (data.containsKey("phonePeVersionCode")) {
                    phonePeVersionCode = data.get("phonePeVersionCode");
                }

                put("phonePeVersionCode", phonePeVersionCode);

                if (data.containsKey("phonePeVersionCode")) {
                    data.get("phonePeVersionCode");
                }

                if (!data.containsKey("tags") || !(data.containsKey("tags") ? data.get("tags") : "").isEmpty()) {
                    put("CreateOrderApi", String.format("phonepe tags :%s", data.containsKey("tags") ?
                            data.get("tags") : ""));

                    if (data.containsKey("tags")) {
                        data.get("tags");
                    }
                }
            }
            put("orderId", orderId);
            put("orderCurrency", orderCurrency);
            put("source", source);
            put("paymentModes", paymentModes);
            put("orderNote", orderNote);
            put("appId", appId);
            put("tokenData", tokenData);
            put("customerName", customerName);
            put("customerEmail", customerEmail);
            put("customerPhone", customerPhone);
            put("orderAmount", orderAmount);
            put("vendorSplit", vendorSplit);
            put("notifyUrl", notifyUrl);
            put("paymentSplits", paymentSplits);

            put("accountNumber", accountNumber);
            put("ifsc", ifsc);
        }}, successCallback, errorCallback);
    }

    /**
     * Shared by the submit and verify requests; a transport error hides the dialog and ends the
     * flow through reportFailure, whose FAILED status makes handleResult return the result to the
     * caller.
     */
    public final ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            paymentInProgress = false;
            logger.logEvent(44, this.toString(), Collections.singletonMap("failure_message", error));
            reportFailure("Unable to process request.", false);
        }
    };

    /**
     * Handles each status-poll reply; a missing txStatus key or malformed JSON throws
     * JSONException and ends the flow as a failed verification.
     */
    public final SuccessCallback verifyCallback = new SuccessCallback() {
        @Override
        public void onSuccess(String response) {
            paymentInProgress = false;
            HashMap<String, String> data = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // SUCCESS, FAILURE and FAILED are final. For example, after five pending replies
                // retryCount is 5, so the sixth reply is also handled here whatever its status,
                // and handleResult then reports a non-final status as a dropped session.
                if (jsonObject.get("txStatus").equals("SUCCESS") ||
                        jsonObject.get("txStatus").equals("FAILURE") ||
                        jsonObject.get("txStatus").equals("FAILED") ||
                        retryCount >= 5) {

                    // Every top-level JSON field is passed on as a string, so the caller receives
                    // the server's full reply.
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key != null) {
                            Object object = jsonObject.get(key);

                            data.put(key, jsonObject.get(key).toString());
                        }

                    }

                    progressDialog.dismiss();
                    logger.logEvent(43, this.toString(), null);
                    handleResult(data);
                } else {
                        // A pending reply schedules another poll 2.5 seconds later on a Handler
                        // bound to this thread's looper.
                        retryCount++;
                        logger.logEvent(42, this.toString(), null);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Checked when the delay ends, so a flow that has already ended in
                                // the meantime stops the polling loop.
                                if (state == 3) {
                                    verifyPaymentStatus();
                                }
                            }
                        }, 2500);
                    }
                } catch(JSONException e){
                    e.printStackTrace();
                    logger.logEvent(44, this.toString(), Collections.singletonMap("failure_message", e.getMessage()));
                    reportFailure("Error in payment verification", false);
                }
            }

        };

    /**
     * Wraps the message in a FAILED result, so handleResult always returns it to the caller rather
     * than starting the dropped-session check; the toast is shown only when callback is true.
     */
    public final void reportFailure(String message, boolean callback) {
        HashMap<String, String> result = new HashMap<>();
        result.put("txMsg", message);
        result.put("txStatus", "FAILED");
        if (callback) {
            Toast.makeText(this, "Payment failed.", Toast.LENGTH_SHORT).show();
        }
        handleResult(result);
    }

    /**
     * Will verify the status of the payment with the server
     */
    public final void verifyPaymentStatus() {
        // Needs the token and transactionId that orderCallback stored in params; the reply goes to
        // verifyCallback.
        paymentInProgress = true;
        logger.logEvent(41, this.toString(), null);

        try {
            // A failure to show the dialog is only logged, so the status request is still sent.
            showProgress("Checking", "Please wait while we check the status of your payment.");
        } catch (Exception e) {
            logger.logEvent(33, this.toString(), null);
        }

        Context context = getApplicationContext();
        String stage = getStage();
        int paymentMode = this.paymentMode;
        final HashMap<String, String> data = params;
        final SuccessCallback callback = verifyCallback;
        final ErrorCallback errorCallback = this.errorCallback;

        String pg_url = "TEST".equals(stage) ? "https://test.cashfree.com/" : "https://www.cashfree.com/";
        String endPoint = null;


        // The endpoint depends on the value EnumOrdinals returns, not on the raw mode: 2 and 3
        // select the two wallet status checks, and every other value uses the UPI status check.
        switch (EnumOrdinals.ordinal(paymentMode)) {
            default:
                endPoint =stage.equals("TEST") ? "billpay/" : "";
                endPoint += "upi/checkStatusPayRequest";
                break;
            case 2:
                endPoint= stage.equals("TEST") ? "billpay/" : "";
                endPoint += "phonepepayment/checkstatus";
                break;
            case 3:
                endPoint= stage.equals("TEST") ? "billpay/" : "";
                endPoint += "amazonpayment/checkstatus";
                break;
        }

        String url = pg_url + endPoint;

        ApiClient apiClient = ApiClient.getInstance();
        // Authenticates with the jwtToken saved by orderCallback rather than the tokenData used to
        // submit.
        apiClient.sendRequest(url, new HashMap<String, String>() {{
            put("Authorization", "Bearer ".concat(data.get("token")));
            Log.d("BaseApi", String.format("%s :%s", "Authorization", "Bearer ***"));
            Log.d("VerifyOrderApi", "Payment verification params");
        }}, new HashMap<String, String>() {{
            String orderId = data.get("orderId");
            put("orderId", orderId);
            Log.d("VerifyOrderApi", "orderId" + orderId);

            String appId = data.get("appId");
            put("appId", appId);
            Log.d("VerifyOrderApi", "appId" + appId);

            String transactionId = data.get("transactionId");
            put("transactionId", transactionId);
            Log.d("VerifyOrderApi", "transactionId" + transactionId);

            // Only mode 4 adds paymentCode to the otherwise fixed orderId, appId and transactionId
            // body.
            if (paymentMode == 4) {
                String paymentCode= data.get("paymentCode");
                put("paymentCode", paymentCode);
                Log.d("VerifyOrderApi", "paymentCode" + paymentCode);
            }
        }}, callback, errorCallback);
    }

    /**
     * Send the result to the calling activity
     *
     */
    public static void returnResult(final Activity activity, final HashMap<String, String> result) {
        // Every result entry becomes a string extra, next to a "type" marker the caller can check.
        Intent in = new Intent();
        in.putExtra("type", "CashFreeResponse");
        for (Map.Entry<String, String> entry: result.entrySet()) {
            in.putExtra(entry.getKey(), entry.getValue());
        }
        // -1 is Activity.RESULT_OK, so the caller gets RESULT_OK for success, failure and
        // cancellation alike and must read txStatus to tell them apart.
        activity.setResult(-1, in);
        PaymentSession paymentSession = new PaymentSession(10);
        paymentSession.prepare();
        paymentSession.dispatch(activity);
        activity.finish();
    }

    /**
     * A missing action bar makes requireNonNull throw, which is caught, so orientation is still
     * applied.
     */
    public static void setupActivity(AppCompatActivity activity, int value) {
        try {
            ActionBar actionBar = activity.getSupportActionBar();
            Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            activity.getClass();
        }
        try {
            // 0 requests portrait (1); any other value requests landscape (0). Failures are
            // ignored.
            if (value == 0) {
                activity.setRequestedOrientation(1);
            } else {
                activity.setRequestedOrientation(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean shouldConfirmOnExit() {
        // An absent setting means confirmation is on; any value other than "true", ignoring case,
        // turns it off.
        String defaultValue = Boolean.TRUE.toString();
        String value = ((MapConfig) session.settings).values.get("confirmOnExit");
        return Boolean.parseBoolean(value != null ? value : defaultValue);
    }

    @Override
    public final int getOrientation() {
        String value = ((MapConfig) session.settings).values.get("orientation");
        // Defaults to 0, that is portrait under setupActivity; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(value == null ? "0" : value);
    }

    @Override
    public final String getStage() {
        String value = ((MapConfig) session.settings).values.get("stage");
        // Never returns null, so the stage comparisons elsewhere can call equals on it.
        return value == null ? "PROD" : value;
    }

    /**
     * Reports the dropped session to the server once, then cancels the payment
     * and finishes the activity whatever the server answers. Before the order reply stored
     * the token there is no payment to report, and it only cancels.
     */
    public final void verifyDroppedUser() {
        if (params.get("token") == null) {
            cancelAndFinish();
            return;
        }
        try {
            showProgress("","Please wait...");
        } catch (Exception e) {
            logger.logEvent(34, this.toString(), null);
        }
        showProgress("","Please wait...");
        logger.logEvent(46, this.toString(), null);

        String stage = getStage();
        final HashMap<String, String> data = params;

        // Success and error lead to the same outcome: the dialog is hidden and the payment is
        // cancelled.
        SuccessCallback callback =
                new SuccessCallback () {
                    @Override
                    public void onSuccess(String response) {
                        state = 5;
                        logger.logEvent(47, this.toString(), null);
                        progressDialog.dismiss();

                        cancelAndFinish();
                    }
                };

        ErrorCallback errorCallback = new ErrorCallback() {
            @Override
            public void onError(String error) {
                state = 5;
                logger.logEvent(48, this.toString(), Collections.singletonMap("failure_message", error));
                progressDialog.dismiss();

                cancelAndFinish();
            }
        };



        // Uses the same TEST host and prefix rule as the submit and verify requests.
        String pg_url = "TEST".equals(stage) ? "https://test.cashfree.com/" : "https://www.cashfree.com/";
        String endPoint = stage.equals("TEST") ? "billpay/" : "";
        endPoint += "upi/droppedUserStatus";

        String url = pg_url + endPoint;

        ApiClient apiClient = ApiClient.getInstance();
        apiClient.sendRequest(url, new HashMap<String, String>() {{
            put("Authorization", "Bearer ".concat(data.get("token")));
            Log.d("BaseApi", String.format("%s :%s", "Authorization", "Bearer ***"));
        }}, new HashMap<String, String>() {{
            String orderId = data.get("orderId");
            put("orderId", orderId);

            String appId = data.get("appId");
            put("appId", appId);

            String transactionId = data.get("transactionId");
            put("transactionId", transactionId);
        }}, callback, errorCallback);
    }

    public final void cancelAndFinish () {
        // Ends the flow before the CANCELLED status is recorded and returned to the caller.
        state = 5;
        updateStatus("CANCELLED");

        HashMap<String, String> result = new HashMap<>();
        result.put("txStatus", "CANCELLED");
        returnResult(BasePaymentActivity.this, result);
    }

    @Override
    public void onBackPressed () {
        // With confirmation on, only "Yes" starts the dropped-session check and "No" just closes
        // the dialog; with it off, back starts the check straight away.
        boolean confirm = shouldConfirmOnExit();

        if (confirm) {
            AlertDialog dlg = new AlertDialog.Builder(BasePaymentActivity.this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Exiting payment")
                    .setMessage("Are you sure you want to exit payment?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            verifyDroppedUser();
                        }
                    })
                    .setNegativeButton("No", null).create();

            // Skips the dialog once the activity is finishing, since showing one then would fail.
            if (!this.isFinishing()) {
                dlg.show();
            }
        } else {
            verifyDroppedUser();
        }
    }

    public final SuccessCallback orderCallback = new SuccessCallback() {
        @Override
        public void onSuccess(String response) {
            paymentInProgress = false;
            progressDialog.dismiss();
            try {

                JSONObject jsonObject = new JSONObject(response);
                // Only "OK" counts as created; any other status sends the server's message to the
                // caller as a failure.
                if (jsonObject.get("status").equals("OK")) {


                    // Both values are saved in params, because the status and dropped-session
                    // requests read transactionId and token from there.
                    String transactionID = jsonObject.getString("transactionId");
                    params.put("transactionId", transactionID);
                    String token = jsonObject.getString("jwtToken");
                    params.put("token", token);

                    logger.logEvent(37, this.toString(), null);
                    onPaymentCreated(jsonObject);
                } else {
                    String message = jsonObject.getString("message");
                    logger.logEvent(38, this.toString(), Collections.singletonMap("failure_message", message));
                    reportFailure(message, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.logEvent(38, this.toString(), Collections.singletonMap("failure_message", "Unable to process this request"));
                reportFailure("Unable to process this request", false);
            }
        }
    };

    /**
     * Receives the full order reply after transactionId and token have been stored, and decides
     * how the payment continues.
     */
    public abstract void onPaymentCreated(JSONObject jsonObject) throws JSONException;

    public void handleResult(final HashMap<String, String> data) {
        // Set before the status check, so a scheduled re-poll that fires later does nothing.
        state = 5;
        // The status is compared ignoring case; a result without txStatus or with another status
        // is treated as an abandoned session and goes through verifyDroppedUser, which cancels.
        if (data.containsKey("txStatus") && (data.get("txStatus").equalsIgnoreCase("SUCCESS") ||
                data.get("txStatus").equalsIgnoreCase("FAILURE") ||
                data.get("txStatus").equalsIgnoreCase("FAILED"))) {

            updateStatus(data.get("txStatus"));
            returnResult(this, data);
        } else {
            verifyDroppedUser();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the reference after dismissing, so a later showProgress builds a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written before the superclass call, so the flag is part of the saved bundle.
        outState.putBoolean("PAYMENT_IN_PROGRESS", paymentInProgress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the dialog but keeps it, so the next showProgress can show the same instance
        // again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showProgress(String title, String message) {
        // Does nothing once the activity is finishing, since a dialog cannot be shown then.
        if (!isFinishing()) {
            // The first call builds a non-cancelable dialog so the back key cannot dismiss it
            // while a request runs.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);

                progressDialog.setTitle(title);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);

                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissal needs no extra handling.
                    }
                });
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.setTitle(title);
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }
}
