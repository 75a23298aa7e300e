/*
 * Runs one of seven background jobs chosen by kind, each casting target to the type it needs and
 * returning its result through call(). Kind 0 sends an issue order and builds a GetIssuesResponse.
 * Kind 1 reads the ad configuration file into ad units grouped by placement, kind 2 queries the
 * catalog and kind 3 lazily creates a fragment's ReadingHelper. Kind 4 performs a RestRequest over
 * HttpURLConnection, kind 5 reads a JSON file, and any other kind updates an Edition. Exceptions a
 * branch does not catch propagate out of call() to whoever runs the Callable.
 */
package app.auth2;

import android.net.TrafficStats;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.core.net.exception.JsonException;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import app.books.AccountManager;
import app.ads.AdConfigFile;
import ads.AdPlacement;
import ads.AdPosition;
import ads.AdUnit;
import app.api.ApiRequest;
import app.api.ElementStartListener;
import app.api.IssueRequests;
import app.auth.BundleStartListener;
import app.billing.PurchaseToken;
import data.CacheManager;
import app.catalog.IssueStartListener;
import app.component2.AppContainer;
import app.download.Edition;
import app.download.PushManager;
import app.errors.ErrorParser;
import app.prefs.UpdateFlag;
import app.reader.newspaper.CatalogSync;
import app.reader.newspaper.FilterFactory;
import app.reader.newspaper.IssueInfo;
import app.reading.ReadingFragment;
import app.reading.ReadingHelper;
import app.services.ExternalServiceListener;
import util.Streams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Callable {

	public final int kind;
	public final Object target;

	public BackgroundTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object call() throws Exception {
		switch (kind) {
			case 0: {
				OrderHelper helper = (OrderHelper) this.target;
				GetIssuesResponse ret = null;
				IssueDateInfo date = helper.order.issueDate;
				// Without an issue date nothing is sent and the task returns null.
				if (date != null) {
					String cid = helper.order.publicationCode;
					Date issueDate = date.date;
					boolean isSubscribed = helper.order.isSubscribed;
					Service service = helper.order.service;
					PurchaseToken purchase = helper.pendingRequest;
					boolean shouldOpen = helper.order.isLoading;

					HashMap<String, String> metaData = new HashMap<>();
					// The body is a run of XML-like elements, not a full document. For example,
					// cid abc with a subscription gives
					// <CID>abc</CID><issueDate>…</issueDate><include-supplements>1</include-supplements>.
					StringBuilder builder = new StringBuilder("<CID>").append(cid).append("</CID>")
							.append("<issueDate>").append(IssueRequests.getIssueDateFormat().format(issueDate)).append("</issueDate>");
					if (isSubscribed)
						builder.append("<include-supplements>").append("1").append("</include-supplements>");

					String body;
					String orderSku = null;
					String orderToken = null;
					// Only the Google Play build adds the store marker. When both sku and token
					// are present it also adds the purchase's sku, token and optional user id, and
					// orderSku and orderToken record what was taken from the purchase.
					if (AppContainer.getInstance().getAppConfig().billing.googlePlay) {
						// google build
						body = String.format("%s<google-store>1</google-store>", builder.toString()); //$NON-NLS-1$
						if (purchase != null) {
							orderSku = purchase.sku;
							orderToken = purchase.token;
							if (orderSku != null && orderToken != null) {
								builder = new StringBuilder(body);
								builder.append(String.format("<sku>%s</sku>", orderSku)); //$NON-NLS-1$
								builder.append(String.format("<token>%s</token>", orderToken)); //$NON-NLS-1$
								if (!TextUtils.isEmpty(purchase.userId)) {
									builder.append(String.format("<userid>%s</userid>", purchase.userId)); //$NON-NLS-1$
								}

								body = builder.toString();
							}
						}
					} else {
						body = builder.toString();
					}

					if (shouldOpen) {
						body = String.format("%s<skip-message-queue>1</skip-message-queue>", body);
					}

					if (service.isTrackingEnabled()) {
						builder = new StringBuilder(body);
						builder.append("<advertising-id>");
						builder.append(AppContainer.getInstance().deviceInfo.advertisingId);
						builder.append("</advertising-id>");
						builder.append("<vendor-id>");
						builder.append(AppContainer.getInstance().deviceInfo.vendorId);
						builder.append("</vendor-id>");
						body = builder.toString();

						// The force-update marker is sent at most once per pending flag, because
						// clear() follows right after. It is checked only when tracking is
						// enabled.
						UpdateFlag updateFlag = new UpdateFlag(AppContainer.getInstance().context);
						if (updateFlag.isPending()) {
							body += "<force-update-ids>1</force-update-ids>";
							updateFlag.clear();
						}
					}

					ApiRequest request = new ApiRequest("get-issues", false); //$NON-NLS-1$
					request.body = body;
					// All listeners are attached before execute() is called. metaData, products
					// and bundles are read only after execute() returns.
					request.root.getChild("issue").setStartElementListener(new IssueStartListener(metaData, 1)); //$NON-NLS-1$
					LinkedList products = new LinkedList();
					LinkedList<BundleProduct> bundles = new LinkedList<>();
					request.root.getChild("products").getChild("product-id").setStartElementListener(new ElementStartListener(issueDate, products, 1));
					request.root.getChild("internal-bundle-products").getChild("bundle").setStartElementListener(new BundleStartListener(bundles, 2));
					request.root.getChild("external-service").setStartElementListener(new ExternalServiceListener(metaData, 3));
					request.execute(service, null);
					LinkedList newProducts;
					// Offered products are kept only when the order carried no purchase data. If
					// either sku or token was taken from the purchase, the list becomes null even
					// when it is non-empty.
					if (products.size() > 0 && orderSku == null && orderToken == null) {
						newProducts = products;
					} else {
						newProducts = null;
					}

					ret = new GetIssuesResponse(metaData, newProducts, bundles, service, isSubscribed, shouldOpen, false, null);
					ret.pendingConfirm = helper.pendingConfirm;

					// A result of "0" takes the subscription refresh path. Any other result,
					// including a missing one, takes the else branch, which adds an issue title.
					if ("0".equals(metaData.get("result"))) { //$NON-NLS-1$ //$NON-NLS-2$

						PushManager pushManager = helper.subscriptionStore;
						Service subscriptionService = helper.order.service;
						// invalidate runs while holding the PushManager's monitor, so it is
						// serialized with other code that synchronizes on the same object.
						synchronized (pushManager) {
							pushManager.invalidate(subscriptionService);
						}

						PushManager subManager = helper.subscriptionStore;
						String subCid = helper.order.publicationCode;
						Date subIssueDate = helper.order.issueDate.date;
						Edition subscription = subManager.find(subCid, subIssueDate);
						if (subscription != null) {
							subscription.cancelled = false;
							subscription.failed = false;
						}

						// Polls every 250 ms for at most 5000 ms (20 sleeps) until the edition
						// reports downloaded. A missing edition skips the wait, and an interrupt
						// during sleep throws InterruptedException out of call().
						long timeInterval = 5000;
						while (!Thread.currentThread().isInterrupted() && subscription != null && !subscription.isDownloaded() && timeInterval > 0) {
							Thread.sleep(250);
							timeInterval -= 250;
						}
					} else {
						CacheManager cache = helper.cacheManager;
						// Falls back to an empty title when the cache has no matching issue.
						String issueTitle = "";
						IssueInfo info = cache.findIssue(helper.order.service, helper.order.publicationCode);
						if (info != null) {
							issueTitle = info.title;
						}
						ret.result.put("issue-title", issueTitle); //$NON-NLS-1$
					}
				}

				return ret;
			}
			case 1: {
				AdConfigFile file = (AdConfigFile) this.target;
				Intrinsics.checkNotNullParameter(file, "this$0");
				ArrayList units = new ArrayList();
				InputStream stream = file.context.openFileInput(file.fileName);
				// The file must hold an object with a "config" array. If a key is missing, get()
				// returns null and the chained call throws NullPointerException.
				JsonArray config = JsonParser.parseString(Streams.readText(stream).toString()).getAsJsonObject().get("config").getAsJsonArray();
				Intrinsics.checkNotNullExpressionValue(config, "parseString(builder.toSt\u2026get(\"config\").asJsonArray");
				for (JsonElement obj1 : config) {
					JsonObject obj2 = obj1.getAsJsonObject();
					Intrinsics.checkNotNullExpressionValue(obj2, "it.asJsonObject");
					AdPlacement.Companion occurances = AdPlacement.Companion;
					String placementName = obj2.get("placement").getAsString();
					Intrinsics.checkNotNullExpressionValue(placementName, "attributes.get(\"placement\").asString");
					AdPlacement placement = occurances.fromValue(placementName);
					AdPosition pos;
					// Entries without "position" default to INTERSTITIAL, which sends them to the
					// article-interstitial branch or the banner branch depending on placement.
					if (obj2.has("position")) {
						AdPosition.Companion occurances2 = AdPosition.Companion;
						String position = obj2.get("position").getAsString();
						Intrinsics.checkNotNullExpressionValue(position, "attributes.get(\"position\").asString");
						pos = occurances2.fromValue(position);
					} else {
						pos = AdPosition.INTERSTITIAL;
					}
					AdUnit unit;
					if (pos == AdPosition.INLINE) {
						String unitId = obj2.get("unitId").getAsString();
						Intrinsics.checkNotNullExpressionValue(unitId, "attributes.get(\"unitId\").asString");
						unit = new AdUnit.InlineUnit(unitId, placement, pos, obj2.get("inlinePosition").getAsInt());
					} else if (pos == AdPosition.INTERSTITIAL && placement == AdPlacement.ARTICLE) {
						String unitId = obj2.get("unitId").getAsString();
						Intrinsics.checkNotNullExpressionValue(unitId, "attributes.get(\"unitId\").asString");
						// Only article interstitials carry frequency settings, passed after the
						// position in the order first, between, per session.
						int _1 = obj2.get("interstitialFirst").getAsInt();
						int _2 = obj2.get("interstitialBetween").getAsInt();
						int _3 = obj2.get("interstitialPerSession").getAsInt();
						String sizesString = obj2.get("interstitialSizes").getAsString();
						Intrinsics.checkNotNullExpressionValue(sizesString, "string");

						// sizes are given as "WIDTHxHEIGHT" entries separated by commas
						List sizeList = ds.t_2.F1(sizesString, new char[]{','});
						int count = dp.m_2.Z0(sizeList);
						ArrayList list = new ArrayList(count);
						Iterator sizes = sizeList.iterator();
						while (sizes.hasNext()) {
							String s = (String) sizes.next();
							List s2 = ds.t_2.F1(s, new char[]{'x'});
							// Parts 0 and 1 from the 'x' pass are parsed as width and height in
							// that order, so "300x250" yields the pair (300, 250). A non-numeric
							// or absent part throws out of call().
							Integer w = Integer.parseInt((String) s2.get(0));
							Integer h = Integer.parseInt((String) s2.get(1));
							list.add(new Pair(w, h));
						}

						unit = new AdUnit.InterstitialUnit(unitId, placement, pos, _1, _2, _3, list);
					} else {
						String unitId = obj2.get("unitId").getAsString();
						Intrinsics.checkNotNullExpressionValue(unitId, "attributes.get(\"unitId\").asString");
						unit = new AdUnit.BannerUnit(unitId, placement, pos);
					}
					units.add(unit);
				}

				// The LinkedHashMap keeps placements in the order they first appear, and each list
				// keeps file order. For example, entries with placements A, B, A give A→[1st, 3rd]
				// and B→[2nd].
				Map map = new LinkedHashMap();
				Iterator it = units.iterator();

				while (it.hasNext()) {
					Object obj4 = it.next();
					Object obj5 = ((AdUnit) obj4).placement;
					Object obj6 = map.get(obj5);
					if (obj6 == null) {
						obj6 = new ArrayList();
						map.put(obj5, obj6);
					}
					((List) obj6).add(obj4);
				}

				return map;
			}
			case 2: {
				CatalogSync sync = (CatalogSync) this.target;
				Objects.requireNonNull(sync);
				NewspaperFilter titlesFilter = FilterFactory.createFilter();
				// The filter is scoped to the sync's service, and the query result is returned
				// unchanged.
				titlesFilter.setService(sync.service);
				titlesFilter.columns = dp.i_2.P(new String[]{"cid", "date_activated", "date_latest", "expunge_version", "layout_version", "radio_disabled", "issue_version"});
				return AppContainer.getInstance().getCatalog().query(titlesFilter, null);
			}
			case 3: {
				ReadingFragment fragment = (ReadingFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Creates the helper only once. init() runs before the field is assigned, so if
				// init() throws, the field stays null and the next call tries again.
				if (fragment.readingHelper == null) {
					ReadingHelper helper = new ReadingHelper(fragment);
					helper.init();
					fragment.readingHelper = helper;
				}

				return fragment.readingHelper;
			}
			case 4: {
				RestRequest request = (RestRequest) this.target;
				Objects.requireNonNull(request);

				// Tags this thread's socket traffic for TrafficStats. The tag stays on the thread
				// after the task ends.
				TrafficStats.setThreadStatsTag(2);
				// Clearing the error first keeps a failure from an earlier run of the same request
				// from being rethrown below.
				request.error = null;
				JsonElement result = null;

				if (!NetworkUtils.isNetworkConnected()) {
					request.error = new IOException("No network connection");
				} else {
					String url = request.buildUrl();
					// An empty URL opens no connection and, with no error set, the method returns
					// JsonNull.
					if (!TextUtils.isEmpty(url)) {
						HttpURLConnection con = null;
						try {
							URL baseUrl = new URL(url);
							con = (HttpURLConnection) baseUrl.openConnection();

							con.setConnectTimeout(5000);
							con.setReadTimeout(60000);

							// Headers, method and body, on every run of the request.
							con.setRequestProperty("User-Agent", AppContainer.getInstance().deviceInfo.userAgent);

							con.setRequestProperty("Accept-Language", RestRequest.localeCode(Locale.getDefault()));

							con.setRequestMethod(request.httpMethod);

							if (request.requireAuth)
								request.addVerificationHeader(con);

							// Request properties must be set before getOutputStream() or
							// getResponseCode() connects, which is why Content-Type is set just
							// before writing. The body is sent only when it is non-empty.
							if (!TextUtils.isEmpty(request.body)) {
								con.setRequestProperty("Content-Type", request.contentType);
								OutputStream out = con.getOutputStream();
								OutputStreamWriter writer = new OutputStreamWriter(out, ds.a_2.b);
								writer.write(request.body);
								writer.close();
								out.close();
							}
							ju.a_2.a_3 logger = ju.a_2.a;
							logger.o("REST API");
							logger.a(request.path + " [RQ]:\n " + request.httpMethod + " " + baseUrl + "\n" + request.body);

							request.retryOnFail = true;

							long started = System.currentTimeMillis();
							int responseCode = con.getResponseCode();
							// A 404 on a noCache request is only logged, so the method returns
							// JsonNull. Any other non-2xx code becomes a JsonException carrying
							// the error body and code. A 2xx other than 200, such as 204, is only
							// logged and also returns JsonNull.
							if (responseCode < 200 || responseCode >= 300) {
								if (responseCode == 404 && request.noCache) {
									String message = RestRequest.readErrorBody(con);
									logger.o("REST API");
									logger.a(request.path + " [RS]: Code:" + responseCode + "(ws:" + con.getHeaderFields().get("ws") + "), " + (System.currentTimeMillis() - started) + "ms\n Content: " + message);
								} else {
									String message = RestRequest.readErrorBody(con);
									logger.o("REST API");
									logger.c(request.path + " [RS]: Code:" + responseCode + "(ws:" + con.getHeaderFields().get("ws") + "), " + (System.currentTimeMillis() - started) + "ms\n Content: " + message);
									request.error = new JsonException(message, responseCode);
								}
							} else if (responseCode == 200) {
								InputStream is = con.getInputStream();
								try (InputStreamReader reader = new InputStreamReader(is)) {
									result = new JsonParser().parse(reader);

									ju.a_2.a_3 logger2 = ju.a_2.a;
									logger2.o("REST API");
									logger2.a(request.path + " [RS]: Code:" + responseCode + "(ws:" + con.getHeaderFields().get("ws") + "), " + (System.currentTimeMillis() - started) + "ms\n" + result.toString());

									// Handle response wrapping in case url needs it (e.g. useContentProxy)
									if (url.contains("useContentProxy") && result.isJsonObject()) {
										JsonObject wrapper = result.getAsJsonObject();
										// For {"Status":"success","Data":{...}} the result becomes
										// the Data value. Any other Status sets an error parsed
										// from Data, thrown after the connection closes. A missing
										// Status throws, and the catch stores that as the error.
										String status = wrapper.get("Status").getAsString();
										result = wrapper.get("Data");
										if (!"success".equalsIgnoreCase(status)) {
											request.error = new ErrorParser().parseError(result);
										}
									}
								}
							} else {
								logger.o("REST API");
								logger.a(request.path + " [RS]: Code:" + responseCode + "(ws:" + con.getHeaderFields().get("ws") + "), " + (System.currentTimeMillis() - started) + "ms");
							}
						} catch (Exception e) {
							ju.a_2.a_3 logger = ju.a_2.a;
							logger.o("REST API");
							logger.d(e);
							request.error = e;
						} finally {
							if (con != null) {
								con.disconnect();
							}
						}
					}
				}

				// Callers therefore receive either an exception or a JsonElement, never null.
				if (request.error != null)
					throw request.error;

				return result == null ? JsonNull.INSTANCE : result;
			}
			case 5: {
				AccountManager accountManager = (AccountManager) this.target;
				Intrinsics.checkNotNullParameter(accountManager, "this$0");
				// Reads the file named by the manager's tag. openFileInput throws
				// FileNotFoundException when the file does not exist.
				FileInputStream is = accountManager.context.openFileInput(accountManager.tag);
				InputStreamReader reader = new InputStreamReader(is);
				JsonElement json;
				try {
					json = JsonParser.parseReader(reader);
				} catch (Throwable error) {
					// On a parse failure the reader is closed with the error passed in, so any
					// close failure is added as suppressed and the original error is rethrown. On
					// success the reader is closed with no cause.
					try {
						throw error;
					} finally {
						CloseableKt.closeFinally(reader, error);
					}
				}
				CloseableKt.closeFinally(reader, null);
				return json;
			}
			default: {
				final Edition book = (Edition) this.target;
				Intrinsics.checkNotNullParameter(book, "$it");
				book.update();
				// Returns Unit because the Callable must yield a value; the work is done by
				// update().
				return Unit.INSTANCE;
			}
		}
	}
}
