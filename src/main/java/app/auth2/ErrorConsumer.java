/*
 * Handles values from asynchronous callbacks through one accept method that switches on kind. Most
 * kinds treat the value as a Throwable and hand it to ju.a_2.a. Kind 3 treats the value as a JSON
 * token response and stores the token and its expiry in static fields of pp.d0_2. The eight shared
 * instances cover kinds 0 to 7, and each branch casts the value to the type it expects.
 */
package app.auth2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements fo.e_2 {
	public static final ErrorConsumer CONSUMER_0 = new ErrorConsumer(0);
	public static final ErrorConsumer CONSUMER_1 = new ErrorConsumer(1);
	public static final ErrorConsumer CONSUMER_2 = new ErrorConsumer(2);
	public static final ErrorConsumer CONSUMER_3 = new ErrorConsumer(3);
	public static final ErrorConsumer CONSUMER_4 = new ErrorConsumer(4);
	public static final ErrorConsumer CONSUMER_5 = new ErrorConsumer(5);
	public static final ErrorConsumer CONSUMER_6 = new ErrorConsumer(6);
	public static final ErrorConsumer CONSUMER_7 = new ErrorConsumer(7);
	/** The app-wide RxJava error handler (kind 4: logs the error as "RX Exception"); AppContainer installs it. */
	public static final ErrorConsumer INSTANCE = CONSUMER_4;

	public final int kind;

	public ErrorConsumer(int kind) {
		this.kind = kind;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0: {
				Throwable errBlock = (Throwable) obj;
				ju.a_2.a_3 logger = ju.a_2.a;
				logger.o("checkAccessPermission");
				logger.d(errBlock);
				break;
			}
			case 1: {
				ju.a_2.a((Throwable) (obj));
				break;
			}
			case 2: {
				Service service = (Service) obj;
				break;
			}
			case 3: {
				JsonElement response = (JsonElement) obj;
				JsonObject data = response.getAsJsonObject();
				// The response must be an object with "access_token" and "expires_on". A missing
				// key makes get() return null and the call throw NullPointerException. The token
				// is stored before the expiry is read, so a response lacking "expires_on" updates
				// the token and then throws.
				String accessToken = data.get("access_token").getAsString();
				Intrinsics.checkNotNullExpressionValue(accessToken, "data.get(\"access_token\").asString");
				pp.d0_2.v = accessToken;
				pp.d0_2.w = data.get("expires_on").getAsLong();
				break;
			}
			case 4: {
				Throwable err = (Throwable) obj;
				ju.a_2.a_3 logger3 = ju.a_2.a;
				String message;
				message = "RX Exception";
				Object[] args = new Object[]{};
				logger3.e(err, message, args);
				break;
			}
			case 5: {
				Throwable error = (Throwable) obj;
				break;
			}
			case 6: {
				final Throwable error = (Throwable) obj;
				final ju.a_2.a_3 logger = ju.a_2.a;
				logger.d(error);
				break;
			}
			default: {
				final Throwable error = (Throwable) obj;
				final ju.a_2.a_3 logger = ju.a_2.a;
				logger.d(error);
				break;
			}
		}

	}
}
