/*
 * Covers a paid purchase end to end. With Checkout.paid set, the pay button must lead to a
 * recorded payment and close the payment screen. A dashboard opened on the live list must then
 * start a live stream for a class of batch 61. The test sits in package gateway because paid is
 * package-private.
 */
package gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.AppTest;
import com.bravirex.competitive.R;
import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_payment;
import com.bravirex.competitive.activity.Activity_stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J26 with a gateway that takes the money: only code in package gateway can make it. */
@RunWith(RobolectricTestRunner.class)
public class PaidCheckoutTest extends AppTest {

    /**
     * Runs even after a failed test, so the static flag never leaks a paid answer into other
     * tests.
     */
    @After
    public void unpaid() {
        Checkout.paid = false;
    }

    @Test
    public void paidCheckoutRecordsThePurchaseAndUnlocksTheBatch() throws Exception {
        Checkout.paid = true;
        signIn("9876500126", "secret26");
        Activity_payment pay = start(Activity_payment.class, new Intent().putExtra("price", "999").putExtra("tbl_id", "61"));
        pay.findViewById(R.id.btn_pay).performClick();
        // The payment screen finishing marks the end of the gateway answer and the
        // InsertPaymnetDetails call that follow the click.
        await(pay::isFinishing);
        assertEquals("Payment recorded", ShadowToast.getTextOfLatestToast());

        Activity_dashboard live = start(Activity_dashboard.class, new Intent().putExtra("data", "{\"key\":\"live\"}"));
        await(() -> shows(live, "6 Live Classes"));
        RecyclerView list = live.findViewById(R.id.rv_liveclass);
        // The RecyclerView creates no view holders until it is measured and laid out; the 4000 px
        // height lets position 1 get a bound holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();  // 9302, live "2" of batch 61
        Intent play = nextStarted(live);
        assertEquals(Activity_stream.class.getName(), play.getComponent().getClassName());
        // The stream must start in live mode for a class of a batch the user now owns.
        assertTrue(play.getBooleanExtra("live", false));
    }
}
