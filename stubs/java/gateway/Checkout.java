package gateway;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a payment gateway / billing SDK: no payment is ever taken. In runs it always answers
 * unpaid; only test code in package gateway can set {@link #paid} to have it answer paid.
 */
public final class Checkout {

    /** The gateway's answer, delivered on the main thread. */
    public interface Listener {
        void onPaymentSuccess(String paymentId);

        void onPaymentError(String message);
    }

    /** Package-private on purpose: only tests in package gateway may set it. */
    static boolean paid;

    /** Answers on the main thread, as a gateway does when its own checkout screen closes. */
    public static void open(Activity activity, String orderId, String amount, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.onPaymentSuccess("pay_" + orderId);
            } else {
                listener.onPaymentError("Payment was not completed");
            }
        });
    }
}
