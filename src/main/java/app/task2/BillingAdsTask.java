/*
 * Runs one of many unrelated jobs as a Callable, chosen by the integer kind when call() runs: a
 * player-service call, Play Billing requests (consume, product details, owned purchases, purchase
 * history, acknowledge and a raw bundle request), ad click and impression URL signal work, ad
 * request and response assembly, typed SharedPreferences reads, measurement trigger-URI pruning
 * and lookup, and bulk config decoding. The three Object fields target, context and payload carry
 * the inputs, and their meaning depends on kind. Each branch casts them to the types it expects,
 * so a task built with mismatched objects fails with ClassCastException only when call() runs.
 * Billing branches report through their callback and return null, while the others return a value
 * or throw.
 */
package app.task2;

import acknowledge.AcknowledgeParams;

import app.ads.errors.AdRequestParams;

import adsclient.AdLocation;
import adsclient.AdsConfig;

import adsignals.AdRequestContext;
import adsignals.AdRequestHandler;
import adsignals.AdUrlHandler;

import adslog.AdLogger;
import adslog.ClientVersion;

import adsruntime.AdsServices;

import adsutil.ConfigInfo;
import adsutil.ConsentChecker;

import billing.AcknowledgeListener;
import app.core.BillingClient;
import billing.BillingEvents;
import billing.BillingResponses;
import billing.BillingResult;
import billing.ConsumeParams;
import app.core.ProductDetails;
import billing.ProductDetailsCallback;
import billing.ProductDetailsParams;
import billing.ProductQuery;
import billing.PurchaseHistoryCallback;
import billing.PurchasesCallback;
import billing.PurchasesResult;

import billingconfig.PendingPurchasesParams;

import callbacks.ConnectionCallback;

import checks.Checks;

import common.ConnectionOptions;
import common.PlayerContext;
import common.PurchaseUtils;

import config.ConfigRepository;

import configdata.ConfigEntry;

import connection.PlayerConnection;
import connection.PlayerConnectionOptions;

import dynamic.ObjectWrapper;
import dynamic.ViewWrapper;

import futures.PendingResult;

import inject.SetProviders;

import app.measurement.service.AppMetadata;
import app.measurement.service.ConfigFlags;
import app.measurement.service.EventStore;
import measurement.LoggedValue;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import app.measurement.service.MeasurementService;
import app.measurement.service.ServiceHost;
import measurement.TriggerUriRecord;

import parsing.JsonHandler;

import playerclient.PlayerClient;
import playerclient.SimplePlayerError;
import playerclient.SimplePlayerException;

import signals.SignalReporter;

import strings.Messages;

import support.CheckResult;
import support.DelegateTask;

