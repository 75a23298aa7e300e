/*
 * Builds and sends order requests for one Service. createOrder subscribes a title for a year from
 * today, with delivery on all seven days, and checks the status text of the reply. deleteOrder
 * cancels one order by its item id. Both methods build the body by concatenating tags and pass it
 * to ApiRequest.execute.
 */
package app.ixnotor;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import app.api.ApiRequest;
import app.auth.StatusTextListener;
import app.auth2.BooleanFlag;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class OrderManager {
    /**
     * Throws ResponseException when the reply is rejected or the request fails in that way. Any
     * other exception is logged and swallowed, so callers treat that case as success.
     */
    public final void createOrder(String cid, boolean includeSupplements, Service service) throws ResponseException {
        try {
            Calendar calendar = Calendar.getInstance();
            // Locale.US keeps the MM/dd/yyyy digits and separators fixed, whatever the device
            // locale.
            DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            BooleanFlag result = new BooleanFlag<>();
            String request = "<activation-id>" + service.getActivationId() + "</activation-id>" +
                    "<CID>" + cid + "</CID>" +
                    "<subscribe-only>1</subscribe-only>" +
                    "<start-date>" + sdf.format(calendar.getTime()) + "</start-date>";
            // Both dates come from the same Calendar, so the end date is exactly one year later. A
            // start of 03/15/2024 ends on 03/15/2025, and a start of 02/29/2024 ends on
            // 02/28/2025.
            calendar.add(Calendar.YEAR, 1);
            request += "<end-date>" + sdf.format(calendar.getTime()) + "</end-date>";
            request += String.format(Locale.US, "<include-supplements>%s</include-supplements>", (includeSupplements ? "1" : "0"));
            request += "<print-copies>0</print-copies>" +
                    "<schedule-Mon>1</schedule-Mon>" +
                    "<schedule-Tue>1</schedule-Tue>" +
                    "<schedule-Wed>1</schedule-Wed>" +
                    "<schedule-Thu>1</schedule-Thu>" +
                    "<schedule-Fri>1</schedule-Fri>" +
                    "<schedule-Sat>1</schedule-Sat>" +
                    "<schedule-Sun>1</schedule-Sun>";
            ApiRequest apiRequest = new ApiRequest("create-order2", false);
            apiRequest.rootElement
                    .getChild("status")
                    .setEndTextElementListener(new StatusTextListener(result, 2));
            apiRequest.body = request;
            apiRequest.execute(service, null);
            // Any status text other than exactly AddOrder OK raises the failure, which the catch
            // below logs and rethrows.
            if (!"AddOrder OK".equals(result.value)) {
                throw new ResponseException(-1, "Failed");
            }
        } catch (ResponseException e) {
            ju.a_2.a(e);
            throw e;
        } catch (Exception e) {
            ju.a_2.a.o("IxnoTor");
            ju.a_2.a.d(e);
        }
        SubscriptionRepository.observeSubscriptions().f();
    }

    /**
     * Success is signalled only by execute returning without an exception. With includeSupplements
     * false, the body is just the item id, for example <item-id>42</item-id>. keep-parent is added
     * only when includeSupplements and isParent are both true.
     */
    public final void deleteOrder(Service service, long orderId, String partnerId, boolean includeSupplements, boolean isParent) throws Exception {
        ApiRequest request = new ApiRequest("delete-order", false);
        String value = "<item-id>" + orderId + "</item-id>";
        if (includeSupplements) {
            value += " <CID>" + partnerId + "</CID> <include-supplements>1</include-supplements>";
            if (isParent)
                value += " <keep-parent>1</keep-parent>";
        }
        request.body = value;
        request.execute(service, null);
    }
}
