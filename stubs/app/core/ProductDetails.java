// Stands in for the renamed Play Billing ProductDetails (app.core.ProductDetails): wraps the served
// com.android.billingclient.api.ProductDetails and exposes it under the names the app calls.
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final com.android.billingclient.api.ProductDetails details;

    public ProductDetails(com.android.billingclient.api.ProductDetails details) {
        this.details = details;
    }

    /** The served product details this wraps. */
    public com.android.billingclient.api.ProductDetails getDetails() {
        return details;
    }

    public String getProductId() {
        return details.getProductId();
    }

    /** A one-line description of the product, for logs. */
    public String getInfo() {
        return details.toString();
    }

    /** The subscription offers, or null for a one-time product. */
    public List<Offer> getSubscriptionOfferDetails() {
        List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers =
                details.getSubscriptionOfferDetails();
        if (offers == null) return null;
        List<Offer> out = new ArrayList<>(offers.size());
        for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer : offers) {
            out.add(new Offer(offer));
        }
        return out;
    }

    public List<Offer> getSubscriptionOffers() {
        return getSubscriptionOfferDetails();
    }

    /** The one-time purchase offer, or null for a subscription. */
    public com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offerDetails() {
        return details.getOneTimePurchaseOfferDetails();
    }

    public com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer() {
        return offerDetails();
    }

    @Override
    public String toString() {
        return details.toString();
    }

    /** One subscription offer. */
    public static final class Offer {
        private final com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer;

        Offer(com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer) {
            this.offer = offer;
        }

        public String getOfferToken() {
            return offer.getOfferToken();
        }

        public Phases getPricingPhases() {
            return new Phases(offer.getPricingPhases());
        }

        /** The same phases, under the name PremiumActivity reads. */
        public Phases getPricingInfo() {
            return getPricingPhases();
        }
    }

    /** The pricing phases of an offer, in order. */
    public static final class Phases {
        private final com.android.billingclient.api.ProductDetails.PricingPhases phases;

        Phases(com.android.billingclient.api.ProductDetails.PricingPhases phases) {
            this.phases = phases;
        }

        public List<com.android.billingclient.api.ProductDetails.PricingPhase> getPhases() {
            if (phases == null) return Collections.emptyList();
            return phases.getPricingPhaseList();
        }

        /** The same list, under the name PremiumActivity reads. */
        public List<com.android.billingclient.api.ProductDetails.PricingPhase> getPricingPhases() {
            return getPhases();
        }
    }
}