import text.Concat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.ads.Aj;
import com.google.android.gms.internal.ads.D4_2;
import com.google.android.gms.internal.ads.D9_2;
import com.google.android.gms.internal.ads.H4_2;
import com.google.android.gms.internal.ads.L7_2;
import com.google.android.gms.internal.ads.Lr;
import com.google.android.gms.internal.ads.Ok;
import com.google.android.gms.internal.ads.Pi;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.Ri;
import com.google.android.gms.internal.ads.Si;
import com.google.android.gms.internal.ads.T7_2;
import com.google.android.gms.internal.ads.Th;
import com.google.android.gms.internal.ads.Ug;
import com.google.android.gms.internal.ads.Vb_2;
import com.google.android.gms.internal.ads.Vw;
import com.google.android.gms.internal.ads.WH;
import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.Zj;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.hd_2;
import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.iw;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.sK;
import com.google.android.gms.internal.ads.sw;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.ads.wi;
import com.google.android.gms.internal.ads.xK;
import com.google.android.gms.internal.ads.yK;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.play_billing.H0_2;
import com.google.android.gms.internal.play_billing.f1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.p_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingAdsTask implements Callable {
    /**
     * Selects the branch in call(). Values 0 to 21 have their own case, and any other value falls
     * through to the default config-decoding branch.
     */
    public final int kind;
    /**
     * Role depends on kind: the billing client for consume and product details, the callback for
     * owned purchases and history, a handler or a future elsewhere.
     */
    public final Object target;
    /**
     * Role depends on kind. Cases 11 to 14 require it to be the boxed default of the matching
     * type, which is unboxed without a null check.
     */
    public final Object context;
    /**
     * Role depends on kind. For kind 0 it must be a String because it becomes the IOException
     * message.
     */
    public final Object payload;

    /**
     * Puts client into context, itemType into payload and callback into target, which is the
     * layout that cases 3 and 4 read back.
     */
    public BillingAdsTask(BillingClient client, String itemType, Object callback, int kind) {
        this.kind = kind;
        this.payload = itemType;
        this.target = callback;
        this.context = client;
    }

    /**
     * Builds connection options from PlayerSettings.serviceName and the PlayerDevice's player
     * context, connects, and hands the client to the PlayerAction held in target. Player errors
     * become standard exceptions: INVALID_ARGUMENT becomes IllegalArgumentException, INVALID_STATE
     * becomes IllegalStateException, and any other failure becomes an IOException whose message is
     * payload. The connection is disconnected on every path.
     */
    private Object queryService() throws IOException {
        Object message = this.payload;
        PlayerContext playerContext = ((PlayerDevice) this.context).playerContext;
        String serviceName = PlayerSettings.serviceName;
        ConnectionOptions options = new PlayerConnectionOptions();
        options.serviceName = serviceName;
        options.playerContext = playerContext;
        PlayerConnection serviceConnection = new PlayerConnection(playerContext,
                com.bumptech.glide.f_2.v0(options), new ConnectionCallback(13));
        Log.d("PlayerDeviceImpl", "callService.run() - connection=" + serviceConnection);
        try {
            // The connect call sits inside the try, so a connection failure is also mapped to an
            // IOException.
            PlayerClient client = (PlayerClient) serviceConnection.connect();
            Log.d("PlayerDeviceImpl", "callService.run() - client=" + client);
            return ((PlayerAction) this.target).run(client);
        } catch (Exception e) {
            if (e instanceof SimplePlayerException) {
                SimplePlayerException th = (SimplePlayerException) e;
                Log.e("PlayerDeviceImpl", "SimplePlayerException: ", th);
                SimplePlayerError simplePlayerError = th.error;
                // Only these two player error codes keep their detail text as the exception
                // message; every other code falls back to the payload message and keeps the
                // original as the cause.
                if (simplePlayerError == SimplePlayerError.INVALID_ARGUMENT) {
                    throw new IllegalArgumentException(th.detail);
                }
                if (simplePlayerError == SimplePlayerError.INVALID_STATE) {
                    throw new IllegalStateException(th.detail);
                }
                // Payload must be a String here, since it is cast and used as the message;
                // otherwise a ClassCastException replaces the player error.
                throw new IOException((String) message, th);
            }
            Log.e("PlayerDeviceImpl", "Exception: ", e);
            throw new IOException((String) message, e);
        } finally {
            // Runs after run() has produced its result or thrown, so the action never sees a
            // disconnected client.
            serviceConnection.disconnect();
        }
    }

    /**
     * Consumes one purchase token. It uses a bundle-based request when apiV9Supported is set, and
     * otherwise an older request whose reply is a bare int. Both outcomes reach the listener in
     * context together with the token. Any exception is reported as SERVICE_DISCONNECTED instead
     * of propagating.
     */
    private final void consumePurchase() {
        BillingClient client = (BillingClient) this.target;
        ConsumeParams consumeParams = (ConsumeParams) this.payload;
        com.revenuecat.purchases.google.d_2 listener = (com.revenuecat.purchases.google.d_2) this.context;
        String purchaseToken = consumeParams.purchaseToken;
        try {
            p_2.e("BillingClient", "Consuming purchase with token: " + purchaseToken);
            int responseCode;
            String debugMessage;
            if (client.apiV9Supported) {
                h1_2 iBillingService = client.service;
                String packageName = client.context.getPackageName();
                boolean extraParamsSupported = client.apiV9Supported;
                String libraryVersion = client.libraryVersion;
                Bundle bundle = new Bundle();
                // extraParamsSupported is the same flag this branch already tested, so the library
                // version is always added here.
                if (extraParamsSupported) {
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                }
                f1_2 remoteService = (f1_2) iBillingService;
                Parcel obtain = remoteService.h1();
                obtain.writeInt(9);
                obtain.writeString(packageName);
                obtain.writeString(purchaseToken);
                int parcelMarker = j1_2.a;
                // The 1 written before the bundle follows the AIDL convention of marking a
                // non-null parcelable that follows.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                Parcel outData = remoteService.v1(obtain, 12);
                Bundle responseBundle = (Bundle) j1_2.a(outData, Bundle.CREATOR);
                // The reply is recycled only after the bundle has been read out of it; reading
                // after recycle would see released data.
                outData.recycle();
                // If the reply bundle has no RESPONSE_CODE, getInt yields 0, which the check below
                // treats as a successful consume.
                responseCode = responseBundle.getInt("RESPONSE_CODE");
                debugMessage = p_2.d("BillingClient", responseBundle);
            } else {
                h1_2 iBillingService = client.service;
                String packageName = client.context.getPackageName();
                f1_2 remoteService = (f1_2) iBillingService;
                Parcel obtain = remoteService.h1();
                obtain.writeInt(3);
                obtain.writeString(packageName);
                obtain.writeString(purchaseToken);
                Parcel result = remoteService.v1(obtain, 5);
                // The older format returns the response code as a plain int with no bundle, so
                // there is no debug message and an empty string is used.
                responseCode = result.readInt();
                result.recycle();
                debugMessage = "";
            }
            BillingResult billingResult = BillingResponses.of(responseCode, debugMessage);
            // Only code 0 counts as success. Any other code is logged as an error event but still
            // goes to the listener as a normal result.
            if (responseCode == 0) {
                p_2.e("BillingClient", "Successfully consumed purchase.");
            } else {
                p_2.f("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                client.logBillingEvent(BillingEvents.error(23, 4, billingResult));
            }
            listener.a(billingResult, purchaseToken);
        } catch (Exception e) {
            p_2.g("BillingClient", "Error consuming purchase!", e);
            BillingResult billingResult = BillingResponses.SERVICE_DISCONNECTED;
            client.logBillingEvent(BillingEvents.error(29, 4, billingResult));
            listener.a(billingResult, purchaseToken);
        }
    }

    /**
     * Queries product details in batches of at most 20 ids and collects the parsed ProductDetails
     * from every batch into one list. The first failing batch stops the loop. The callback then
     * gets that failure code together with whatever was parsed from earlier batches. For example,
     * with 45 products the requests cover [0,20), [20,40) and [40,45). An empty product list sends
     * no request and reports code 0 with an empty list.
     */
    private final void queryProductDetails() {
        BillingClient client = (BillingClient) this.target;
        ProductDetailsParams queryProductDetailsParams = (ProductDetailsParams) this.payload;
        ProductDetailsCallback callback = (ProductDetailsCallback) this.context;
        ArrayList arrayList = new ArrayList<>();
        String productType = queryProductDetailsParams.getProductType();
        List products = queryProductDetailsParams.productList;
        int size = products.size();
        int resultCode = 0;
        int start = 0;
        String debugMessage = "";
        // products are queried in batches of at most 20
        while (start < size) {
            int end = start + 20;
            // Clamps the last batch: with size 45 and start 40, end is 60, so batchEnd becomes 45
            // and the batch holds 5 products.
            int batchEnd = end > size ? size : end;
            ArrayList productsBatch = new ArrayList<>(products.subList(start, batchEnd));
            ArrayList<String> productIds = new ArrayList<>();
            int batchSize = productsBatch.size();
            int index = 0;
            while (index < batchSize) {
                productIds.add(((ProductQuery) productsBatch.get(index)).productId);
                index++;
            }
            Bundle querySkuDetailsParams = new Bundle();
            // ITEM_ID_LIST holds the product ids in the same order as the batch.
            querySkuDetailsParams.putStringArrayList("ITEM_ID_LIST", productIds);
            querySkuDetailsParams.putString("playBillingLibraryVersion", client.libraryVersion);
            Bundle skuDetails;
            try {
                h1_2 iBillingService = client.service;
                // Requests use version 20 when apiV20Supported is set, and 17 otherwise.
                int apiVersion = client.apiV20Supported ? 20 : 17;
                String packageName = client.context.getPackageName();
                // The pending-subscriptions extra is added only when both apiV19Supported and the
                // client's subscriptionsEnabled setting are true.
                int pendingForSubscriptions = client.apiV19Supported && client.pendingPurchasesParams.subscriptionsEnabled ? 1 : 0;
                String libraryVersion = client.libraryVersion;
                if (TextUtils.isEmpty(null)) {
                    client.context.getPackageName();
                }
                if (TextUtils.isEmpty(null)) {
                    client.context.getPackageName();
                }
                if (TextUtils.isEmpty(null)) {
                    client.context.getPackageName();
                }
                Bundle extraParams = new Bundle();
                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                extraParams.putBoolean("enablePendingPurchases", true);
                extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                if (pendingForSubscriptions != 0) {
                    extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                }
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<String> docIds = new ArrayList<>();
                boolean anyOfferId = false;
                int j = 0;
                int independentSize = productsBatch.size();
                while (j < independentSize) {
                    ProductQuery item = (ProductQuery) productsBatch.get(j);
                    offerIds.add(null);
                    anyOfferId |= !TextUtils.isEmpty(null);
                    // A product of type "first_party" throws here. The catch below turns that into
                    // result code 6 and ends the query.
                    if (item.productType.equals("first_party")) {
                        throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                    }
                    j++;
                }
                if (anyOfferId) {
                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIds);
                }
                if (!docIds.isEmpty()) {
                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                }
                f1_2 remoteService = (f1_2) iBillingService;
                Parcel requestParcel = remoteService.h1();
                // Request layout: version, package name, product type, then the id bundle and the
                // extra-params bundle, each preceded by the 1 non-null flag.
                requestParcel.writeInt(apiVersion);
                requestParcel.writeString(packageName);
                requestParcel.writeString(productType);
                int parcelMarker = j1_2.a;
                requestParcel.writeInt(1);
                querySkuDetailsParams.writeToParcel(requestParcel, 0);
                requestParcel.writeInt(1);
                extraParams.writeToParcel(requestParcel, 0);
                Parcel responseParcel = remoteService.v1(requestParcel, 901);
                skuDetails = (Bundle) j1_2.a(responseParcel, Bundle.CREATOR);
                responseParcel.recycle();
            } catch (Exception e) {
                p_2.g("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                client.logBillingEvent(BillingEvents.error(43, 7, BillingResponses.INTERNAL_ERROR));
                debugMessage = "An internal error occurred.";
                resultCode = 6;
                break;
            }
            // A null reply bundle is treated as item unavailable, code 4.
            if (skuDetails == null) {
                p_2.f("BillingClient", "queryProductDetailsAsync got empty product details response.");
                client.logBillingEvent(BillingEvents.error(44, 7, BillingResponses.ITEM_UNAVAILABLE));
                resultCode = 4;
                debugMessage = "Item is unavailable for purchase.";
                break;
            } else if (!skuDetails.containsKey("DETAILS_LIST")) {
                resultCode = p_2.a("BillingClient", skuDetails);
                debugMessage = p_2.d("BillingClient", skuDetails);
                if (resultCode == 0) {
                    p_2.f("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                    client.logBillingEvent(BillingEvents.error(45, 7, BillingResponses.of(6, debugMessage)));
                    resultCode = 6;
                    break;
                } else {
                    p_2.f("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + resultCode);
                    client.logBillingEvent(BillingEvents.error(23, 7, BillingResponses.of(resultCode, debugMessage)));
                    break;
                }
            } else {
                // Each entry is a JSON string parsed into one ProductDetails, in reply order.
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                if (responseList != null) {
                    int k;
                    for (k = 0; k < responseList.size(); k++) {
                        ProductDetails productDetails;
                        try {
                            productDetails = new ProductDetails(responseList.get(k));
                        } catch (JSONException e) {
                            p_2.g("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                            debugMessage = "Error trying to decode SkuDetails.";
                            resultCode = 6;
                            client.logBillingEvent(BillingEvents.error(47, 7, BillingResponses.of(6, "Error trying to decode SkuDetails.")));
                            callback.onProductDetailsResponse(BillingResponses.of(resultCode, debugMessage), arrayList);
                            return;
                        }
                        p_2.e("BillingClient", "Got product details: ".concat(productDetails.toString()));
                        arrayList.add(productDetails);
                    }
                    // start moves forward only after a fully parsed batch. Every failure path
                    // breaks out of the loop, so the same batch is never re-sent.
                    start = batchEnd;
                } else {
                    p_2.f("BillingClient", "queryProductDetailsAsync got null response list");
                    client.logBillingEvent(BillingEvents.error(46, 7, BillingResponses.ITEM_UNAVAILABLE));
                    resultCode = 4;
                    debugMessage = "Item is unavailable for purchase.";
                    break;
                }
            }
        }
        // Reached after a normal finish, with code 0 and an empty message, or after a break
        // carrying the failure code and message set there.
        callback.onProductDetailsResponse(BillingResponses.of(resultCode, debugMessage), arrayList);
    }

    /**
     * Dispatches on kind. Each case reads target, context and payload with the casts that case
     * requires, and a wrong type surfaces here as ClassCastException.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return queryService();
            case 1:
                consumePurchase();
                return null;
            case 2:
                queryProductDetails();
                return null;
            // Lists owned purchases of the given item type, following continuation tokens page by
            // page until one comes back empty. Context holds the client, payload the item type and
            // target the PurchasesCallback. The request bundle is built once and reused for every
            // page. Any failure on any page discards all purchases gathered so far and reports
            // only the error.
            case 3: {
                BillingClient client = (BillingClient) this.context;
                String productType = (String) this.payload;
                p_2.e("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(productType)));
                ArrayList arrayList = new ArrayList<>();
                boolean apiV9 = client.apiV9Supported;
                boolean apiV19 = client.apiV19Supported;
                PendingPurchasesParams pendingParams = client.pendingPurchasesParams;
                boolean pendingEnabled = pendingParams.enabled;
                boolean pendingForSubscriptions = pendingParams.subscriptionsEnabled;
                Bundle bundle = p_2.b(client.libraryVersion, apiV9, apiV19, pendingEnabled, pendingForSubscriptions);
                String pageToken = null;
                PurchasesResult purchasesResult;
                // The label lets a decode failure inside the per-purchase loop end the whole
                // paging loop, not just the current page.
                pages:
                while (true) {
                    Bundle response;
                    try {
                        if (client.apiV9Supported) {
                            h1_2 iBillingService = client.service;
                            // Bundle-capable services are asked with version 19 or 9. Older
                            // services receive version 3 without the bundle through a different
                            // call.
                            int apiVersion = client.apiV19Supported ? 19 : 9;
                            String packageName = client.context.getPackageName();
                            f1_2 remoteService = (f1_2) iBillingService;
                            Parcel parcel = remoteService.h1();
                            parcel.writeInt(apiVersion);
                            parcel.writeString(packageName);
                            parcel.writeString(productType);
                            // pageToken is null for the first page and afterwards holds the token
                            // returned by the previous page.
                            parcel.writeString(pageToken);
                            int parcelMarker = j1_2.a;
                            parcel.writeInt(1);
                            bundle.writeToParcel(parcel, 0);
                            Parcel reply = remoteService.v1(parcel, 11);
                            response = (Bundle) j1_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        } else {
                            h1_2 iBillingService = client.service;
                            String packageName = client.context.getPackageName();
                            f1_2 remoteService = (f1_2) iBillingService;
                            Parcel parcel = remoteService.h1();
                            parcel.writeInt(3);
                            parcel.writeString(packageName);
                            parcel.writeString(productType);
                            parcel.writeString(pageToken);
                            Parcel reply = remoteService.v1(parcel, 4);
                            response = (Bundle) j1_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        }
                    } catch (Exception e) {
                        BillingResult disconnected = BillingResponses.SERVICE_DISCONNECTED;
                        client.logBillingEvent(BillingEvents.error(52, 9, disconnected));
                        p_2.g("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        purchasesResult = new PurchasesResult(disconnected, null, 1);
                        break;
                    }
                    // The check returns both a BillingResult and an event code. The code is logged
                    // as-is, so each kind of bad reply is recorded under its own code.
                    CheckResult errorResult = PurchaseUtils.checkResponse("getPurchase()", response);
                    BillingResult checkedResult = (BillingResult) errorResult.result;
                    if (checkedResult != BillingResponses.OK) {
                        client.logBillingEvent(BillingEvents.error(errorResult.code, 9, checkedResult));
                        purchasesResult = new PurchasesResult(checkedResult, null, 1);
                        break;
                    }
                    ArrayList<String> skuList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    // The three lists are read in parallel by index. The signature and sku lists
                    // must be at least as long as the data list, or get(j) throws.
                    for (int j = 0; j < dataList.size(); j++) {
                        String purchaseData = dataList.get(j);
                        String signatureString = signatureList.get(j);
                        p_2.e("BillingClient", "Sku is owned: ".concat(String.valueOf(skuList.get(j))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(purchaseData, signatureString);
                        } catch (JSONException jsonException) {
                            p_2.g("BillingClient", "Got an exception trying to decode the purchase!", jsonException);
                            BillingResult internalError = BillingResponses.INTERNAL_ERROR;
                            client.logBillingEvent(BillingEvents.error(51, 9, internalError));
                            purchasesResult = new PurchasesResult(internalError, null, 1);
                            break pages;
                        }
                        // An empty value from c() only raises a flag. The purchase is still kept,
                        // and one error event is logged per page after the loop, however many
                        // purchases were affected.
                        if (TextUtils.isEmpty(purchase.c())) {
                            p_2.f("BillingClient", "BUG: empty/null token!");
                            missingToken = true;
                        }
                        arrayList.add(purchase);
                    }
                    if (missingToken) {
                        client.logBillingEvent(BillingEvents.error(26, 9, BillingResponses.INTERNAL_ERROR));
                    }
                    // getString returns null when the key is absent, so a missing token and an
                    // empty token both end paging with OK and the accumulated list.
                    pageToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    p_2.e("BillingClient", "Continuation token: ".concat(String.valueOf(pageToken)));
                    if (TextUtils.isEmpty(pageToken)) {
                        purchasesResult = new PurchasesResult(BillingResponses.OK, arrayList, 1);
                        break;
                    }
                }
                List purchasesList = purchasesResult.purchases;
                // The callback never receives a null list: on failure the value from i_2.k is
                // passed in place of the null.
                if (purchasesList != null) {
                    ((PurchasesCallback) this.target).onQueryPurchasesResponse(purchasesResult.billingResult, purchasesList);
                } else {
                    PurchasesCallback purchasesCallback = (PurchasesCallback) this.target;
                    BillingResult result = purchasesResult.billingResult;
                    com.google.android.gms.internal.play_billing.d_2 emptyMarker = com.google.android.gms.internal.play_billing.f_2.d;
                    purchasesCallback.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.i_2.k);
                }
                return null;
            }
            // Pages through purchase history for the item type in the same way as case 3, but
            // always uses the version-6 bundle request. Context holds the client, payload the item
            // type and target the PurchaseHistoryCallback. Unlike case 3, a failure hands the
            // callback a null record list, and only RemoteException is caught around the remote
            // call; any other exception there leaves call() without notifying the callback.
            case 4: {
                BillingClient client = (BillingClient) this.context;
                String productType = (String) this.payload;
                p_2.e("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(productType)));
                ArrayList purchasesList = new ArrayList<>();
                boolean apiV9 = client.apiV9Supported;
                boolean apiV19 = client.apiV19Supported;
                PendingPurchasesParams pendingParams = client.pendingPurchasesParams;
                boolean pendingEnabled = pendingParams.enabled;
                boolean pendingForSubscriptions = pendingParams.subscriptionsEnabled;
                Bundle itemIdList = p_2.b(client.libraryVersion, apiV9, apiV19, pendingEnabled, pendingForSubscriptions);
                String pageToken = null;
                PurchasesResult historyResult;
                while (true) {
                    // The support flag is checked before every page, but nothing in the loop
                    // changes it, so in practice it only decides whether the first request is
                    // sent.
                    if (!client.purchaseHistorySupported) {
                        p_2.f("BillingClient", "getPurchaseHistory is not supported on current device");
                        BillingResult notSupported = BillingResponses.FEATURE_NOT_SUPPORTED;
                        historyResult = new PurchasesResult(notSupported, null, 0);
                        break;
                    }
                    Bundle response;
                    try {
                        h1_2 iBillingService = client.service;
                        String packageName = client.context.getPackageName();
                        f1_2 remoteService = (f1_2) iBillingService;
                        Parcel parcel = remoteService.h1();
                        parcel.writeInt(6);
                        parcel.writeString(packageName);
                        parcel.writeString(productType);
                        parcel.writeString(pageToken);
                        int parcelMarker = j1_2.a;
                        parcel.writeInt(1);
                        itemIdList.writeToParcel(parcel, 0);
                        Parcel reply = remoteService.v1(parcel, 9);
                        response = (Bundle) j1_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                    } catch (RemoteException e) {
                        p_2.g("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        BillingResult disconnected = BillingResponses.SERVICE_DISCONNECTED;
                        client.logBillingEvent(BillingEvents.error(59, 11, disconnected));
                        historyResult = new PurchasesResult(disconnected, null, 0);
                        break;
                    }
                    CheckResult billingResponses = PurchaseUtils.checkResponse("getPurchaseHistory()", response);
                    BillingResult checkedResult = (BillingResult) billingResponses.result;
                    if (checkedResult != BillingResponses.OK) {
                        client.logBillingEvent(BillingEvents.error(billingResponses.code, 11, checkedResult));
                        historyResult = new PurchasesResult(checkedResult, null, 0);
                        break;
                    }
                    ArrayList<String> skuList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    for (int j = 0; j < dataList.size(); j++) {
                        String purchaseData = dataList.get(j);
                        String signature = signatureList.get(j);
                        p_2.e("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(skuList.get(j))));
                        PurchaseHistoryRecord record;
                        try {
                            // Records are built from the same parallel data and signature lists as
                            // owned purchases, indexed together.
                            record = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException jsonException) {
                            p_2.g("BillingClient", "Got an exception trying to decode the purchase!", jsonException);
                            BillingResult internalError = BillingResponses.INTERNAL_ERROR;
                            client.logBillingEvent(BillingEvents.error(51, 11, internalError));
                            historyResult = new PurchasesResult(internalError, null, 0);
                            ((PurchaseHistoryCallback) this.target).onPurchaseHistoryResponse(historyResult.billingResult, historyResult.purchases);
                            return null;
                        }
                        JSONObject recordJson = record.c;
                        // The record's JSON object is checked for "token", falling back to
                        // "purchaseToken". An empty result is only flagged; the record is still
                        // added.
                        if (TextUtils.isEmpty(recordJson.optString("token", recordJson.optString("purchaseToken")))) {
                            p_2.f("BillingClient", "BUG: empty/null token!");
                            missingToken = true;
                        }
                        purchasesList.add(record);
                    }
                    if (missingToken) {
                        client.logBillingEvent(BillingEvents.error(26, 11, BillingResponses.INTERNAL_ERROR));
                    }
                    // A null or empty continuation token ends paging with OK and all records
                    // collected across pages.
                    pageToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    p_2.e("BillingClient", "Continuation token: ".concat(String.valueOf(pageToken)));
                    if (TextUtils.isEmpty(pageToken)) {
                        historyResult = new PurchasesResult(BillingResponses.OK, purchasesList, 0);
                        break;
                    }
                }
                ((PurchaseHistoryCallback) this.target).onPurchaseHistoryResponse(historyResult.billingResult, historyResult.purchases);
                return null;
            }
            // Sends a version-3 request built from the package name, the payload string, the
            // context string and a trailing null, and returns the reply bundle as-is. Nothing is
            // caught here, so remote failures reach the caller of call().
            case 5: {
                BillingClient client = (BillingClient) this.target;
                String billingClient = (String) this.payload;
                String cachedConnection = (String) this.context;
                h1_2 iBillingService = client.service;
                String packageName = client.context.getPackageName();
                f1_2 remoteService = (f1_2) iBillingService;
                Parcel parcel = remoteService.h1();
                parcel.writeInt(3);
                parcel.writeString(packageName);
                parcel.writeString(billingClient);
                parcel.writeString(cachedConnection);
                parcel.writeString(null);
                Parcel reply = remoteService.v1(parcel, 3);
                Bundle bundle = (Bundle) j1_2.a(reply, Bundle.CREATOR);
                reply.recycle();
                return bundle;
            }
            // Acknowledges a purchase token with a version-9 request that carries the
            // library-version bundle. The listener in context is notified exactly on one of the
            // two paths: SERVICE_DISCONNECTED when the remote call throws, or a result built from
            // the reply bundle otherwise.
            case 6: {
                BillingClient client = (BillingClient) this.target;
                AcknowledgeParams acknowledgePurchaseParams = (AcknowledgeParams) this.payload;
                AcknowledgeListener listener = (AcknowledgeListener) this.context;
                Bundle response;
                BillingResult billingResult;
                try {
                    h1_2 iBillingService = client.service;
                    String packageName = client.context.getPackageName();
                    String purchaseToken = acknowledgePurchaseParams.purchaseToken;
                    String libraryVersion = client.libraryVersion;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    f1_2 remoteService = (f1_2) iBillingService;
                    Parcel parcel = remoteService.h1();
                    parcel.writeInt(9);
                    parcel.writeString(packageName);
                    parcel.writeString(purchaseToken);
                    int parcelMarker = j1_2.a;
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    Parcel reply = remoteService.v1(parcel, 902);
                    response = (Bundle) j1_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                } catch (Exception e) {
                    p_2.g("BillingClient", "Error acknowledge purchase!", e);
                    billingResult = BillingResponses.SERVICE_DISCONNECTED;
                    client.logBillingEvent(BillingEvents.error(28, 3, billingResult));
                    listener.onAcknowledgePurchaseResponse(billingResult);
                    return null;
                }
                // The result is derived from the reply bundle, so a reply that is not OK reaches
                // the listener as an ordinary result with no error event logged.
                billingResult = BillingResponses.of(p_2.a("BillingClient", response), p_2.d("BillingClient", response));
                listener.onAcknowledgePurchaseResponse(billingResult);
                return null;
            }
            // Appends click signals to the URI in payload for the view wrapped in context. The
            // handler's clickSignals object is used only when the config flag is on and
            // clickSignals exists; otherwise signalCollector is used. The result must carry an
            // "ms" query parameter, or the task fails.
            case 7: {
                AdUrlHandler handler = (AdUrlHandler) this.target;
                Uri uri = (Uri) this.payload;
                ViewWrapper viewWrapper = (ViewWrapper) this.context;
                try {
                    L7_2 flag = T7_2.tb;
                    if ((Boolean) AdsConfig.INSTANCE.flags.get(flag)) {
                        tw clickSignals = handler.clickSignals;
                        if (clickSignals != null) {
                            uri = clickSignals.a(uri, handler.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                        } else {
                            uri = handler.signalCollector.a(uri, handler.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                        }
                    } else {
                        uri = handler.signalCollector.a(uri, handler.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                    }
                } catch (Exception e) {
                    // only a failure to add the signals is logged, anything else reaches the caller
                    if (!(e instanceof H4_2)) {
                        throw e;
                    }
                    // The H4_2 failure is only logged, and the original uri is kept for the check
                    // below.
                    AdLogger.logThrowable("", (H4_2) e);
                }
                // This check runs even after a logged failure. An input URI that already had "ms"
                // still passes, while one without it ends in an exception.
                if (uri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return uri;
            }
            // Collects the handler's app context and the request's fields and passes them, with
            // the bundle from context, to buildQueryInfo. That method's result is returned
            // unchanged.
            case 8: {
                AdUrlHandler handler = (AdUrlHandler) this.target;
                pe request = (pe) this.payload;
                Bundle bundle = (Bundle) this.context;
                Context appContext = handler.context;
                String adUnit = request.a;
                AdLocation adLocation = request.i;
                return handler.buildQueryInfo(appContext, adUnit, request.d, request.e, adLocation, bundle);
            }
            // Appends view signals as the "ms" parameter to each impression URI that passes
            // isGoogleUrl against the handler's domain and path lists. Other URIs are logged and
            // kept unchanged, and the input order is preserved. The output always has the same
            // length as the input, so the empty-result exception fires only for an empty input
            // list.
            case 9: {
                AdUrlHandler handler = (AdUrlHandler) this.target;
                List uris = (List) this.payload;
                ViewWrapper viewWrapper = (ViewWrapper) this.context;
                D4_2 signalSource = handler.signalCollector.b;
                String viewSignals;
                if (signalSource != null) {
                    viewSignals = signalSource.i(handler.context, (View) ObjectWrapper.unwrap(viewWrapper), null);
                } else {
                    viewSignals = "";
                }
                // A null signal source gives an empty string, so a missing source and an empty
                // signal string both fail the task before any URI is touched.
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList arrayList = new ArrayList<>();
                for (Uri uri : (List<Uri>) uris) {
                    if (!AdUrlHandler.isGoogleUrl(uri, handler.domainList, handler.pathList)) {
                        AdLogger.logMessage("Not a Google URL: ".concat(String.valueOf(uri)));
                    } else {
                        uri = AdUrlHandler.appendParam(uri, "ms", viewSignals);
                    }
                    arrayList.add(uri);
                }
                if (arrayList.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return arrayList;
            }
            case 10: {
                // Forwards the handler's app context and the request params and context to
                // SignalReporter.report. It returns TRUE whenever report returns without throwing.
                AdRequestHandler handler = (AdRequestHandler) this.target;
                AdRequestParams adRequestParams = (AdRequestParams) this.payload;
                AdRequestContext requestContext = (AdRequestContext) this.context;
                SignalReporter.report(handler.appContext, adRequestParams, requestContext);
                return Boolean.TRUE;
            }
            // Cases 11 to 14 read one SharedPreferences value: payload is the key and context the
            // default, which must be a non-null box of the matching type.
            case 11:
                return Boolean.valueOf(((SharedPreferences) this.target)
                        .getBoolean((String) this.payload, ((Boolean) this.context).booleanValue()));
            case 12:
                return Integer.valueOf(((SharedPreferences) this.target)
                        .getInt((String) this.payload, ((Integer) this.context).intValue()));
            case 13:
                return Long.valueOf(((SharedPreferences) this.target).getLong((String) this.payload,
                        ((Long) this.context).longValue()));
            case 14:
                return ((SharedPreferences) this.target).getString((String) this.payload, (String) this.context);
            // Blocks on two futures, the bundle future in payload and the signals future from
            // infoBuilder.g.e(), then builds an hd_2 from them and the builder's stored fields.
            // The extras bundle comes from context. Consent is reported as enabled only when the
            // config flag is on and the ConsentChecker also says enabled.
            case 15: {
                mj infoBuilder = (mj) this.target;
                Future future = (PendingResult) this.payload;
                Bundle extras = (Bundle) this.context;
                Bundle bundle = (Bundle) future.get();
                String signals = (String) ((PendingResult) infoBuilder.g.e()).get();
                L7_2 flag = T7_2.G6;
                boolean consentEnabled = (Boolean) AdsConfig.INSTANCE.flags.get(flag) && ((ConsentChecker) infoBuilder.j).isEnabled();
                boolean debugEnabled = infoBuilder.k.b();
                ClientVersion clientVersion = infoBuilder.b;
                ApplicationInfo applicationInfo = infoBuilder.c;
                String requestString = infoBuilder.d;
                List extraList = infoBuilder.e;
                PackageInfo packageInfo = infoBuilder.f;
                String extraString = infoBuilder.h;
                return new hd_2(bundle, clientVersion, applicationInfo, requestString, extraList, packageInfo, signals,
                        extraString, null, null, consentEnabled, debugEnabled, extras);
            }
            // Builds a Yl from the JSON response in context, checks the template against the
            // request in adResponse, then fills rating and the text assets. Absent text fields are
            // stored as null because optString is given a null fallback. Field writes happen under
            // the yl monitor.
            case 16: {
                Yl yl = new Yl();
                JSONObject response = (JSONObject) this.context;
                // A missing template_id becomes -1. That value can only pass the check below if
                // the request's list contains "-1".
                int optInt = response.optInt("template_id", -1);
                synchronized (yl) {
                    yl.a = optInt;
                }
                String customTemplateId = response.optString("custom_template_id");
                synchronized (yl) {
                    yl.u = customTemplateId;
                }
                JSONObject omidSettings = response.optJSONObject("omid_settings");
                String partnerName = omidSettings != null ? omidSettings.optString("omid_partner_name") : null;
                ow adResponse = (ow) this.target;
                synchronized (yl) {
                    yl.y = partnerName;
                }
                sw adRequest = (sw) adResponse.a.d;
                String templateId = Integer.toString(yl.g());
                // The value of yl.g(), turned into a decimal string, must appear in adRequest.g;
                // otherwise Lr is thrown before any asset is read.
                if (!adRequest.g.contains(templateId)) {
                    String errorMessage = Messages.withNumber("Invalid template ID: ", yl.g());
                    throw new Lr(1, errorMessage);
                }
                // When yl.g() is 3, yl.a() must also be non-null and listed in adRequest.h.
                if (yl.g() == 3) {
                    if (yl.a() == null) {
                        throw new Lr(1, "No custom template id for custom template ad response.");
                    }
                    if (!adRequest.h.contains(yl.a())) {
                        throw new Lr(1, "Unexpected custom template id in the response.");
                    }
                }
                iw adConfig = (iw) this.payload;
                // A missing rating is stored as -1.0.
                double optDouble = response.optDouble("rating", -1.0);
                synchronized (yl) {
                    yl.r = optDouble;
                }
                String headline = response.optString("headline", null);
                // When adConfig.M is set, the headline is prefixed with a string resource, or
                // "Test Ad" when no Resources are available, joined with " : ".
                if (adConfig.M) {
                    AdsServices services = AdsServices.INSTANCE;
                    ConfigInfo configInfo = services.configInfo;
                    Resources resources = services.resourceProvider.getResources();
                    headline = Concat.of(resources != null ? resources.getString(2131886789) : "Test Ad", " : ", headline);
                }
                yl.d("headline", headline);
                yl.d("body", response.optString("body", null));
                yl.d("call_to_action", response.optString("call_to_action", null));
                yl.d("store", response.optString("store", null));
                yl.d("price", response.optString("price", null));
                yl.d("advertiser", response.optString("advertiser", null));
                return yl;
            }
            // Waits for the ad-info future in target, then the JSON future in context, and pairs
            // them in a bq. When the config flag is on and the request's timing bundle exists, the
            // two sdkcore timings from the ad info are copied into that bundle first. With the
            // flag off, payload is never cast.
            case 17: {
                id_2 adInfo = (id_2) ((PendingResult) this.target).get();
                L7_2 flag = T7_2.Z1;
                if ((Boolean) AdsConfig.INSTANCE.flags.get(flag)) {
                    hd_2 request = (hd_2) this.payload;
                    BaseBundle timings = request.S;
                    if (timings != null) {
                        timings.putLong("get-ad-dictionary-sdkcore-start", adInfo.j);
                        request.S.putLong("get-ad-dictionary-sdkcore-end", adInfo.k);
                    }
                }
                JSONObject object = (JSONObject) ((PendingResult) this.context).get();
                return new bq(object, adInfo);
            }
            // Wraps the ad response and config in a Vb_2 module and assembles provider sets from
            // fields of the parent component. These go into an ej component and then a Th graph.
            // The object produced by that graph is passed to Vw.M1 and then returned. The listener
            // module runs the DelegateTask on the executor taken from the ad request.
            case 18: {
                gr loader = (gr) this.target;
                ow adResponse = (ow) this.payload;
                iw adConfig = (iw) this.context;
                Vb_2 adModule = new Vb_2(adResponse, adConfig, null);
                D9_2 executor = ((sw) adResponse.a.d).a();
                DelegateTask delegateTask = new DelegateTask(loader, adResponse, adConfig, 28, 0);
                com.google.android.gms.internal.ads.t_2 listenerModule = new com.google.android.gms.internal.ads.t_2(executor,
                        23, delegateTask);
                Ug component = (Ug) loader.a;
                Ug parent = component.e;
                Si si = new Si(adModule);
                Pi pi = new Pi(adModule);
                int setSizeMarker = yK.c;
                List emptyProviders = Collections.emptyList();
                // Each list's initial capacity matches the number of providers added to it: 2
                // here, 4 and 4 below, then 1 and 1.
                List firstProviders = new ArrayList<>(2);
                firstProviders.add(parent.D0);
                firstProviders.add(parent.E0);
                xK firstSet = SetProviders.create(new yK(emptyProviders, firstProviders), 2);
                List singleProviders = new ArrayList<>(4);
                List collectionProviders = new ArrayList<>(4);
                singleProviders.add(parent.V0);
                collectionProviders.add(parent.W0);
                singleProviders.add(parent.X0);
                singleProviders.add(parent.Y0);
                collectionProviders.add(parent.i1);
                collectionProviders.add(parent.j1);
                collectionProviders.add(parent.k1);
                singleProviders.add(parent.Z0);
                xK secondSet = SetProviders.create(new yK(singleProviders, collectionProviders), 4);
                Qi qi = new Qi(adModule);
                Ri ri = new Ri(adModule);
                xK firstParentProvider = parent.o;
                xK secondParentProvider = parent.t0;
                Aj aj = new Aj(pi, qi, secondParentProvider, ri, firstParentProvider);
                xK singletonProvider = sK.b(WH.o0);
                List thirdSingles = new ArrayList<>(1);
                List thirdCollections = new ArrayList<>(1);
                thirdCollections.add(parent.m1);
                thirdSingles.add(parent.n1);
                yK thirdSet = new yK(thirdSingles, thirdCollections);
                Zj zj = new Zj(thirdSet);
                List emptySingles = Collections.emptyList();
                List fourthCollections = new ArrayList<>(1);
                fourthCollections.add(parent.S0);
                xK fourthSet = SetProviders.create(new yK(emptySingles, fourthCollections), 14);
                Ok parentOk = parent.l1;
                ej adComponent = new ej(si, pi, firstSet, secondSet, parentOk, aj, singletonProvider, zj, fourthSet);
                yi yiModule = new yi(listenerModule);
                wi wiModule = new wi(listenerModule);
                xK componentProvider = component.d.d;
                vi result = (vi) sK.b(new Th(adComponent, yiModule, wiModule, componentProvider, 2)).e();
                Vw.M1(result);
                return result;
            }
            case 19:
                // Passes the payload string and the context JSON object to the handler and returns
                // its result unchanged.
                return ((JsonHandler) this.target).handle((String) this.payload, (JSONObject) this.context);
            // Makes sure the service is running and checks that the host is initialized and on its
            // worker. It then always throws, so kind 20 never returns a value.
            case 20: {
                ServiceHost serviceHost = (ServiceHost) this.context;
                serviceHost.service.ensureRunning();
                MeasurementHost measurementHost = serviceHost.service.host;
                MeasurementService.checkInitialized(measurementHost);
                measurementHost.checkOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Returns the stored trigger URIs for the app in target, in insertion (rowid) order,
            // after first pruning old rows using the index-matched uriSources and uriTimestamps
            // arrays in the payload bundle. When the config flag is off for the app, or its appId
            // is null, nothing is pruned or read and an empty list is returned.
            case 21: {
                ServiceHost serviceHost = (ServiceHost) this.context;
                serviceHost.service.ensureRunning();
                MeasurementService measurementService = serviceHost.service;
                AppMetadata appMetadata = (AppMetadata) this.target;
                Bundle extras = (Bundle) this.payload;
                measurementService.getWorker().checkOnThread();
                com.google.android.gms.internal.measurement.H4_2.a();
                if (measurementService.getConfig().isFlagEnabled(appMetadata.appId, ConfigFlags.TRIGGER_URIS)) {
                    String appId = appMetadata.appId;
                    if (appId != null) {
                        if (extras != null) {
                            int[] uriSources = extras.getIntArray("uriSources");
                            long[] uriTimestamps = extras.getLongArray("uriTimestamps");
                            if (uriSources != null) {
                                // The two arrays must have equal length. If timestamps are missing
                                // or the lengths differ, only an error is logged; nothing is
                                // pruned, but the query below still runs.
                                if (uriTimestamps != null && uriTimestamps.length == uriSources.length) {
                                    for (int index = 0; index < uriSources.length; index++) {
                                        EventStore eventStore = measurementService.eventStore;
                                        MeasurementService.checkInitialized(eventStore);
                                        int source = uriSources[index];
                                        long timestamp = uriTimestamps[index];
                                        Checks.checkNotEmpty(appId);
                                        eventStore.checkThread();
                                        eventStore.checkOpen();
                                        try {
                                            // Each index deletes that source's rows at or before
                                            // its timestamp. For example, sources [1,2] with
                                            // timestamps [100,200] remove source-1 rows up to 100
                                            // and source-2 rows up to 200.
                                            int deleted = eventStore.getDatabase()
                                                    .delete("trigger_uris",
                                                    "app_id=? and source=? and timestamp_millis<=?",
                                                    new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                            eventStore.logger().detailLog.logArgs("Pruned " + deleted
                                                    + " trigger URIs. appId, source, timestamp", appId, source, timestamp);
                                        } catch (SQLiteException e) {
                                            MeasurementLogger logger = eventStore.logger();
                                            LoggedValue loggedAppId = MeasurementLogger.wrapAppId(appId);
                                            logger.errorLog.logPair(loggedAppId, e, "Error pruning trigger URIs. appId");
                                        }
                                    }
                                } else {
                                    measurementService.getLogger().errorLog.log("Uri sources and timestamps do not match");
                                }
                            }
                        }
                        EventStore eventStore = measurementService.eventStore;
                        MeasurementService.checkInitialized(eventStore);
                        Checks.checkNotEmpty(appId);
                        eventStore.checkThread();
                        eventStore.checkOpen();
                        ArrayList records = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            cursor = eventStore.getDatabase().query("trigger_uris",
                                    new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?",
                                    new String[]{appId}, null, null, "rowid", null);
                            if (cursor.moveToFirst()) {
                                do {
                                    String triggerUri = cursor.getString(0);
                                    // A null stored URI becomes an empty string, so every record
                                    // carries a non-null URI.
                                    if (triggerUri == null) {
                                        triggerUri = "";
                                    }
                                    long timestamp = cursor.getLong(1);
                                    int source = cursor.getInt(2);
                                    records.add(new TriggerUriRecord(triggerUri, source, timestamp));
                                } while (cursor.moveToNext());
                            }
                            return records;
                        } catch (SQLiteException e) {
                            eventStore.logger().errorLog.logPair(MeasurementLogger.wrapAppId(appId), e, "Error querying trigger uris. appId");
                            return Collections.emptyList();
                        } finally {
                            // The cursor is closed in finally, so it is released on both the
                            // normal return and the error return.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                return new ArrayList<>();
            }
            // Reached for any kind outside 0 to 21. Context holds the repository, target the keys
            // to decode and payload the keys to skip. Each remaining key's entry is decoded,
            // stored in the repository cache and collected into the returned map. The whole pass
            // runs after locking store.d, with store.l() called in finally so it runs even when
            // decoding throws.
            default: {
                ConfigRepository repository = (ConfigRepository) this.context;
                Set keys = (Set) this.target;
                Set excludedKeys = (Set) this.payload;
                com.google.gson.internal.e_2 store = repository.store;
                ((Lock) store.d).lock();
                HashMap map;
                try {
                    map = new HashMap<>();
                    for (String key : (Set<String>) keys) {
                        // Excluded keys are neither decoded nor cached, and they are absent from
                        // the returned map.
                        if (excludedKeys.contains(key)) {
                            continue;
                        }
                        ConfigEntry entry = repository.store.g(key);
                        Object value = repository.decoder.decode(entry.format, key);
                        repository.cache.values.put(key, value);
                        map.put(key, value);
                    }
                } finally {
                    store.l();
                }
                return map;
            }
        }
    }

    /**
     * Builds the kind-16 task: target is the ad response, payload the ad config and context the
     * JSON response.
     */
    public BillingAdsTask(ow adResponse, iw adConfig, JSONObject response) {
        this.kind = 16;
        this.target = adResponse;
        this.payload = adConfig;
        this.context = response;
    }

    /**
     * Argument order is context, target, payload; the other constructors order the same fields
     * differently.
     */
    public BillingAdsTask(Object context, Object target, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument order is target, payload, context, matching the casts used by most call() cases;
     * the fifth argument is not stored.
     */
    public BillingAdsTask(Object target, Object payload, Object context, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }
}
